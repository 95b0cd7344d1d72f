/*
 * Lets the user rate and review an order item with up to nine images or one video, then uploads
 * the chosen files to OSS one at a time before opening CommentSuccessActivity with the resulting
 * URLs. onCreate requests the order's items, and the first entry supplies the product picture and
 * the ids sent on submit. Media picked in PictureSelector returns through onActivityResult into
 * imageItems, videoItems and mediaItems, the adapter's list, which keeps any video at index 0.
 * Submitting rebuilds mUrls from mediaItems, and upFile works through that queue, with each
 * success starting the next upload.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.AddImgAdapter;
import com.jalsavel.zssc.adapter.ImageRecyclerViewClickListener;
import com.jalsavel.zssc.adapter.RecyclerViewClickListener;
import com.jalsavel.zssc.customview.BottomDialog;
import com.jalsavel.zssc.model.base.EvaluateDryingList;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentActivity extends BaseActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_first_add)
    LinearLayout llFirstAdd;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_is_anonymous)
    ImageView ivIsAnonymous;

    /**
     * These labels are both the entries shown in BottomDialog and the text its click handler
     * matches on, so changing one string changes both.
     */
    public static final String DIALOG_MENU_IMAGE = "添加图片";
    public static final String DIALOG_MENU_VIDEO = "添加视频";

    /**
     * Entries for the add dialog: the video entry is removed once a video is picked and appended
     * again when that video is deleted.
     */
    ArrayList<String> operMenu = new ArrayList<>();

    /**
     * Images currently attached, in the same order they follow the optional video in mediaItems;
     * also handed to PictureSelector as the preselection.
     */
    ArrayList<LocalMedia> imageItems;

    /**
     * True while mediaItems[0] is the video; the delete handler uses it to offset image positions
     * by one.
     */
    boolean mHasVideo = false;
    ArrayList<LocalMedia> videoItems;
    /**
     * Upper bound on attached items; a video takes one slot, so choosePic allows 9 - 1 = 8 images
     * while one is present.
     */
    private static final int IMAGE_COUNT = 9;
    private int video_size;

    ArrayList<LocalMedia> mediaItems;
    GridLayoutManager gridLayoutManager;
    AddImgAdapter addImgAdapter;
    BottomDialog bottomDialog;
    /**
     * Queue of local paths to upload: upFile always sends index 0, and a success removes it.
     */
    ArrayList<String> mUrls;
    String ossUrl;
    String endpoint = ApiFactory.baseUrl();

    public final static int MY_PERMISSIONS_CAMERA = 299;
    public final static int MY_PERMISSIONS_VIDEO = 300;

    /**
     * STS endpoint from which OSSAuthCredentialsProvider fetches temporary credentials for each
     * upload.
     */
    String stsServer = ApiFactory.baseUrl() + "admin/configure/Sts";
    private int order_item_id;
    private int order_main_id;
    private int product_id;
    private ProgressDialog dialog;
    private int rating;
    private String mAccount;
    /**
     * 1 pairs with the unchecked circle and 0 with the checked one; the number is sent as-is on
     * submit.
     */
    private int is_anonymous = 1;
    private EvaluateDryingList myOrderItems;
    private OSSAsyncTask task;
    /**
     * URLs of finished uploads in upload order, cleared at each submit and joined with commas once
     * the queue empties.
     */
    private List<String> ossUrls = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("评价晒单");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("提交");
        String orderId = getIntent().getStringExtra("orderId");
        // Loads the order's items asynchronously; until that returns, myOrderItems is null and a
        // submit sends ids of 0.
        getEvaluateDryingList(orderId);

        // The list starts empty on a new instance, so both options are offered at first.
        if (operMenu.size() == 0) {
            operMenu.add(DIALOG_MENU_IMAGE);
            operMenu.add(DIALOG_MENU_VIDEO);
        }
        // initRcv hands mediaItems to the adapter, so these lists must exist before it runs.
        imageItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        mediaItems = new ArrayList<>();
        mUrls = new ArrayList<>();
        initRcv();

    }

    private void initRcv() {
        addImgAdapter = new AddImgAdapter(this, mediaItems);
        // Thumbnails are laid out three to a row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcv.setLayoutManager(gridLayoutManager);
        rcv.setAdapter(addImgAdapter);
        addImgAdapter.setOnItemDeleteClickListener(new ImageRecyclerViewClickListener() {
            @Override
            public void onDelete(final int position) {
                PopupDialog.create(CommentActivity.this,
                        "\n确定删掉此图片/视频吗？\n",
                        "",
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A video is always inserted at index 0 of mediaItems, so only
                                // that position holds it, and the images follow it one place on.
                                if (mHasVideo && position == 0) {
                                    mHasVideo = false;
                                    videoItems.clear();
                                    operMenu.add(DIALOG_MENU_VIDEO);
                                } else {
                                    // With a video at 0, image k sits at position k + 1; for
                                    // example, deleting position 2 removes imageItems[1].
                                    imageItems.remove(mHasVideo ? position - 1 : position);
                                }
                                mediaItems.remove(position);
                                addImgAdapter.notifyDataSetChanged();
                            }
                        },
                        "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        },
                        false,
                        false,
                        false)
                        .show();
            }
        });

        addImgAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // A rapid repeat tap is ignored.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Logger.d("onItemClick " + position);
                // Only the position one past the last media item opens the add dialog; taps on
                // media items do nothing here.
                if (position == mediaItems.size()) {
                    showDialog();
                }
            }
        });

        // Nothing happens on change; the rating is read from the bar when submitting.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            }
        });
        ivIsAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from 1, the first tap shows the checked circle and sets 0, and the next
                // tap returns to 1 and the unchecked circle.
                if (is_anonymous == 0) {
                    ivIsAnonymous.setImageResource(R.mipmap.circle_uncheck);
                    is_anonymous = 1;
                } else {
                    ivIsAnonymous.setImageResource(R.mipmap.circle_checked);
                    is_anonymous = 0;
                }
            }
        });
    }

    @OnClick(R.id.ll_first_add)
    public void firstAdd() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        // This placeholder is visible while nothing is attached (see onActivityResult) and opens
        // the same menu as the add tile.
        showDialog();

    }

    private void showDialog() {
        bottomDialog = new BottomDialog(this, operMenu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                //获取点击信息
                LinearLayout content = (LinearLayout) view;
                // Each menu row is read as a LinearLayout whose first child is the label, so the
                // label text, not the row position, picks the action.
                TextView textView = (TextView) content.getChildAt(0);
                String info = textView.getText().toString();
                if (info.equals(DIALOG_MENU_IMAGE)) {
                    choosePic();
                } else if (info.equals(DIALOG_MENU_VIDEO)) {
                    chooseVideo();
                }
                // The dialog closes after either choice, or after a tap on a row matching neither
                // label.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();

    }

    /**
     * video
     */

    private void chooseVideo() {
        // Picks exactly one video with the camera allowed; the result returns to onActivityResult
        // under CHOOSE_REQUEST, the same code the image picker uses.
        PictureSelector.create(CommentActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    private void choosePic() {

        // Both lists are created in onCreate, so video_size is refreshed here before every image
        // pick.
        if (videoItems != null) {
            video_size = videoItems.size();
        }
        // Passing imageItems as the preselection makes the picker return the full image set rather
        // than only new picks, which is why onActivityResult replaces imageItems instead of
        // appending.
        PictureSelector.create(CommentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(IMAGE_COUNT - video_size)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .imageFormat(".png")
                .selectionMedia(imageItems)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pickers share CHOOSE_REQUEST, so the returned items themselves decide between the
        // video and image paths.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mUrls.clear();
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // For example, a single item whose path ends in a.mp4 has lastIndexOf("mp4") > 0 and
            // is taken as the video; any other result is treated as the complete image set.
            if (selectList.size() == 1 && selectList.get(0).getPath().lastIndexOf("mp4") > 0) {
                mHasVideo = true;
                // The menu holds the image entry and then the video entry at this point, so index
                // 1 removes the video option.
                operMenu.remove(1);
                videoItems.clear();
                videoItems.add(selectList.get(0));
                // Placed before any images so that position 0 is the video, the layout the delete
                // handler relies on.
                mediaItems.add(0, selectList.get(0));
            } else {
                // Rebuilt from scratch as the kept video first, then the returned images, because
                // the picker result already includes the earlier preselected images.
                mediaItems.clear();
                if (mHasVideo) mediaItems.add(videoItems.get(0));
                imageItems.clear();
                imageItems.addAll(selectList);
                mediaItems.addAll(selectList);
            }

            // With n = imageItems.size() and m selected items, i runs from n to n+m-1, so i - n
            // covers 0..m-1. For example, n = 3 and m = 3 gives indices 0, 1 and 2. mUrls was
            // cleared above, so it holds only the latest selection until upLoadFile() queues
            // every shown item.
            for (int i = imageItems.size(); i < imageItems.size() + selectList.size(); i++) {
                String mPath = selectList.get(i - imageItems.size()).getPath();
                Log.d("图片路径", "onActivityResult: " + mPath);
                mUrls.add(mPath);
            }
            // Switches between the thumbnail grid and the first-add placeholder depending on
            // whether anything is attached.
            if (mediaItems.size() > 0) {
                rcv.setVisibility(View.VISIBLE);
                llFirstAdd.setVisibility(View.GONE);
            } else {
                rcv.setVisibility(View.GONE);
                llFirstAdd.setVisibility(View.VISIBLE);
            }

            addImgAdapter.notifyDataSetChanged();

        }
    }


    /**
     * The order id is the only extra, and onCreate passes it to the evaluation request.
     */
    public static void open(Activity activity, String orderId) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("orderId", orderId);
        Log.d("orderId", "open: 订单id" + orderId);
        activity.startActivity(intent);
    }


    //上传文件
    private void upFile(String mPath) {

        // Empty paths are not uploaded; upLoadFile checks the first path before calling.
        if (TextUtils.isEmpty(mPath)) return;
        // Only the extension is kept, so a path ending in c.png gives .png, and the object key
        // becomes the current millisecond count followed by .png.
        String objectKey = mPath.substring(mPath.lastIndexOf("."));
        Log.d("mPath", "upImageFile: " + objectKey);
        // A new credential provider and client are built for each file, so each upload asks
        // stsServer for credentials.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);


        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("zsscimage", System.currentTimeMillis() + objectKey, mPath);

        // asyncPutObject runs the request in the background and reports to one of the two
        // callbacks below.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                task.cancel();
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                // The stored URL is built from the app's base URL and the object key, not read
                // from result.
                ossUrl = ApiFactory.baseUrl() + request.getObjectKey();
                Log.i("ossUrl", ossUrl);
                ossUrls.add(ossUrl);
                // Removing the finished head makes the next path index 0, so each success triggers
                // the next upload and the queue goes out in order, one file at a time.
                mUrls.remove(0);
                if (mUrls.size() > 0) {
                    upFile(mUrls.get(0));
                } else {
                    dialog.dismiss();
                    // For example, two uploads give url1,url2 in upload order, which is mediaItems
                    // order with any video first.
                    String mPath = CommonFunction.listToString(ossUrls, ',');
                    Log.d("提交", "onViewClicked: mPath=" + mPath);

                    Log.d("提交", "onViewClicked: rating" + rating);
                    Log.d("提交", "onViewClicked: mAccount" + mAccount);
                    Log.d("提交", "onViewClicked: order_main_id" + order_main_id);
                    Log.d("提交", "onViewClicked: order_item_id" + order_item_id);
                    Log.d("提交", "onViewClicked: product_id" + product_id);
                    Log.d("提交", "onViewClicked: is_anonymous" + is_anonymous);
                    // Every value is passed as a string; the anonymous flag is 0 or 1 as set by
                    // the toggle.
                    CommentSuccessActivity.open(CommentActivity.this, mPath, rating + "", mAccount +
                            "", order_main_id + "", order_item_id + "", product_id + "", is_anonymous + "");
                    finish();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                task.cancel();
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed file stops the chain: nothing is submitted, and the user is told so and
                // can submit again. This callback runs off the main thread.
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.showMsg(CommentActivity.this, "上传失败，请重试");
                    }
                });
            }
        });


    }

    @OnClick(R.id.tv_top_right)
    public void onViewClicked() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        // Cleared so that a retry after a failed upload starts without URLs from the earlier
        // attempt.
        ossUrls.clear();
        // Fractional stars are truncated, so 3.5 becomes 3.
        rating = (int) ratingBar.getRating();
        mAccount = etAccount.getText().toString();
        // Empty text is replaced with a fixed placeholder, so the submitted content is never
        // empty.
        if (TextUtils.isEmpty(mAccount)) {
            mAccount = "没有填写评价内容";
        }

        if (myOrderItems != null) {
            // Only the first order item supplies the ids, the same item whose picture getData
            // shows.
            order_item_id = myOrderItems.getOrder_item().get(0).getId();
            order_main_id = myOrderItems.getOrder_item().get(0).getOrder_id();
            product_id = myOrderItems.getOrder_item().get(0).getProduct_id();
        }
        upLoadFile();
    }

    private void upLoadFile() {
        // The queue is every item shown, the video first: earlier picks stay, deleted ones go.
        mUrls.clear();
        // Any video goes first because mediaItems keeps it at index 0.
        for (LocalMedia media : mediaItems) mUrls.add(media.getPath());
        // When nothing is attached, no upload happens and the success screen opens directly with
        // an empty URL string.
        if (mUrls != null && mUrls.size() > 0 && !TextUtils.isEmpty(mUrls.get(0))) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("上传中……");
            dialog.show();
            upFile(mUrls.get(0));
        } else {
            CommentSuccessActivity.open(CommentActivity.this, "", rating + "", mAccount +
                    "", order_main_id + "", order_item_id + "", product_id + "", is_anonymous + "");
            finish();
        }
    }


    private void getEvaluateDryingList(String orderId) {
        // The request runs on the io scheduler and results arrive on the main thread, so onSuccess
        // can reach views through getData.
        addSubscription(ApiFactory.getXynSingleton().evaluateDryingList(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<EvaluateDryingList>() {
                    @Override
                    public void onSuccess(EvaluateDryingList couponDryingList) {
                        super.onSuccess(couponDryingList);
                        myOrderItems = couponDryingList;
                        getData();

                    }

                    @Override
                    public void onFail(String failCode, String failMessage) {
                        // After a failure myOrderItems stays null, so no picture loads and submit
                        // sends ids of 0.
                        super.onFail(failCode, failMessage);

                    }
                }));
    }

    private void getData() {
        //页面显示
        if (myOrderItems != null) {
            // Shows the first order item's product image.
            Glide.with(this).load(myOrderItems.getOrder_item().get(0).getProduct_pic()).into(ivPic);
        }
    }
}
