/*
 * Shows picked local pictures as a RecyclerView grid with a trailing "add" tile. Each picture cell
 * loads its file with Glide and shows a delete icon. The last cell, at position equal to the list
 * size, shows the add_pic image instead. Taps on a cell container go to the item-click listener
 * with the adapter position, and taps on the delete icon go to the delete listener. Both listeners
 * are copied into each holder when it is created, so they must be set before the RecyclerView
 * builds its holders.
 */
package com.jalsavel.zssc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;

public class AddImgAdapter extends BaseAdapter<LocalMedia> {
    /**
     * Read only in getViewHolder, so changing it later does not reach holders that already exist.
     */
    RecyclerViewClickListener recyclerViewClickListener;
    ImageRecyclerViewClickListener imageRecyclerViewClickListener;

    public AddImgAdapter(Context context, ArrayList<LocalMedia> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AddImgAdapter.ProductListViewHolder(view, recyclerViewClickListener, imageRecyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    public void setOnItemDeleteClickListener(ImageRecyclerViewClickListener imageRecyclerViewClickListener) {
        this.imageRecyclerViewClickListener = imageRecyclerViewClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position equal to the list size is the add tile, which has no LocalMedia behind it. It
        // hides the delete icon and shows the add_pic image. Every other position is bound through
        // the base adapter.
        if (position != mList.size()) {
            super.onBindViewHolder(holder, position);
        } else {
            AddImgAdapter.ProductListViewHolder holder1 = (AddImgAdapter.ProductListViewHolder) holder;
            holder1.ivDelete.setVisibility(View.GONE);
            holder1.ivItem.setImageResource(R.mipmap.add_pic);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 1, the add tile alone. Exactly 9 pictures gives 9, which drops the add
        // tile. Otherwise the count is size + 1; for example, 3 pictures give 4 cells, with the
        // add tile at position 3.
        if (mList == null) {
            return 1;
        }
        if (mList.size() == 9) {
            return 9;
        }
        return mList.size() + 1;
    }

    @Override
    protected void bindView(BaseViewHolder holder, LocalMedia data) {
        // The delete icon is set visible on every bind because a recycled holder may last have
        // served as the add tile, which hid it.
        AddImgAdapter.ProductListViewHolder holder1 = (AddImgAdapter.ProductListViewHolder) holder;
        Glide.with(mContext)
                .load(new File(data.getPath()))
                .into(holder1.ivItem);
        holder1.ivDelete.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_add_image;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        RecyclerViewClickListener mRecyclerViewClickListener;
        ImageRecyclerViewClickListener mImageRecyclerViewClickListener;
        ImageView ivItem;
        FrameLayout llContainer;
        ImageView ivDelete;

        public ProductListViewHolder(View itemView, RecyclerViewClickListener mRecyclerViewClickListener, ImageRecyclerViewClickListener mImageRecyclerViewClickListener) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivItem = itemView.findViewById(R.id.iv_item);
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
            // Fits three square cells per row. For example, on a 1080-pixel-wide screen where
            // dip2px gives 120 for 40 and 45 for 15, width = (1080 - 120) / 3 - 45 = 275 pixels.
            int width = (metric.widthPixels - DensityUtil.dip2px(mContext, 40)) / 3 - DensityUtil.dip2px(mContext, 15);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            params.topMargin = DensityUtil.dip2px(mContext, 15);
            params.rightMargin = DensityUtil.dip2px(mContext, 15);
            ivItem.setLayoutParams(params);
            llContainer = itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = mRecyclerViewClickListener;
            this.mImageRecyclerViewClickListener = mImageRecyclerViewClickListener;
            ivDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_container:
                    if (mRecyclerViewClickListener != null) {
                        // A tap on the add tile reports a position equal to the list size.
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item
                        // is being removed.
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_delete:
                    // This call has no null check, unlike the container click, so a delete
                    // listener has to be in place before holders are created.
                    mImageRecyclerViewClickListener.onDelete(getAdapterPosition());
                    break;
            }
        }
    }
}
