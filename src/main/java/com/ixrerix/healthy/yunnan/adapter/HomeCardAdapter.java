/*
 * Shows home shortcut cards, each with an icon and a name, and reports taps to a listener set by
 * the host. setData replaces the owned list and redraws every row, and onBindViewHolder attaches a
 * fresh click handler on each bind.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.HomeCard;
import com.ixrerix.healthy.yunnan.listener.OnRecyclerviewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.ViewHolder> {
    private List<HomeCard> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Screen width, read once at construction.
     */
    private int width;
    private OnRecyclerviewItemClickListener onRecyclerviewItemClickListener;

    public HomeCardAdapter(Context context) {
        this.mContext = context;
        width = ScreenUtils.getScreenWidth();
    }

    /**
     * Replaces rather than appends, copying the given items into the adapter's own list.
     */
    public void setData(List<HomeCard> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnRecyclerviewItemClickListener(OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.onRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.layout_home_card_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeCard item = mList.get(position);
        if (item == null) return;
        // cardIcon is used as a drawable resource id for the icon's background.
        holder.mImageView.setBackgroundResource(item.cardIcon);
        holder.mCardName.setText(item.cardName);
        // The position is captured at bind time; setData always reports a full change, so every
        // row is rebound and the captured value stays current.
        holder.rl_home_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any card
                // can be tapped.
                onRecyclerviewItemClickListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mCardName;
        RelativeLayout rl_home_card;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_home_card_icon);
            mCardName = itemView.findViewById(R.id.iv_home_card_name);
            rl_home_card = itemView.findViewById(R.id.rl_home_card);
        }
    }
}
