/*
 * Shows flash-sale goods in a RecyclerView list, with one row per item. The base adapter inflates
 * rv_item_kill_activity, wraps each row in a KillViewHolder, and calls bindView with that row's
 * data. bindView fills in the picture, title, sale price and original price. It sets a progress
 * bar and a "sold" percentage from the total and remaining stock strings, and makes a tap on the
 * row open the product detail screen with the item's id.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.model.base.KillActivityBean;
import com.jalsavel.zssc.util.CommonFunction;

import java.text.NumberFormat;
import java.util.List;

public class RvKillAdapter extends BaseAdapter<KillActivityBean.DataBean> {
    public RvKillAdapter(Context mContext, List<KillActivityBean.DataBean> mDatas) {
        init(mContext, mDatas);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View v) {
        return new KillViewHolder(v);
    }

    @Override
    protected void bindView(BaseViewHolder holder, final KillActivityBean.DataBean data) {
        KillViewHolder viewHolder = (KillViewHolder) holder;
        if (viewHolder == null) {
            return;
        }
        if (data == null) {
            return;
        }

        // With no image URL, ivPic is cleared.
        if (!TextUtils.isEmpty(data.getGoods_img())) {
            Glide.with(mContext).load(data.getGoods_img()).into(viewHolder.ivPic);
        } else {
            // A recycled holder would otherwise go on showing the previous item's picture.
            Glide.with(mContext).load((String) null).into(viewHolder.ivPic);
        }
        viewHolder.tvTitle.setText(data.getGoods_name());
        viewHolder.tvKillPrice.setText("¥" + data.getFlash_sale_price());
        viewHolder.tvOriginalPrice.setText("¥" + data.getShop_price());
        CommonFunction.setCenterLine(viewHolder.tvOriginalPrice);
        // The listener is replaced on every bind, so a recycled row opens the goods it currently
        // shows, not the goods it first held.
        viewHolder.rlKill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetails2Activity.class);
                intent.putExtra("killGoodsId", data.getId());
                mContext.startActivity(intent);
            }
        });
        String sale = data.getStock();//总数量
        String surplus = data.getSurplus_stock();//剩余数量
        // Both counts arrive as strings, and Integer.parseInt throws on any text that is not an
        // integer.
        if(!TextUtils.isEmpty(sale) && !TextUtils.isEmpty(surplus)){
            double soldCount = Integer.parseInt(sale) - Integer.parseInt(surplus);
            // If nothing is sold, or the remaining stock exceeds the total, the row falls back to
            // zero progress and "0%".
            if(soldCount > 0) {
                // The cast applies only to soldCount*10000, and then integer division follows. For
                // example, stock "200" and surplus "150" give soldCount 50.0 and 500000/200 =
                // 2500, which is the sold fraction in hundredths of a percent.
                int progress = (int) (soldCount * 10000) / Integer.parseInt(sale);
                viewHolder.pbKill.setProgress(progress);
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMaximumFractionDigits(0);
                // With no fraction digits, the same 50/200 = 0.25 is formatted as "25%".
                String result = numberFormat.format(soldCount / (double)Integer.parseInt(sale));
                viewHolder.tvSold.setText("已售" + result);
            }else{
                viewHolder.pbKill.setProgress(0);
                viewHolder.tvSold.setText("已售" + "0%");
            }
        } else {
            // A blank stock or remaining count is shown as nothing sold.
            viewHolder.pbKill.setProgress(0);
            viewHolder.tvSold.setText("已售" + "0%");
        }

    }

    @Override
    protected int getItemViewId() {
        return R.layout.rv_item_kill_activity;
    }

    static class KillViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_Kill_price)
        TextView tvKillPrice;
        @BindView(R.id.pb_kill)
        ProgressBar pbKill;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.v_kill)
        View vKill;
        @BindView(R.id.rl_kill)
        RelativeLayout rlKill;

        public KillViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the generated binding class, so
            // they are ready before bindView runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
