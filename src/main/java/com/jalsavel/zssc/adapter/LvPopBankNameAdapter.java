/*
 * Shows a single-choice list of reasons in which each row has a name and a check icon. The icon
 * follows each item's checked flag. Tapping a row checks only that item, sets check_success, asks
 * for a redraw and passes the chosen item to the listener given to the constructor. The selection
 * lives in the ReasonChecked objects of the shared list, so the caller sees it there as well.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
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

public class LvPopBankNameAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<ReasonChecked> data;
    private LayoutInflater inflater;
    /**
     * Set to true on the first tap on any row; nothing here sets it back.
     */
    public boolean check_success;
    public ReasonCheckedListener reasonCheckedListener;

    public LvPopBankNameAdapter(Context context, List<ReasonChecked> data, ReasonCheckedListener reasonCheckedListener) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(this.context);
        this.reasonCheckedListener = reasonCheckedListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so the chosen reason
        // must be read from the callback or from the items' flags.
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
            // Inflated with no parent.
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
                check_success = true;
                // Clears every flag but the tapped one, so at most one item stays checked. The
                // redraw then reads these flags.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setIschecked(true);
                    } else {
                        data.get(i).setIschecked(false);
                    }
                    notifyDataSetChanged();
                }
                reasonCheckedListener.OnReasonChecked(data.get(position));
            }
        });
        // The icon is set on every bind, so a recycled row never keeps the previous item's state.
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

    /**
     * Gets the ReasonChecked item of the tapped row.
     */
    public interface ReasonCheckedListener {
        public void OnReasonChecked(ReasonChecked reason);
    }
}
