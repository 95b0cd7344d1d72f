/*
 * Builds one cell per category for the home screen grid: the category image, loaded with Glide,
 * and its name.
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
import com.jalsavel.zssc.model.base.HomeCategory;

import java.util.ArrayList;

/**
 * 首页分类 grid cells: icon and name. Taps are handled by the grid's item click listener.
 */
public class HomeCategoryAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<HomeCategory> data;

    public HomeCategoryAdapter(Context context, ArrayList<HomeCategory> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list live, so a caller that changes it must call notifyDataSetChanged.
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
            // Passing the parent with attachToRoot false keeps item_home_category's layout params,
            // while attaching the cell is left to the grid.
            view = inflater.inflate(R.layout.item_home_category, parent, false);
        }
        // There is no holder, so both views are looked up again on every bind, recycled or not.
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvName = view.findViewById(R.id.tv_name);
        Glide.with(context).load(data.get(position).getCategory_img()).into(ivPic);
        tvName.setText(data.get(position).getCategory_name());
        return view;
    }
}
