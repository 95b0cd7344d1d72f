/*
 * Lets a user rate a points order, write a review, attach up to nine media items (at most one a
 * video) and submit. onCreate fetches the order's evaluation data using the "orderId" extra and
 * shows the first product picture. Picks from the picture selector return through onActivityResult
 * and are merged into mediaItems, which feeds the grid with any video at index 0. Submitting reads
 * the form, then uploads every shown file to OSS one at a time, each success starting the next.
 * Only after the last success does it open CommentSuccessActivity with the comma-joined remote
 * URLs and finish. With no files the form is passed on at once, and an upload failure stops the
 * chain and keeps the screen open.
 */
package com.jalsavel.zssc.integral.activity;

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
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.CommentSuccessActivity;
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

/**
 * 评价积分订单页面
 */
public class InCommentActivity extends BaseActivity {
    /**
     * The menu labels also serve as keys: showDialog compares the tapped row's text with these
     * strings to decide which picker to open.
     */
    public static final String DIALOG_MENU_IMAGE = "添加图片";
    public static final String DIALOG_MENU_VIDEO = "添加视频";
    public static final int MY_PERMISSIONS_CAMERA = 299;
    public static final int MY_PERMISSIONS_VIDEO = 300;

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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_first_add)
    LinearLayout llFirstAdd;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_is_anonymous)
    ImageView ivIsAnonymous;

    GridLayoutManager gridLayoutManager;
    /**
     * Cap on grid items. choosePic allows IMAGE_COUNT minus the held video count, so 9 images
     * without a video and 8 with one.
     */
    private static final int IMAGE_COUNT = 9;
    /**
     * Entries of the add menu. The video entry is removed at index 1 while a video is held and
     * appended again when that video is deleted, so only one video can be picked at a time.
     */
    ArrayList<String> operMenu = new ArrayList<>();
    BottomDialog bottomDialog;
    /**
     * Everything the grid shows, in display order: the held video at index 0, then the images of
     * imageItems.
     */
    ArrayList<LocalMedia> mediaItems;   //图库返回来的文件集合
    /**
     * The picked images, in the order they follow the video in mediaItems; also handed back to the
     * image picker as its preselection.
     */
    ArrayList<LocalMedia> imageItems;   //图库返回来的文件集合
    /**
     * Holds zero or one video, since it is cleared before each add.
     */
    ArrayList<LocalMedia> videoItems;   //图库返回来的文件集合
    /**
     * True exactly while videoItems holds a video; it decides the index offset between mediaItems
     * and imageItems.
     */
    boolean mHasVideo = false;

    private int video_size;
    AddImgAdapter addImgAdapter;
    String endpoint = ApiFactory.baseUrl();
    /**
     * Endpoint from which OSSAuthCredentialsProvider fetches temporary upload credentials in
     * upFile.
     */
    String stsServer = ApiFactory.baseUrl() + "admin/configure/Sts";
    /**
     * Queue of local paths of every item shown, refilled at each submit. upFile always uploads the
     * head, then removes it.
     */
    ArrayList<String> mUrls; // 上传到服务器文件集合。
    /**
     * URL of the most recently uploaded file, built as baseUrl plus the object key.
     */
    String ossUrl;
    private ProgressDialog dialog;
    /**
     * Handle of the upload started by the latest upFile call; each call reassigns it.
     */
    private OSSAsyncTask task;
    private int rating;
    private String mAccount;
    /**
     * Starts at 1; the tap handler in initRcv flips it between 1 and 0, and the value is sent
     * unchanged at submit.
     */
    private int is_anonymous = 1;//是否是匿名用户
    /**
     * The three ids are copied from the evaluation data in onViewClicked and sent as strings. They
     * stay 0 if that data never arrived.
     */
    private int order_main_id;
    private int order_item_id;
    private int product_id;
    /**
     * Remote URLs in upload order, which is mediaItems order; cleared at each submit.
     */
    private List<String> ossUrls = new ArrayList<>();
    /**
     * Evaluation data from getEvaluateDryingList; null until that request succeeds.
     */
    private EvaluateDryingList myOrderItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("评价晒单");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("提交");
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        // The fetch is asynchronous, so myOrderItems is still null here, and a submit before it
        // returns sends zero ids.
        getEvaluateDryingList(orderId);
        // operMenu is a fresh field at this point, so this always adds the image entry and then
        // the video entry, leaving video at index 1 as onActivityResult expects.
        if (operMenu.size() == 0) {
            operMenu.add(DIALOG_MENU_IMAGE);
            operMenu.add(DIALOG_MENU_VIDEO);
        }
        // initRcv passes mediaItems to the adapter, so all lists are created before it runs.
        imageItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        mediaItems = new ArrayList<>();
        mUrls = new ArrayList<>();

        initRcv();

    }

    private void initRcv() {
        addImgAdapter = new AddImgAdapter(InCommentActivity.this, mediaItems);
        // The grid has three columns.
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcv.setLayoutManager(gridLayoutManager);
        rcv.setAdapter(addImgAdapter);
        addImgAdapter.setOnItemDeleteClickListener(new ImageRecyclerViewClickListener() {
            @Override
            public void onDelete(final int position) {
                PopupDialog.create(InCommentActivity.this, "\n确定删掉此图片/视频吗？\n", "", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A held video is at index 0 of mediaItems, so only that
                                // position is the video, and the images follow it one place on.
                                if (mHasVideo && position == 0) {
                                    mHasVideo = false;
                                    videoItems.clear();
                                    // Restores the video entry at the end of the menu; that is
                                    // index 1 again, because only the image entry remained.
                                    operMenu.add(DIALOG_MENU_VIDEO);
                                } else {
                                    imageItems.remove(mHasVideo ? position - 1 : position);
                                }
                                // Example with a video held: position 2 removes imageItems[1] and
                                // then mediaItems[2], which is the same picture.
                                mediaItems.remove(position);
                                addImgAdapter.notifyDataSetChanged();
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, false, false
                        ,false).show();

            }
        });
        addImgAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rapid repeat taps are dropped. Only the trailing cell at index mediaItems.size()
                // opens the menu; taps on media cells do nothing here.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Logger.d("onItemClick " + position);
                // 点击末尾的添加按钮
                if (position == mediaItems.size()) {
                    showDialog();

                }
            }
        });
        // This listener does nothing; the rating is read from the bar only at submit.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

            }
        });
        ivIsAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked icon goes with 0 and the unchecked icon with 1.
                if (is_anonymous == 0) {//不是匿名用户
                    ivIsAnonymous.setImageResource(R.mipmap.circle_uncheck);
                    is_anonymous = 1;
                } else {
                    ivIsAnonymous.setImageResource(R.mipmap.circle_checked);
                    is_anonymous = 0;
                }

            }
        });
    }

    /**
     * 添加图片
     */
    @OnClick(R.id.ll_first_add)
    public void firstAdd() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        showDialog();
    }

    /**
     * Builds a new BottomDialog over the current operMenu each time, so a removed video entry is
     * not offered.
     */
    private void showDialog() {
        bottomDialog = new BottomDialog(InCommentActivity.this, operMenu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Rows must be LinearLayouts with the label TextView as their first child; any
                // other row layout makes these casts throw ClassCastException.
                LinearLayout ll = (LinearLayout) v;
                TextView textView = (TextView) ll.getChildAt(0);
                String menu = textView.getText().toString();
                if (menu.equals(DIALOG_MENU_IMAGE)) {
                    choosePic();
                } else if (menu.equals(DIALOG_MENU_VIDEO)) {
                    chooseVideo();
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * 选择视频
     */
    private void chooseVideo() {
        // Single-select video picker with the camera allowed. The result returns under
        // CHOOSE_REQUEST, the same code images use, so onActivityResult tells the two apart by the
        // file path.
        PictureSelector.create(InCommentActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择图片
     */
    private void choosePic() {
        // video_size is 0 or 1, so the limit is 9 or 8. Because imageItems is passed as the
        // preselection, the result replaces the whole image set.
        if (videoItems != null) {
            video_size = videoItems.size();
        }
        PictureSelector.create(InCommentActivity.this)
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
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mUrls.clear();
                    List<LocalMedia> newMedias = PictureSelector.obtainMultipleResult(data);

                    // A single result whose path contains "mp4" after its first character, such as
                    // "/dcim/a.mp4", is taken as the video; any other result is taken as the full
                    // image selection.
                    if (newMedias.size() == 1 && newMedias.get(0).getPath().lastIndexOf("mp4") > 0) {
                        mHasVideo = true;
                        // Drops the video menu entry, which sits at index 1 behind the image
                        // entry.
                        operMenu.remove(1);
                        videoItems.clear();
                        videoItems.add(newMedias.get(0));
                        mediaItems.add(0, newMedias.get(0));
                    } else {
                        // Rebuilds the grid list with the held video first and then the new image
                        // set, matching the offset the delete handler uses.
                        mediaItems.clear();
                        if (mHasVideo) {
                            mediaItems.add(videoItems.get(0));
                        }
                        imageItems.clear();
                        imageItems.addAll(newMedias);
                        mediaItems.addAll(newMedias);
                    }
                    // Both bounds are offset by imageItems.size(), so i - imageItems.size() runs
                    // from 0 to newMedias.size()-1 and every new path is appended. upLoadFile
                    // clears mUrls and rebuilds it from mediaItems before uploading.
                    for (int i = imageItems.size(); i < imageItems.size() + newMedias.size(); i++) {
                        String picPath = newMedias.get(i - imageItems.size()).getPath();
                        Log.d("图片路径", "onActivityResult: " + picPath);
                        mUrls.add(picPath);
                    }
                    // Shows the grid once anything is held; otherwise shows the first-add
                    // placeholder.
                    if (mediaItems.size() > 0) {
                        rcv.setVisibility(View.VISIBLE);
                        llFirstAdd.setVisibility(View.GONE);
                    } else {
                        rcv.setVisibility(View.GONE);
                        llFirstAdd.setVisibility(View.VISIBLE);
                    }
                    addImgAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Launcher for this screen; the order id travels as the "orderId" extra that onCreate reads.
     */
    public static void open(Activity activity, String orderId) {
        Intent mIntent = new Intent(activity, InCommentActivity.class);
        mIntent.putExtra("orderId", orderId);
        Log.d("orderId", "open: 订单id" + orderId);
        activity.startActivity(mIntent);
    }

    /**
     * Uploads one local file to the fixed bucket and, on success, chains to the next queued path.
     * Files therefore go up strictly one at a time, and ossUrls ends in the same order as the
     * queue. An empty path returns at once without starting an upload.
     */
    private void upFile(final String mPath) {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        // The extension includes the dot: "/sd/a.png" gives ".png".
        int index = mPath.lastIndexOf(".");
        String str = mPath.substring(index);
        Log.d("mPath", "upImageFile: " + str);

        // 通过 STS 服务获取上传凭证
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        // Each call builds a new configuration and client, and the provider fetches credentials
        // from stsServer.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        //上传文件配置文件
        final OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        // The object key is the current millisecond time plus the extension, for example
        // "123456.png".
        String fileName = System.currentTimeMillis() + str;
        String bucket = "zsscimage";
        PutObjectRequest put = new PutObjectRequest(bucket, fileName, mPath);
        // 逐个上传，全部完成后提交评价
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                task.cancel();
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // The stored URL is baseUrl joined with the object key.
                ossUrl = ApiFactory.baseUrl() + request.getObjectKey();
                Log.i("ossUrl", ossUrl);
                ossUrls.add(ossUrl);
                // The head of the queue is the file just uploaded, so removing it exposes the next
                // one.
                mUrls.remove(0);
                if (mUrls.size() > 0) {
                    upFile(mUrls.get(0));
                } else {
                    //停止发表等待弹窗。
                    dialog.dismiss();
                    // Joined with commas in upload order, with the video URL first when there is
                    // one.
                    String mPath = CommonFunction.listToString(ossUrls, ',');
                    Log.d("提交", "onViewClicked: mPath=" + mPath);
                    Log.d("提交", "onViewClicked: rating" + rating);
                    Log.d("提交", "onViewClicked: mAccount" + mAccount);
                    Log.d("提交", "onViewClicked: order_main_id" + order_main_id);
                    Log.d("提交", "onViewClicked: order_item_id" + order_item_id);
                    Log.d("提交", "onViewClicked: product_id" + product_id);
                    Log.d("提交", "onViewClicked: is_anonymous" + is_anonymous);
                    // All values are sent as strings, and finishing closes the form so going back
                    // from the success screen does not return to it.
                    CommentSuccessActivity.open(InCommentActivity.this, mPath, rating + "", mAccount + "", order_main_id + "", order_item_id + "", product_id + "", is_anonymous + "");
                    finish();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // A failed file is left out of ossUrls.
                task.cancel();
                // clientException是客户端错误，比如连接超时，URL地址不存在等。
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                // serviceException是服务端错误。
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The chain stops here: nothing is submitted, and the user is told so and can
                // submit again. This callback runs off the main thread.
                //停止发表等待弹窗。
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.showMsg(InCommentActivity.this, "上传失败，请重试");
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_top_right)
    public void onViewClicked() {//发布评价
        if (CommonFunction.isFastClick()) {
            return;
        }
        // Cleared so that URLs left over from a failed earlier attempt are not sent twice.
        ossUrls.clear();
        // The cast truncates, so a 3.5-star rating is sent as 3.
        rating = (int) ratingBar.getRating();
        mAccount = etAccount.getText().toString();
        if (TextUtils.isEmpty(mAccount)) {
            mAccount = "没有填写评价内容";
        }
        // Only the first order item's ids are used. Without loaded data the ids keep their
        // previous values, which are 0 on the first submit.
        if (myOrderItems != null) {
            order_item_id = myOrderItems.getOrder_item().get(0).getId();
            order_main_id = myOrderItems.getOrder_item().get(0).getOrder_id();
            product_id = myOrderItems.getOrder_item().get(0).getProduct_id();
        }

        upLoadFile();
    }

    /**
     * Chooses between starting the upload chain and submitting directly.
     */
    private void upLoadFile() {
        // The queue is every item shown, the video first: earlier picks stay, deleted ones go.
        mUrls.clear();
        for (LocalMedia media : mediaItems) mUrls.add(media.getPath());
        // An empty grid, or a blank first path, skips uploading and submits with an empty image
        // string.
        if (mUrls != null && mUrls.size() > 0 && !TextUtils.isEmpty(mUrls.get(0))) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("上传中……");
            dialog.show();
            upFile(mUrls.get(0));
        }else {
            CommentSuccessActivity.open(InCommentActivity.this, "", rating + "", mAccount + "", order_main_id + "", order_item_id + "", product_id + "", is_anonymous + "");
            finish();
        }
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so onSuccess can touch
     * views. A failure goes only to MyObserver's own handling and leaves myOrderItems null.
     */
    private void getEvaluateDryingList(String orderId) {
        addSubscription(ApiFactory.getXynSingleton().InevaluateDryingList(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<EvaluateDryingList>() {
                    @Override
                    public void onSuccess(EvaluateDryingList evaluateIntegralList) {
                        super.onSuccess(evaluateIntegralList);
                        myOrderItems = evaluateIntegralList;
                        getData();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);
                    }
                }));

    }

    private void getData() {

        // Loads the first order item's product picture into the header image with Glide.
        if (myOrderItems != null) {
            Glide.with(this)
                    .load(myOrderItems.getOrder_item().get(0).getProduct_pic())
                    .into(ivPic);
        }
    }

}
