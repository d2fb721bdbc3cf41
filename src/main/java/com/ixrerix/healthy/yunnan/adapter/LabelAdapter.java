/*
 * Binds interest tags into selectable labels, showing each tag's name and switching text color and
 * background by its selection flag.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.LikeTag;
import com.ixrerix.healthy.yunnan.R;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LikeTag, BaseViewHolder> {
    private Context mContext;

    /**
     * The context is kept to resolve colors in convert.
     */
    public LabelAdapter(List<LikeTag> data, Context context) {
        super(R.layout.layout_regist_label, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeTag item) {
        TextView tv_label_name = helper.getView(R.id.tv_label_name);
        tv_label_name.setText(item.getTagName());
        // A null selection flag counts as unselected; both branches set color and background, so a
        // recycled label never keeps the previous tag's look.
        if (item.getSelect() != null && item.getSelect()) {
            tv_label_name.setTextColor(ContextCompat.getColor(mContext, R.color.default_green));
            tv_label_name.setBackgroundResource(R.drawable.bg_label_click);
        } else {
            tv_label_name.setTextColor(ContextCompat.getColor(mContext, R.color.default_fontHintColor));
            tv_label_name.setBackgroundResource(R.drawable.bg_label);
        }
    }
}
