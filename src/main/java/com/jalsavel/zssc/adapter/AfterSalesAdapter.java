/*
 * Lists after-sale orders in a RecyclerView, one row per order. Each row shows the order number
 * and a NoScrollListView of that order's items, filled by AfterSalesListViewAdapter. The row
 * holder gets its views through ButterKnife.bind, which relies on the holder's @BindView fields
 * and the matching ViewBinding class. The order-click listener is handed to each holder when it is
 * created.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.base.AfterSaleList;

import java.util.ArrayList;

public class AfterSalesAdapter extends BaseAdapter<AfterSaleList.DataBean> {
    RecyclerViewClickListener recyclerViewClickListener;
    RecyclerViewOrderClickListener recyclerViewOrderClickListener;

    public AfterSalesAdapter(Context context, ArrayList<AfterSaleList.DataBean> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AfterSalesAdapter.ProductListViewHolder(view, recyclerViewOrderClickListener);
    }

    public void setOnOrderItemClickListener(RecyclerViewOrderClickListener recyclerViewOrderClickListener) {
        this.recyclerViewOrderClickListener = recyclerViewOrderClickListener;
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, AfterSaleList.DataBean data) {
        AfterSalesAdapter.ProductListViewHolder holder1 = (AfterSalesAdapter.ProductListViewHolder) holder;
        // A new list adapter is built on every bind from this order's items. This replaces
        // whatever the recycled holder showed for a previous order.
        AfterSalesListViewAdapter afterSalesListViewAdapter = new AfterSalesListViewAdapter(mContext, data.getItem());

        if (holder1 != null) {
            holder1.lvAfterSales.setAdapter(afterSalesListViewAdapter);
            // The title is a fixed label followed by the order_sn value.
            holder1.tvTitle.setText("订单编号：" + data.getOrder_sn());
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_order_after_sales;
    }

    class ProductListViewHolder extends BaseViewHolder {

        RecyclerViewOrderClickListener recyclerViewOrderClickListener;
        @BindView(R.id.nsv)
        NestedScrollView nsv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lv_after_sales)
        NoScrollListView lvAfterSales;

        public ProductListViewHolder(View itemView, RecyclerViewOrderClickListener recyclerViewOrderClickListener) {
            super(itemView);
            // Fills nsv, tvTitle and lvAfterSales from itemView. This must run before bindView
            // touches them, or those fields are still null.
            ButterKnife.bind(this, itemView);
            this.recyclerViewOrderClickListener = recyclerViewOrderClickListener;
        }

    }
}
