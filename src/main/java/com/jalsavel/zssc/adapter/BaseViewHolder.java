/*
 * Shared RecyclerView holder type that BaseAdapter casts every row holder to before binding.
 */
package com.jalsavel.zssc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
