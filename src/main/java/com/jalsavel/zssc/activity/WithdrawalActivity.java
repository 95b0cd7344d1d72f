/*
 * Collects a withdrawal amount and pairs it with the user's default bank card, then passes both to
 * CheckPayPasswordActivity. On creation it fetches the default card and the wallet balance from
 * the server, and it fetches both again whenever a RefreshEvent arrives on EventBus. A TextWatcher
 * checks typed amounts as they change: it greys or reds the confirm button and caps the entry at
 * the balance. Confirming needs a parseable amount of at least 100 and a known bank_id. The
 * network callbacks, the click handler and the watcher all share the amount, bank_id and account
 * fields, and a FinishEvent closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.base.MoneyBag;
import com.jalsavel.zssc.model.base.Withdrawal;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现页面
 */
public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R.id.et_withdrawal)
    EditText etWithdrawal;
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
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    // 全部提现
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    // 确认提现
    @BindView(R.id.tv_confirm_withdrawal)
    TextView tvConfirmWithdrawal;
    @BindView(R.id.ll_bank)
    RelativeLayout llBank;
    /**
     * Balance from the last successful getMyMoneyBag call. It stays 0 until that call returns, and
     * the watcher uses it as the cap.
     */
    private double amount; // 余额
    /**
     * Id of the default card, set by setData. It stays null while no card has been returned, and
     * then confirm shows the add-card dialog.
     */
    private String bank_id;
    /**
     * Holds the amount parsed on confirm, or the balance the watcher writes back when it caps an
     * entry.
     */
    private double account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only during the activity's lifetime.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("转账提现");
        initData();
        initBalance();
        etWithdrawal.addTextChangedListener(new EditChangedListener());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Runs both requests again so the card row and the balance match the server state.
        initData();
        initBalance();
    }

    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }
    private void initBalance() {
        // The request runs on the IO scheduler and onSuccess runs on the main thread, so the
        // callback can update tvBalance directly. The subscription is handed to BaseActivity's
        // addSubscription.
        Subscription subscription = ApiFactory.getXynSingleton()
                .getMyMoneyBag(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MoneyBag>() {
                    @Override
                    public void onSuccess(MoneyBag bag) {
                        super.onSuccess(bag);
                        // A null bag leaves both amount and the shown balance unchanged.
                        if (bag!=null){
                            amount=bag.getAmount();
                            tvBalance.setText(CommonFunction.roundByScale(amount,2)+"");
                        }
                    }

                    @Override
                    public void onFail(String result_code,String message) {
                        super.onFail(result_code,message);
                    }
                });
        addSubscription(subscription);
    }
    private void initData() {
        Subscription subscription = ApiFactory.getXynSingleton()
                .GetBankDefault(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<Withdrawal>>() {
                    @Override
                    public void onSuccess(List<Withdrawal> bankCards) {
                        super.onSuccess(bankCards);
                        // Only the first card in the list is used. A null or empty list hides the
                        // card row and shows the add-card hint instead, without touching bank_id.
                        if (bankCards!=null&&bankCards.size()>0){
                            Withdrawal withdrawal=bankCards.get(0);
                            setData(withdrawal);
                        }else {
                            tvBankName.setVisibility(View.GONE);
                            tvUserName.setVisibility(View.GONE);
                            tvAddBank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String result_code,String message) {
                        super.onFail(result_code,message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(subscription);
    }

    private void setData(Withdrawal withdrawal) {
        tvBankName.setText(withdrawal.getBank_name());
        // Shows the holder name, a separator, the 尾号 label, and then whatever getHideBankCode
        // returns for the card code.
        tvUserName.setText(withdrawal.getReal_name()+" | 尾号"+CommonFunction.getHideBankCode(withdrawal.getBank_code()));
        // Storing the id here is what lets the confirm path go on to the password screen.
        bank_id=withdrawal.getBank_id();
        tvBankName.setVisibility(View.VISIBLE);
        tvUserName.setVisibility(View.VISIBLE);
        tvAddBank.setVisibility(View.GONE);
    }

    /**
     * 提现页面
     *
     * @param activity
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, WithdrawalActivity.class));
    }

    @OnClick({R.id.ll_bank, R.id.tv_all_withdrawal, R.id.tv_confirm_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                BankCardSetActivity.open(this); // 银行卡页面
                break;
            case R.id.tv_all_withdrawal:
                // Setting the text also fires the watcher. The colour is then set again here from
                // the unrounded balance: grey below 100 and red otherwise, so 99.99 gives grey and
                // 150 gives red.
                etWithdrawal.setText(CommonFunction.roundByScale(amount, 2) + "");
                if (amount < 100) {
                    tvConfirmWithdrawal.setBackground(getResources().getDrawable(R.drawable.grey_corner));
                } else {
                    tvConfirmWithdrawal.setBackground(getResources().getDrawable(R.drawable.red_corner));
                }
                break;
            case R.id.tv_confirm_withdrawal:
                String account_str = etWithdrawal.getText().toString();
                // An empty box does nothing. Unparseable text such as "." returns silently, and so
                // does any amount below 100, such as 99.5.
                if (!TextUtils.isEmpty(account_str)) {
                    try {
                        account = Double.parseDouble(account_str);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (account < 100){
                        return;
                    }else {
                        // With a valid amount but no card id, the user is asked to add a card
                        // instead of going on.
                        if (TextUtils.isEmpty(bank_id)){
                            showBankEmptyDialog();
                        }else {
                            CheckPayPasswordActivity.open(this,account,bank_id);
                        }
                    }
                }
                // 确认提现逻辑
                break;
        }
    }

    private void showBankEmptyDialog() {
        // Shows the 请添加银行卡 prompt with a single 好的 button whose listener does nothing.
        PopupDialog dialog = PopupDialog.create(this, "","请添加银行卡","", null,
                "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, false,false,false);
        dialog.setConfirmback();
        dialog.show();
    }

    /**
     * EditText键盘监听类
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;//监听前的文本

        private int editStart;//光标开始位置

        private int editEnd;//光标结束位置

        private final int charMaxNum = 10;//最大输入长度

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change first resets the button to grey, so it turns red again only when the new
            // text parses to 100 or more.
            tvConfirmWithdrawal.setBackground(getResources().getDrawable(R.drawable.grey_corner));
            if (!s.toString().isEmpty()) {
                // This local variable shadows the activity field, which is why the field is
                // written below as WithdrawalActivity.this.account.
                double account;
                try {
                    account = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (account < 100) {

                } else {
                    tvConfirmWithdrawal.setBackground(getResources().getDrawable(R.drawable.red_corner));
                    // Caps an entry that is above the balance. With a balance of 250.5, typing 300
                    // rewrites the text to "250.5" and moves the cursor to its end at position 5.
                    // That setText re-enters this method with 250.5, which is no longer above the
                    // balance, so the recursion stops.
                    if (account > amount) {
                        WithdrawalActivity.this.account = amount;
                        etWithdrawal.setText(String.valueOf(WithdrawalActivity.this.account));
                        etWithdrawal.setSelection((WithdrawalActivity.this.account+"").length());
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
