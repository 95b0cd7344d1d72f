/*
 * Lets the user enter a bank card number, opening-bank name and account holder, and pick the
 * card's bank from a popup list. On creation it fetches the bank list and turns it into
 * reasonCheckeds for the popup's adapter, and a pick comes back through OnReasonChecked into
 * card_name. The next-step handler validates the fields, disables its button and sends a check
 * request. Success opens BankCardVerificationActivity, and error or completion re-enables the
 * button. The activity is registered on EventBus from onCreate to onDestroy so that a FinishEvent
 * closes it.
 */
package com.jalsavel.zssc.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.LvPopBankNameAdapter;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.model.base.BankName;
import com.jalsavel.zssc.model.base.ReasonChecked;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import mlxy.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardAddActivity extends BaseActivity implements LvPopBankNameAdapter.ReasonCheckedListener{

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.card_number)
    EditText card_number;
    @BindView(R.id.card_name)
    EditText card_name;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.opening_bank_name)
    EditText openingBankName;

    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    private PopupWindow popupWindow;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Bank entries for the picker, built from the server list; null until the first successful
     * bank-list request, and replaced as a whole on each success.
     */
    private List<ReasonChecked> reasonCheckeds;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, any posted FinishEvent reaches
        // onEvent.
        EventBus.getDefault().register(this);
        tv_top_title.setText("添加银行卡");
        getBankName();
    }

    /**
     * The request runs on the IO scheduler and its callbacks arrive on the main thread, so they
     * may touch views. On failure only a toast is shown and reasonCheckeds keeps its previous
     * value.
     */
    private void getBankName() {
        addSubscription(ApiFactory.getXynSingleton().getBankName(null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<BankName>>() {

                    @Override
                    public void onSuccess(List<BankName> bankNames) {
                        super.onSuccess(bankNames);
                        initBankName(bankNames);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(BankCardAddActivity.this, msg);
                    }
                }));

    }

    /**
     * Maps each bank, in server order, to an unchecked ReasonChecked holding its name and id; an
     * empty list yields an empty, non-null reasonCheckeds.
     */
    private void initBankName(List<BankName> bankNames) {
        reasonCheckeds = new ArrayList<>();
        for (BankName bn: bankNames) {
             ReasonChecked rc = new ReasonChecked(bn.getBankname(), bn.getId(), false);
            reasonCheckeds.add(rc);
        }
    }

    /**
     * The button is disabled first so repeated taps cannot send duplicate requests. Each
     * validation failure goes through showErrorMsg, which re-enables it, while a valid form leaves
     * it disabled until the request's onError or onCompleted.
     */
    @OnClick(R.id.tv_next_step)
    public void OnClick() {
        if (tvNextStep != null) {
            tvNextStep.setEnabled(false);
        }
       final String bankNumber = card_number.getText().toString().trim();
        final String bankName = card_name.getText().toString().trim();
        final String myOpeningBankName = openingBankName.getText().toString().trim();
        final String userName = user_name.getText().toString().trim();
        // Fields are checked in the order number, bank, opening bank, holder, and only the first
        // empty one is reported; values are trimmed, so a number of only spaces counts as empty.
        if (TextUtils.isEmpty(bankNumber)) {
            showErrorMsg("请输入银行卡号");
        } else if (TextUtils.isEmpty(bankName)) {
            showErrorMsg("请选择所属银行");
        } else if (TextUtils.isEmpty(myOpeningBankName)) {
            showErrorMsg("请输入开户行名称");
        } else if (TextUtils.isEmpty(userName)) {
            showErrorMsg("请输入账户姓名");
        } else {
            Toast.makeText(this,"银行卡号:"+bankNumber+"银行:"+bankName+"名称:"+myOpeningBankName+"姓名:"+userName,Toast.LENGTH_SHORT).show();
            CheckAddBank(bankNumber, bankName, myOpeningBankName, userName);
        }
    }

    /**
     * The opening-bank name is not sent to the server, but it is carried with the other values
     * into BankCardVerificationActivity when the check succeeds.
     */
    private void CheckAddBank(final String bankNumber, final String bankName,
                              final String myOpeningBankName,
                              final String userName) {
         addSubscription(ApiFactory.getXynSingleton().CheckAddBank(AppController.getmUserId(),
                 userName, bankName, bankNumber)
                 .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                 .subscribe(new MyObserver<T>() {

                     @Override
                     public void onSuccess(T t) {
                         super.onSuccess(t);
                         Toast.makeText(BankCardAddActivity.this,"1",Toast.LENGTH_SHORT).show();
                         BankCardVerificationActivity.open(BankCardAddActivity.this,
                                 bankNumber, bankName, myOpeningBankName, userName,
                                 1);
                         Toast.makeText(BankCardAddActivity.this,"2",Toast.LENGTH_SHORT).show();

                     }

                     @Override
                     public void onFail(String code, String msg) {
                         // A server-side rejection is shown in a dialog, and showErrorMsg also
                         // re-enables the next-step button.
                         super.onFail(code, msg);
                         Toast.makeText(BankCardAddActivity.this,"3",Toast.LENGTH_SHORT).show();

                         showErrorMsg(msg);
                     }

                     @Override
                     public void onError(Throwable e) {
                         // A transport or parsing error only re-enables the button so the user can
                         // retry.
                         super.onError(e);
                         Toast.makeText(BankCardAddActivity.this,"4",Toast.LENGTH_SHORT).show();

                         tvNextStep.setEnabled(true);
                     }

                     @Override
                     public void onCompleted() {
                         super.onCompleted();
                         Toast.makeText(BankCardAddActivity.this,"5",Toast.LENGTH_SHORT).show();

                         tvNextStep.setEnabled(true);
                     }
                 }));

    }

    /**
     * The dialog has an empty title and a single acknowledge button whose listener does nothing,
     * so it only informs.
     */
    private void showErrorMsg(String msg) {
        // The next-step button is disabled on click; allow retrying after an error
        if (tvNextStep != null) {
            tvNextStep.setEnabled(true);
        }
        PopupDialog  dialog = PopupDialog.create(this, "", msg, "", null, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        dialog.setConfirmback();
        dialog.show();
    }

    /**
     * The card number must be non-empty before the picker opens. Unlike OnClick, this test does
     * not trim, so spaces alone pass. The screen is dimmed here and restored by the popup's
     * dismiss listener.
     */
    @OnClick(R.id.ll_bank_name)
    public void onLlBankNameClicked() {
        if (TextUtils.isEmpty(card_number.getText().toString())) {
            MyToast.showMsg(BankCardAddActivity.this, "请输入银行卡号");
        } else {
            CommonFunction.lightoff(this);
            showChoosePopWindow();
        }
    }

    /**
     * Builds a new popup on each call and shows it at the bottom over llBank, listing
     * reasonCheckeds with this activity as the selection listener. popupWindow holds the latest
     * instance, which the listeners below dismiss.
     */
    private void showChoosePopWindow() {
       View view = LayoutInflater.from(this).inflate(R.layout.pop_confirm_delivery, null);
         popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         popupWindow.setFocusable(true);
         // Focusable and outside-touchable with a background drawable, so a tap outside or the
         // back key dismisses the popup.
         popupWindow.setBackgroundDrawable(new BitmapDrawable());
         popupWindow.setOutsideTouchable(true);
         popupWindow.setTouchable(true);

        ListView lvPop = (ListView) view.findViewById(R.id.lv_pop);
        LvPopBankNameAdapter adapter = new LvPopBankNameAdapter(this, reasonCheckeds, this);
        lvPop.setAdapter(adapter);
        popupWindow.showAtLocation(llBank, Gravity.BOTTOM, 0, 0);

        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        tvTitle.setText("请选择银行名称");
        ivClose.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             popupWindow.dismiss();
         }
        });

        // Confirm only dismisses, because OnReasonChecked has already written the picked bank into
        // card_name.
        tvSure.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             popupWindow.dismiss();
         }
        });

        // Close, confirm and outside touch all end here and undo the dimming applied before
        // showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
         @Override
         public void onDismiss() {
             CommonFunction.lighton(BankCardAddActivity.this);
         }
        });
    }
    @Override
    public void OnReasonChecked(ReasonChecked reasonChecked) {
        if (reasonChecked == null) {
            return;
        }
        String name = reasonChecked.getName();
        card_name.setText(name);
    }

    /**
     * Same rule as the bank row: a card number is required before the picker opens.
     */
    @OnClick(R.id.card_name)
    public void onViewClicked() {
        if (TextUtils.isEmpty(card_number.getText().toString())) {
            MyToast.showMsg(BankCardAddActivity.this, "请输入银行卡号");
        } else {
            CommonFunction.lightoff(this);
            showChoosePopWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FinishEvent e) {
        finish();
    }
}
