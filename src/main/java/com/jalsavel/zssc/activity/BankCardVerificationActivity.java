/*
 * Confirms a new bank card with an SMS code before saving it. onCreate reads the card details that
 * open put into the intent, shows the masked phone number and wires up the get-code button.
 * getSmsCode asks the server to send a code and, on success, starts a 90-second countdown on that
 * button. Tapping next hands the button to CheckPicCode.isAllowVerifyCode. Each FlagEvent received
 * runs verifyCode, which checks the entered code with the server and then calls addBank. A
 * successful add shows a dialog whose button posts FinishEvent and RefreshEvent and closes this
 * screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.event.FlagEvent;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.base.AddBank;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CheckPicCode;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行卡验证页面
 */
public class BankCardVerificationActivity extends BaseActivity {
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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Holds the most recently created countdown, and onDestroy cancels it if one exists.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private String phone;
    private String bankNumber,bankName,myOpeningBankName,userName;
    /**
     * The default flag from the launching intent, which is 1 when the extra is absent.
     */
    private int isDefault;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_verification);
        ButterKnife.bind(this);
        // Registered so that FlagEvent can start verification, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("安全验证");
        // The masked phone number is only shown in the prompt; both server requests send the
        // unmasked getmTel value.
        phone = CommonFunction.getHideTel(AppController.getmTel());
        tvPhone.setText("请输入"+phone+"收到的短信验证码");
        Intent intent = getIntent();
        bankNumber = intent.getStringExtra("bankNumber");
        bankName = intent.getStringExtra("bankName");
        myOpeningBankName = intent.getStringExtra("myOpeningBankName");
        userName = intent.getStringExtra("userName");
        isDefault = intent.getIntExtra("isDefault",1);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSmsCode();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
        }
    }

    /**
     * Every FlagEvent on the default bus starts code verification; the event's contents are not
     * read.
     */
    @Subscribe
    public void onEvent(FlagEvent event) {
        verifyCode();

    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        // A total of 90000 ms with 1000 ms ticks counts down from about 90 s. The timer is built
        // before the request but started only on success, so a failed send leaves the button
        // clickable.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 90000, 1000);
            Subscription subscription = ApiFactory.getXynSingleton()
                    .LoginCode(AppController.getmTel(), "", "3")
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new MyObserver<Object>() {


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            // The countdown starts only after the server reports success. A
                            // failure shows the server message as a toast instead.
                            mCountDownTimerUtils.start();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            super.onFail(code, msg);
                            MyToast.showMsg(BankCardVerificationActivity.this,msg);
                        }
                    });
            addSubscription(subscription);

    }

    /**
     * While counting, it disables the given text view and shows the remaining whole seconds. For
     * example, 45300 ms left shows 45s by integer division. onFinish restores the resend label and
     * makes the view clickable again.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重发验证码");
            mTextView.setClickable(true);
        }
    }

    /**
     * Packs the card fields into extras under the keys that onCreate reads back. A key mismatch
     * gives onCreate null strings and a default flag of 1.
     */
    public static void open(Activity activity, String bankNumber,String bankName,String myOpeningBankName,String username,int isDefault) {
        Intent intent = new Intent(activity, BankCardVerificationActivity.class);
        intent.putExtra("bankNumber", bankNumber);
        intent.putExtra("bankName",bankName);
        intent.putExtra("myOpeningBankName",myOpeningBankName);
        intent.putExtra("userName",username);
        intent.putExtra("isDefault",isDefault);
        activity.startActivity(intent);
    }

    /**
     * Ignores rapid repeat taps, then passes the get-code button to CheckPicCode. Verification
     * itself runs from onEvent.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if(CommonFunction.isFastClick()){
            return;
        }
        CheckPicCode.getInstance().isAllowVerifyCode(this,tvGetCode);

    }

    /**
     * Stops with a toast when the code field is empty. Otherwise it sends the stored phone number
     * and the entered code to CheckFindPassword, and on success calls addBank, so a card is saved
     * only after its code passes.
     */
    private void verifyCode(){
        if(TextUtils.isEmpty(etCode.getText())){
            MyToast.showMsg(this,"请输入验证码");
            return;
        }
        // The progress indicator is dismissed in onCompleted or onError.
        showProgress("验证中");
        Subscription subscribe = ApiFactory.getXynSingleton().CheckFindPassword(AppController.getmTel(),etCode.getText().toString())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        addBank();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(BankCardVerificationActivity.this,msg);
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Saves the card using the intent values and the current user id. Success shows the completion
     * dialog, and failure shows the server message in a dialog rather than a toast.
     */
    private void addBank(){
        String uid = AppController.getmUserId();
       Subscription subscribe = ApiFactory.getXynSingleton().AddBank(uid,bankName,userName,bankNumber,myOpeningBankName,isDefault)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<AddBank>() {

                    @Override
                    public void onSuccess(AddBank addBank) {
                        super.onSuccess(addBank);
                        showAddSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        showNotice(msg);
                    }
                });
        addSubscription(subscribe);
    }

    private void showAddSuccess(){
        PopupDialog popupDialog = PopupDialog.create(this,"","银行卡添加成功","",null,"好的",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both events are posted before finish, so subscribers such as the card list,
                // which reloads on RefreshEvent, act while this screen closes.
                EventBus.getDefault().post(new FinishEvent());
                EventBus.getDefault().post(new RefreshEvent());
                finish();
            }
        },false,false,false);
        popupDialog.setConfirmback();
        popupDialog.show();

    }

    /**
     * A dialog with a single confirm button and an empty listener, used to show the message from a
     * failed add.
     */
    private void showNotice(String msg){
        PopupDialog popupDialog = PopupDialog.create(this, "", msg, "", null, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.setConfirmback();
        popupDialog.show();
    }
}
