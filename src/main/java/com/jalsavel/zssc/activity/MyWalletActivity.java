/*
 * Shows the user's wallet. On create it binds the layout, shows the back icon and sets the title.
 * It then asks the server for the current user's wallet off the main thread and writes the amount
 * and golden beans into two text views when the reply arrives. Two rows open the withdrawal screen
 * and the bank-card screen, and each drops rapid repeated taps. The request is registered through
 * the base activity's addSubscription.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.MyMoneyBag;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    /**
     * Shows the wallet amount returned by the server.
     */
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * Shows the golden beans value returned by the server.
     */
    @BindView(R.id.tv_coin)
    TextView tv_coin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must follow setContentView because the views are found in the content just set;
        // until this line every bound field is null.
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("我的钱包");

        // Called last, after binding, because the success callback writes to tv_account and
        // tv_coin.
        getMyMoneyBag();
    }

    private void getMyMoneyBag() {
        // subscribeOn moves the network call onto an IO thread, while observeOn delivers the
        // callbacks on the main thread, which lets onSuccess and onFail touch views.
        addSubscription(ApiFactory.getXynSingleton().MyMoneyBag(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MyMoneyBag>() {
                    @Override
                    public void onSuccess(MyMoneyBag myMoneyBag) {
                        super.onSuccess(myMoneyBag);
                       tv_account.setText(myMoneyBag.getAmount());
                       tv_coin.setText(myMoneyBag.getGolden_beans());

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // On failure the server's message is shown as a toast, and the two text
                        // views keep whatever text the layout gave them.
                        MyToast.showMsg(MyWalletActivity.this, msg);
                    }
                }));
    }

    @OnClick(R.id.ll_transfer)
    public void onTransfer() {
        // When isFastClick reports a tap too close to the previous one, the tap is ignored; the
        // same guard protects onCard.
        if (CommonFunction.isFastClick()) {
            return;
        }
        WithdrawalActivity.open(this);
    }

    @OnClick(R.id.ll_bank_card)
    public void onCard() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        BankCardSetActivity.open(this);
    }

    /**
     * Starts the wallet screen with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }
}
