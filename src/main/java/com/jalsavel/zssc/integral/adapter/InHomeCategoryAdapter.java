/*
 * Backs a grid that has one cell per list entry. getView reuses a recycled cell, or inflates
 * item_home_category when there is none, and then fills it for that position. The list is held by
 * reference, so changes the caller makes to it appear only after notifyDataSetChanged.
 */
package com.jalsavel.zssc.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.integral.bean.Ad10Bean;

import java.util.ArrayList;

/**
 * 积分商城首页分类 grid cells: icon (ad_code) and name. Taps are handled by the grid.
 */
public class InHomeCategoryAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Ad10Bean> data;

    public InHomeCategoryAdapter(Context context, ArrayList<Ad10Bean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Passing parent lets the grid's layout params apply; false leaves attaching the cell
            // to the grid itself.
            view = inflater.inflate(R.layout.item_home_category, parent, false);
        }
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvName = view.findViewById(R.id.tv_name);
        // This runs on every bind, recycled cells included, so the new position's image replaces
        // whatever the reused cell showed before.
        Glide.with(context).load(data.get(position).getAd_code()).into(ivPic);
        tvName.setText(data.get(position).getAd_name());
        return view;
    }
}
