/*
 * Shows the products of one order as RecyclerView rows from the item_rv_sure_goods layout, loading
 * each product picture with Glide. Every row's comment button opens the comment screen for the
 * same order id given to the constructor. The listener setters store their listeners in fields for
 * later use.
 */
package com.jalsavel.zssc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.CommentActivity;
import com.jalsavel.zssc.model.base.MyOrderBack;

import java.util.List;

public class RvGoodsSureAdapter extends BaseAdapter<MyOrderBack.OrderItemBean> {

    RecyclerViewClickListener recyclerViewClickListener;
    RecyclerViewOrderClickListener recyclerViewOrderClickListener;
    public CommentAdapter.ItemClickListener mListener;
    /**
     * One order id shared by every row of this adapter.
     */
    private String orderId;

    public RvGoodsSureAdapter(Context mContext, List<MyOrderBack.OrderItemBean> mAdapter, String orderId) {
        init(mContext, mAdapter);
        this.orderId = orderId;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new BeautyViewHolder(view);
    }


    public void setOnOrderItemClickListener(RecyclerViewOrderClickListener onItemClickListener) {
        this.recyclerViewOrderClickListener = onItemClickListener;
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener onItemClickListener) {
        this.recyclerViewClickListener = onItemClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, MyOrderBack.OrderItemBean orderItemBean) {
        BeautyViewHolder holder = (BeautyViewHolder) baseViewHolder;
        Glide.with(mContext).load(orderItemBean.getProduct_pic()).into(holder.ivPic);
        // A new click listener is attached on each bind, replacing the one from the row's previous
        // item.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's context to be an Activity; any other context
                // throws ClassCastException on tap.
                CommentActivity.open((Activity)mContext,orderId);
            }
        });
    }

    @Override
    protected int getItemViewId() {
        return R.layout.item_rv_sure_goods;
    }


    /**
     * Overload of setOnItemClickListener that takes CommentAdapter's listener type and stores it
     * in the public mListener field.
     */
    public void setOnItemClickListener(CommentAdapter.ItemClickListener listener) {
        this.mListener = listener;
    }


    public class BeautyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        public BeautyViewHolder(@NonNull View view) {
            super(view);
            // Fills ivPic and tvComment before bindView uses them.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, LinearLayout layout);
    }
}
