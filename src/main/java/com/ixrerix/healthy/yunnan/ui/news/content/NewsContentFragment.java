/*
 * Shows one news channel as a refreshable, paged list whose channel id and name come in as
 * fragment arguments. onCreate injects the presenter. onViewCreated wires the list, the refresh
 * and load-more listeners, item and child clicks, and video pausing when rows scroll away;
 * loadData, refresh and retry all go through firstLoad, which asks the presenter for data. The
 * BaseView callbacks rebuild listViewData, switch the StateView between loading, content, empty,
 * retry and no-login, and apply like, follow, collect or no-interest outcomes by position and
 * flag. Sticky EventBus subscribers keep items in step with changes made on other screens, and
 * reload after login or author events.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.CollectEvent;
import com.ixrerix.healthy.yunnan.bean.LikeEvent;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.ixrerix.healthy.yunnan.bean.NoInterestEvent;
import com.ixrerix.healthy.yunnan.enums.NewsType;
import com.ixrerix.healthy.yunnan.ui.base.BaseAppFragment;
import com.ixrerix.healthy.yunnan.ui.home.dialog.SelectShareFragment;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsDetailActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.LoadFailedView;
import com.ixrerix.healthy.yunnan.view.pop.FitPopupUtil;
import com.ixrerix.healthy.yunnan.view.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsContentFragment extends BaseAppFragment implements
        NewsContentContract.BaseView {

    /**
     * Argument keys read in onCreate; the value under ARG_ID picks the channel and is compared
     * with NewsType values throughout.
     */
    public static final String ARG_ID = "id";
    public static final String ARG_NAME = "name";

    /**
     * Flags passed to the presenter with each toggle and matched again in onResultListener to
     * choose which News field changes: FLAG_DZ goes with like, FLAG_GZ with follow, FLAG_SC with
     * collect, FLAG_BGXQ with no-interest.
     */
    public static final int FLAG_DZ = 0;
    public static final int FLAG_GZ = 1;
    public static final int FLAG_SC = 2;
    public static final int FLAG_BGXQ = 3;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mFragmentContent)
    RelativeLayout mFragmentContent;
    @Inject
    NewsContentPresenter mPresenter;
    /**
     * Overlay injected over mFragmentContent in onCreateView; it must exist before onViewCreated
     * sets its listeners.
     */
    protected StateView mStateView;
    /**
     * Backing list shared with mAdapter; callbacks and click handlers index it by adapter
     * position, so its order must match what the adapter shows.
     */
    private List<MultipleItem> listViewData = new ArrayList<>();
    /**
     * Channel id, compared with NewsType values to decide login gating and which events this
     * instance reacts to; a missing argument reads as 0.
     */
    private int id;
    private String name;
    private ItemAdapter mAdapter;
    @BindView(R.id.mTipView)
    LoadFailedView mTipView;
    /**
     * Time of the last accepted item click in milliseconds; it starts at zero, so the first click
     * passes the delay check.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first; the module is handed this fragment as the BaseView binding.
        DaggerNewsContentComponent.builder().appComponent(App.get().getAppComponent())
                .newsContentModule(new NewsContentModule(this)).build().inject(this);
        // getArguments() must not be null, so the fragment has to be created with a Bundle holding
        // these keys.
        id = getArguments().getInt(ARG_ID);
        name = getArguments().getString(ARG_NAME);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_content, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding because StateView.inject needs mFragmentContent to be set.
        mStateView = StateView.inject(mFragmentContent);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ItemAdapter(listViewData);
        mRecyclerview.setAdapter(mAdapter);
        // Pull-to-refresh passes false, so the current list stays visible instead of the full
        // loading state.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> firstLoad(false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For the follow channel, load-more needs a login: when logged out it stops both
            // spinners and shows the no-login state instead of paging.
            if (NewsType.FOLLOW.toValue() == id) {
                if (Config.isLogin) {
                    mPresenter.loadMoreData(id);
                } else {
                    finshRefresh();
                    mStateView.showNoLogin();
                }
            } else {
                mPresenter.loadMoreData(id);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // ignore repeated clicks within one second
            long currentTimeMillis = java.util.Calendar.getInstance().getTimeInMillis();
            // A click counts only if more than MIN_CLICK_DELAY_TIME ms have passed since the last
            // accepted one; rejected clicks leave lastClickTime unchanged.
            if (currentTimeMillis - lastClickTime > Config.MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis;
                String infoType = listViewData.get(position).getContent().infoType;
                // Only longArticle and video items open a detail screen, each receiving the item's
                // id as infoId; any other infoType does nothing.
                if ("longArticle".equals(infoType)) {
                    Intent intent = new Intent();
                    intent.putExtra("infoId", listViewData.get(position).getContent().id);
                    intent.setClass(getActivity(), NewsDetailActivity.class);
                    startActivity(intent);
                } else if ("video".equals(infoType)) {
                    Intent intent = new Intent();
                    intent.putExtra("infoId", listViewData.get(position).getContent().id);
                    intent.setClass(getActivity(), NewsVideoDetailActivity.class);
                    startActivity(intent);
                }
            }

        });

        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // The News at the clicked position drives every branch; delete, like and follow send
            // logged-out users to the login route, while share works without a login.
            News news = listViewData.get(position).getContent();
            switch (childView.getId()) {
                case R.id.iv_news_item_delete:
                    if (Config.isLogin) {
                        startLoading("", true);
                        // The loading indicator started here is closed in loadNoInterestReason or
                        // onFaild.
                        mPresenter.getNoInterestReason(news.id, childView, position);
                    } else {
                        ARouter.getInstance().build("/app/login/activity").navigation();
                    }
                    break;
                case R.id.rl_home_news_dianzan:
                    if (Config.isLogin) {
                        // The current isLike picks cancel or add; the item itself changes only
                        // once onResultListener reports the new state with FLAG_DZ.
                        if (listViewData.get(position).getContent().isLike) {
                            mPresenter.userCancelTaste(news.id, "like", position, FLAG_DZ);
                        } else {
                            mPresenter.userTaste(news.id, "like", null, position, FLAG_DZ);
                        }
                    } else {
                        ARouter.getInstance().build("/app/login/activity").navigation();
                    }

                    break;
                case R.id.rl_home_news_fenxiang:
                    SelectShareFragment.start(getFragmentManager(), news, position, 0);
                    break;
                case R.id.tv_news_follow:
                    if (Config.isLogin) {
                        if (news.isAttention) {
                            // Following is keyed by authorId rather than the news id, so it
                            // applies to the author, not to this one article.
                            mPresenter.userCancelAttention(news.authorId, position, FLAG_GZ);
                        } else {
                            mPresenter.userAttention(news.authorId, position, FLAG_GZ);
                        }
                    } else {
                        ARouter.getInstance().build("/app/login/activity").navigation();
                    }
                    break;
            }
        });


        mRecyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without R.id.videoplayer return null and are skipped. A row's player is
                // paused only if it holds the URL now playing and the active player is not
                // fullscreen.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // keep playing when the current player is fullscreen
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.goOnPlayOnPause();
                    }
                }
            }
        });
        mStateView.setOnNoLoginClickListener(() ->
                ARouter.getInstance().build("/app/login/activity")
                        .greenChannel().navigation());
        // Retry passes true so the loading state shows again, unlike pull-to-refresh.
        mStateView.setOnRetryClickListener(() -> firstLoad(true));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
        firstLoad(true);
    }

    /**
     * Shared entry for first load, refresh, retry and event-driven reloads; loading decides
     * whether the StateView shows its loading state before the request.
     */
    public void firstLoad(boolean loading) {
        if (NewsType.FOLLOW.toValue() == id) {
            if (Config.isLogin) {
                if (loading)
                    mStateView.showLoading();
                mPresenter.loadData(id);
            } else {
                // The follow channel sends no request while logged out: it ends any refresh,
                // empties the list and shows no-login, so an earlier account's items disappear.
                finshRefresh();
                listViewData.clear();
                mAdapter.replaceData(listViewData);
                mStateView.showNoLogin();
            }
        } else {
            if (loading)
                mStateView.showLoading();
            mPresenter.loadData(id);
        }
    }

    @Override
    public void loadNoInterestReason(List<NoInterestReason> reasons, View view, int position) {
        // Ends the loading started by the delete click, then anchors the reasons popup at the
        // tapped view.
        endLoading();
        FitPopupUtil popup = new FitPopupUtil(getActivity(), reasons);
        popup.setOnClickListener(text -> {
            startLoading("", true);
            // The chosen reason text goes along as a noInterest taste tagged FLAG_BGXQ for the
            // same position, again behind a loading indicator.
            mPresenter.userTaste(listViewData.get(position).getContent().id,
                    "noInterest", text, position, FLAG_BGXQ);
        });
        popup.showPopup(view);
    }

    @Override
    public void onResultListener(int position, boolean newState, int flag) {
        // Applies a toggle result to the item at position, then posts an event so other
        // subscribers can update.
        endLoading();
        MultipleItem multipleItem = listViewData.get(position);
        switch (flag) {
            case FLAG_GZ:
                multipleItem.getContent().isAttention = newState;
                // The News itself is posted, which NewsRefresh receives, reloading the follow
                // channel and updating matching authors in the video channel.
                EventBus.getDefault().postSticky(multipleItem.getContent());
                break;
            case FLAG_DZ:
                multipleItem.getContent().isLike = newState;
                // Example: a like on an item with likeAmount 4 sets isLike true and likeAmount 5;
                // cancelling it afterwards sets false and 4.
                if (newState) {
                    multipleItem.getContent().likeAmount += 1;
                } else {
                    multipleItem.getContent().likeAmount -= 1;
                }
                EventBus.getDefault().postSticky(new LikeEvent(multipleItem.getContent()));
                break;
            case FLAG_SC:
                multipleItem.getContent().isCollect = newState;
                EventBus.getDefault().postSticky(new CollectEvent(multipleItem.getContent(), false, position));
                break;
            case FLAG_BGXQ:
                multipleItem.getContent().isBGXQ = newState;
                // The only non-sticky post here; NoInterestRefresh removes the row at this
                // position in the recommend channel.
                EventBus.getDefault().post(new NoInterestEvent(position));
                break;
        }

    }

    @Override
    public void onFaild(String msg) {
        // Closes the indicator from a delete or no-interest request and shows the message.
        endLoading();
        ToastUtils.error(msg);
    }

    @Override
    public void onFinsh() {
        finshRefresh();
    }

    private void finshRefresh() {
        // The null check covers calls that arrive after unbind has cleared mRefreshLayout; both
        // spinners are stopped because either may be running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noData() {
        listViewData.clear();
        mAdapter.replaceData(listViewData);
        //未关注状态
        if (NewsType.FOLLOW.toValue() == id) {
            mStateView.showContent();
            mTipView.setNoGZVisibility(View.VISIBLE);
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void loadData(List<MultipleItem> list) {
        // Hides mTipView, which noData may have shown, and replaces the whole list with the
        // returned items.
        mStateView.showContent();
        mTipView.setVisibility(View.GONE);
        listViewData.clear();
        listViewData.addAll(list);
        mAdapter.replaceData(list);
    }

    @Override
    public void loadDataFailed(String msg) {
        // With items already on screen the list stays and only a toast appears. On an empty list,
        // a connected device shows the empty state and an offline one shows retry. Example:
        // offline with 10 items gives the no-network toast over the list.
        if (NetWorkUtils.isNetWorkAvailable(getContext())) {
            if (listViewData.size() > 0) {
                ToastUtils.error(msg);
                mStateView.showContent();
            } else {
                mStateView.showEmpty();
            }
        } else {
            if (listViewData.size() > 0) {
                ToastUtils.error(getString(R.string.host_nonet));
                mStateView.showContent();
            } else {
                mStateView.showRetry();
            }
        }
    }

    @Override
    public void noMoreData() {
    }

    /**
     * 刷新关注视图
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NewsRefresh(News news) {
        try {
            // The follow channel reloads on any News event. The video channel copies the follow
            // state onto every item by the same author and swaps in the posted News for the item
            // with the same id. Other channels ignore it.
            if (NewsType.FOLLOW.toValue() == id) {
                firstLoad(false);
            } else if (NewsType.VIDEO.toValue() == id) {
                MultipleItem multipleItem;
                for (int i = 0; i < listViewData.size(); i++) {
                    multipleItem = listViewData.get(i);
                    if (news.authorId.equals(multipleItem.getContent().authorId)) {
                        if (news.isAttention != multipleItem.getContent().isAttention) {
                            multipleItem.getContent().isAttention = news.isAttention;
                        }
                    }
                    if (multipleItem.getContent().id == news.id) {
                        multipleItem.setContent(news);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 刷新不感兴趣
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NoInterestRefresh(NoInterestEvent event) {
        // Only the recommend channel removes the row, by the position carried in the event.
        if (id == NewsType.RECOMMEND.toValue()) {
            listViewData.remove(event.pos);
            mAdapter.replaceData(listViewData);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新收藏
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void CollectRefresh(CollectEvent collect) {
        // Video channel only. With isLoad set, the presenter is asked to add or cancel the collect
        // so it matches news.isCollect, tagged FLAG_SC. Otherwise every item with that id just
        // takes the new isCollect.
        if (id == NewsType.VIDEO.toValue()) {
            if (collect.isLoad) {
                if (collect.news.isCollect) {
                    mPresenter.userTaste(collect.news.id, "collect",
                            null, collect.pos, FLAG_SC);
                } else {
                    mPresenter.userCancelTaste(collect.news.id, "collect", collect.pos, FLAG_SC);
                }
            } else {
                for (MultipleItem multipleItem : listViewData) {
                    if (collect.news.id == multipleItem.getContent().id) {
                        multipleItem.getContent().isCollect = collect.news.isCollect;
                    }
                }
                mAdapter.replaceData(listViewData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新点赞
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void DZRefresh(LikeEvent like) {
        // Video channel only: copies isLike and likeAmount onto every item with the same id, so
        // the counts match the screen that changed them.
        if (id == NewsType.VIDEO.toValue()) {
            for (MultipleItem multipleItem : listViewData) {
                if (like.news.id == multipleItem.getContent().id) {
                    multipleItem.getContent().isLike = like.news.isLike;
                    multipleItem.getContent().likeAmount = like.news.likeAmount;
                }
            }
            mAdapter.replaceData(listViewData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin refreshLogin) {
        // LOGIN, REFRESH and QUIT all clear the list and reload with the loading state; any value
        // outside these three does nothing.
        switch (refreshLogin) {
            case LOGIN:
            case REFRESH:
            case QUIT:
                listViewData.clear();
                mAdapter.replaceData(listViewData);
                firstLoad(true);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AuthorRefresh(AuthorInfo authorInfo) {
        // Any AuthorInfo event clears and reloads this channel, whichever channel it is.
        listViewData.clear();
        mAdapter.replaceData(listViewData);
        firstLoad(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


}
