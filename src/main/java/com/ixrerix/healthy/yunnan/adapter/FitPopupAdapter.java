/*
 * Binds the "not interested" reasons into popup rows, showing each reason's text and marking it
 * selected when its flag is set.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.healthy.yunnan.R;

import java.util.List;

public class FitPopupAdapter extends BaseQuickAdapter<NoInterestReason, BaseViewHolder> {

    public FitPopupAdapter(List<NoInterestReason> data) {
        super(R.layout.layout_popupwindow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoInterestReason item) {
        TextView tv_reason = helper.getView(R.id.tv_reason);
        tv_reason.setText(item.reasonDescribe);
        // The flag is a nullable Boolean, so null counts as unselected; both branches set the
        // state, so a recycled row never keeps the previous item's selection.
        if (item.isSelect != null && item.isSelect) {
            tv_reason.setSelected(true);
        } else {
            tv_reason.setSelected(false);
        }
    }
}
