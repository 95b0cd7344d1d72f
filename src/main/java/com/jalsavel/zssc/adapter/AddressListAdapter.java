/*
 * Lists delivery addresses, showing consignee, phone, full address and a default marker. Binding a
 * row whose is_default is 1 also stores that address id in preferences under "USER_ADDRESS", so
 * the stored value follows whatever rows have been bound. The edit icon opens EditAddressActivity
 * for that row's Address. A long press reports the address id as a string. A tap on the row
 * container reports its adapter position.
 */
package com.jalsavel.zssc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.EditAddressActivity;
import com.jalsavel.zssc.model.base.Address;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.PreferencesUtils;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter<Address> {
    /**
     * Copied into each holder when it is created, so it must be set before holders exist.
     */
    RecyclerViewClickListener recyclerViewClickListener;
    int defaultPosition = -1;
    Context context;
    ArrayList<Address> list;
    OnitemLongClickListener onitemLongClickListener;

    public AddressListAdapter(Context context, ArrayList<Address> list) {
        // Kept separately from the base adapter's context because the edit click casts it to
        // Activity to start the edit screen.
        this.context = context;
        this.list = list;
        init(context, list);

    }

    public OnitemLongClickListener getOnitemLongClickListener() {
        return onitemLongClickListener;
    }

    public void setOnitemLongClickListener(OnitemLongClickListener onitemLongClickListener) {
        this.onitemLongClickListener = onitemLongClickListener;
    }

    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AddressListAdapter.ProductListViewHolder(view, recyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, final Address data) {
        AddressListAdapter.ProductListViewHolder holder1 = (AddressListAdapter.ProductListViewHolder) holder;
        holder1.tvName.setText(data.getConsignee());
        holder1.tvTel.setText(CommonFunction.getHideTel(data.getMobile()));

        // The preference is written during binding, so it is rewritten whenever a default row
        // scrolls into view. If several rows are marked default, the last one bound wins.
        if (data.getIs_default() == 1) {
            holder1.tvDefault.setVisibility(View.VISIBLE);
            PreferencesUtils.setPreferences(mContext, "USER_ADDRESS", "" + data.getAddress_id());
        } else {
            holder1.tvDefault.setVisibility(View.GONE);
        }

        holder1.tvAddress.setText(data.getAddressfull());
        // A fresh listener is set on every bind so that it closes over this row's data; a recycled
        // holder therefore never edits the address it showed before.
        holder1.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddressActivity.open((Activity) context, data);
            }
        });

        // Attached only if the listener is set when the row binds. A row bound earlier has no
        // long-press handling until it is bound again. Returning true consumes the press, so no
        // plain click follows it.
        if (onitemLongClickListener != null) {
            holder1.llContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onitemLongClickListener.onitemLongClick("" + data.getAddress_id());
                    return true;
                }
            });
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_address_list;
    }

    public interface OnitemLongClickListener {
        void onitemLongClick(String addressId);
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {

        TextView tvAddress;
        TextView tvTel;
        TextView tvName;
        TextView tvDefault;
        TextView tvDelete;
        TextView tvSetDefault;
        ImageView ivEdit;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View itemView, RecyclerViewClickListener mRecyclerViewClickListener) {
            super(itemView);
            tvAddress = (TextView)itemView.findViewById(R.id.tv_address);
            tvTel = (TextView)itemView.findViewById(R.id.tv_tel);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            tvDefault = (TextView) itemView.findViewById(R.id.tv_default);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_edit);


            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = mRecyclerViewClickListener;
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.ll_container){
                if(mRecyclerViewClickListener!=null){
                    mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
