/*
 * Binds each MsgNotice in the list to one row of the notice list layout by copying its title,
 * content and operTime into three text views. The base adapter creates and recycles the rows and
 * calls convert for each position it shows.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.notice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.my.message.notice.MyMsgNoticeFragment;

import java.util.List;

public class MyMsgNoticeAdapter extends BaseQuickAdapter<MsgNotice, BaseViewHolder> {

    private MyMsgNoticeFragment mFragment;

    public MyMsgNoticeAdapter(List<MsgNotice> list, MyMsgNoticeFragment fragment) {
        super(R.layout.layout_my_msg_notice_item, list);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgNotice item) {
        helper.setText(R.id.tv_my_msg_notice_title, item.title);
        helper.setText(R.id.tv_my_msg_notice_des, item.content);
        helper.setText(R.id.tv_my_msg_notice_time, item.operTime);
    }
}
