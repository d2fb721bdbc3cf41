/*
 * Shows a news item's detail screen with its comments listed beneath, as an abstract activity
 * whose subclasses supply the layout. onCreate injects the presenter, attaches a StateView to the
 * content frame, reads the item id from the intent, and asks the presenter for the article and the
 * first comment page before it builds the adapter and the listeners. The presenter answers through
 * the BaseView callbacks. onSuccess stores the article in module, which the collect, share and
 * follow handlers read. Comment pages are appended to mCommentList, and the adapter is refilled
 * from that list. Collect and follow changes are also posted on EventBus.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.News;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.CollectEvent;
import com.ixrerix.healthy.yunnan.listener.NoDoubleClickListener;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.home.dialog.SelectShareFragment;
import com.ixrerix.healthy.yunnan.ui.news.content.commentinfo.adapter.CommentInfoAdapter;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.recyclerview.PowerfulRecyclerView;
import com.ixrerix.healthy.yunnan.view.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NewsDetailBaseActivity extends BaseActivity implements NewsDetailBaseContract.BaseView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Intent extra key for the item id; when the extra is missing, infoId stays 0 and 0 is still
     * sent to the presenter.
     */
    public final static String INFO_ID = "infoId";
    @Inject
    NewsDetailBasePresenter mPresenter;
    @BindView(R.id.rv_comment)
    PowerfulRecyclerView mRvComment;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.iv_news_detail_pl)
    ImageView iv_news_detail_pl;
    @BindView(R.id.rl_news_detail_pl)
    RelativeLayout rl_news_detail_pl;
    @BindView(R.id.iv_news_detail_sc)
    ImageView iv_news_detail_sc;
    @BindView(R.id.rl_news_detail_sc)
    RelativeLayout rl_news_detail_sc;
    @BindView(R.id.iv_news_detail_share)
    ImageView iv_news_detail_share;
    @BindView(R.id.rl_news_detail_share)
    RelativeLayout rl_news_detail_share;
    /**
     * Loading and retry overlay that initView injects into mFlContent; it must exist before
     * initData runs, because loadCommentData shows its loading state.
     */
    protected StateView mStateView;
    CommentInfoAdapter mAdapter;
    protected long infoId;
    protected NewsDetailHeaderView mHeaderView;
    /**
     * Article from the most recent onSuccess, and null until then; the collect and share handlers
     * return early while it is null.
     */
    protected News module;
    protected long lastClickTime = 0;
    protected static final int FAST_CLICK_DELAY_TIME = 2000;//快速点击间隔
    /**
     * Every comment page received so far, in arrival order, with comments posted from this screen
     * placed at the front.
     */
    private List<News.CommentListBean> mCommentList = new ArrayList<>();
    protected abstract int getViewContentViewId();

    @BindView(R.id.tv_news_detail_to_pl)
    TextView tv_news_detail_to_pl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that mPresenter exists before initData calls it.
        DaggerNewsDetailBaseComponent.builder()
                .appComponent(App.get().getAppComponent())
                .newsDetailBaseModule(new NewsDetailBaseModule(this))
                .build().inject(this);
        initView();
        // getLongExtra falls back to 0 when the intent carries no id.
        infoId = getIntent().getLongExtra(INFO_ID, 0);
        initData();
        initListener();
    }

    protected void initListener() {
        mAdapter = new CommentInfoAdapter();
        mRvComment.setAdapter(mAdapter);
        mHeaderView = new NewsDetailHeaderView(this);
        // BaseQuickAdapter keeps all header views in one header layout at adapter position 0,
        // above the comment data: the detail header first, then the comment section title.
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addHeaderView(getNewsTitleView());
        // Near the end of the list, load-more calls onLoadMoreRequested, and the next page comes
        // back through onGetCommentSuccess.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRvComment);
        // With setHeaderAndEmpty(true) the empty layout shows under the headers, so the article
        // stays visible when there are no comments.
        mAdapter.setEmptyView(R.layout.pager_no_comment);
        mAdapter.setHeaderAndEmpty(true);
        // Retry loads the article too, whose header shows the comments again once it has loaded.
        mStateView.setOnRetryClickListener(() -> initData());
        // Opens a new bottom-sheet comment editor on each click, so text typed earlier is not
        // kept; the send button acts only while it is selected.
        tv_news_detail_to_pl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                final BottomSheetDialog dialog = new BottomSheetDialog(NewsDetailBaseActivity.this);
                dialog.setContentView(R.layout.layout_news_detail_bottomsheet_pl);
                final TextView tv_news_detail_pl_ok = dialog.findViewById(R.id.tv_news_detail_pl_ok);
                final EditText text = dialog.findViewById(R.id.et_news_detail_pl);
                // Hides the keyboard whenever the sheet closes, whether the comment was sent or
                // the sheet was cancelled.
                dialog.setOnDismissListener(dialog1 -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(NewsDetailBaseActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                });
                dialog.setOnShowListener(dialog2 -> {
                    text.requestFocus();
                    // 显示软键盘
                    ((InputMethodManager) NewsDetailBaseActivity.this.getSystemService(Context
                            .INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                });
                text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Whitespace-only input counts as empty, so "   " leaves send unselected
                        // while " hi " selects it.
                        if (TextUtils.isEmpty(s.toString().trim())){
                            tv_news_detail_pl_ok.setSelected(false);
                        }else {
                            tv_news_detail_pl_ok.setSelected(true);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                tv_news_detail_pl_ok.setOnClickListener(view1 -> {
                    // Relies on the selected flag instead of reading the text again; the comment
                    // is sent trimmed, and its result arrives in onCommentSuccess or
                    // onCommentFailed.
                    if (tv_news_detail_pl_ok.isSelected()){
                        String comment = text.getText().toString().trim();
                        mPresenter.submitComment(infoId,comment);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Toggles collect optimistically: the flag and the icon flip before any request is sent.
        // The old value picks the request: cancel if the item was collected, collect if it was
        // not.
        rl_news_detail_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are routed to the login screen instead.
                if (Config.isLogin){
                    // module is assigned in onSuccess; until then there is nothing to collect.
                    if (module == null) {
                        return;
                    }
                    long resourceId = module.id;
                    boolean isCollect = module.isCollect;
                    if (isCollect) {
                        module.isCollect = false;
                    }else {
                        module.isCollect = true;
                    }
                    // Subscribers receive the flipped state before the server has answered.
                    EventBus.getDefault().post(new CollectEvent(module, false,pos));
                    initSC(module);
                    if (isCollect) {
                        mPresenter.userCancelTaste(resourceId,"collect",pos, 2);
                    } else {
                        mPresenter.userTaste(resourceId,"collect",pos, 2);
                    }
                }else {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
            }
        });
        rl_news_detail_share.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (module == null) {
                    return;
                }
                SelectShareFragment.start(getSupportFragmentManager(), module, 0, 1);
            }
        });
    }

    /**
     * Position sent with collect events and requests; nothing in this class assigns it, so it
     * stays 0.
     */
    private int pos  = 0;

    /**
     * Fires two independent requests; their answers come through onSuccess and
     * onGetCommentSuccess, or onError, in whatever order the presenter delivers them.
     */
    protected void initData() {
        mPresenter.loadData(infoId);
        loadCommentData();
    }

    /**
     * Only the first page goes through this method and its loading overlay; later pages come from
     * onLoadMoreRequested without it.
     */
    private void loadCommentData() {
        mStateView.showLoading();
        mPresenter.loadCommentData(infoId);
    }

    /**
     * Chooses the collect icon from news.isCollect; it is called after a load and after each local
     * toggle, so the icon follows the flag.
     */
    protected void initSC(News news) {
        if (news.isCollect) {
            iv_news_detail_sc.setBackgroundResource(R.drawable.shoucang_click);
        }else {
            iv_news_detail_sc.setBackgroundResource(R.drawable.shoucang);
        }
    }

    /**
     * Follow state is shown only for longArticle items; other types leave the header as it is.
     */
    protected void initGZ(News news){
        if ("longArticle".equals(news.infoType)) {
            mHeaderView.setLongArticleGZ(news);
        }
    }

    /**
     * Like state goes to the long-article or the video part of the header, depending on infoType;
     * any other type is ignored.
     */
    protected void initDZ(News news){
        String infoType = news.infoType;
       if ("longArticle".equals(infoType)){
           mHeaderView.setLongArticleDZ(news);
       }else if ("video".equals(infoType)) {
           mHeaderView.setVideoDZ(news);
       }
    }

    private void initView() {
        mStateView = StateView.inject(mFlContent);
    }

    /**
     * Inflated with the list's parent to get layout params, but not attached (false), because the
     * adapter attaches it as a header.
     */
    public View getNewsTitleView() {
        return getLayoutInflater().inflate(R.layout.layout_news_comment_title_item, (ViewGroup) mRvComment.getParent(), false);
    }

    @Override
    protected int getLayoutResID() {
        return getViewContentViewId();
    }

    @Override
    public void onFinsh() {

    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadCommentMoreData(infoId);
    }

    /**
     * A null or empty page ends load-more and leaves the data unchanged. Otherwise the page is
     * appended, and a page shorter than Config.pageSize is taken as the last one. For example,
     * with a page size of 10, a page of 7 ends paging, while a page of 10 allows another request.
     */
    @Override
    public void onGetCommentSuccess(List<News.CommentListBean> commentList) {
        if (commentList == null || commentList.size() == 0) {
            mAdapter.loadMoreEnd();
            return;
        }
        mCommentList.addAll(commentList);
        // Replacing the data with the accumulated list keeps the adapter equal to mCommentList,
        // including comments that onCommentSuccess put at the front.
        mAdapter.replaceData(mCommentList);
        if (commentList.size() < Config.pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError() {

        // Any failure reported here switches the overlay to its retry state.
        mStateView.showRetry();
    }

    /**
     * Sticky subscriber on the main thread, so an AuthorInfo posted before this screen subscribed
     * still reaches it; the event's contents are not read, and the article is reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AuthorRefresh(AuthorInfo authorInfo) {
        mPresenter.loadData(infoId);
    }

    @Override
    public void onResultListener(int position, boolean isAttention, int type) {
        // Only type 1 is handled. The fan count rises by one on follow and falls by one on
        // unfollow, floored at 0, so 0 stays 0. The follow header is then redrawn, and the article
        // is posted as a sticky event.
        if (type == 1) {
            if (isAttention)
                module.authorFansCount += 1;
            else {
                module.authorFansCount = module.authorFansCount - 1 >= 0 ? module.authorFansCount - 1 : 0;
            }
            module.isAttention = isAttention;
            initGZ(module);
            EventBus.getDefault().postSticky(module);
        }
    }



    @Override
    public void onSuccess(News news) {
        // Stores the article for the button handlers and refreshes the collect icon.
        module = news;
        initSC(module);
    }

    @Override
    public void onCommentSuccess(News.CommentListBean commentListBean) {
        // The new comment is inserted at data index 0, directly after the two headers, and kept
        // in the accumulated list that later pages replace the adapter's data with.
        mCommentList.add(0, commentListBean);
        mAdapter.addData(0,commentListBean);
        RecyclerView.LayoutManager lm = mRvComment.getLayoutManager();
        // Position 1 is the first comment, the one just inserted, so scrolling it to the top edge
        // brings the new comment into view under the header.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(1, 0);
        }
    }

    @Override
    public void onCommentFailed(String info) {
        // endLoading is inherited from BaseActivity; the editor was already dismissed when the
        // comment was sent, so only the toast reports the failure.
        endLoading();
        ToastUtils.normal(info);
    }
}
