/*
 * Loads a sender's "p2p" message records from ApiService page by page and gathers them into one
 * list, which is handed to the view in full after each good reply. loadRecord restarts at page 1
 * and clears the end-of-data flag. loadMoreData moves pageIndex forward only while more data is
 * expected. Each request remembers its page number, so replies made stale by a refresh are
 * ignored, and a failed or rejected load-more moves pageIndex back. Callbacks run on the main
 * thread, and every request's finish is passed on to the view.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import android.content.Context;

import com.ixrerix.common.Config;
import com.ixrerix.common.bean.MsgInfo;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.common.util.Utils;
import com.ixrerix.healthy.yunnan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MsgInfoPresenter implements MsgInfoContract.Presenter {

    private MsgInfoContract.BaseView mBaseView;

    private Context mContext;

    private ApiService apiService;

    /**
     * Records from all pages loaded so far. The list is cleared only when page 1 succeeds, and the
     * same list object is passed to the view each time.
     */
    private List<MsgInfo> recordList;

    /**
     * The pages are numbered from 1. The value is 0 until the first load.
     */
    private int pageIndex;


    /**
     * Set to false when a page comes back null or empty; only loadRecord sets it to true again.
     */
    private boolean mHasMoreData = true;

    @Inject
    public MsgInfoPresenter(MsgInfoContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {

        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
        this.recordList = new ArrayList<>();
    }

    @Override
    public void loadRecord(long senderId) {
        // A refresh moves pageIndex back to 1, even while a load-more is in flight. The page check
        // in the reply handler then drops that older reply.
        pageIndex = 1;
        mHasMoreData = true;
        getData("p2p", senderId);
    }


    private void getData(String messageType, long senderId) {

        // Example: load-more raises pageIndex to 3, then a refresh resets it to 1 before page 3's
        // reply arrives. That reply has page 3, which is not 1, so it is dropped.
        final int page = pageIndex;
        // The network call runs on an io thread. The observer runs on the main thread, so view
        // callbacks can touch widgets.
        apiService.msgInfoList(messageType, senderId, pageIndex, Config.pageSize)
                .onErrorResumeNext(new ExceptionFunc()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Result<List<MsgInfo>>>(mContext) {

                    @Override
                    protected void onSucceed(Result<List<MsgInfo>> paginationResult) {

                        // A reply for a page that a refresh has since replaced is dropped.
                        if (page != pageIndex) {
                            return;
                        }
                        // A null result or a non-zero code leaves the list and the view unchanged,
                        // and the next load-more asks for the same page again.
                        if (paginationResult != null && paginationResult.code == 0) {
                            if (paginationResult.data == null || paginationResult.data.size() == 0) {
                                // An empty page marks the end of the data, but the code below
                                // still runs, so the view is updated.
                                mHasMoreData = false;
                            }
                            // Page 1 replaces the list; later pages are added to its end. Example:
                            // with 20 records loaded, a page 2 of 5 gives 25, while a new page 1
                            // of 5 gives 5.
                            if (pageIndex == 1) {
                                recordList.clear();
                            }
                            if (paginationResult.data != null) {
                                recordList.addAll(paginationResult.data);
                            }
                            // A non-empty list goes to the view. An empty page 1 reports noData.
                            // An empty list on a later page is still passed to loadRecord.
                            if (recordList.size() > 0) {
                                mBaseView.loadRecord(recordList);
                            } else if (pageIndex == 1) {
                                mBaseView.noData();
                            } else {
                                mBaseView.loadRecord(recordList);
                            }
                        } else if (page > 1) {
                            // The stale-reply guard above has already ensured page equals
                            // pageIndex, so this moves back only the current request. Example: a
                            // rejected page 2 sets pageIndex back to 1.
                            pageIndex--;
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        // The throwable's details are dropped, and the view gets a fixed string
                        // resource. A failed load-more is asked for again next time.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                        }
                        mBaseView.onFailed(Utils.getString(R.string.host_khown));
                    }

                    @Override
                    protected void onFinsh() {
                        // Lets the view hide its loading overlay and end both refresh animations.
                        mBaseView.onFinsh();
                    }
                });
    }

    @Override
    public void loadMoreData(long senderId) {

        // Once the end has been reached, no request is sent. The view is only told to stop its
        // load-more animation.
        if (mHasMoreData) {
            pageIndex++;
            getData("p2p", senderId);
        } else {
            mBaseView.noMoreData();
        }

    }

}
