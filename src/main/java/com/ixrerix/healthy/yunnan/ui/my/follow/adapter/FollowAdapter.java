/*
 * Renders each followed-user record as a list row with its nickname, remark and a round portrait,
 * and puts an unfollow action on the row's button. A tap opens a confirmation dialog, and only
 * confirming calls back into the host FollowActivity with the row's position and the record's id,
 * so the activity does the removal.
 */
package com.ixrerix.healthy.yunnan.ui.my.follow.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.alert.UIAlertDialog;
import com.ixrerix.common.bean.Attention;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.my.follow.FollowActivity;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {

    /**
     * Host activity. It is the context for the image and the dialog, and it receives confirmed
     * unfollows.
     */
    private FollowActivity mContext;

    public FollowAdapter(List<Attention> data, FollowActivity mContext) {
        super(R.layout.layout_my_follow_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Attention item) {
        helper.setText(R.id.tv_my_follow_title, item.nickName);
        helper.setText(R.id.tv_my_follow_des, item.remark);
        //加载圆头像
        ImageView imageView = helper.getView(R.id.iv_my_follow_img);
        GlideUtil.loadCircleImage(mContext, imageView, item.portraitPath, R.drawable.defalt_user_icon);

        helper.getView(R.id.tv_my_follow_isfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(mContext);
                // The position is read when the user confirms, not when the row was bound, so it
                // is the row's place at that moment. The cancel handler does nothing.
                builder.setMessage("你确定要取消关注吗？")
                        .setPositiveButton("确定", (dialog, which) -> mContext.onClickListener(helper.getAdapterPosition(), item.id))
                        .setNegativeButton("取消", (dialog, which) -> {

                        }).create().show();


            }
        });
    }
}
