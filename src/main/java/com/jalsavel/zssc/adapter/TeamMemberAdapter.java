/*
 * Lists team members with their name, phone and address, and reports taps on a row to a
 * RecyclerViewClickListener by adapter position. The listener is handed to each holder when the
 * holder is created. setOnItemClickListener therefore has to be called before the list creates its
 * holders, because holders made earlier keep a null listener and ignore taps.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.TeamMember;

import java.util.ArrayList;

/**
 * 我的代理
 */

public class TeamMemberAdapter extends BaseAdapter<TeamMember>{
    /**
     * Declaring this field here hides the inherited field of the same name, so getViewHolder reads
     * the value that setOnItemClickListener below stores.
     */
    RecyclerViewClickListener recyclerViewClickListener;


    public TeamMemberAdapter(Context mContext, ArrayList<TeamMember> mdata ) {
        init(mContext,mdata);
    }
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view,recyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener listener) {
        this.recyclerViewClickListener=listener;
    }
    @Override
    protected void bindView(final BaseViewHolder holder, TeamMember data) {
        final ProductListViewHolder productlistViewHolder = ((ProductListViewHolder) holder);
        // Only text is bound here; the click listener stays fixed from the holder's creation.
        productlistViewHolder.tvName.setText(data.getUser_name());
        productlistViewHolder.tvTel.setText(data.getPhone());
        productlistViewHolder.tvAddress.setText(data.getAddress());
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_team_member;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {


         RecyclerViewClickListener mRecyclerViewClickListener;
        LinearLayout llContainer;
        TextView tvName;
        TextView tvTel;
        TextView tvAddress;
        public ProductListViewHolder(View view, RecyclerViewClickListener mRecyclerViewClickListener) {
            super(view);
            this.mRecyclerViewClickListener = mRecyclerViewClickListener;
            llContainer = view.findViewById(R.id.ll_container);
            tvName = view.findViewById(R.id.tv_name);
            tvTel = view.findViewById(R.id.tv_tel);
            tvAddress = view.findViewById(R.id.tv_address);
            // Only the container row reacts to taps.
            llContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ll_container) {
                if (mRecyclerViewClickListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION while the item is
                    // being removed or the data is changing, and that value is passed on
                    // unchanged.
                    mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
