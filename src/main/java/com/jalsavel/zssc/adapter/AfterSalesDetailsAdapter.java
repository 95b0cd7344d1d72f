package com.jalsavel.zssc.adapter;

import android.content.Context;

import java.util.List;

/**
 * 售后详情 list of text rows; the same rows as LvAfterTheDetailsAdapter.
 */
public class AfterSalesDetailsAdapter extends LvAfterTheDetailsAdapter {

    public AfterSalesDetailsAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
