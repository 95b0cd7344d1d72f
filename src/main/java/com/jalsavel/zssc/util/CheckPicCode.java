/*
 * Puts an image captcha in front of sending an SMS code. isAllowVerifyCode posts FlagEvent(true)
 * at once, unless the button text reads "重发验证码". In that case it fetches a captcha image and shows
 * it in a PopupSmsCodeDialog. The typed code is sent with the captcha key, and FlagEvent(true) is
 * posted only when that check succeeds. Requests run on the IO scheduler and deliver results on
 * the main thread, and each subscription is added to the calling activity, so the Context passed
 * in must be a BaseActivity.
 */
package com.jalsavel.zssc.util;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.event.FlagEvent;
import com.jalsavel.zssc.model.base.VerificationCode;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.view.PopupSmsCodeDialog;

import org.greenrobot.eventbus.EventBus;

import mlxy.utils.T;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPicCode {
    /**
     * The dialog most recently shown. The confirm listener reads the typed code from this field
     * when clicked, so it always reads the latest dialog.
     */
    private PopupSmsCodeDialog popupDialog;
    private boolean flag = false;

    private static CheckPicCode checkPicCode;

    /**
     * Creates one shared instance on the first call, and later calls return that same object.
     */
    public static CheckPicCode getInstance() {
        if (checkPicCode == null) {
            checkPicCode = new CheckPicCode();
        }
        return checkPicCode;
    }

    /**
     * 验证码次数
     */
    public void isAllowVerifyCode(final Context context, TextView tvVerCode) {
        // Only the exact text "重发验证码" starts the captcha round. Any other text, including an empty
        // label, posts FlagEvent(true) right away.
        String text = tvVerCode.getText().toString();
        if (text.equals("重发验证码")) {
            checkSmsCode(context);
        } else {
            EventBus.getDefault().post(new FlagEvent(true));
        }
    }


    /**
     * 获取图片验证码
     */
    private void checkSmsCode(final Context context) {
        // A null response, a missing img block or onFail leaves no dialog shown and posts no
        // event.
        Subscription subscription = ApiFactory.getXynSingleton()
                .getVerificationCode(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<VerificationCode>() {
                    @Override
                    public void onSuccess(VerificationCode s) {
                        super.onSuccess(s);
                        if (s != null) {
                            VerificationCode.ImgBean img = s.getImg();
                            if (img != null) {
                                String key = img.getKey();
                                String imgUrl = img.getImg();
                                showSmsDialog(context, imgUrl, key);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                });
        ((BaseActivity) context).addSubscription(subscription);
    }

    /**
     * 显示图片验证码弹窗
     *
     * @param imageUrl
     * @param key
     */
    private void showSmsDialog(final Context context, String imageUrl, String key) {
        // The confirm button's listener sends the entered code together with the key from the same
        // captcha response that supplied the image.
        popupDialog = PopupSmsCodeDialog.create(
                context,
                "",
                "",
                imageUrl, "确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String etCode = popupDialog.getEtCode();
                        getCheckVerificationCode(context, etCode, key);
                    }
                }, "", null, true, true, true);
        popupDialog.show();
        // 允许弹窗获取焦点，以便弹出输入法
        popupDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 显示输入法
        popupDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 校验图片验证码
     *
     * @param context
     * @param code
     */
    private void getCheckVerificationCode(final Context context, String code, String key) {
        // On success FlagEvent(true) is posted. On failure the server message is shown as a toast
        // and no event is posted.
        Subscription subscription = ApiFactory.getXynSingleton()
                .getCheckVerificationCode(code, key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {
                    @Override
                    public void onSuccess(T result) {
                        super.onSuccess(result);
                        EventBus.getDefault().post(new FlagEvent(true));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(context, msg);
                    }
                });
        ((BaseActivity) context).addSubscription(subscription);
    }


}
