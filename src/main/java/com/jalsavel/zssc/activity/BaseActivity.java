package com.jalsavel.zssc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's activities: registers the activity with AppController for finishAll, keeps
 * its API subscriptions (unsubscribed when it is destroyed), shows a loading dialog and lets the
 * title bar's back icon close the screen.
 */
public class BaseActivity extends AppCompatActivity {

    private CompositeSubscription mCompositeSubscription;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.addActivity(this);
    }

    /**
     * The title bar's back icon (iv_top_back), which many screens show without a click of their
     * own, closes the screen; a screen's own click, bound after setContentView, replaces this one.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.iv_top_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void showProgress(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        AppController.removeActivity(this);
        super.onDestroy();
    }
}
