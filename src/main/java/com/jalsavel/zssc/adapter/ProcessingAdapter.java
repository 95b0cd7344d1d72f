/*
 * Lists after-sales requests that are still being handled, one RecyclerView row per
 * ProcessingList.DataBean, using the adapter_order_processing layout. Binding puts the apply
 * serial in the title, nests a ListView of the request's products, and shows the action buttons
 * that fit the request's numeric status. Button taps go out through the adapter's OnClickListener,
 * together with the serial, the return-shipment data or the apply id. A tap on the header area
 * opens the detail screen directly. The listener is read at tap time, so setOnClickListener must
 * have been called before a button is tapped.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.AfterSalesDetailsActivity;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.base.ProcessingList;

import java.util.ArrayList;

/**
 * 售后处理中
 **/
public class ProcessingAdapter extends BaseAdapter<ProcessingList.DataBean> {

    OnClickListener onClickListener;
    /**
     * Kept for starting activities and for building the nested product list adapter.
     */
    Context context;

    public ProcessingAdapter(Context mContext, ArrayList<ProcessingList.DataBean> list) {
        this.context = mContext;
        init(mContext, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The listener current at creation time is copied into the new holder.
        return new ProductListViewHolder(view, onClickListener);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, final ProcessingList.DataBean data) {
        // All five buttons are hidden first because rows are recycled. The switch below only turns
        // buttons on, so a row reused from another status would otherwise keep that status's
        // buttons.
        ProductListViewHolder holder = (ProductListViewHolder) baseViewHolder;
        holder.tv_cancel.setVisibility(View.GONE);
        holder.tv_ship.setVisibility(View.GONE);
        holder.tv_logistics.setVisibility(View.GONE);
        holder.tv_service.setVisibility(View.GONE);
        holder.tv_solve.setVisibility(View.GONE);
        // A fresh product adapter is built on every bind, over this request's item list.
        ProcessingListViewAdapter lvProcessingAdapter = new ProcessingListViewAdapter(context, data.getItem());
        if (null != holder) {
            holder.tvTitle.setText(data.getApply_sn());
            holder.lv_process.setAdapter(lvProcessingAdapter);
            holder.tv_prompt_content.setText(data.getNode());
            // 根据售后状态显示对应的操作按钮
            switch (data.getStatus()) {
                // Example: status 6 shows cancel and ship, and statuses 3, 5, 8, 9 and 10 show
                // service and solve. A status with no case, such as 4, leaves every button hidden.
                case 1:
                    holder.tv_cancel.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    holder.tv_cancel.setVisibility(View.VISIBLE);
                    holder.tv_ship.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.tv_logistics.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holder.tv_service.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 5:
                case 8:
                case 9:
                case 10:
                    holder.tv_service.setVisibility(View.VISIBLE);
                    holder.tv_solve.setVisibility(View.VISIBLE);
                    break;
            }
        }

        holder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the request's apply_id as the "apply_id" extra for the detail screen.
                context.startActivity(new Intent(context, AfterSalesDetailsActivity.class).putExtra("apply_id", data.getApply_id()));
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the adapter's listener field, not the holder's copy, so a listener set
                // after binding is still reached.
                onClickListener.cancelOnClick(data.getApply_sn());
            }
        });
        holder.tv_ship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.shipOnClick(data.getApply_sn());
            }
        });
        holder.tv_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logistics passes the return delivery number and company, not the apply serial.
                onClickListener.logisticsOnClick(data.getDelivery_sn_return(), data.getDelivery_company_return());
            }
        });
        holder.tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.serviceOnClick();
            }
        });
        holder.tv_solve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The solve action is keyed by apply_id, while cancel and ship use apply_sn.
                onClickListener.solveOnClick(data.getApply_id());
            }
        });
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_order_processing;
    }

    class ProductListViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lv_process)
        NoScrollListView lv_process;
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.tv_prompt)
        TextView tv_prompt;
        @BindView(R.id.tv_prompt_content)
        TextView tv_prompt_content;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_ship)
        TextView tv_ship;
        @BindView(R.id.tv_logistics)
        TextView tv_logistics;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_solve)
        TextView tv_solve;
        @BindView(R.id.ll_2)
        LinearLayout ll2;
        OnClickListener onClickListener;

        public ProductListViewHolder(View itemView, OnClickListener onClickListener) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must run before bindView reads them.
            ButterKnife.bind(this, itemView);
            this.onClickListener = onClickListener;
        }

    }

    /**
     * Row button callbacks; the implementer decides what each action does with the value it
     * receives.
     */
    public interface OnClickListener {
        void cancelOnClick(String apply_sn);

        void shipOnClick(String apply_sn);

        void logisticsOnClick(String delivery_sn, String delivery_company);

        void serviceOnClick();

        void solveOnClick(String apply_id);
    }

}
