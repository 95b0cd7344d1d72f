/*
 * Shows the screen that confirms a comment succeeded, and submits that comment to the server as
 * soon as the screen is created. The static open method packs seven strings into Intent extras.
 * onCreate reads them back under the same keys and hands them to getReduceComment. That method
 * calls the API off the main thread and receives the result on the main thread. Leaving through
 * the toolbar back icon or the hardware back key posts a RefreshEvent before finishing, and
 * comment_tv opens MyIndent.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.base.CommentSuccess;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentSuccessActivity extends BaseActivity {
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
    @BindView(R.id.sv_uncomment)
    ScrollView svUncomment;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_success);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("评价成功");
        // Extras that are absent come back as null and are passed on unchanged to the request.
        Intent mIntent = getIntent();
        getReduceComment(mIntent.getStringExtra("mPath"), mIntent.getStringExtra("rating"), mIntent.getStringExtra("mAccount"), mIntent.getStringExtra("order_main_id"), mIntent.getStringExtra("order_item_id"), mIntent.getStringExtra("product_id"), mIntent.getStringExtra("is_anonymous"));
    }

    /**
     * The API argument order differs from this parameter list. The user id from AppController
     * comes first, then the order ids, product id, rating, account and is_anonymous, then the
     * literals "0" and "1", and path comes last.
     */
    private void getReduceComment(String path, String rating, String account, String order_main_id, String order_item_id, String product_id, String is_anonymous) {
        // The subscription is passed to addSubscription. The network call runs on an io scheduler
        // and its callbacks are delivered on the Android main thread.
        addSubscription(ApiFactory.getXynSingleton().getCommentSuccess(AppController.getmUserId(), order_main_id, order_item_id, product_id, rating, account, is_anonymous, "0", "1", path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<List<CommentSuccess>>() {
                    @Override
                    public void onSuccess(List<CommentSuccess> commentSuccesses) {
                        super.onSuccess(commentSuccesses);
                        Log.d("CommentSuccessActivity", "onSuccess: 评价成功");
                    }

                    @Override
                    public void onFail(String err_code, String err_msg) {
                        super.onFail(err_code, err_msg);

                    }
                }));
    }

    /**
     * The extra keys here must match the ones read in onCreate; renaming a key on one side makes
     * the other side read null.
     */
    public static void open(Activity activity, String mPath, String rating, String mAccount, String order_main_id, String order_item_id, String product_id, String is_anonymous) {
        Intent intent = new Intent(activity, CommentSuccessActivity.class);
        intent.putExtra("mPath", mPath);
        intent.putExtra("rating", rating);
        intent.putExtra("mAccount", mAccount);
        intent.putExtra("order_main_id", order_main_id);
        intent.putExtra("order_item_id", order_item_id);
        intent.putExtra("product_id", product_id);
        intent.putExtra("is_anonymous", is_anonymous);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    @OnClick(R.id.comment_tv)
    public void onClick() {
        Intent intent = new Intent(this, MyIndent.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new RefreshEvent());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
