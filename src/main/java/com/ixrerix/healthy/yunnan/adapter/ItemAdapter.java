/*
 * Binds a news feed with two row shapes. Video rows carry an inline player plus author, follow,
 * like, comment and share controls. Recommended and other rows show a cover, title and author.
 * Video rows go through setView for the author and action bar and then set up the player, while
 * recommended and other rows share initData, which differs only in showing a view count with a
 * delete button or a publish time. Taps on the action views are registered as child clicks for the
 * screen to handle, and the screen width read once at construction sizes every video player.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import cn.jzvd.Jzvd;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.common.util.SizeUtils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.ixrerix.healthy.yunnan.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;
import com.ixrerix.healthy.yunnan.utils.UserDataUtil;
import com.ixrerix.healthy.yunnan.view.JZVideoPlayerStandard;

import java.util.Collection;
import java.util.List;

public class ItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * View type constants; the constructor registers layouts for the video, recommended and other
     * types, and the last two share one layout.
     */
    public static final int TYPE_LEVEL_VIDEO = 1;//视频
    public static final int TYPE_LEVEL_GENERAL = 2;

    public static final int TYPE_LEVEL_RECOMMENT = 3;
    public static final int TYPE_LEVEL_OTHER = 4;

    /**
     * Screen width in pixels, read at construction and used to size the player.
     */
    private int width;

    public ItemAdapter(List<MultipleItem> data) {
        super(data);
        width = ScreenUtils.getScreenWidth();
        addItemType(TYPE_LEVEL_VIDEO, R.layout.layout_news_video_item);
        addItemType(TYPE_LEVEL_RECOMMENT, R.layout.layout_news_recommend_item);
        addItemType(TYPE_LEVEL_OTHER, R.layout.layout_news_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Switches on the view type registered in the constructor.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_VIDEO:
                setView(helper, item);
                JZVideoPlayerStandard videoPlayer = helper.getView(R.id.videoplayer);
                // A tap on the title bar under the player is reported as an item click at the
                // row's data position (adapter position less the header).
                videoPlayer.llBottomTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setOnItemClick(videoPlayer.bottomTitle, helper.getAdapterPosition() - getHeaderLayoutCount());
                    }
                });
                // The item's content field is the video source handed to the player, with its
                // title shown in the normal window mode.
                videoPlayer.setUp(item.getContent().content
                        , item.getContent().title, Jzvd.SCREEN_WINDOW_NORMAL);
                // Keeps a 16:9 frame across the screen width less 30dp, and multiplying by 9
                // before dividing by 16 keeps integer precision. Example: a width of 1080 with
                // 30dp as 90px gives (990 * 9) / 16 = 556 px.
                videoPlayer.getLayoutParams().height = ((width - SizeUtils.dp2px(30)) * 9) / 16;
                // The cover image goes into the player's thumbnail view, with the banner drawable
                // as both placeholder and error image.
                Glide.with(helper.itemView.getContext())
                        .load(item.getContent().coverPicture)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.banner_defalt)
                                .error(R.drawable.banner_defalt)
                                .centerCrop())
                        .into(videoPlayer.thumbImageView);
                break;
            case TYPE_LEVEL_RECOMMENT:
                initData(TYPE_LEVEL_RECOMMENT, item, helper);
                break;
            case TYPE_LEVEL_OTHER:
                initData(TYPE_LEVEL_OTHER, item, helper);
                break;
        }

    }

    /**
     * Shared binder for recommended and other rows; the type decides whether the count block or
     * the time text is visible, and each branch sets both visibilities, so a row always shows
     * exactly one of them.
     */
    private void initData(int type, MultipleItem item, BaseViewHolder helper) {
        LinearLayout ll = helper.getView(R.id.ll_news_item_other);
        TextView tv_time = helper.getView(R.id.tv_news_item_time);
        if (type == TYPE_LEVEL_RECOMMENT) {
            TextView tv_count = helper.getView(R.id.tv_news_item_count);
            ll.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            // The click amount is formatted by toBigNumberString with false, while the video row's
            // counts pass true.
            tv_count.setText(UserDataUtil.toBigNumberString(false, item.getContent().clickAmount));
            // Only recommended rows register the delete icon as a child click.
            helper.addOnClickListener(R.id.iv_news_item_delete);
        } else {
            ll.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.getContent().publishTime);
        }
        String infoType = item.getContent().infoType;
        // Info types other than these two leave the play icon's visibility as the recycled row
        // last had it.
        if ("longArticle".equals(infoType)) {
            helper.getView(R.id.iv_news_start).setVisibility(View.GONE);
        } else if ("video".equals(infoType)) {
            helper.getView(R.id.iv_news_start).setVisibility(View.VISIBLE);
        }
        // mContext here is the context field the adapter inherits from its base class.
        GlideUtil.loadImageContext(mContext,
                helper.getView(R.id.iv_news),
                item.getContent().coverPicture,
                R.drawable.banner_defalt,
                R.drawable.banner_defalt);
        helper.setText(R.id.tv_news_title, item.getContent().title);
        helper.setText(R.id.tv_news_author_name, item.getContent().authorName);
    }

    private void setView(BaseViewHolder helper, MultipleItem item) {
        // Tapping the author area opens the author page for this item's authorId.
        helper.getView(R.id.ll_news_info_account).setOnClickListener(v -> {
            AuthorInfoActivity.start(mContext, item.getContent().authorId);
        });
        TextView tv_follow = helper.getView(R.id.tv_news_follow);
        // isAttention picks the followed or the follow style, and both branches set background,
        // text and color.
        if (item.getContent().isAttention) {
            tv_follow.setBackgroundResource(R.drawable.bg_news_item_ygz);
            tv_follow.setText("已关注");
            tv_follow.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.default_font_C0C0C0));
        } else {
            tv_follow.setBackgroundResource(R.drawable.bg_news_item_gz);
            tv_follow.setText("关注");
            tv_follow.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.default_green));
        }
        GlideUtil.loadCircleImage(mContext, helper.getView(R.id.iv_news_title_icon)
                , item.getContent().authorPortraitPath, R.drawable.defalt_user_icon);
        // A null or empty author name shows the "未知账号" text.
        helper.setText(R.id.tv_news_top_title, TextUtils.isEmpty(item.getContent().authorName) ?
                "未知账号" : item.getContent().authorName);
        helper.setText(R.id.tv_home_news_dianzan_count
                , UserDataUtil.toBigNumberString(true, item.getContent().likeAmount));
        helper.setText(R.id.tv_home_news_pinglun_count
                , UserDataUtil.toBigNumberString(true, item.getContent().commentAmount));
        if (item.getContent().isLike) {
            helper.setBackgroundRes(R.id.iv_home_news_dianzan_icon, R.drawable.dianzan_click);
        } else {
            helper.setBackgroundRes(R.id.iv_home_news_dianzan_icon, R.drawable.dianzan_icon);
        }
        // The like, follow and share areas are registered as child clicks so the screen reacts to
        // them; the adapter itself changes no item state here.
        helper.addOnClickListener(R.id.rl_home_news_dianzan);
        helper.addOnClickListener(R.id.tv_news_follow);
        helper.addOnClickListener(R.id.rl_home_news_fenxiang);
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    @Override
    public void replaceData(@NonNull Collection<? extends MultipleItem> data) {
        super.replaceData(data);
    }
}
