package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.content.Context;

import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.Utils;
import com.ixrerix.healthy.yunnan.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads one article and its comments a page at a time (the view keeps the pages), posts comments,
 * and sends like, collect and follow changes.
 */
public class NewsDetailBasePresenter implements NewsDetailBaseContract.Presenter {

    /**
     * The type onFailed gets when the request itself failed rather than being refused.
     */
    public static final int STATUS_REQUEST_FAILED = -1;

    private NewsDetailBaseContract.BaseView mBaseView;

    private Context mContext;

    private ApiService apiService;

    private int commentPageIndex;

    @Inject
    public NewsDetailBasePresenter(NewsDetailBaseContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
    }

    @Override
    public void loadData(long id) {
        apiService.newsDetail(id)
                .onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<News>>(mContext) {

                    @Override
                    protected void onSucceed(Result<News> result) {
                        // A refusal carries the server's code as the type, such as 3 for a
                        // deleted article.
                        if (result != null && result.code == 0 && result.data != null) {
                            mBaseView.onSuccess(result.data);
                        } else if (result != null) {
                            mBaseView.onFailed(result.code, result.msg);
                        } else {
                            mBaseView.onFailed(STATUS_REQUEST_FAILED, Utils.getString(R.string.news_detail_failed));
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        mBaseView.onFailed(STATUS_REQUEST_FAILED, Utils.getString(R.string.news_detail_failed));
                    }

                    @Override
                    protected void onFinsh() {
                        mBaseView.onFinsh();
                    }
                });
    }

    @Override
    public void loadCommentData(long id) {
        commentPageIndex = 1;
        getComments(id);
    }

    @Override
    public void loadCommentMoreData(long id) {
        commentPageIndex++;
        getComments(id);
    }

    private void getComments(long id) {
        final int page = commentPageIndex;
        apiService.commentList(id, page, Config.pageSize)
                .onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<List<News.CommentListBean>>>(mContext) {

                    @Override
                    protected void onSucceed(Result<List<News.CommentListBean>> result) {
                        if (result != null && result.code == 0) {
                            mBaseView.onGetCommentSuccess(result.data);
                        } else {
                            commentFailed(page, result == null ? null : result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        commentFailed(page, null);
                    }
                });
    }

    /**
     * The first page failing offers a retry over the page; a later one keeps what is shown and
     * asks for the same page next time.
     */
    private void commentFailed(int page, String msg) {
        if (page == 1) {
            mBaseView.onError();
        } else {
            commentPageIndex--;
            mBaseView.onFaild(msg == null ? Utils.getString(R.string.news_comment_failed) : msg);
        }
    }

    public void submitComment(long infoId, String content) {
        apiService.submitComment(infoId, content)
                .onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<News.CommentListBean>>(mContext) {

                    @Override
                    protected void onSucceed(Result<News.CommentListBean> result) {
                        // The comment comes back with its text URL-encoded, as the list shows it.
                        if (result != null && result.code == 0 && result.data != null) {
                            mBaseView.onCommentSuccess(result.data);
                        } else {
                            mBaseView.onCommentFailed(result == null ? Utils.getString(R.string.news_comment_submit_failed) : result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        mBaseView.onCommentFailed(Utils.getString(R.string.news_comment_submit_failed));
                    }
                });
    }

    /**
     * type: 0 like, 1 follow, 2 collect; it comes back unchanged in onResultListener.
     */
    public void userTaste(long resourceId, String tasteType, int position, int type) {
        send(apiService.userTaste(resourceId, tasteType, null), position, true, type);
    }

    public void userCancelTaste(long resourceId, String tasteType, int position, int type) {
        send(apiService.userCancelTaste(resourceId, tasteType), position, false, type);
    }

    public void userAttention(String authorId, int position, int type) {
        send(apiService.userAttention(authorId), position, true, type);
    }

    public void userCancelAttention(String authorId, int position, int type) {
        send(apiService.userCancelAttention(authorId), position, false, type);
    }

    private void send(Observable<Result<Object>> request, final int position, final boolean newState, final int type) {
        request.onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<Object>>(mContext) {

                    @Override
                    protected void onSucceed(Result<Object> result) {
                        if (result != null && result.code == 0) {
                            mBaseView.onResultListener(position, newState, type);
                        } else {
                            mBaseView.onFaild(result == null ? Utils.getString(R.string.news_action_failed) : result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        mBaseView.onFaild(Utils.getString(R.string.news_action_failed));
                    }
                });
    }
}
