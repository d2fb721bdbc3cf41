package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.LikeEvent;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;
import com.ixrerix.healthy.yunnan.view.stateview.StateView;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯详情页面 (long articles): the header shows the article in a WebView, with like and follow.
 */
public class NewsDetailActivity extends NewsDetailBaseActivity {

    StateView mNewsStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(getString(R.string.news_detail_title));
        // Covers the comments and the bottom bar when the article can't be shown.
        mNewsStateView = StateView.inject((ViewGroup) findViewById(R.id.ll_news_detail_content));
        mNewsStateView.setOnRetryClickListener(() -> initData());
    }

    @Override
    public void onSuccess(News module) {
        super.onSuccess(module);
        mNewsStateView.showContent();
        mHeaderView.setDetail(module, new NewsDetailHeaderView.NewsDetailListener() {
            @Override
            public void onLoadFinished() {
                if (mStateView != null) {
                    mStateView.showContent();
                }
            }

            @Override
            public void onLikeClick(long detailId) {
                if (!Config.isLogin) {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                    return;
                }
                // Taps within FAST_CLICK_DELAY_TIME of the last one are dropped, so a quick double
                // tap doesn't send like and cancel.
                long now = System.currentTimeMillis();
                if (now - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = now;
                News news = NewsDetailActivity.this.module;
                boolean isLike = news.isLike;
                news.isLike = !isLike;
                news.likeAmount = isLike ? Math.max(0, news.likeAmount - 1) : news.likeAmount + 1;
                initDZ(news);
                EventBus.getDefault().postSticky(new LikeEvent(news));
                if (isLike) {
                    mPresenter.userCancelTaste(detailId, "like", 0, 0);
                } else {
                    mPresenter.userTaste(detailId, "like", 0, 0);
                }
            }

            @Override
            public void onShareClick(int shareType) {
                // Articles are shared from the bottom bar.
            }

            @Override
            public void onAttentionClick(String id) {
                if (!Config.isLogin) {
                    ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
                } else if (NewsDetailActivity.this.module.isAttention) {
                    mPresenter.userCancelAttention(id, 0, 1);
                } else {
                    mPresenter.userAttention(id, 0, 1);
                }
            }
        });
    }

    @Override
    public void onFailed(int type, String msg) {
        if (NetWorkUtils.isNetWorkAvailable(this)) {
            // Type 3: the article was deleted; the server's message says so.
            if (type == 3) {
                View view = mNewsStateView.showEmpty();
                ImageView mIvNoData = (ImageView) view.findViewById(R.id.iv_no_data);
                TextView mTvNoData = (TextView) view.findViewById(R.id.tv_view_no_data);
                mIvNoData.setBackgroundResource(R.drawable.content_delete_icon);
                mTvNoData.setText(msg);
            } else {
                mNewsStateView.showEmpty();
            }
        } else {
            mNewsStateView.showRetry();
        }
    }

    @Override
    public void onFaild(String msg) {
        ToastUtils.normal(msg);
    }

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_news_detail;
    }
}
