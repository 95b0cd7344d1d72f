/*
 * Connects a bank card row holder to the child views of one inflated row, and later releases them.
 * The constructor looks up six views by id under the row's root view, checks each against its
 * expected widget type and stores it on the holder. unbind forgets the holder and then clears each
 * of those fields, and it may run only once for each binding.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class BankCardSetActivity$CardListAdapter$BankHolder_ViewBinding implements Unbinder {
    private BankCardSetActivity.CardListAdapter.BankHolder target;

    @UiThread
    public BankCardSetActivity$CardListAdapter$BankHolder_ViewBinding(BankCardSetActivity.CardListAdapter.BankHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the row layout must contain all six ids with matching widget types.
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", TextView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.llItemBank = Utils.findRequiredViewAsType(source, R.id.ll_item_bank, "field 'llItemBank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardSetActivity.CardListAdapter.BankHolder target = this.target;
        // A second unbind call fails here, because the first call already set the stored target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a repeated call always stops at
        // the check above.
        this.target = null;

        target.bank = null;
        target.name = null;
        target.card_number = null;
        target.ivDefault = null;
        target.tvDefault = null;
        target.llItemBank = null;
    }
}
