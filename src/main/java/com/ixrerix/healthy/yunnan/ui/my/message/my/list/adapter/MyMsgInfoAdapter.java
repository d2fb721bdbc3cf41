package com.ixrerix.healthy.yunnan.ui.my.message.my.list.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.MsgInfo;
import com.ixrerix.healthy.yunnan.R;

import java.util.List;

/**
 * One row per message of a sender: title, content and time.
 */
public class MyMsgInfoAdapter extends BaseQuickAdapter<MsgInfo, BaseViewHolder> {

    public MyMsgInfoAdapter(List<MsgInfo> list, Context context) {
        super(R.layout.layout_my_msg_info_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfo item) {
        helper.setText(R.id.tv_my_msg_info_title, item.title);
        helper.setText(R.id.tv_my_msg_info_des, item.content);
        helper.setText(R.id.tv_my_msg_info_time, item.operTime);
    }
}
