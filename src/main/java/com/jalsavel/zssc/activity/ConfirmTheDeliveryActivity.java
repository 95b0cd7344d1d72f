/*
 * Lets a user enter a tracking number and choose a courier for the record identified by apply_sn,
 * then submits both to the server. The courier field is filled from a bottom popup that lists
 * fixed courier names, and the adapter reports each pick through OnReasonChecked, which writes the
 * name into the field. Pressing confirm checks that both fields are non-empty, copies them into
 * number and company, and shows a summary dialog. Only that dialog's confirm button sends the
 * request. On success the screen closes; on failure the server message is shown and the form stays
 * as it was.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.LvPopDeliveryAdapter;
import com.jalsavel.zssc.model.base.ReasonChecked;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import mlxy.utils.T;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own LvPopDeliveryAdapter.ReasonCheckedListener, so picks made in the popup list
 * arrive in OnReasonChecked.
 */
public class ConfirmTheDeliveryActivity extends BaseActivity implements LvPopDeliveryAdapter.ReasonCheckedListener {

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
    @BindView(R.id.et_courier_number)
    EditText etCourierNumber;
    @BindView(R.id.et_courier_company)
    EditText etCourierCompany;
    @BindView(R.id.tv_confirm_the_delivery)
    TextView tvConfirmTheDelivery;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    /**
     * Id of the record being shipped, read from the extra that open() sets; it is null if the
     * activity is started without that extra.
     */
    private String apply_sn;
    /**
     * Snapshot of the two fields taken when confirm is pressed; the summary dialog and its confirm
     * callback use these values, not the live field text.
     */
    private String number, company;

    /**
     * Replaced by a new popup each time the picker opens; only the most recent one is kept.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Courier entries for the picker, built once in initPopData; the same list instance goes to
     * every new adapter, so any change the adapter makes to the entries carries over to the next
     * opening.
     */
    private List<ReasonChecked> reasonCheckeds;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_the_delivery);
        // Binding must follow setContentView because views are looked up by id in the inflated
        // layout; before this call the bound fields used by initView are null.
        ButterKnife.bind(this);
        apply_sn = getIntent().getStringExtra("apply_sn");
        initView();
    }

    private void initView() {
        tvTopTitle.setText("确认发货");
        // The list must exist before the picker can open, since showChoosePopWindow hands it to
        // the adapter as it is.
        initPopData();
    }

    @OnClick({R.id.et_courier_company, R.id.tv_confirm_the_delivery, R.id.ll_courier_company})
    public void onViewClicked(View view) {
        // Returns early when CommonFunction.isFastClick reports a rapid repeat tap, so one burst
        // of taps cannot open two popups or two dialogs.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Tapping the company field or the row around it opens the same picker.
            case R.id.et_courier_company:
            case R.id.ll_courier_company:
                // 快递公司
                showChoosePopWindow();
                break;
            case R.id.tv_confirm_the_delivery:
                // 确认发货
                number = etCourierNumber.getText().toString();
                company = etCourierCompany.getText().toString();
                // Checks run in order, so with both fields empty only the tracking-number message
                // appears; whitespace-only text passes, because TextUtils.isEmpty checks only for
                // null or zero length.
                if (TextUtils.isEmpty(number)) {
                    MyToast.showMsg(this, "快递单号不能为空");
                } else if (TextUtils.isEmpty(company)) {
                    MyToast.showMsg(this, "快递公司不能为空");
                } else {
                    checkDelivery();
                }
                break;
        }
    }

    private void showChoosePopWindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_confirm_delivery, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a background drawable and outside-touchable lets a tap outside
        // the popup dismiss it, which also runs the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        ListView listView = contentView.findViewById(R.id.lv_pop);
        LvPopDeliveryAdapter adapter = new LvPopDeliveryAdapter(this, reasonCheckeds, this);
        listView.setAdapter(adapter);
        // Shown at full width against the bottom of the window that holds llDelivery.
        popupWindow.showAtLocation(llDelivery, Gravity.BOTTOM, 0, 0);
        ImageView ivClose = contentView.findViewById(R.id.close);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView tvTitle = contentView.findViewById(R.id.tv_pop_title);
        tvTitle.setText("请选择快递公司");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Sure only closes the popup; the chosen name was already written into the field by
        // OnReasonChecked when the row was picked.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every way of closing, whether close, sure or a tap outside, ends here and calls
        // CommonFunction.lighton.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(ConfirmTheDeliveryActivity.this);
            }
        });
    }

    /**
     * 快递公司列表
     */
    private void initPopData() {
        // Fifteen fixed entries in display order, each unchecked and with an empty second value;
        // only the name is read back, in OnReasonChecked.
        reasonCheckeds = new ArrayList<>();
        ReasonChecked reasonChecked1 = new ReasonChecked("顺丰快递", "", false);
        ReasonChecked reasonChecked2 = new ReasonChecked("圆通快递", "", false);
        ReasonChecked reasonChecked3 = new ReasonChecked("中通快递", "", false);
        ReasonChecked reasonChecked4 = new ReasonChecked("韵达快递", "", false);
        ReasonChecked reasonChecked5 = new ReasonChecked("申通快递", "", false);
        ReasonChecked reasonChecked6 = new ReasonChecked("百世快递", "", false);
        ReasonChecked reasonChecked7 = new ReasonChecked("邮政包裹", "", false);
        ReasonChecked reasonChecked8 = new ReasonChecked("天天快递", "", false);
        ReasonChecked reasonChecked9 = new ReasonChecked("德邦快递", "", false);
        ReasonChecked reasonChecked10 = new ReasonChecked("安能快递", "", false);
        ReasonChecked reasonChecked11 = new ReasonChecked("安能快运", "", false);
        ReasonChecked reasonChecked12 = new ReasonChecked("辽西物流", "", false);
        ReasonChecked reasonChecked13 = new ReasonChecked("优速物流", "", false);
        ReasonChecked reasonChecked14 = new ReasonChecked("优速通达", "", false);
        ReasonChecked reasonChecked15 = new ReasonChecked("其他", "", false);
        reasonCheckeds.add(reasonChecked1);
        reasonCheckeds.add(reasonChecked2);
        reasonCheckeds.add(reasonChecked3);
        reasonCheckeds.add(reasonChecked4);
        reasonCheckeds.add(reasonChecked5);
        reasonCheckeds.add(reasonChecked6);
        reasonCheckeds.add(reasonChecked7);
        reasonCheckeds.add(reasonChecked8);
        reasonCheckeds.add(reasonChecked9);
        reasonCheckeds.add(reasonChecked10);
        reasonCheckeds.add(reasonChecked11);
        reasonCheckeds.add(reasonChecked12);
        reasonCheckeds.add(reasonChecked13);
        reasonCheckeds.add(reasonChecked14);
        reasonCheckeds.add(reasonChecked15);
    }


    /**
     * 确认发货
     */
    private void confirmDelivery(String express_id, String express_sn) {
        // subscribeOn(io) runs the request off the main thread whatever its place in the chain,
        // and observeOn(mainThread) delivers the callbacks on the UI thread, where the toast and
        // finish() must run. The company text is sent as express_id and the tracking number as
        // express_sn.
        addSubscription(ApiFactory.getXynSingleton().setApplyExpress(apply_sn, express_id, express_sn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {
                    @Override
                    public void onSuccess(T response) {
                        super.onSuccess(response);
                        MyToast.showMsg(ConfirmTheDeliveryActivity.this, "成功");
                        // The screen closes only after the server accepts; on failure it stays
                        // open with both fields intact for another try.
                        finish();
                    }

                    @Override
                    public void onFail(String code, String errMessage) {
                        super.onFail(code, errMessage);
                        MyToast.showMsg(ConfirmTheDeliveryActivity.this, errMessage);
                    }
                }));
    }

    @Override
    public void OnReasonChecked(ReasonChecked reasonChecked) {
        // A null pick leaves the current company text unchanged.
        if (reasonChecked == null) {
            return;
        }
        String reason = reasonChecked.getName();
        etCourierCompany.setText(reason);
    }

    private void checkDelivery() {
        // The message lists the tracking number and the courier, then warns that the details
        // cannot be changed after submission; the cancel listener does nothing beyond what
        // PopupDialog itself does on a button tap.
        PopupDialog dialog = PopupDialog.create(this, "", "快递单号：" + number + "\n" + "快递公司：" + company + "\n" + "请确认信息填写无误，提交后不可修改", "确认发货", new View.OnClickListener() {
            // Arguments follow confirmDelivery(express_id, express_sn): company first, then
            // number.
            @Override
            public void onClick(View v) {
                // 确认发货
                confirmDelivery(company, number);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, true, false, false);
        dialog.show();
        dialog.setTextCenter();
    }

    /**
     * Puts apply_sn under the same key that onCreate reads, so starting the screen this way keeps
     * the key consistent.
     */
    public static void open(Activity context, String apply_sn) {
        Intent starter = new Intent(context, ConfirmTheDeliveryActivity.class);
        starter.putExtra("apply_sn", apply_sn);
        context.startActivity(starter);
    }

}
