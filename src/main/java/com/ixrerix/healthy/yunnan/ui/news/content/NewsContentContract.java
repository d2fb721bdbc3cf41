/*
 * Holds the two interfaces that link the news list fragment and its presenter. Presenter takes
 * load requests keyed by an integer channel type. BaseView receives list results, empty, failure
 * and end states, no-interest reasons for a popup, and toggle outcomes identified by position and
 * flag.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import android.view.View;

import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;

import java.util.List;

public class NewsContentContract {

    interface Presenter {

        void loadData(int type);

        void loadMoreData(int type);
    }

    interface BaseView {

        void noData();

        void loadData(List<MultipleItem> list);

        void loadDataFailed(String msg);

        void noMoreData();

        void loadNoInterestReason(List<NoInterestReason> reasons, View view, int position);

        void onResultListener(int position, boolean newState, int flag);

        void onFaild(String msg);

        void onFinsh();
    }

}
