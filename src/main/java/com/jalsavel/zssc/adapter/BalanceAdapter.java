/*
 * Lists balance log entries in a RecyclerView, each row showing a title, time and amount, with the
 * amount colored by entry type. BaseAdapter inflates the row and calls bindView. This class finds
 * the row's views by id itself and reports taps on the row layout to the listener, passing the
 * adapter position.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.MyAmountLog;

import java.util.ArrayList;

public class BalanceAdapter extends BaseAdapter<MyAmountLog.DataBean> {
    RecyclerViewClickListener recyclerViewClickListener;
    Context context;

    public BalanceAdapter(Context context, ArrayList<MyAmountLog.DataBean> list){
        this.context=context;
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The listener is copied into the holder at creation, so setOnItemClickListener must be
        // called before rows are created for their taps to be reported.
        return new ProductListViewHolder(view, recyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, MyAmountLog.DataBean data) {
        ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;

        productListViewHolder.tv_title.setText(data.getTitle());
        productListViewHolder.tv_date.setText(data.getAdd_time());
        productListViewHolder.tv_money.setText(data.getMoney());

        // Type 1 uses colorPrimary and type 2 uses textcolor. Any other type leaves the color as
        // it was, which on a recycled row is the previous entry's color.
        if(data.getType()==1){
            productListViewHolder.tv_money.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(data.getType()==2){
            productListViewHolder.tv_money.setTextColor(context.getResources().getColor(R.color.textcolor));
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_balance;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tv_title,tv_date,tv_money;
        LinearLayout layout;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
            super(itemView);

            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            tv_date=(TextView) itemView.findViewById(R.id.tv_date);
            tv_money=(TextView) itemView.findViewById(R.id.tv_money);
            layout=(LinearLayout) itemView.findViewById(R.id.layout);
            // Only the view with id layout is wired, so only taps landing on it reach onClick.
            layout.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.layout:
                    if (mRecyclerViewClickListener != null) {
                        // getAdapterPosition gives the row's current place in the adapter. It
                        // returns RecyclerView.NO_POSITION (-1) while the row is not bound to an
                        // item, and the listener receives that value as is.
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
