/*
 * Binds each FamilyPeople item to a layout_change_family_people row for the family-switching list.
 * Each row is either the add entry or a real family member, and the stored context is used for
 * Glide image loading in convert.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

/**
 * 切换家人
 *
 */
public class ChangeFamilyPeopleAdapter extends BaseQuickAdapter<FamilyPeople, BaseViewHolder> {

    private Context mContext;

    public ChangeFamilyPeopleAdapter(List<FamilyPeople> data, Context context) {
        super(R.layout.layout_change_family_people, data);
        this.mContext= context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyPeople item) {
        // A null isAdd counts as false, so only an explicit true draws the add entry: its mark
        // name plus the fixed bind icon as placeholder, error and image.
        if (item.isAdd != null && item.isAdd) {
            helper.setText(R.id.tv_change_family_people_name, item.markName);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_change_family_people);

            GlideUtil.loadImageContext(mContext, imageView, R.drawable.bind_user_icon, R.drawable.bind_user_icon, R.drawable.bind_user_icon);

        } else {

            // A mark name, when present, is added in parentheses, so realName A with markName B
            // shows as A(B). An empty or null mark name shows A alone.
            String markName = "";
            if (!TextUtils.isEmpty(item.markName)) {
                markName = "(" + item.markName + ")";
            }
            helper.setText(R.id.tv_change_family_people_name, item.realName + markName);
            ImageView imageView = helper.itemView.findViewById(R.id.iv_change_family_people);

            // Member photos load as circles and fall back to the default user icon.
            GlideUtil.loadCircleImage(mContext, imageView, item.headPortrait, R.drawable.defalt_user_icon);

        }
    }
}
