/*
 * Pays a points-mall order from the account balance. The inherited password screen calls
 * payRequest with the entered password, and this version sends the order numbers, the current user
 * id and a fixed "3" to toInBalancePay.
 */
package com.jalsavel.zssc.integral.activity;

import android.app.Activity;
import android.content.Intent;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.activity.PayPasswordActivity;
import com.jalsavel.zssc.model.base.ToPay;
import com.jalsavel.zssc.network.ApiFactory;

import rx.Observable;

/**
 * 积分订单余额支付: PayPasswordActivity paying through integralpay/toPay.
 */
public class InPayPasswordActivity extends PayPasswordActivity {

    @Override
    protected Observable<ToPay> payRequest(String pay_pwd) {
        return ApiFactory.getXynSingleton().toInBalancePay(order_main_sn, mOrderId, AppController.getmUserId(), "3", pay_pwd);
    }

    /**
     * Passing this class's own intent to the inherited start makes the launched screen this
     * subclass, so the payRequest override here is the one that runs.
     */
    public static void open(Activity activity, String order_main_sn, String orderId, String actualPrice) {
        start(activity, new Intent(activity, InPayPasswordActivity.class), order_main_sn, orderId, actualPrice);
    }
}
