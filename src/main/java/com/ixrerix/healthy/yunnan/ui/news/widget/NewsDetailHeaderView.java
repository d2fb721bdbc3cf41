package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrerix.common.bean.News;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;
import com.ixrerix.healthy.yunnan.utils.UserDataUtil;

/**
 * The top of a news detail page, above its comments: for an article its title, author, time and
 * body (in a WebView) with the like button; for a video its title, like button and WeChat shares.
 */
public class NewsDetailHeaderView extends FrameLayout {

    /**
     * The name page script uses to reach ShowPicRelation.
     */
    static final String JS_NAME = "imagelistener";

    /**
     * Hands the page's image addresses to ShowPicRelation and routes image taps to it.
     */
    private static final String JS_IMAGES = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "var urls=[];for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);"
            + "imgs[i].onclick=function(){window." + JS_NAME + ".openImg(this.src);};}"
            + "if(urls.length>0){window." + JS_NAME + ".getImgArray(urls.join(';'));}})()";

    private static final String HTML_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{margin:0 15px;color:#333;line-height:1.6}img{max-width:100%;height:auto}</style></head><body>";

    private static final String HTML_FOOT = "</body></html>";

    WebView mWvContent;
    LinearLayout ll_news_detail;
    TextView tv_news_detail_title;
    TextView tv_news_detail_author_title;
    TextView tv_news_detail_time;
    ImageView iv_news_title_icon;
    ImageView iv_news_detail_dz;
    LinearLayout ll_news_detail_bottom;
    RelativeLayout rl_news_detail_dz;
    TextView tv_news_detail_dz;
    TextView tv_news_detail_dz_tip;
    TextView tv_news_detail_follow;
    RelativeLayout rl_news_detail_gz;
    TextView tv_news_detail_video_title;
    LinearLayout ll_news_detail_video_top;
    LinearLayout ll_news_detail_video_dz;
    ImageView iv_news_detail_video_dz;
    TextView tv_news_detail_video_dz;
    ImageView iv_news_detail_video_wx;
    ImageView iv_news_detail_video_wx_circle;
    LinearLayout ll_news_info_account;
    TextView tv_news_detail_ly;

    public interface NewsDetailListener {
        /**
         * The header is drawn: for an article once its body has loaded.
         */
        void onLoadFinished();

        void onLikeClick(long detailId);

        /**
         * 1 WeChat, 2 WeChat Moments, 3 other.
         */
        void onShareClick(int shareType);

        void onAttentionClick(String id);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public NewsDetailHeaderView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.layout_news_detail_header, this, true);
        ButterKnife.bind(this);
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.addJavascriptInterface(new ShowPicRelation(context), JS_NAME);
    }

    public void setDetail(final News news, final NewsDetailListener listener) {
        boolean video = "video".equals(news.infoType);
        ll_news_detail.setVisibility(video ? GONE : VISIBLE);
        mWvContent.setVisibility(video ? GONE : VISIBLE);
        ll_news_detail_bottom.setVisibility(video ? GONE : VISIBLE);
        ll_news_detail_video_top.setVisibility(video ? VISIBLE : GONE);
        if (video) {
            tv_news_detail_video_title.setText(news.title);
            setVideoDZ(news);
            ll_news_detail_video_dz.setOnClickListener(v -> listener.onLikeClick(news.id));
            iv_news_detail_video_wx.setOnClickListener(v -> listener.onShareClick(1));
            iv_news_detail_video_wx_circle.setOnClickListener(v -> listener.onShareClick(2));
            listener.onLoadFinished();
            return;
        }
        tv_news_detail_title.setText(news.title);
        tv_news_detail_author_title.setText(news.authorName);
        tv_news_detail_time.setText(news.publishTime);
        GlideUtil.loadCircleImage(getContext(), iv_news_title_icon, news.authorPortraitPath, R.drawable.defalt_user_icon);
        if (TextUtils.isEmpty(news.contentSource)) {
            tv_news_detail_ly.setVisibility(GONE);
        } else {
            tv_news_detail_ly.setVisibility(VISIBLE);
            tv_news_detail_ly.setText(getContext().getString(R.string.news_detail_source, news.contentSource));
        }
        setLongArticleGZ(news);
        setLongArticleDZ(news);
        ll_news_info_account.setOnClickListener(v -> AuthorInfoActivity.start(getContext(), news.authorId));
        rl_news_detail_gz.setOnClickListener(v -> listener.onAttentionClick(news.authorId));
        rl_news_detail_dz.setOnClickListener(v -> listener.onLikeClick(news.id));
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl(JS_IMAGES);
                listener.onLoadFinished();
            }
        });
        mWvContent.loadDataWithBaseURL(null, HTML_HEAD + (news.content == null ? "" : news.content) + HTML_FOOT,
                "text/html", "utf-8", null);
    }

    public void setLongArticleGZ(News news) {
        if (news.isAttention) {
            tv_news_detail_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
            tv_news_detail_follow.setText(R.string.news_followed);
            tv_news_detail_follow.setTextColor(getResources().getColor(R.color.default_font_C0C0C0));
        } else {
            tv_news_detail_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
            tv_news_detail_follow.setText(R.string.news_follow);
            tv_news_detail_follow.setTextColor(getResources().getColor(R.color.default_green));
        }
    }

    public void setLongArticleDZ(News news) {
        iv_news_detail_dz.setBackgroundResource(news.isLike ? R.drawable.news_detail_dz_click : R.drawable.news_detail_dz);
        tv_news_detail_dz.setText(UserDataUtil.toBigNumberString(true, news.likeAmount));
        tv_news_detail_dz_tip.setText(news.isLike ? R.string.news_liked : R.string.news_like);
    }

    public void setVideoDZ(News news) {
        iv_news_detail_video_dz.setBackgroundResource(news.isLike ? R.drawable.news_detail_dz_click : R.drawable.news_detail_dz);
        tv_news_detail_video_dz.setText(UserDataUtil.toBigNumberString(true, news.likeAmount));
    }
}
