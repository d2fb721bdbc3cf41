package com.ixrerix.healthy.yunnan.ui.news.search;

import android.content.Context;

import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.Utils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the hot words and pages the articles whose title matches the search words, handing the
 * view every page found so far.
 */
public class NewsSearchPresenter implements NewsSearchContract.Presenter {

    private NewsSearchContract.BaseView mBaseView;

    private Context mContext;

    private ApiService apiService;

    private List<MultipleItem> newsList;

    private int pageIndex;

    private boolean mHasMoreData = true;

    @Inject
    public NewsSearchPresenter(NewsSearchContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
        this.newsList = new ArrayList<>();
    }

    @Override
    public void loadHots() {
        apiService.newsHots()
                .onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<List<NewsHot>>>(mContext) {

                    @Override
                    protected void onSucceed(Result<List<NewsHot>> result) {
                        // The view shows the history and hides its loading view only here, so a
                        // refused request still reaches it, with null.
                        mBaseView.loadHots(result != null && result.code == 0 ? result.data : null);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        mBaseView.loadHots(null);
                    }
                });
    }

    @Override
    public void loadSeachNews(String name) {
        pageIndex = 1;
        mHasMoreData = true;
        getData(name);
    }

    @Override
    public void loadMoreData(String name) {
        if (mHasMoreData) {
            pageIndex++;
            getData(name);
        } else {
            mBaseView.noMoreData();
        }
    }

    private void getData(String name) {
        final int page = pageIndex;
        apiService.searchNews(name, page, Config.pageSize)
                .onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<List<News>>>(mContext) {

                    @Override
                    protected void onSucceed(Result<List<News>> result) {
                        if (result == null || result.code != 0) {
                            // On the first page the server's message (such as no match) takes the
                            // place of the results; a later page keeps what is shown.
                            if (page == 1) {
                                newsList.clear();
                                mBaseView.noData(result == null ? Utils.getString(R.string.news_search_failed) : result.msg);
                            } else {
                                pageIndex--;
                                mBaseView.onFaild(result == null ? Utils.getString(R.string.news_search_failed) : result.msg);
                            }
                            return;
                        }
                        // A short page is the last one.
                        if (result.data == null || result.data.size() < Config.pageSize) {
                            mHasMoreData = false;
                        }
                        if (page == 1) {
                            newsList.clear();
                        }
                        if (result.data != null) {
                            for (News news : result.data) {
                                newsList.add(new MultipleItem(ItemAdapter.TYPE_LEVEL_OTHER, news));
                            }
                        }
                        if (newsList.isEmpty()) {
                            mBaseView.noData(result.msg);
                        } else {
                            mBaseView.loadSeachNews(newsList);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        if (page > 1) {
                            pageIndex--;
                        }
                        mBaseView.onFaild(Utils.getString(R.string.news_search_failed));
                    }

                    @Override
                    protected void onFinsh() {
                        mBaseView.onFinsh();
                    }
                });
    }
}
