/*
 * Lists the goods of an order being created, one row per GoodsBean, and passes quantity-button
 * taps back to the caller. getView inflates or reuses item_product and fills in name, attributes,
 * price, quantity, picture and delivery text. It then wires the reduce and plus buttons to the
 * ReduceAndPlusClickListener, passing the row position and that row's quantity TextView. The
 * adapter itself never changes a quantity: a new count appears only through that TextView or when
 * a row is bound again from its bean.
 */
package com.jalsavel.zssc.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.integral.bean.InCreateOrderBean;

import java.util.List;

public class InLvCreateOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<InCreateOrderBean.GoodsBean> mGoodsBeans;
    /**
     * Order-wide flag. A value of 1 marks every row as free delivery, whatever each item's own
     * postage is.
     */
    private int isPostage;
    private MyViewHolder holder;

    public InLvCreateOrderAdapter(Context context, List<InCreateOrderBean.GoodsBean> goodsBeans, int isPostage) {
        this.mContext = context;
        this.mGoodsBeans = goodsBeans;
        this.isPostage = isPostage;

    }

    @Override
    public int getCount() {
        // mGoodsBeans must not be null here.
        return mGoodsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoodsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position also serves as the id, so ids do not follow items when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        if (mGoodsBeans != null && mGoodsBeans.size() > 0) {
            InCreateOrderBean.GoodsBean goodsBean = mGoodsBeans.get(position);
            if (goodsBean != null) {
                holder.tvGoodsName.setText(goodsBean.getProduct_name());
                holder.tvGoodsSn.setText(goodsBean.getProduct_attr());
                // setTextSize with a bare float uses scaled pixels, so 14 follows the user's
                // font-size setting.
                holder.tvShopPrice.setText(goodsBean.getProduct_price() + "元");
                holder.tvShopPrice.setTextSize(14);
                int productQuantity = goodsBean.getProduct_quantity();
                holder.tvOrderNumber.setText("数量x" + productQuantity);

                Glide.with(mContext).load(goodsBean.getProduct_pic()).into(holder.goodsImg);

                int postage = goodsBean.getPostage();
                // For example, isPostage 0 with item postage 1 still shows free delivery. Only
                // when both values differ from 1 does the plain label appear.
                if (isPostage == 1) {
                    holder.tvCourier.setText("快递：免运费");
                } else if (postage == 1) {
                    holder.tvCourier.setText("快递：免运费");
                } else {
                    holder.tvCourier.setText("快递");
                }
                // keep this row's holder; the field is overwritten by later rows
                final MyViewHolder rowHolder = holder;
                holder.reduce.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // reduceAndPlusClickListener is read when the tap happens, so it must be
                        // set by then or this throws NullPointerException. A later setter call
                        // also takes effect for rows already bound.
                        reduceAndPlusClickListener.onReduce(position, rowHolder.tvOrderNumber);
                    }
                });

                holder.plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reduceAndPlusClickListener.onPlus(position, rowHolder.tvOrderNumber);
                    }
                });
            }
        }

        return convertView;
    }

    private ReduceAndPlusClickListener reduceAndPlusClickListener;

    public void setReduceAndPlusClickListener(ReduceAndPlusClickListener reduceAndPlusClickListener) {
        this.reduceAndPlusClickListener = reduceAndPlusClickListener;
    }

    /**
     * Each callback receives the row position and that row's quantity TextView, so the callee can
     * update the shown count directly.
     */
    public interface ReduceAndPlusClickListener {
        void onReduce(int position, TextView tv);

        void onPlus(int position, TextView tv);
    }

    static class MyViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_sn)
        TextView tvGoodsSn;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.reduce)
        ImageView reduce;
        @BindView(R.id.plus)
        ImageView plus;
        @BindView(R.id.tv_Courier)
        TextView tvCourier;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;

        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
