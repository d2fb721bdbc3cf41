package com.ixrerix.healthy.yunnan.ui.news.content.author;

import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;

import java.util.List;

/**
* @Description: 作者简介页面接口
*/

public class AuthorInfoContract {

    /**
     * Callbacks the presenter uses to drive the author page.
     */
    interface BaseView {

        void firstLoad();

        void loadNewsData(AuthorInfo module, List<MultipleItem> content);

        void noData();

        void noMoreData();

        void onFailed(String message);

        void loadNewsDataFailed(String message);

        /**
         * position indexes the shown list. type 0 is like, 1 is follow and 2 is collect, and
         * newState carries the new state for each.
         */
        void onResultListener(int position, boolean newState, int type);//点赞/收藏/关注回调


    }

    interface Presenter {
        void loadData(String authorId);
        void loadMoreData(String authorId);

    }
}
