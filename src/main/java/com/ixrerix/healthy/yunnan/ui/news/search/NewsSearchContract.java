/*
 * Defines the two sides of the news search screen. Presenter lists the requests the activity
 * makes: hot terms, a first search and more results for a query. BaseView lists the callbacks the
 * activity implements to receive those results.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;

import java.util.List;

public class NewsSearchContract {

    interface Presenter {
        void loadHots();

        void loadSeachNews(String name);

        void loadMoreData(String name);
    }

    /**
     * Implemented by NewsSearchActivity, which hides the loading and refresh indicators in onFinsh
     * and noMoreData.
     */
    interface BaseView {
        void loadHots(List<NewsHot> datas);

        void loadSeachNews(List<MultipleItem> listDatas);

        void onFinsh();

        void noData(String msg);

        void onFaild(String msg);

        void noMoreData();
    }
}
