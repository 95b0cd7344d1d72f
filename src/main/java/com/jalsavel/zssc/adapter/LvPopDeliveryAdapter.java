package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.ReasonChecked;

import java.util.List;

/**
 * Single-choice list of courier companies; the listener receives the tapped ReasonChecked.
 */
public class LvPopDeliveryAdapter extends android.widget.BaseAdapter {

    private List<ReasonChecked> data;
    private LayoutInflater inflater;
    public ReasonCheckedListener reasonCheckedListener;

    public LvPopDeliveryAdapter(Context context, List<ReasonChecked> data, ReasonCheckedListener reasonCheckedListener) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.reasonCheckedListener = reasonCheckedListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_pop_sales_return, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvReason.setText(data.get(position).getName());
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIschecked(i == position);
                }
                notifyDataSetChanged();
                reasonCheckedListener.OnReasonChecked(data.get(position));
            }
        });
        holder.ivCheckAll.setImageResource(data.get(position).isIschecked() ? R.mipmap.circle_checked : R.mipmap.circle_uncheck);
        return view;
    }

    static class ViewHolder {
        ImageView ivCheckAll;
        TextView tvReason;
        LinearLayout llAll;

        ViewHolder(View view) {
            ivCheckAll = view.findViewById(R.id.iv_check_all);
            tvReason = view.findViewById(R.id.tv_reason);
            llAll = view.findViewById(R.id.ll_all);
        }
    }

    public interface ReasonCheckedListener {
        void OnReasonChecked(ReasonChecked reason);
    }
}
