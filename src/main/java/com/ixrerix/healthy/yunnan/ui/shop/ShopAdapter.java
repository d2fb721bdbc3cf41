/*
 * Binds each Shop item into a grid cell: the constructor computes one cell width from the screen
 * width, and convert fills the title, description, price and count texts, loads the image through
 * GlideUtil with the launcher icon as placeholder and error image, then makes the image square at
 * that width.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.common.util.SizeUtils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.Shop;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

    private Context mContext;
    private int width;

    public ShopAdapter(List<Shop> data, Context context) {
        super(R.layout.layout_shop_item, data);
        mContext = context;
        // Half the screen width less 30dp; for example, a 1080px screen at density 3 gives (1080 -
        // 90) / 2 = 495px.
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop item) {
        helper.setText(R.id.tv_shop_title, item.title);
        helper.setText(R.id.tv_shop_des, item.des);
        helper.setText(R.id.tv_shop_price, item.price);
        helper.setText(R.id.tv_shop_num, item.num);
        ImageView view = helper.getView(R.id.iv_shop_icon);
        GlideUtil.loadImageContext(mContext, view, item.image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.height = width;
        param.width = width;
    }
}
