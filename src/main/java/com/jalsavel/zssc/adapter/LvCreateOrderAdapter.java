/*
 * Fills a ListView with the product rows of an order being created. Each row shows the name,
 * attributes, a price, a quantity, a picture and a shipping label, and has minus and plus buttons.
 * getView reuses rows through a holder kept as the view's tag and fills it from the goods item at
 * that position. Taps on the buttons go to the listener set with setReduceAndPlusClickListener,
 * together with the row's quantity TextView. The click handlers call that listener without a null
 * check, so it must be set before any button can be tapped. The price override and the shipping
 * flag come from the constructor and apply to every row.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.CreateOrderBean;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.List;

public class LvCreateOrderAdapter extends android.widget.BaseAdapter {
    private List<CreateOrderBean.GoodsBean> mGoodsBeans;
    private Context mContext;
    /**
     * When this is 1, every row shows free shipping, whatever each item's own postage flag says.
     */
    private int isPostage;
    /**
     * When non-zero, this price is shown on every row in place of the item's own price.
     */
    private double goods_price;

    /**
     * Overwritten on each getView call, so it only ever points at the holder of the row bound
     * last.
     */
    private MyViewHolder holder;

    public void setReduceAndPlusClickListener(ReduceAndPlusClickListener reduceAndPlusClickListener) {
        this.reduceAndPlusClickListener = reduceAndPlusClickListener;
    }

    private ReduceAndPlusClickListener reduceAndPlusClickListener;

    /**
     * The list is stored as given, not copied. goods_price is unboxed into a primitive here, so
     * passing null throws NullPointerException.
     */
    public LvCreateOrderAdapter(Context context, List<CreateOrderBean.GoodsBean> goodsBeans, int is_postage, Double goods_price) {
        mContext = context;
        mGoodsBeans = goodsBeans;
        this.isPostage = is_postage;
        this.goods_price = goods_price;
    }

    @Override
    public int getCount() {
        // Needs a non-null list, even though getView checks the list for null.
        return mGoodsBeans.size();
    }


    @Override
    public Object getItem(int i) {
        return mGoodsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        holder = null;
        if (view == null) {
            // Passing the parent with attachToRoot false lets the parent's layout params apply
            // without adding the row to the parent here.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_product, viewGroup, false);
            holder = new MyViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }
        // Rows are filled only when the list has items and the item at the position is not null;
        // otherwise the view is returned as it is.
        if (mGoodsBeans != null && mGoodsBeans.size() > 0) {
            final CreateOrderBean.GoodsBean goodsBean = mGoodsBeans.get(position);
            if (goodsBean != null) {
                // the row's own holder, since the field is reused for every row
                final MyViewHolder rowHolder = holder;

                holder.tvGoodsName.setText(goodsBean.getProduct_name());
                holder.tvGoodsSn.setText(goodsBean.getProduct_attr());

                // The item price arrives as a string: a non-numeric value throws
                // NumberFormatException and null throws NullPointerException. For example, with
                // "12.5" and goods_price 0, the text built is "¥" plus 12.5 rounded to 2 places;
                // with goods_price 9.9, every row uses 9.9 instead.
                double price = Double.parseDouble(goodsBean.getProduct_price());
                // a non-zero goods_price overrides the item's own price
                SpannableString spannableString = CommonFunction.fontSize(("¥" + CommonFunction.roundByScale((goods_price == 0 ? price : goods_price), 2)), 15, 24, 15);

                holder.tvShopPrice.setText(spannableString);

                int productQuantity = goodsBean.getProduct_quantity();
                // For example, a quantity of 3 shows as "x3".
                holder.tvOrderNumber.setText("x" + productQuantity);
                // Glide loads the picture into the recycled ImageView, so a reused row gets a new
                // request for the current item.
                Glide.with(mContext).load(goodsBean.getProduct_pic()).into(holder.goodsImg);
                int postage = goodsBean.getPostage();
                // The shipping label reads free when either the order-wide flag or the item's
                // postage flag is 1; otherwise it is the plain label.
                if (isPostage == 1) {
                    holder.tvCourier.setText("快递：" + "免运费");

                } else {
                    if (postage == 1) {
                        holder.tvCourier.setText("快递：" + "免运费");

                    } else {
                        holder.tvCourier.setText("快递");
                    }
                }

                // A new listener is set on every bind, replacing the one left on a recycled view,
                // so a tap always reports the position this row now shows. The quantity TextView
                // is passed along so the listener can update the shown count directly.
                holder.reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        return view;
    }

    /**
     * Receives minus and plus taps with the row position and the TextView that shows that row's
     * quantity.
     */
    public interface ReduceAndPlusClickListener {

        public void onReduce(int position, TextView textView);

        public void onPlus(int position, TextView textView);
    }

    /**
     * Holds the looked-up child views of one row so that reused rows skip the lookups.
     */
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
            // Fills every field annotated with @BindView from the given row view.
            ButterKnife.bind(this, view);
        }
    }
}
