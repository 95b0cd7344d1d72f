/*
 * Feeds a ListView with the items of one order. getView inflates a row only when no recycled view
 * is offered, and otherwise reuses the ViewHolder stored in the view's tag. A product is shown as
 * valid when its goods_spu is present and as invalid, with a placeholder and grey name, when it is
 * absent. The buttons for after-sales and add-to-cart report the row position to an
 * OrderDetailListener supplied by the caller.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<OrderDetailBean.OrderItemBean > orderItemBeans;
    private OrderDetailListener orderDetailListener;

    public OrderDetailAdapter(Context mContext, List<OrderDetailBean.OrderItemBean> orderItemBeans, OrderDetailListener orderDetailListener) {
        this.mContext = mContext;
        this.orderItemBeans=orderItemBeans;
        this.orderDetailListener=  orderDetailListener;
    }

    @Override
    public int getCount() {
        return orderItemBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return orderItemBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position is used as the item id, so ids follow positions rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with attachToRoot false so the ListView can add it itself; its
        // holder is stored as the tag for later reuse.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_nsllistview_order_detail,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        if((orderItemBeans!=null)&&(orderItemBeans.size()>0)){
            OrderDetailBean.OrderItemBean orderItemBean=orderItemBeans.get(position);
            OrderDetailBean.OrderItemBean.GoodsSpuBean goodsSpuBean=orderItemBean.getGoods_spu();
            holder.tvProductName.setText(orderItemBean.getProduct_name());
            // A null goods_spu marks the product as no longer available.
            if(goodsSpuBean!=null){
                Glide.with(mContext).load(orderItemBean.getGoods_spu().getGoods_img()).into(holder.ivNslOrderDetail);
                holder.tvSpecifications.setText("规格："+orderItemBean.getProduct_attr());
                holder.tvCount.setText("数量："+orderItemBean.getProduct_quantity());
                holder.tvPrice.setText("¥"+orderItemBean.getProduct_price());
                // Reused rows may have been changed by the invalid branch, so the image is
                // enabled again and the name colour, spec and count are restored here.
                holder.ivNslOrderDetail.setEnabled(true);
                holder.tvProductName.setTextColor(holder.defaultNameColors);
                holder.tvSpecifications.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE hides the spec and count but keeps their space, so the row layout does
                // not shift. Disabling the image is undone by the valid branch above.
                holder.ivNslOrderDetail.setImageResource(R.mipmap.invalid);
                holder.tvPrice.setText("商品已经失效了");
                holder.tvProductName.setTextColor(mContext.getResources().getColor(R.color.label_grey));
                holder.tvSpecifications.setVisibility(View.INVISIBLE);
                holder.tvCount.setVisibility(View.INVISIBLE);
                holder.ivNslOrderDetail.setEnabled(false);
            }

            // The click listeners are replaced on every bind, so a reused row reports its current
            // position and not the one it had before.
            holder.tvApplyForAfterSales.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderDetailListener.ApplyForAfterSales(position);
                }
            });
            holder.tvAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderDetailListener.AddToCart(position);

                }
            });
            holder.ivNslOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_nsl_order_detail)
        ImageView ivNslOrderDetail;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_add_to_cart)
        TextView tvAddToCart;
        @BindView(R.id.tv_apply_for_after_sales)
        TextView tvApplyForAfterSales;
        @BindView(R.id.tv_count)
        TextView tvCount;
        /**
         * This is read in the constructor before any bind greys the name, so it holds the layout's
         * own colours for the valid branch to restore.
         */
        ColorStateList defaultNameColors;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
            defaultNameColors = tvProductName.getTextColors();
        }
    }
    /**
     * The caller's callbacks, each given the position of the order item whose button was tapped.
     */
    public interface OrderDetailListener{
        void ApplyForAfterSales(int position);
        void AddToCart (int position);
    }
}
