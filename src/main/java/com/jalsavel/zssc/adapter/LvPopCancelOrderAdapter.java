/*
 * Shows a single-choice list of cancel reasons with a name and a check icon per row. The icon
 * follows each item's checked flag. Tapping a row checks only that item, clears the others, sets
 * check_success, asks for a redraw and passes the reason's name to the listener. The listener is
 * given in the constructor and kept in a public field at the end of the class, so it can be
 * replaced later.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.ReasonChecked;

import java.util.List;

public class LvPopCancelOrderAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<ReasonChecked> data;
    private LayoutInflater inflater;

    /**
     * Becomes true on the first tap and is never reset here.
     */
    public boolean check_success;

    public LvPopCancelOrderAdapter(Context context, List<ReasonChecked> data, ReasonCheckedListener reasonCheckedListener) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(this.context);
        this.reasonCheckedListener = reasonCheckedListener;
    }

    @Override
    public int getCount() {
        // Logs the list size each time the count is asked for.
        Log.i("dddddddddddddddd", "" + data.size());
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0, so the choice reaches callers
        // only through the listener or the items' flags.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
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
        // The name is taken at bind time, so the tap reports the name this row showed.
        final String name = data.get(position).getName();
        holder.tvReason.setText(name);
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_success = true;
                // Leaves only the tapped item checked; the redraw then picks up the new flags.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setIschecked(true);
                    } else {
                        data.get(i).setIschecked(false);
                    }
                    notifyDataSetChanged();
                }
                reasonCheckedListener.OnReasonChecked(name);
            }
        });

        // The icon is reset on every bind because rows are reused.
        if (data.get(position).isIschecked()) {
            holder.ivCheckAll.setImageResource(R.mipmap.circle_checked);
        } else {
            holder.ivCheckAll.setImageResource(R.mipmap.circle_uncheck);
        }
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.iv_check_all)
        ImageView ivCheckAll;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ReasonCheckedListener {
        /**
         * Gets the name of the chosen reason rather than the item.
         */
        public void OnReasonChecked(String reason);
    }

    /**
     * Set by the constructor; a tap calls it without a null check.
     */
    public ReasonCheckedListener reasonCheckedListener;

}
