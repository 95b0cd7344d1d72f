/*
 * Shows an invite screen with a QR code image and a background image, both fetched from the server
 * and loaded into ImageViews with Glide. onCreate sets the layout, binds the two views and, only
 * when the stored user id differs from "-1", starts both requests. The two requests run
 * independently, and each fills its own view or shows the server message as a toast.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.Scerweima;
import com.jalsavel.zssc.model.ShareText;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.qr_code)
    ImageView qr_code;
    @BindView(R.id.bg_image)
    ImageView bgImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invites);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        // When the id equals "-1", neither request is made and both images stay as the layout
        // defines them.
        if (!AppController.getmUserId().equals("-1")) {
            getScerweima();
            getBackgroudImg();
        }
    }

    private void getScerweima() {
        // Requests the QR image for the current user; the call runs on io and the callback runs on
        // the main thread, which Glide's into call requires.
        addSubscription(ApiFactory.getXynSingleton().Scerweima(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Scerweima>() {
                    @Override
                    public void onSuccess(Scerweima scerweima) {
                        super.onSuccess(scerweima);
                        Glide.with(InviteActivity.this).load(scerweima.getImg()).into(qr_code);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        super.onFail(status, message);
                        MyToast.showMsg(InviteActivity.this, message);
                    }
                }));
    }

    private void getBackgroudImg() {
        addSubscription(ApiFactory.getXynSingleton().ShareUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ShareText>() {
                    @Override
                    public void onSuccess(ShareText shareText) {
                        super.onSuccess(shareText);
                        // Only the image field of the share response is used, and it is loaded
                        // into the background view.
                        Glide.with(InviteActivity.this).load(shareText.getImgs()).into(bgImage);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        super.onFail(status, message);
                        MyToast.showMsg(InviteActivity.this, message);
                    }
                }));
    }
}
