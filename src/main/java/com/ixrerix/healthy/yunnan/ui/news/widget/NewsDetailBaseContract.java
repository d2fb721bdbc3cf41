/*
 * Pairs the callbacks that the detail screen implements with the requests its presenter accepts,
 * each request keyed by the item id.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import com.ixrerix.common.bean.News;

import java.util.List;

public class NewsDetailBaseContract {
    /**
     * Results the presenter reports back to the screen, covering the article, comments, follow
     * changes and failures.
     */
    interface BaseView {
        void onFaild(String errorMsg);

        void onResultListener(int position, boolean isAttention, int type);

        void onSuccess(News news);

        void onFailed(int status, String msg);

        void onGetCommentSuccess(List<News.CommentListBean> commentList);

        void onError();

        void onFinsh();

        void onCommentSuccess(News.CommentListBean item);

        void onCommentFailed(String info);
    }

    interface Presenter {
        void loadData(long id);
        void loadCommentData(long id);
        void loadCommentMoreData(long id);
    }
}
