/*
 * Shows an author's profile page: a header with portrait, nickname, intro and fan count above a
 * list of that author's news items, plus follow buttons in the header and in the title bar.
 * onCreate injects the presenter, builds the list around the inflated header and asks the
 * presenter to load; the presenter answers through the BaseView callbacks, which fill records,
 * switch the StateView and stop the refresh spinners. The follow flag isAttention is shared by
 * both buttons, the result callback and the EventBus subscribers, which keep items in step with
 * changes posted from other pages.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.ixrerix.healthy.yunnan.listener.NoDoubleClickListener;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsDetailActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.ListViewDecoration;
import com.ixrerix.healthy.yunnan.view.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 作者简介页面
 */

public class AuthorInfoActivity extends BaseActivity implements AuthorInfoContract.BaseView {


    /**
     * Filled by the Dagger inject call in onCreate, so it is null until then.
     */
    @Inject
    AuthorInfoPresenter mPresenter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_news_authorinfo_back)
    RelativeLayout rl_news_authorinfo_back;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.iv_news_author_title_icon)
    ImageView iv_news_author_title_icon;
    @BindView(R.id.tv_news_author_title)
    TextView tv_news_author_title;
    @BindView(R.id.ll_author_list)
    LinearLayout ll_author_list;
    @BindView(R.id.tv_news_authorinfo_follow)
    TextView tv_news_authorinfo_follow;
    /**
     * Wraps mLinearLayout and switches it between loading, content, empty and retry views.
     */
    private StateView stateView;
    /**
     * Read from the "authorId" extra and passed to every presenter call.
     */
    private String authorId;
    /**
     * Backs the adapter after replaceData, so click and result positions index this list; each
     * full load clears and refills it.
     */
    private List<MultipleItem> records = new ArrayList<>();
    private ItemAdapter mAdapter;
    /**
     * Last loaded author; onResultListener writes the follow flag back into it and posts it.
     */
    private AuthorInfo authorModule;
    /**
     * One follow state for both buttons; set by loads, follow results and news events.
     */
    private boolean isAttention = false;

    /**
     * Header views, found by hand in getAuthorInfo rather than by ButterKnife, so null until it
     * runs.
     */
    ImageView iv_news_authorinfo_portraitPath;
    TextView tv_news_authorinfo_remark;
    TextView tv_news_authorinfo_nickName;
    TextView tv_news_authorinfo_fansCount;
    TextView tv_news_author_follow;
    RelativeLayout rl_author_head;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Context context, String authorId) {
        Intent intent = new Intent(context, AuthorInfoActivity.class);
        intent.putExtra("authorId", authorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before firstLoad below, which calls the presenter.
        DaggerAuthorInfoComponent.builder()
                .appComponent(App.get().getAppComponent())
                .authorInfoModule(new AuthorInfoModule(this))
                .build()
                .inject(this);
        authorId = getIntent().getExtras().getString("authorId");

        // Must run after the base class has bound the views, as it needs mLinearLayout.
        stateView = StateView.inject(mLinearLayout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));
        // 信息列表适配器
        mAdapter = new ItemAdapter(null);
        // The header is built here, before setOnClickListener and before any load, because the
        // scroll listener reads rl_author_head and setGZView/setCacelGZView write
        // tv_news_author_follow.
        mAdapter.addHeaderView(getAuthorInfo());
        mRecyclerView.setAdapter(mAdapter);


        setOnClickListener();
        // Shows the loading view until a callback replaces it; the retry click repeats these two
        // steps.
        stateView.showLoading();
        firstLoad();
    }

    private void setOnClickListener() {
        stateView.setOnRetryClickListener(() -> {
            stateView.showLoading();
            firstLoad();
        });
        rl_news_authorinfo_back.setOnClickListener(view -> finish());

        // Captured once; it is the LinearLayoutManager set just before, so the cast holds.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动超过头部时显示标题栏中的作者信息和关注按钮
                int bottom = rl_author_head.getBottom();
                // Estimates how far the list has scrolled, assuming rows before the first visible
                // one share its height.
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleChildView = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisibleChildView.getHeight();
                int top = firstVisibleChildView.getTop();
                // Example: header at position 0 with top at -300 gives 300; position 2, height 200
                // and top -50 give 450. Past the header's bottom, the title bar shows the author
                // and follow button.
                int reDistance = (position * itemHeight) - top;
                // Checked only when the scroll state changes, not on each scrolled pixel.
                ll_author_list.setVisibility(reDistance > (bottom) ? View.VISIBLE : View.GONE);
                tv_news_authorinfo_follow.setVisibility(reDistance > (bottom) ? View.VISIBLE : View.GONE);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only "longArticle" and "video" items open a detail page, each passing the item's id
            // as "infoId"; other types do nothing.
            String infoType = records.get(position).getContent().infoType;
            if ("longArticle".equals(infoType)) {
                Intent intent = new Intent();
                intent.putExtra("infoId", records.get(position).getContent().id);
                intent.setClass(this, NewsDetailActivity.class);
                startActivity(intent);
            } else if ("video".equals(infoType)) {
                Intent intent = new Intent();
                intent.putExtra("infoId", records.get(position).getContent().id);
                intent.setClass(this, NewsVideoDetailActivity.class);
                startActivity(intent);
            }
        });

        // Title-bar follow button; NoDoubleClickListener drops quick repeated taps, unlike the
        // header button in getAuthorInfo, which shares the same logic.
        tv_news_authorinfo_follow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Following needs a login; otherwise the login page is opened through ARouter and
                // the state is left unchanged.
                if (Config.isLogin) {
                    if (isAttention) {//已关注
                        //取消关注
                        mPresenter.userCancelAttention(authorId, 0, 1);
                    } else {//没有关注
                        mPresenter.userAttention(authorId, 0, 1);
                    }
                } else {
                    //未登录则跳转登录页面
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
            }
        });

        // Pull-to-refresh reloads the first page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> firstLoad());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Offline, the spinner is stopped here at once, because no presenter callback would
            // end it.
            if (NetWorkUtils.isNetWorkAvailable(AuthorInfoActivity.this)) {
                mPresenter.loadMoreData(authorId);
            } else {
                finishRefreshLayout();
                ToastUtils.normal(getString(R.string.host_nonet));
            }
        });
    }

    /**
     * Sets both buttons from the loaded follow flag, then fills the header and the title-bar copy;
     * an empty remark shows "无".
     */
    private void initView(AuthorInfo module) {
        authorModule = module;
        isAttention = authorModule.isAttention;
        if (isAttention) {
            setGZView();
        } else {
            setCacelGZView();
        }


        GlideUtil.loadCircleImage(this, iv_news_authorinfo_portraitPath, module.portraitPath, R.drawable.defalt_user_icon);

        tv_news_authorinfo_remark.setText("简介：" + (TextUtils.isEmpty(module.remark) ? "无" : module.remark));
        tv_news_authorinfo_nickName.setText(module.nickName);
        tv_news_authorinfo_fansCount.setText("粉丝：" + module.fansCount);

        tv_news_author_title.setText(module.nickName);
        GlideUtil.loadCircleImage(this, iv_news_author_title_icon, module.portraitPath, R.drawable.defalt_user_icon);

    }

    @Override
    public void firstLoad() {
        // Reached from onCreate, retry, pull-to-refresh, a login event and an author event.
        mPresenter.loadData(authorId);
    }

    @Override
    public void loadNewsData(AuthorInfo module, List<MultipleItem> data) {
        // Shows content, refreshes the header and replaces the whole list with data.
        stateView.showContent();
        initView(module);
        finishRefreshLayout();
        records.clear();
        records.addAll(data);
        mAdapter.replaceData(records);
    }

    @Override
    public void noData() {
        // Empty view for an author with nothing to list.
        stateView.showEmpty();
        finishRefreshLayout();
    }

    @Override
    public void noMoreData() {
        // Only ends the spinners; the list stays as it is.
        stateView.showContent();
        finishRefreshLayout();
    }

    @Override
    public void onFailed(String message) {
        // Only a toast; the page state is not changed.
        ToastUtils.error(message);
    }

    @Override
    public void loadNewsDataFailed(String message) {
        // Online with items: error toast and keep the list; online with none: empty view; offline
        // with items: keep the list and show a no-network toast; offline with none: retry view,
        // whose click reloads.
        finishRefreshLayout();
        if (NetWorkUtils.isNetWorkAvailable(AuthorInfoActivity.this)) {
            if (records.size() > 0) {
                ToastUtils.error(message);
                stateView.showContent();
            } else {
                stateView.showEmpty();
            }
        } else {
            if (records.size() > 0) {
                stateView.showContent();
                ToastUtils.normal(getString(R.string.host_nonet));
            } else {
                stateView.showRetry();
            }
        }
    }

    /**
     * 结束刷新状态
     */
    private void finishRefreshLayout() {
        // Both are ended because callers don't track whether a refresh or a load-more is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    /**
     * 作者简介头部
     */
    public View getAuthorInfo() {

        // The parent supplies layout params; attach is false because the adapter adds the header
        // itself.
        View view = getLayoutInflater().inflate(R.layout.layout_news_authorinfo, (ViewGroup) mRecyclerView.getParent(), false);

        iv_news_authorinfo_portraitPath = view.findViewById(R.id.iv_news_authorinfo_portraitPath);
        tv_news_authorinfo_remark = view.findViewById(R.id.tv_news_authorinfo_remark);
        tv_news_authorinfo_nickName = view.findViewById(R.id.tv_news_authorinfo_nickName);
        tv_news_author_follow = view.findViewById(R.id.tv_news_author_follow);
        rl_author_head = view.findViewById(R.id.rl_author_head);
        tv_news_authorinfo_fansCount = view.findViewById(R.id.tv_news_authorinfo_fansCount);


        // Header follow button: same login check and toggle as the title-bar button.
        tv_news_author_follow.setOnClickListener(v -> {
            if (Config.isLogin) {
                if (isAttention) {
                    //取消关注
                    mPresenter.userCancelAttention(authorId, 0, 1);
                } else {
                    mPresenter.userAttention(authorId, 0, 1);
                }
            } else {
                //未登录则跳转登录页面
                ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
            }
        });
        return view;
    }

    @Override
    public void onResultListener(int position, boolean newState, int type) {
        //更新当前关注
        if (type == 1) {
            // Both buttons and the stored author get the new follow state, and the author is
            // posted sticky so other pages can update.
            if (newState) {
                this.isAttention = true;
                setGZView();//已关注状态
            } else {
                this.isAttention = false;
                setCacelGZView();//没关注
            }
            authorModule.isAttention = newState;
            //发送广播
            EventBus.getDefault().postSticky(authorModule);
        }
        // Runs for every type, with position 0 for a follow result. An author with no items has no
        // row to update.
        if (records.isEmpty()) {
            return;
        }
        // position must lie within records.
        MultipleItem bean = records.get(position);
        // Every result copies the page's follow flag into the item.
        bean.getContent().isAttention = this.isAttention;
        if (type == 0) {//点赞
            bean.getContent().isLike = newState;
            // A like adds one and an unlike takes one: 5 likes become 6, then 5 again.
            if (newState) {
                bean.getContent().likeAmount = bean.getContent().likeAmount + 1;
            } else {
                bean.getContent().likeAmount = bean.getContent().likeAmount - 1;
            }
            //发送广播
            EventBus.getDefault().postSticky(bean.getContent());
        } else if (type == 2) {
            bean.getContent().isCollect = newState;
            //发送广播
            EventBus.getDefault().postSticky(bean.getContent());
        }
    }

    /**
     * 监听新闻刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NewsRefresh(News event) {
        // Items by the event's author take its follow flag; the item with the event's id is
        // replaced by the event object itself.
        for (MultipleItem bean : records) {
            if (event.authorId.equals(bean.getContent().authorId)) {//判断是否是同一个作者
                //设置关注
                if (event.isAttention != bean.getContent().isAttention) {
                    bean.getContent().isAttention = event.isAttention;
                }
            }
            if (bean.getContent().id == event.id) {
                bean.setContent(event);
            }
        }
        // For this page's author, the follow flag and the page buttons take the event's value.
        if (event.authorId.equals(authorId)) {
            isAttention = event.isAttention;
            if (event.isAttention) {//已关注
                setGZView();
            } else {
                setCacelGZView();
            }
        }
        // Redraws every row, since any number of items may have changed.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Unfollowed look for both follow buttons; needs the header already inflated.
     */
    private void setCacelGZView() {
        tv_news_authorinfo_follow.setText("关注");
        tv_news_authorinfo_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
        tv_news_authorinfo_follow.setTextColor(getResources().getColor(R.color.default_green));

        tv_news_author_follow.setText("关注");
        tv_news_author_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
        tv_news_author_follow.setTextColor(getResources().getColor(R.color.default_green));
    }

    /**
     * Followed look for both follow buttons; needs the header already inflated.
     */
    public void setGZView() {
        tv_news_authorinfo_follow.setText("已关注");
        tv_news_authorinfo_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
        tv_news_authorinfo_follow.setTextColor(getResources().getColor(R.color.default_font_C0C0C0));

        tv_news_author_follow.setText("已关注");
        tv_news_author_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
        tv_news_author_follow.setTextColor(getResources().getColor(R.color.default_font_C0C0C0));

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin event) {
        // A login reloads, since follow state depends on the user; an expiry only stops the
        // spinners; other values are ignored.
        switch (event) {
            case LOGIN:
                firstLoad();
                break;
            case EXPIRED:
                finishRefreshLayout();
                break;
        }
    }

    /**
     * 监听作者刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AuthorRefresh(AuthorInfo event) {
        // Any author event reloads, whichever author it carries.
        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_news_authorinfo_recycle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playing video before the page goes away.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video stops when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press, the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
