/*
 * Shows the items that can be returned together, each row with a check mark and a count stepper.
 * Choices live in two places: the checked positions in map and the count inside each
 * ChoseAfterReturn. Every tap changes that state, redraws the list and only then reports to the
 * ChoosePlusAndReduce listener, so the screen reads current state in its callback. getSelect turns
 * the map back into a list in row order.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.ChoseAfterReturn;
import com.jalsavel.zssc.model.base.MoreProductReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 批量退货: the order's other items, each with a check mark and a return count from 1 to its
 * ordered quantity.
 */
public class BatchReturnLVAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ChoseAfterReturn> data;
    /**
     * Told after each check toggle or count change; never null-checked, so a listener must be
     * given.
     */
    private ChoosePlusAndReduce listener;
    /**
     * The checked items by position; its size is the number checked.
     */
    public HashMap<Integer, ChoseAfterReturn> map = new HashMap<>();

    public BatchReturnLVAdapter(Context context, ArrayList<ChoseAfterReturn> data, ChoosePlusAndReduce listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Checks every item, or none.
     */
    public void setSelectMap(boolean all) {
        // Clearing first makes setSelectMap(false) uncheck everything. With true, each position
        // maps to its own item, so map.size() equals data.size().
        map.clear();
        if (all) {
            for (int i = 0; i < data.size(); i++) {
                map.put(i, data.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<ChoseAfterReturn> getSelect() {
        ArrayList<ChoseAfterReturn> select = new ArrayList<>();
        // Walks the data rather than the map so the result keeps row order: with rows 2 and 0
        // checked it returns item 0, then item 2.
        for (int i = 0; i < data.size(); i++) {
            if (map.containsKey(i)) {
                select.add(data.get(i));
            }
        }
        return select;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, and a reused view carries its holder in its tag. Every listener below
        // is set again so it refers to this row's position and item.
        if (view == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied.
            view = inflater.inflate(R.layout.item_batch_return, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ChoseAfterReturn item = data.get(position);
        final MoreProductReturn.OrderItemBean bean = item.getBean();
        Glide.with(context).load(bean.getProduct_pic()).into(holder.ivPic);
        holder.tvName.setText(bean.getProduct_name());
        holder.tvPrice.setText("\u00A5" + bean.getProduct_price());
        holder.tvNum.setText(item.getReturnNum() + "");
        // The check mark follows map alone, so a redraw after setSelectMap or a tap shows the new
        // state.
        holder.ivCheck.setImageResource(map.containsKey(position) ? R.mipmap.circle_checked : R.mipmap.circle_uncheck);
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(position)) {
                    map.remove(position);
                } else {
                    map.put(position, item);
                }
                // Redrawing before the callback means the check mark is already current when
                // OnChoose runs. The listener gets the position, not the new checked state, which
                // it can read from map.
                notifyDataSetChanged();
                listener.OnChoose(position);
            }
        });
        holder.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is the ordered quantity: with quantity 3 and count 3, the tap
                // does nothing and no callback fires.
                if (item.getReturnNum() < bean.getProduct_quantity()) {
                    item.setReturnNum(item.getReturnNum() + 1);
                    notifyDataSetChanged();
                    // The listener receives only the new count, not the position.
                    listener.OnPlus(item.getReturnNum());
                }
            }
        });
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; at 1 the tap is ignored without a callback.
                if (item.getReturnNum() > 1) {
                    item.setReturnNum(item.getReturnNum() - 1);
                    notifyDataSetChanged();
                    listener.OnReduce(item.getReturnNum());
                }
            }
        });
        return view;
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    class ViewHolder {
        ImageView ivCheck;
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvReduce;
        TextView tvNum;
        TextView tvPlus;

        ViewHolder(View view) {
            ivCheck = view.findViewById(R.id.iv_check);
            ivPic = view.findViewById(R.id.iv_pic);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvReduce = view.findViewById(R.id.tv_reduce);
            tvNum = view.findViewById(R.id.tv_num);
            tvPlus = view.findViewById(R.id.tv_plus);
        }
    }

    /**
     * Told when an item is checked or unchecked, or its return count changes.
     */
    public interface ChoosePlusAndReduce {
        void OnChoose(int position);

        void OnPlus(int num);

        void OnReduce(int num);
    }
}
