/*
 * Shows one news item as a video page: the player, the author row and a follow button above a
 * header view that handles liking and sharing. Network results arrive through onSuccess, onFailed
 * and onFaild. onSuccess fills the player and author row, and onFailed switches mNewsStateView to
 * an empty or retry view. Like clicks update the loaded News object before the request is sent and
 * post a sticky LikeEvent. Share clicks hand a web link to the share SDK, with CustomShareListener
 * handling the callbacks. Playback is released whenever the activity pauses.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.LikeEvent;
import com.ixrerix.healthy.yunnan.listener.NoDoubleClickListener;
import com.ixrerix.healthy.yunnan.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.JZVideoPlayerStandard;
import com.ixrerix.healthy.yunnan.view.stateview.StateView;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情页面
 */
public class NewsVideoDetailActivity extends NewsDetailBaseActivity {
    /**
     * Resized in onSuccess to a 16:9 box based on the screen width.
     */
    @BindView(R.id.video_player)
    JZVideoPlayerStandard mVideoPlayer;  // 视频
    @BindView(R.id.rl_back)
    RelativeLayout rl_back; // 返回
    @BindView(R.id.tv_news_detail_author_title)
    TextView tv_news_detail_author_title; // 作者名称
    @BindView(R.id.tv_news_detail_time)
    TextView tv_news_detail_time; // 发布时间
    @BindView(R.id.iv_news_title_icon)
    ImageView iv_news_title_icon; // 作者头像
    @BindView(R.id.tv_news_detail_follow)
    TextView tv_news_detail_follow; // 关注
    @BindView(R.id.ll_news_detail_content)
    LinearLayout ll_news_detail_content;

    /**
     * Created in onCreate around ll_news_detail_content. It switches between content, empty and
     * retry views, and its retry click reruns initData.
     */
    StateView mNewsStateView;


    /**
     * Built in initData, so it exists only after initData has run. A retry click replaces it with
     * a new instance.
     */
    private CustomShareListener mCustomShareListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on ll_news_detail_content being bound by the time super.onCreate returns;
        // otherwise the state view would be injected around null.
        mNewsStateView = StateView.inject(ll_news_detail_content);
        initView();
        // Retry reruns initData, which also builds a fresh share listener.
        mNewsStateView.setOnRetryClickListener(() -> initData());
    }


    @Override
    protected void initListener() {
        super.initListener();
        mVideoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        // Checks login first. A logged-in user toggles follow or unfollow according to
        // module.isAttention. The button text is not changed here; setVideoGZ repaints it when
        // onSuccess or initGZ runs.
        tv_news_detail_follow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Config.isLogin) {
                    if (module.isAttention) {
                        // 取关
                        mPresenter.userCancelAttention(module.authorId, 0, 1);
                    } else {
                        // 关注
                        mPresenter.userAttention(module.authorId, 0, 1);
                    }
                } else {
                    // greenChannel makes ARouter skip its interceptors for this jump to the login
                    // page.
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mCustomShareListener = new CustomShareListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any playing video on every pause; onResume does not restart it.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press itself, and only then is
        // the activity kept open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onFailed(int type, String msg) {
        // The title row is made visible with an empty title, because onSuccess hides it and the
        // page has no content to name.
        setTitle("");
        setTitleVisibility(View.VISIBLE);
        if (NetWorkUtils.isNetWorkAvailable(this)) {//有网请求成功了，但业务错误
            // With a network available, type 3 shows the empty view with the deleted-content icon
            // and the server's message. Any other type shows the default empty view.
            if (type == 3) {
                View view = mNewsStateView.showEmpty();
                ImageView ivNoData = view.findViewById(R.id.iv_no_data);
                TextView tvNoData = view.findViewById(R.id.tv_view_no_data);
                ivNoData.setBackgroundResource(R.drawable.content_delete_icon);//内容已删除图标
                tvNoData.setText(msg);
            } else {
                mNewsStateView.showEmpty();
            }

        } else {//直接没网
            // Without a network the retry view is shown, and its click reruns initData.
            mNewsStateView.showRetry();
        }
    }

    @Override
    public void onFaild(String msg) {
        // Only shows a toast and leaves the state view as it is.
        ToastUtils.normal(msg);

    }

    @Override
    public void onFinsh() {

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.ll_news_info_account)
    public void goAuthor() {
        // Reads the module field, so it needs a news item already loaded by onSuccess.
        AuthorInfoActivity.start(mContext, module.authorId);
    }

    @Override
    public void onSuccess(News module) {
        // super.onSuccess runs first because the author fields below are read from this.module,
        // not from the parameter.
        super.onSuccess(module);
        setTitleVisibility(View.GONE);
        mNewsStateView.showContent();
        mVideoPlayer.setUp(module.content, module.title, Jzvd.SCREEN_WINDOW_NORMAL);
        mVideoPlayer.llBottomTitle.setVisibility(View.GONE);
        // Multiplies before dividing so integer division loses less; for example, a 1080-pixel
        // width gives 1080 * 9 / 16 = 607.
        mVideoPlayer.getLayoutParams().height = ScreenUtils.getScreenWidth() * 9 / 16;
        // Loads the cover into the player's thumbnail, centre-cropped, with banner_defalt used
        // both while loading and on error.
        Glide.with(this).load(module.coverPicture).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.banner_defalt)
                .error(R.drawable.banner_defalt)).into(mVideoPlayer.thumbImageView);
        GlideUtil.loadCircleImage(mContext, iv_news_title_icon, this.module.authorPortraitPath, R.drawable.defalt_user_icon);
        tv_news_detail_author_title.setText(this.module.authorName);
        tv_news_detail_time.setText(this.module.publishTime);
        setVideoGZ(module);
        mHeaderView.setDetail(module, new NewsDetailHeaderView.NewsDetailListener() {
            @Override
            public void onLoadFinished() {
                // Reveals the base class's mStateView, which is a different view from
                // mNewsStateView.
                if (mStateView != null) {
                    mStateView.showContent();
                }
            }

            @Override
            public void onLikeClick(long detailId) {
                lastClickTime = System.currentTimeMillis();
                // Updates the item before the request is sent. Unliking lowers likeAmount but
                // never below zero (5 becomes 4, 0 stays 0), and liking adds one (5 becomes 6).
                boolean wasLiked = NewsVideoDetailActivity.this.module.isLike;
                if (wasLiked) {
                    NewsVideoDetailActivity.this.module.isLike = false;
                    NewsVideoDetailActivity.this.module.likeAmount = NewsVideoDetailActivity.this.module.likeAmount - 1 >= 0 ? NewsVideoDetailActivity.this.module.likeAmount - 1 : 0;
                } else {
                    NewsVideoDetailActivity.this.module.likeAmount = NewsVideoDetailActivity.this.module.likeAmount + 1;
                    NewsVideoDetailActivity.this.module.isLike = true;
                }
                mHeaderView.setVideoDZ(NewsVideoDetailActivity.this.module);
                // Posted as sticky so that subscribers registering later still receive the latest
                // like state.
                EventBus.getDefault().postSticky(new LikeEvent(NewsVideoDetailActivity.this.module));
                // wasLiked holds the state before the flip, so a page that was liked sends cancel
                // and a page that was not liked sends like.
                if (wasLiked) {
                    mPresenter.userCancelTaste(detailId, "like", 0, 0);
                } else {
                    mPresenter.userTaste(detailId, "like", 0, 0);
                }
            }

            @Override
            public void onShareClick(int shareType) {
                // The link is built from NetModule.testUrl, a fixed page path and the item id. The
                // thumbnail is the cover URL with image-processing parameters appended.
                UMWeb web = new UMWeb(NetModule.testUrl+"jkcyn-api-app/infomationDesc.html?id=" + NewsVideoDetailActivity.this.module.id);
                web.setTitle(NewsVideoDetailActivity.this.module.title);//标题
                web.setDescription(NewsVideoDetailActivity.this.module.remark);//描述
                web.setThumb(new UMImage(NewsVideoDetailActivity.this, NewsVideoDetailActivity.this.module.coverPicture + "?imageView2/1/w/80/h/60/interlace/1"));
                // Type 1 shares to SHARE_MEDIA.WEIXIN and type 2 to WEIXIN_CIRCLE. Type 3 and any
                // other value share nothing.
                switch (shareType) {
                    case 1:
                        new ShareAction(NewsVideoDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(mCustomShareListener).share();
                        break;
                    case 2:
                        new ShareAction(NewsVideoDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .setCallback(mCustomShareListener).share();
                        break;
                    case 3:
                        break;
                }
            }

            @Override
            public void onAttentionClick(String id) {

            }
        });
    }

    @Override
    protected void initGZ(News module) {
        setVideoGZ(module);
    }

    /**
     * isAttention true gives the ygz background, the text 已关注 and grey text. False gives the gz
     * background, 关注 and green text.
     */
    public void setVideoGZ(News module) {
        if (module.isAttention) {
            tv_news_detail_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
            tv_news_detail_follow.setText("已关注");
            tv_news_detail_follow.setTextColor(getResources().getColor(R.color.default_font_C0C0C0));
        } else {
            tv_news_detail_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
            tv_news_detail_follow.setText("关注");
            tv_news_detail_follow.setTextColor(getResources().getColor(R.color.default_green));
        }
    }

    private void initView() {
    }

    @Override
    protected int getViewContentViewId() {
        // The layout must contain every id the binding looks up, or binding throws.
        return R.layout.activity_news_video_detail;
    }

    private class CustomShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name() == "WEIXIN_FAVORITE") {
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // endLoading runs for every error, before the platform filter below.
            endLoading();
            // Errors from the listed platforms get no toast and no log. For the others, QQ and the
            // two WEIXIN targets each get an app-not-installed toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (platform == SHARE_MEDIA.QQ) {
                    ToastUtils.normal("未安装QQ");
                } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastUtils.normal("未安装微信");
                }
                // The throwable may be null, so its message is logged only when one is present.
                if (t != null) {
                    Logger.d("throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
