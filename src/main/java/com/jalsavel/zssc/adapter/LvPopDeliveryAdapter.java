package com.jalsavel.zssc.adapter;

import android.content.Context;

import com.jalsavel.zssc.model.base.ReasonChecked;

import java.util.List;

/**
 * Single-choice list of the courier companies of ConfirmTheDeliveryActivity:
 * the list of LvPopBankNameAdapter, whose listener receives the tapped ReasonChecked.
 */
public class LvPopDeliveryAdapter extends LvPopBankNameAdapter {

    public LvPopDeliveryAdapter(Context context, List<ReasonChecked> data, ReasonCheckedListener reasonCheckedListener) {
        super(context, data, reasonCheckedListener);
    }
}
