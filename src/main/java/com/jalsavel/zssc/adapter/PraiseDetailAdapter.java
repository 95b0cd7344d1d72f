/*
 * Shows a list of RewardInfo records in a RecyclerView. Rows are inflated from
 * adapter_praise_detail and handed to BaseAdapter through init. Each row's holder looks up its
 * text views once. It also turns the arrow icon into an expand/collapse toggle for the extra-info
 * section, keeping the open/closed state in the arrow's tag. bindView only casts the holder and
 * writes no record data into the row. The item click listener is copied into each holder when
 * getViewHolder builds it, so it must be set before rows are created to reach them.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.RewardInfo;

import java.util.ArrayList;

public class PraiseDetailAdapter extends BaseAdapter<RewardInfo> {
    /**
     * Read by getViewHolder when a holder is created; replacing it later does not change holders
     * that already exist.
     */
    RecyclerViewClickListener recyclerViewClickListener;

    public PraiseDetailAdapter(Context mContext, ArrayList<RewardInfo> list) {
        init(mContext, list);
    }
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view, recyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener onItemClickListener) {
        this.recyclerViewClickListener   = onItemClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, RewardInfo rewardInfo) {
        ProductListViewHolder holder = (ProductListViewHolder) baseViewHolder;
    }



    @Override
    protected int getItemViewId() {
        return R.layout.adapter_praise_detail;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView update_time;
        TextView price;
        TextView state;
        TextView phone;
        TextView add_time;
        TextView in_time;
        TextView name;
        TextView attribute;
        ImageView ivArrow;
        LinearLayout llContainer;
        LinearLayout llInfoMore;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View itemView, RecyclerViewClickListener mRecyclerViewClickListener) {
            super(itemView);
            update_time = itemView.findViewById(R.id.update_time);
            price = itemView.findViewById(R.id.price);
            state = itemView.findViewById(R.id.state);
            phone= itemView.findViewById(R.id.phone);
            add_time= itemView.findViewById(R.id.add_time);
            in_time= itemView.findViewById(R.id.in_time);
            name = itemView.findViewById(R.id.name);
            attribute = itemView.findViewById(R.id.attribute);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            llInfoMore = itemView.findViewById(R.id.ll_info_more);
            // Tag "1" marks the section as collapsed. The click handler below flips it to "0" when
            // opening and back to "1" when closing, so two taps leave it at "1" with ll_info_more
            // GONE. The state lives on the recycled view, and bindView does not reset it.
            ivArrow.setTag("1");
            ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag().equals("1")) {
                        llInfoMore.setVisibility(View.VISIBLE);
                        ivArrow.setImageResource(R.mipmap.arrow_up);
                        ivArrow.setTag("0");
                    } else {
                        ivArrow.setTag("1");
                        llInfoMore.setVisibility(View.GONE);
                        ivArrow.setImageResource(R.mipmap.arrow_down);

                    }

                }
            });

            this.mRecyclerViewClickListener = mRecyclerViewClickListener;
        }

        @Override
        public void onClick(View view) {
            // Forwards the adapter position only for taps on the ll_container view, and only when
            // a listener was supplied.
            if (view.getId() == R.id.ll_container) {
                if (mRecyclerViewClickListener != null)
                    mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
