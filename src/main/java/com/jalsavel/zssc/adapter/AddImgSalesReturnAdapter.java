/*
 * Shows a fixed set of local pictures as RecyclerView cells, with no add tile. Each cell loads its
 * file with Glide and always shows a delete icon. Cells are sized to fit six per row. Container
 * taps and delete-icon taps are forwarded with the adapter position to listeners that are copied
 * into each holder at creation time.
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

public class AddImgSalesReturnAdapter extends BaseAdapter<LocalMedia> {
    RecyclerViewClickListener recyclerViewClickListener;
    ImageRecyclerViewClickListener imageRecyclerViewClickListener;

    public AddImgSalesReturnAdapter(Context context, ArrayList<LocalMedia> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AddImgSalesReturnAdapter.ProductListViewHolder(view, recyclerViewClickListener, imageRecyclerViewClickListener);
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
        // Only delegates, so every position, including the last, is bound as a picture.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, so mList must be non-null, and an empty list shows
        // no cells.
        return mList.size();
    }

    @Override
    protected void bindView(BaseViewHolder holder, LocalMedia data) {
        AddImgSalesReturnAdapter.ProductListViewHolder holder1 = (AddImgSalesReturnAdapter.ProductListViewHolder) holder;
        Glide.with(mContext)
                .load(new File(data.getPath()))
                .into(holder1.ivItem);
        // Every cell is a real picture, so the delete icon is shown on each bind.
        holder1.ivDelete.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_sales_return_add_image;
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
            // Fits six square cells per row. For example, on a 1080-pixel-wide screen where dip2px
            // gives 198 for 66 and 30 for 10, width = (1080 - 198) / 6 - 30 = 147 - 30 = 117
            // pixels.
            int width = (metric.widthPixels - DensityUtil.dip2px(mContext, 66)) / 6 - DensityUtil.dip2px(mContext, 10);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            params.topMargin = DensityUtil.dip2px(mContext, 6);
            params.rightMargin = DensityUtil.dip2px(mContext, 6);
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
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_delete:
                    // Called without a null check, so the delete listener must be set before
                    // holders are created.
                    mImageRecyclerViewClickListener.onDelete(getAdapterPosition());
                    break;
            }
        }
    }
}
