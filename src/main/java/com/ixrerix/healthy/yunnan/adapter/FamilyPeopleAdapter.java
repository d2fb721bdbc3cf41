/*
 * Binds family member records into rows showing each member's real name and a circular avatar.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

public class FamilyPeopleAdapter extends BaseQuickAdapter<FamilyPeople, BaseViewHolder> {
    public FamilyPeopleAdapter(List<FamilyPeople> data) {
        super(R.layout.layout_family_people_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyPeople item) {
        helper.setText(R.id.tv_family_people_name, item.realName);
        // Looked up from the row view directly rather than through the holder's view cache.
        ImageView imageView = helper.itemView.findViewById(R.id.iv_family_people);
        // Passes the default user icon as the fallback drawable, and takes the context from the
        // row view, so the adapter keeps none of its own.
        GlideUtil.loadCircleImage(helper.itemView.getContext(),
                imageView,
                item.headPortrait,
                R.drawable.defalt_user_icon);
    }
}
