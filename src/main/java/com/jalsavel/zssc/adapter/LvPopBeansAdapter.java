/*
 * Lists the goods of an order in a popup where each item may use beans to reduce its price. A row
 * shows the name, quantity and picture, plus a deduction label and check icon. Tapping a row
 * toggles the item's goods_used_goldren flag between 1 and 0. Turning it on needs
 * checkPlusBeans(position) to return true and is then reported through onPlusBeans; turning it off
 * is reported through onReduceBeans; both then ask for a redraw. getView calls checkPlusBeans for
 * items with a non-zero sum_beans, so the listener must be set with setmPopClickLinstener before
 * the list is drawn.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.CreateOrderBean;

import java.util.List;

public class LvPopBeansAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<CreateOrderBean.GoodsBean> mGoodBeans;
    private LayoutInflater inflater;
    private popClickListener mPopClickLinstener;


    public popClickListener getmPopClickLinstener() {
        return mPopClickLinstener;
    }

    public void setmPopClickLinstener(popClickListener mPopClickLinstener) {
        this.mPopClickLinstener = mPopClickLinstener;
    }

    public LvPopBeansAdapter(Context context, List<CreateOrderBean.GoodsBean> goodBeans) {
        this.context = context;
        this.mGoodBeans = goodBeans;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Holds the sum_beans of the row bound last; each getView call overwrites it.
     */
    private int sum_beans;
    private ViewHolder holder;

    @Override
    public int getCount() {
        // Logs the list size on every count query.
        Log.i("dddddddddddddddd", "" + mGoodBeans.size());
        return mGoodBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mGoodBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_pop_beans, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (mGoodBeans != null && mGoodBeans.size() > 0) {
            final CreateOrderBean.GoodsBean goodsBean = mGoodBeans.get(position);
            if (goodsBean != null) {
                holder.tvName.setText(goodsBean.getProduct_name());
                holder.tvCount.setText("数量：" + goodsBean.getProduct_quantity());
                Glide.with(context).load(goodsBean.getProduct_pic()).into(holder.ivBeans);
                sum_beans = goodsBean.getSum_beans();
                // Read once at bind time and used only to pick the label and icon; the click
                // handler reads the live flag instead.
                final int goods_used_goldren = goodsBean.getGoods_used_goldren();

                // toggles the use of beans for this item
                holder.pop_relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on items with no beans do nothing.
                        if (goodsBean.getSum_beans() == 0) {
                            return;
                        }
                        // The flag is changed before the listener is called, so the listener sees
                        // the new state.
                        if (goodsBean.getGoods_used_goldren() == 1) {
                            mGoodBeans.get(position).setGoods_used_goldren(0);
                            mPopClickLinstener.onReduceBeans(position);
                            notifyDataSetChanged();
                        } else {
                            // The item is switched on only when the listener allows it; if not,
                            // the tap changes nothing.
                            if (mPopClickLinstener.checkPlusBeans(position)) {
                                mGoodBeans.get(position).setGoods_used_goldren(1);
                                mPopClickLinstener.onPlusBeans(position);
                                notifyDataSetChanged();
                            }
                        }

                    }
                });

                // Three cases. A sum of 0 shows "不可抵扣" with the unchecked icon. A non-zero sum
                // with room in the balance, or with the flag already 1, shows the amount with the
                // icon following the flag: sum 5 and flag 1 give "可抵扣5元", checked. Otherwise the
                // row shows "纵生金豆余额不足", unchecked.
                if (sum_beans == 0) {
                    holder.tvDeduction.setText("不可抵扣");
                    holder.cb.setImageResource(R.mipmap.circle_uncheck);
                } else {
                    if (mPopClickLinstener.checkPlusBeans(position) || goods_used_goldren == 1) {
                        // A negative sum reaches here and sets neither text nor icon, so a
                        // recycled row keeps what it showed before.
                        if (sum_beans > 0) {
                            holder.tvDeduction.setText("可抵扣" + sum_beans + "元");
                            if (goods_used_goldren == 1) {
                                holder.cb.setImageResource(R.mipmap.circle_checked);
                            } else {
                                holder.cb.setImageResource(R.mipmap.circle_uncheck);
                            }
                        }
                    } else {
                        holder.tvDeduction.setText("纵生金豆余额不足");
                        holder.cb.setImageResource(R.mipmap.circle_uncheck);
                    }
                }
            }
        }
        return view;
    }

    /**
     * checkPlusBeans decides whether an item may switch beans on; the other two methods report a
     * switch that has already happened.
     */
    public interface popClickListener {
        boolean checkPlusBeans(int position);

        void onReduceBeans(int position);

        void onPlusBeans(int position);
    }


    static class ViewHolder {
        @BindView(R.id.cb)
        ImageView cb;
        @BindView(R.id.iv_beans)
        ImageView ivBeans;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_deduction)
        TextView tvDeduction;
        @BindView(R.id.pop_relative)
        RelativeLayout pop_relative;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
