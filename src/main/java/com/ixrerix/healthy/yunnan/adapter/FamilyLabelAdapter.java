/*
 * Shows a list of plain text labels, one per row, from a list the adapter owns. setData replaces
 * the whole contents and redraws every row, and the constructor is marked for injection so the
 * generated factory can supply the context.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.listener.OnRecyclerviewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FamilyLabelAdapter extends RecyclerView.Adapter<FamilyLabelAdapter.ViewHolder> {
    /**
     * The adapter's own copy of the labels; changes to a caller's list do not reach the adapter
     * until setData is called again.
     */
    private List<String> mList = new ArrayList<>();
    private Context mContext;
    private OnRecyclerviewItemClickListener onRecyclerviewItemClickListener;

    @Inject
    public FamilyLabelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces rather than appends, so a call with [a, b] after [c] leaves exactly two rows.
     */
    public void setData(List<String> list) {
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
        View view = View.inflate(mContext, R.layout.layout_family_label_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = mList.get(position);
        // A null entry still counts as a row but leaves whatever text the recycled holder last
        // showed.
        if (item == null) return;
        holder.tv_family_label_name.setText(item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_family_label_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_family_label_name = itemView.findViewById(R.id.tv_family_label_name);
        }
    }
}
