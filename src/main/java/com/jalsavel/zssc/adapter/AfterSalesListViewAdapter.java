/*
 * Feeds a ListView with one row per after-sales item from the caller's list. Each row shows the
 * item's name, quantity, order text and picture, and the after-sales button is enabled only for
 * items whose return status is 1. Rows are recycled: a ButterKnife-bound holder is stored as the
 * row's tag and reused. Tapping the product area opens product details with the product id, and
 * tapping the enabled button opens the after-sales type screen with the order and product fields.
 * Both launches cast the context to an Activity to set the slide animation, so the context passed
 * in must be an Activity.
 */
package com.jalsavel.zssc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.SelectAfterSalesTypeActivity;
import com.jalsavel.zssc.model.base.AfterSaleList;

import java.util.List;

public class AfterSalesListViewAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy, so getCount and getView read whatever that list
     * holds when the list view asks.
     */
    private List<AfterSaleList.DataBean.ItemBean> data;
    private AfterSaleList.DataBean.ItemBean itemBean;

    public AfterSalesListViewAdapter(Context context, List<AfterSaleList.DataBean.ItemBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // data must be non-null here, since its size is read without a check.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On a row's first showing convertView is null, so the layout is inflated and a holder is
        // made and tagged. On reuse, the holder comes back from the tag and the view lookups are
        // skipped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_after_sales_lv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (data != null) {
            itemBean = data.get(position);
            holder.tvContent.setText(itemBean.getProduct_name());
            holder.tvSpecifications.setText("数量：" + itemBean.getProduct_quantity());
            holder.tvDescribe.setText(itemBean.getOrder_info());
            Glide.with(context).load(itemBean.getProduct_pic()).into(holder.ivPic);
            // Status 1 enables the button at full opacity and keeps the order info. Any other
            // value, such as 0 or 2, disables it, dims it to 0.3 alpha and swaps the describe text
            // for a fixed notice. Both branches set enabled, alpha and text, so a recycled row
            // keeps nothing from its previous item.
            if (itemBean.getApply_return_status() == 1) {
                holder.tvApplyForAfterSales.setEnabled(true);
                holder.tvApplyForAfterSales.setAlpha(1.0f);
                holder.tvDescribe.setText(itemBean.getOrder_info());
            } else {
                holder.tvApplyForAfterSales.setEnabled(false);
                holder.tvApplyForAfterSales.setAlpha(0.3f);
                holder.tvDescribe.setText("该商品已超过售后期");
            }
        }

        // Listeners are replaced on every bind so that they capture this call's position rather
        // than the one a recycled row last showed.
        holder.llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetails2Activity.class);
                // The product id is made a string by appending an empty string before it is put in
                // the extra.
                intent.putExtra("goods_id", data.get(position).getProduct_id() + "" );
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_bottom_out);
            }
        });
        holder.tvApplyForAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read from data at click time for the captured position. A disabled
                // view receives no clicks, so this runs only for items with status 1.
                int product_quantity = data.get(position).getProduct_quantity();
                String product_pic = data.get(position).getProduct_pic();
                String product_name = data.get(position).getProduct_name();
                String product_price = data.get(position).getProduct_price();
                String order_id = data.get(position).getOrder_id();
                String order_item_id = data.get(position).getId();
                Intent intent = new Intent(context, SelectAfterSalesTypeActivity.class);
                intent.putExtra("product_pic", product_pic);
                intent.putExtra("product_name", product_name);
                intent.putExtra("product_quantity", product_quantity);
                intent.putExtra("product_price", product_price);
                intent.putExtra("order_id", order_id);
                intent.putExtra("order_item_id", order_item_id);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_bottom_in,R.anim.slide_bottom_out);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_apply_for_after_sales)
        TextView tvApplyForAfterSales;
        @BindView(R.id.ll_after_sales)
        LinearLayout llAfterSales;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
