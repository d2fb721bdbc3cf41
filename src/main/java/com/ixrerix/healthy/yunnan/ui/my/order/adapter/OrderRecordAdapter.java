package com.ixrerix.healthy.yunnan.ui.my.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.OrderRecord;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

/**
 * One row per order: number, product image, name, description and price.
 */
public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecord, BaseViewHolder> {

    private Context mContext;

    public OrderRecordAdapter(List<OrderRecord> list, Context context) {
        super(R.layout.layout_my_order_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecord item) {
        helper.setText(R.id.tv_my_order_num, item.order);
        helper.setText(R.id.tv_my_order_name, item.name);
        helper.setText(R.id.tv_my_order_des, item.des);
        helper.setText(R.id.tv_my_order_price, item.price);
        GlideUtil.loadImageContext(mContext, (ImageView) helper.getView(R.id.iv_my_order_img), item.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }
}
