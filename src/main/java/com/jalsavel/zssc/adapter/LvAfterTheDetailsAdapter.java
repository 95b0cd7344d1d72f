/*
 * Shows each string of a list as one row, using the platform's single-line list item layout.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per entry of the after-sale details list.
 */
public class LvAfterTheDetailsAdapter extends android.widget.BaseAdapter {

    private List<String> data;
    private LayoutInflater inflater;

    public LvAfterTheDetailsAdapter(Context context, List<String> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is read live, so any change to it needs notifyDataSetChanged; an empty list
        // gives no rows.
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // simple_list_item_1 is a lone TextView with id text1, which the next line fills on
            // every bind, recycled rows included.
            view = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(data.get(position));
        return view;
    }
}
