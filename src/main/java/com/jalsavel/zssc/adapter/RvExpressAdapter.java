/*
 * Lists logistics tracking steps as rows of text and time. It supplies the layout id, the holder
 * and the binding that its generic BaseAdapter asks for.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.CheckTheLogistics;

import java.util.List;

/**
 * 物流跟踪 steps, one row per step in the order the server sends them.
 */
public class RvExpressAdapter extends BaseAdapter<CheckTheLogistics.DataBean> {

    public RvExpressAdapter(Context context, List<CheckTheLogistics.DataBean> list) {
        // All setup is handed to the base class's init with the context and list.
        init(context, list);
    }

    @Override
    protected void bindView(BaseViewHolder holder, CheckTheLogistics.DataBean dataBean) {
        // The cast holds as long as getViewHolder keeps returning an ExpressHolder.
        ExpressHolder expressHolder = (ExpressHolder) holder;
        expressHolder.tvContext.setText(dataBean.getContext());
        expressHolder.tvTime.setText(dataBean.getTime());
    }

    @Override
    protected int getItemViewId() {
        return R.layout.item_rv_express;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ExpressHolder(view);
    }

    /**
     * Looks up the two text views once per created row.
     */
    class ExpressHolder extends BaseViewHolder {
        TextView tvContext;
        TextView tvTime;

        ExpressHolder(View itemView) {
            super(itemView);
            tvContext = itemView.findViewById(R.id.tv_context);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
