/*
 * Base RecyclerView adapter over a list of items. Subclasses supply the row layout id, build a
 * holder for an inflated row, and bind one item to a holder. init must run before the adapter is
 * used, because the count and binding read the stored list and inflation uses the stored context.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    RecyclerViewClickListener recyclerViewClickListener;
    List<T> mList;

    protected abstract void bindView(BaseViewHolder holder, T t);

    protected abstract int getItemViewId();

    protected abstract RecyclerView.ViewHolder getViewHolder(View view);

    public void init(Context context, List<T> list) {
        mList = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext)
                .inflate(getItemViewId(), parent, false);
        return getViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = mList.get(position);
        // getViewHolder must return a BaseViewHolder subclass, or this cast throws
        // ClassCastException.
        bindView((BaseViewHolder) holder, t);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
