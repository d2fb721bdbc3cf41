/*
 * Binds each Msg to one row of a quick-adapter list, showing the sender name, last title, circular
 * portrait and last message time. Taps on a row are not handled here: they go back to the owning
 * fragment, which gets the row's adapter position and decides whether to delete the item or open
 * it.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.Msg;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.my.message.my.MyMsgFragment;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

public class MyMsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {


    /**
     * Owning fragment. It supplies the context for image loading and receives both kinds of row
     * tap.
     */
    private MyMsgFragment mFragment;

    public MyMsgAdapter(List<Msg> msgs, MyMsgFragment fragment) {
        super(R.layout.layout_my_msg_item, msgs);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        helper.setText(R.id.tv_my_msg_title, item.senderName);
        helper.setText(R.id.tv_my_msg_des, item.lastTitle);
        // If the sender portrait cannot be shown, the default user drawable is used in its place.
        GlideUtil.loadCircleImage(mFragment.mContext, helper.getView(R.id.tv_my_msg_img), item.senderPortrait, R.drawable.defalt_user_icon);
        helper.setText(R.id.tv_my_msg_time, item.lastMessageTime);
        // The position is read when the click happens, not when the row is bound, so rows that
        // have moved since binding still report where they are now. It can be
        // RecyclerView.NO_POSITION (-1) while an update is pending.
        helper.getView(R.id.right).setOnClickListener(v -> mFragment.deleteItemCompleteListener(helper.getAdapterPosition()));
        helper.getView(R.id.content).setOnClickListener(v -> mFragment.onItemClickListener(helper.getAdapterPosition()));
    }
}
