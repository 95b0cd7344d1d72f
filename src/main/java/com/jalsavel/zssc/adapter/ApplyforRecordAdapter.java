/*
 * Shows after-sales apply records in a RecyclerView, one card per record. Each card carries the
 * record's number, a return or refund label and icon, its current node text, and a nested list of
 * the record's items. BaseAdapter inflates the row layout and calls bindView for each position,
 * while this class supplies the holder and fills it. Tapping a card opens the details screen with
 * the record's apply id.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.AfterSalesDetailsActivity;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.base.ApplyLog;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;

public class ApplyforRecordAdapter extends BaseAdapter<ApplyLog.DataBean> {
    RecyclerViewClickListener recyclerViewClickListener;
    RecyclerViewOrderClickListener recyclerViewOrderClickListener;

    public ApplyforRecordAdapter(Context context, ArrayList<ApplyLog.DataBean> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The holder keeps the order listener current at creation. A listener set after rows exist
        // does not reach those rows.
        return new ProductListViewHolder(view, recyclerViewOrderClickListener);
    }

    public void setOnOrderItemClickListener(RecyclerViewOrderClickListener recyclerViewOrderClickListener) {
        this.recyclerViewOrderClickListener = recyclerViewOrderClickListener;
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, final ApplyLog.DataBean data) {
        ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;

        // A fresh nested adapter is made on every bind for this record's items, so a recycled card
        // never keeps another record's items.
        ApplyforRecordListViewAdapter applyforRecordListViewAdapter = new ApplyforRecordListViewAdapter(mContext,data.getItem());
        if (productListViewHolder != null) {
            productListViewHolder.listView.setAdapter(applyforRecordListViewAdapter);
            productListViewHolder.tvCode.setText(data.getApply_sn());
            // Status 1 shows the return label and icon. Every other value shows refund.
            if(data.getApply_status()==1){
                productListViewHolder.tvReturn.setText("退货");
                productListViewHolder.ivApplyReturn.setImageResource(R.mipmap.ic_return);
            }else {
                productListViewHolder.tvReturn.setText("退款");
                productListViewHolder.ivApplyReturn.setImageResource(R.mipmap.ic_refund);
            }
            productListViewHolder.tvNode.setText(data.getNode());
        }


        productListViewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored whenever CommonFunction.isFastClick returns true.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // data is the record captured at bind time, so the id sent is the one this card
                // was last bound to.
                mContext.startActivity(new Intent(mContext,AfterSalesDetailsActivity.class).putExtra("apply_id",data.getApply_id()));
            }
        });
    }

    @Override
    protected int getItemViewId() {
        return R.layout.apply_for_record_item;
    }


    /**
     * ButterKnife fills the annotated fields in the constructor. The holder also keeps the order
     * listener it was built with.
     */
    class ProductListViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_return)
        TextView tvReturn;
        @BindView(R.id.listView)
        NoScrollListView listView;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_apply_return)
        ImageView ivApplyReturn;
        @BindView(R.id.tv_node)
        TextView tvNode;
        RecyclerViewOrderClickListener recyclerViewOrderClickListener;

        public ProductListViewHolder(View itemView, RecyclerViewOrderClickListener recyclerViewOrderClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.recyclerViewOrderClickListener = recyclerViewOrderClickListener;
        }

    }
}
