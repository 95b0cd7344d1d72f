/*
 * Lets a user file an after-sale request for one order item. The request is either a goods return
 * (type 1) or a refund only (any other type), and other items from the same order can be added to
 * it. onCreate reads the order, the item and the applied count from the intent, then loads the
 * item header, the batch list with return address and contact, and, a second later, the reasons in
 * a bottom popup. Pictures and one video are picked through PictureSelector and kept in three
 * lists shown in a horizontal strip. On submit the product JSON is rebuilt and a reason is
 * required. The shown media are then uploaded one at a time to object storage, and their joined
 * URLs are sent with the rest of the form; success shows a dialog that closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.AddImgSalesReturnAdapter;
import com.jalsavel.zssc.adapter.BatchReturnLVAdapter;
import com.jalsavel.zssc.adapter.ImageRecyclerViewClickListener;
import com.jalsavel.zssc.adapter.LvPopSalesReturnAdapter;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.base.ChoseAfterReturn;
import com.jalsavel.zssc.model.base.MoreProductReturn;
import com.jalsavel.zssc.model.base.OrderReturnReasonList;
import com.jalsavel.zssc.model.base.ReasonChecked;
import com.jalsavel.zssc.model.base.SingleProductReturn;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.InputFilterMinMax;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlxy.utils.T;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the listener for two adapters: the reason popup adapter reports the tapped reason, and
 * the batch list adapter reports selection changes and quantity taps.
 */
public class SalesReturnActivity extends BaseActivity implements LvPopSalesReturnAdapter.ReasonCheckedListener, BatchReturnLVAdapter.ChoosePlusAndReduce {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_only_a_refund)
    LinearLayout llOnlyARefund;
    @BindView(R.id.ll_return_good)
    LinearLayout llReturnGood;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.ll_return_more)
    LinearLayout llReturnMore;
    @BindView(R.id.tv_apply_number)
    TextView tvApplyNumber;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.ll_sales_return)
    LinearLayout llSalesReturn;
    @BindView(R.id.et_return_describe)
    EditText etReturnDescribe;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_describe_number)
    TextView tvDescribeNumber;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.nsl)
    NoScrollListView nsl;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.iv_refund_of_original_payment)
    ImageView ivRefundOfOriginalPayment;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.et_refund)
    EditText etRefund;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    /**
     * Upload in flight. Each callback cancels it before going on, and upFile reassigns it for the
     * next file in the chain.
     */
    private OSSAsyncTask task;
    /**
     * Progress dialog shown from the start of the first upload until the chain ends, whether in
     * the submit call or in the failure toast.
     */
    private ProgressDialog dialog;

    /**
     * mediaItems is what the strip shows: the video first when mHasVideo, then the images in
     * imageItems order. The delete and pick handlers update all three lists together so these
     * positions stay aligned.
     */
    ArrayList<LocalMedia> imageItems;//原始图片
    ArrayList<LocalMedia> videoItems;//视频
    ArrayList<LocalMedia> mediaItems;//展示图片和视频数据
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private String product_id;
    private int product_quantity;
    /**
     * Applied count parsed once in onCreate. It caps the refund at product_price times this count.
     */
    private int mApply_number;
    private double product_price;
    private String apply_number;
    private String returnDescribe;
    private String receiver_name;
    private String receiver_phone;
    private String mRefund;
    private int type;//类型:1退货,2仅退款
    /**
     * List of {id, num} maps serialized into changeProduct. Its first entry is hashMap, the
     * intent's own item, both in initData and after each submit rebuilds it.
     */
    private List<HashMap<String, String>> changeProducts;
    private HashMap<String, String> hashMap;
    /**
     * JSON form of changeProducts. It is sent when loading the batch list and again when
     * submitting.
     */
    private String changeProduct;
    /**
     * Empty until a reason is tapped in the popup. While it stays empty, submit reopens the popup
     * instead of uploading.
     */
    private String reason_id;
    private String reason_name;
    private PopupWindow popupWindow;
    private PopupDialog popupDialog;
    private View contentView;
    private List<ReasonChecked> reasonCheckeds;
    private LvPopSalesReturnAdapter lvPopSalesReturnAdapter;
    /**
     * Local paths still to upload. upFile sends the head and removes it on success, so the list
     * drains to empty as the chain runs.
     */
    ArrayList<String> mUrls;
    /**
     * True while a video is held. The video then sits at index 0 of mediaItems, and every image
     * index there is shifted up by one.
     */
    boolean mHasVideo = false;
    private BatchReturnLVAdapter batchReturnLVAdapter;
    private ArrayList<ChoseAfterReturn> orderArrayList;
    private String order_id;
    /**
     * Serves both as the OSS endpoint and as the prefix of each stored file's URL.
     */
    String endpoint = ApiFactory.baseUrl();
    String ossUrl;
    private AddImgSalesReturnAdapter addImgSalesReturnAdapter;
    /**
     * Most pictures one pick may return. When imageItems reaches this count, the camera button is
     * hidden.
     */
    private static final int IMAGE_COUNT = 5;
    /**
     * STS address from which the OSS credential provider fetches temporary upload credentials.
     */
    String stsServer = ApiFactory.baseUrl() + "admin/configure/Sts";
    private String return_address;
    private String order_item_id;
    /**
     * Highest refund the amount field accepts. It stays 0 until the item header has loaded.
     */
    private double mMaxRefundPrice = 0;

    /**
     * URLs of the files uploaded in the current submit, in upload order. It is cleared at each
     * submit, so a retry starts empty.
     */
    private List<String> ossUrls = new ArrayList<>();

    private boolean isCheckAll = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
        ButterKnife.bind(this);
        // The intent must carry apply_number as integer text, because parseInt runs on it below. A
        // missing type reads as 0, which initView treats as refund only.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        order_id = intent.getStringExtra("order_id");
        order_item_id = intent.getStringExtra("order_item_id");
        apply_number = intent.getStringExtra("apply_number");
        mApply_number = Integer.parseInt(apply_number);
        reasonCheckeds = new ArrayList<>();
        // After one second the window is dimmed and the reasons are fetched. The popup opens when
        // they arrive, and its dismiss listener restores the light.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CommonFunction.lightoff(SalesReturnActivity.this);
                initPopReason();
            }
        };

        handler.postDelayed(runnable, 1000);
        // initView and initData both start network loads. Their results land later on the main
        // thread, in whatever order the server answers.
        initView();
        initListView();
        initData();
        // The media lists must exist before initCRV, because it hands mediaItems to the strip
        // adapter.
        imageItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        mediaItems = new ArrayList<>();
        mUrls = new ArrayList<>();
        initCRV();

        // Keeps the character counter under the description in step with each edit.
        etReturnDescribe.addTextChangedListener(new EditChangedListener());

    }

    /**
     * Lays the media strip out horizontally over mediaItems and handles its delete taps.
     */
    private void initCRV() {
        addImgSalesReturnAdapter = new AddImgSalesReturnAdapter(this, mediaItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rcv.setLayoutManager(manager);
        rcv.setAdapter(addImgSalesReturnAdapter);
        addImgSalesReturnAdapter.setOnItemDeleteClickListener(new ImageRecyclerViewClickListener() {
            @Override
            public void onDelete(int position) {
                // Position 0 is the video only while mHasVideo, and deleting it clears videoItems.
                // Otherwise the image index is one less when a video leads: with a video and three
                // images, position 2 removes imageItems[1].
                if (mHasVideo && position == 0) {
                    mHasVideo = false;
                    videoItems.clear();
                } else {
                    // 有视频时视频占第一个位置
                    imageItems.remove(mHasVideo ? position - 1 : position);
                }
                mediaItems.remove(position);
                addImgSalesReturnAdapter.notifyDataSetChanged();//更新视图
                // The pick buttons follow the lists. The video button shows only when no video is
                // held, and the camera button hides only at exactly IMAGE_COUNT images.
                if (videoItems.size() > 0) {
                    ivVideo.setVisibility(View.GONE);
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                }
                if (imageItems.size() == IMAGE_COUNT) {
                    ivCamera.setVisibility(View.GONE);
                } else {
                    ivCamera.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Rebuilds reasonCheckeds from the server, with each reason unchecked, then opens the popup
     * over them. On failure the server message is toasted and no popup opens.
     */
    private void initPopReason() {
        reasonCheckeds.clear();
        addSubscription(ApiFactory.getXynSingleton().orderReturnReasonList("", "", "", "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<OrderReturnReasonList>>() {
                    @Override
                    public void onSuccess(List<OrderReturnReasonList> list) {
                        super.onSuccess(list);
                        for (int i = 0; i < list.size(); i++) {
                            ReasonChecked reasonChecked = new ReasonChecked(list.get(i).getName(), list.get(i).getId(), false);
                            reasonCheckeds.add(reasonChecked);
                        }
                        showPopwindow();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(SalesReturnActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * The batch list starts empty with nothing selected; initData fills orderArrayList once the
     * server answers.
     */
    private void initListView() {
        orderArrayList = new ArrayList<>();
        batchReturnLVAdapter = new BatchReturnLVAdapter(this, orderArrayList, this);
        if (batchReturnLVAdapter != null) {
            batchReturnLVAdapter.setSelectMap(false);
        }
        nsl.setAdapter(batchReturnLVAdapter);
    }


    /**
     * Sends the intent's item as a one-entry JSON list, such as [{"id":"7","num":"2"}], together
     * with the order id and type. The answer fills the batch list and the return address and
     * contact fields.
     */
    private void initData() {
        if (orderArrayList != null) {
            orderArrayList.clear();
        }
        if (hashMap != null) {
            hashMap.clear();
        }
        if (changeProducts != null) {
            changeProducts.clear();
        }
        changeProducts = new ArrayList<>();
        hashMap = new HashMap<>();
        hashMap.put("id", order_item_id);
        hashMap.put("num", apply_number);
        changeProducts.add(hashMap);
        changeProduct = new Gson().toJson(changeProducts);
        Log.d("jsonStr", "initData: changeProducts=" + changeProducts);
        Log.d("jsonStr", "initData: order_id=" + order_id);
        Log.d("jsonStr", "initData: type=" + type);
        Log.d("jsonStr", "initData: jsonStr=" + changeProduct);
        addSubscription(ApiFactory.getXynSingleton().getOrderItemListAfterSale(AppController.getmUserId(), order_id, changeProduct, type + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MoreProductReturn>() {
                    @Override
                    public void onSuccess(MoreProductReturn moreProductReturn) {
                        super.onSuccess(moreProductReturn);
                        if (moreProductReturn == null) return;
                        List<MoreProductReturn.OrderItemBean> order_item = moreProductReturn.getOrder_item();
                        // An empty or missing item list hides the batch section. The address and
                        // contact fields below are filled either way.
                        if (order_item != null && order_item.size() > 0) {
                            for (MoreProductReturn.OrderItemBean bean : order_item
                            ) {
                                ChoseAfterReturn choseAfterReturn = new ChoseAfterReturn(bean, 1);
                                orderArrayList.add(choseAfterReturn);
                            }
                            batchReturnLVAdapter.notifyDataSetChanged();
                        } else {
                            llReturnMore.setVisibility(View.GONE);
                        }
                        return_address = moreProductReturn.getReturn_address();
                        tvLocation.setText(return_address);

                        receiver_name = moreProductReturn.getReceiver_name();
                        tvContact.setText(receiver_name);

                        receiver_phone = moreProductReturn.getReceiver_phone();
                        tvContactNumber.setText(receiver_phone);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(SalesReturnActivity.this, msg);
                    }
                }));
    }

    private void initView() {
        // Type 1 shows the goods-return and batch sections and hides the refund amount; every
        // other value does the reverse.
        if (type == 1) {
            tvTopTitle.setText("退货");
            hideRefund();
        } else {
            tvTopTitle.setText("仅退款");
            showRefund();
        }
        initTitleData();
    }

    private void hideRefund() {
        llReturnGood.setVisibility(View.VISIBLE);
        llReturnMore.setVisibility(View.VISIBLE);
        llRefund.setVisibility(View.GONE);
        tvRefund.setVisibility(View.GONE);
    }

    private void showRefund() {
        llReturnGood.setVisibility(View.GONE);
        llReturnMore.setVisibility(View.GONE);
        llRefund.setVisibility(View.VISIBLE);
        tvRefund.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the item header. The refund cap is the unit price times the applied count: 19.9 × 3
     * gives about 59.7 as a double. The amount field's filter is then built from 0 and that cap.
     */
    private void initTitleData() {
        addSubscription(ApiFactory.getXynSingleton().getOrderItemAfterSale(AppController.getmUserId(), order_item_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<SingleProductReturn>() {
                    @Override
                    public void onSuccess(SingleProductReturn singleProductReturn) {
                        super.onSuccess(singleProductReturn);
                        product_quantity = singleProductReturn.getProduct_quantity();
                        Glide.with(SalesReturnActivity.this).load(singleProductReturn.getProduct_pic()).into(ivProduct);
                        tvTitle.setText(singleProductReturn.getProduct_name());
                        product_price = singleProductReturn.getProduct_price();
                        price.setText("¥" + product_price);
                        quantity.setText(product_quantity + "");
                        tvApplyNumber.setText(apply_number);
                        mMaxRefundPrice = product_price * mApply_number;
                        // The refund filter is set only here, so until the header loads the amount
                        // field has no cap.
                        if (etRefund != null) {
                            etRefund.setFilters(new InputFilter[]{new InputFilterMinMax(0, mMaxRefundPrice, 2)});
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(SalesReturnActivity.this, msg);
                    }
                }));

    }

    @OnClick({R.id.tv_top_title, R.id.iv_right_tv_left, R.id.tv_top_right, R.id.iv_right_tv_right, R.id.iv_top_right, R.id.tv_name, R.id.iv_product, R.id.tv_unit_price,
            R.id.price, R.id.stock, R.id.quantity, R.id.tv_apply, R.id.tv_apply_number, R.id.tv_title, R.id.iv_check_all, R.id.tv_apply_reason,
            R.id.ll_sales_return, R.id.tv_describe_number, R.id.iv_video, R.id.iv_camera, R.id.iv_refund_of_original_payment, R.id.tv_location, R.id.tv_contact, R.id.tv_contact_number,
            R.id.ll_only_a_refund, R.id.submit})
    public void onViewClicked(View view) {
        // Every bound view is routed here, but only the reason row, check-all, submit, camera and
        // video act. Repeated fast taps are dropped before any of them.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_sales_return:
                CommonFunction.lightoff(this);
                showPopwindow();
                break;
            case R.id.iv_check_all:
                if (orderArrayList != null && orderArrayList.size() > 0) {
                    // All items count as selected when the adapter's map holds as many entries as
                    // the list. A tap then clears everything; otherwise it selects everything and
                    // shows the full count.
                    boolean isChooseAll = batchReturnLVAdapter.map.size() == orderArrayList.size();
                    if (isChooseAll) {
                        batchReturnLVAdapter.setSelectMap(false);
                        ivCheckAll.setImageResource(R.mipmap.circle_uncheck);
                        tvSelectNum.setText(String.format("全选(%s)", "0"));
                    } else {
                        batchReturnLVAdapter.setSelectMap(true);
                        ivCheckAll.setImageResource(R.mipmap.circle_checked);
                        tvSelectNum.setText(String.format("全选(%s)", orderArrayList.size()));
                    }
                }

                break;
            case R.id.submit:
                // Submit reads the description, resets earlier upload results and rebuilds the
                // product JSON, all before the reason check.
                returnDescribe = etReturnDescribe.getText().toString();
                ossUrls.clear();
                // Every shown video and image is queued anew on each submit, in shown order, so
                // earlier picks count, deleted ones don't, and a retry sends them all again.
                mUrls.clear();
                for (LocalMedia media : mediaItems) {
                    mUrls.add(media.getPath());
                }
                // 每次提交都从当前商品重新组装,避免重复追加
                changeProducts.clear();
                changeProducts.add(hashMap);
                // Each selected batch item adds an entry with its return count read at this
                // moment. One intent item plus two picks gives three entries.
                ArrayList<ChoseAfterReturn> choseAfterReturns = batchReturnLVAdapter.getSelect();
                for (ChoseAfterReturn choseAfterReturn : choseAfterReturns) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", choseAfterReturn.getId());
                    hashMap.put("num", choseAfterReturn.getReturnNum() + "");
                    changeProducts.add(hashMap);
                }
                // This logs the field hashMap, the intent's item, because the loop's map is a
                // local that shadows it.
                Log.d("hashMap", "onViewClicked: hashMap=" + hashMap.toString());
                changeProduct = new Gson().toJson(changeProducts);
                Log.d("changeProduct", "onViewClicked: changeProduct=" + changeProduct);
                // Without a reason, the popup opens again and nothing is sent. The user must tap
                // submit again after picking one.
                if (TextUtils.isEmpty(reason_id)) {
                    showPopwindow();
                } else {
                    upLoadFile();
                }
                break;
            //添加图片
            case R.id.iv_camera:
                choosePic();
                break;

            //添加视频
            case R.id.iv_video:
                chooseVideo();
                break;
        }
    }

    private void upLoadFile() {
        // The refund amount is read only when type is 2; other types send an empty string.
        if (type == 2) {
            mRefund = etRefund.getText().toString();
        } else {
            mRefund = "";
        }
        // Any shown media starts the upload chain, which submits at its end. With no media but
        // some text, the form is sent with an empty URL string; with neither, a toast asks for one
        // of them.
        if (mUrls != null && mUrls.size() > 0 && !TextUtils.isEmpty(mUrls.get(0))) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("上传中……");
            dialog.show();
            upFile(mUrls.get(0));

        } else if (!TextUtils.isEmpty(returnDescribe)) {
            CommitSubmitAfterSalesReturn("");
        } else {
            MyToast.showMsg(this, "请至少添加文本,视频或图片中的一项信息");
        }

    }

    private void showPopwindow() {
        // Builds a fresh popup and a fresh adapter over reasonCheckeds on each call. Being
        // focusable with a background drawable lets outside taps and back close it.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_sales_return, null);
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        ListView lv_pop = contentView.findViewById(R.id.lv_pop);
        lvPopSalesReturnAdapter = new LvPopSalesReturnAdapter(this, reasonCheckeds, this);
        lv_pop.setAdapter(lvPopSalesReturnAdapter);
        popupWindow.showAtLocation(nsv, Gravity.BOTTOM, 0, 0);
        ImageView close = contentView.findViewById(R.id.close);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        // Close and confirm only dismiss; the chosen reason itself arrives through
        // OnReasonChecked.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Any way of closing undoes the dimming done before the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(SalesReturnActivity.this);
            }
        });
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup and consumes the key; otherwise the screen finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
            finish();
        }
        return false;
    }


    /**
     * 打开相册选择视频
     */
    private void chooseVideo() {
        // Picks one video, camera allowed, through the same request code as pictures.
        // onActivityResult tells the two apart by the returned path.
        PictureSelector.create(SalesReturnActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void choosePic() {
        // Picks up to IMAGE_COUNT images with the current imageItems preselected, so the result is
        // the whole new image set rather than an addition.
        PictureSelector.create(SalesReturnActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(IMAGE_COUNT)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .imageFormat(".png")
                .selectionMedia(imageItems)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    //获取选择的图片视频
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // mUrls lists this pick's paths; submit queues every shown item anew.
                mUrls.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A single result whose path has "mp4" after its first character counts as the
                // video and goes to the front of the strip. Any other result replaces all images,
                // and the strip is rebuilt as the kept video, if any, followed by the new images.
                if (selectList.size() == 1 && selectList.get(0).getPath().lastIndexOf("mp4") > 0) {
                    mHasVideo = true;
                    videoItems.clear();
                    videoItems.add(selectList.get(0));
                    mediaItems.add(0, selectList.get(0));
                } else {
                    mediaItems.clear();
                    if (mHasVideo) {
                        mediaItems.add(videoItems.get(0));
                    }
                    imageItems.clear();
                    imageItems.addAll(selectList);
                    mediaItems.addAll(selectList);
                }
                // imageItems does not change inside the loop, so it runs selectList.size() times.
                // i minus imageItems.size() walks selectList from 0: with 4 images and 2 picks, i
                // is 4 and 5, giving paths 0 and 1.
                for (int i = imageItems.size(); i < imageItems.size() + selectList.size(); i++) {
                    String imgPath = selectList.get(i - imageItems.size()).getPath();
                    Log.d("图片路径", "onActivityResult: " + imgPath);
                    mUrls.add(imgPath);
                }
                addImgSalesReturnAdapter.notifyDataSetChanged();//更新视图
                if (videoItems.size() > 0) {
                    ivVideo.setVisibility(View.GONE);
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                }
                if (imageItems.size() == IMAGE_COUNT) {
                    ivCamera.setVisibility(View.GONE);
                } else {
                    ivCamera.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //设置图片大小
    public void ChangeWith(ImageView imageView) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Makes a square one sixth of the screen width after 66 dp, less 10 dp, with 6 dp top and
        // right margins. If 66 dp is 198 px and 10 dp is 30 px on a 1080 px screen: (1080 − 198) /
        // 6 = 147, minus 30 gives 117 px.
        int with = (dm.widthPixels - DensityUtil.dip2px(this, 66)) / 6 - DensityUtil.dip2px(this, 10);//设置照片宽度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(with, with);
        params.topMargin = DensityUtil.dip2px(this, 6);//设置上、右边距
        params.rightMargin = DensityUtil.dip2px(this, 6);
        imageView.setLayoutParams(params);
    }


    /**
     * Shows the length over 500 after each change, such as 12/500. temp keeps the text as it was
     * before the change.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;
        private final int charMaxNum = 500;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvDescribeNumber.setText(s.length() + "/" + charMaxNum);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 上传文件
     */
    private void upFile(String mPath) {
        // Uploads one file and, on success, starts the next one in mUrls, so files go strictly one
        // after another. The chain ends either in the submit call or in a failure toast.
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        // The extension, dot included, becomes the key's suffix: a path ending a.jpg gives .jpg,
        // and so a key like 1234567.jpg.
        String mpath = mPath.substring(mPath.lastIndexOf("."));
        Log.d("mPath", "upImageFile: " + mpath);

        // A new client is built for each file, with 15 s connect and socket timeouts, up to 5
        // parallel requests and 2 retries.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("zsscimage", System.currentTimeMillis() + mpath, mPath);


        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                task.cancel();
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                //上传成功,记录图片url
                ossUrl = ApiFactory.baseUrl() + request.getObjectKey();

                Log.i("ossUrl", ossUrl);
                // The stored URL is the base URL plus the object key. The head is removed before
                // the size check, so the last file ends the chain; two files hand "u1,u2" to the
                // submit call.
                ossUrls.add(ossUrl);
                mUrls.remove(0);
                if (mUrls.size() > 0) {
                    upFile(mUrls.get(0));
                } else {
                    dialog.dismiss();
                    String objects = CommonFunction.listToString(ossUrls, ',');
                    Log.d("提交", "onViewClicked: mPath=" + objects);
                    CommitSubmitAfterSalesReturn(objects);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                task.cancel();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // A failed file stops the chain and nothing is submitted. The user is told on the
                // main thread, as this callback runs on an upload thread.
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.showMsg(SalesReturnActivity.this, "上传失败,请重试");
                    }
                });
            }
        });
    }

    /**
     * Sends the whole form in one call: product JSON, reason, description, comma-joined file URLs
     * (empty when only text was given), return address, contact, refund amount and type. Success
     * shows the closing dialog, a failure message is toasted, and errors go to the base observer
     * and a log line.
     */
    private void CommitSubmitAfterSalesReturn(String url) {
        addSubscription(ApiFactory.getXynSingleton().getAddOrderReturnApply(AppController.getmUserId(),
                order_id, changeProduct, reason_name, reason_id, returnDescribe, url, return_address,
                receiver_name, receiver_phone, mRefund, type + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {

                    @Override
                    public void onSuccess(T singleReturn) {
                        super.onSuccess(singleReturn);
                        showRules();
                        Log.d("onSuccess", "onSuccess: chegn");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(SalesReturnActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("onSuccess", "onSuccess: 错误");
                    }
                }));
    }

    @Override
    public void OnReasonChecked(ReasonChecked reasonChecked) {
        reason_name = reasonChecked.getName();
        reason_id = reasonChecked.getId();
        Log.d("选择返回", "OnReasonChecked: reason_name=" + reason_name);
        Log.d("选择返回", "OnReasonChecked: reason_id=" + reason_id);
        tvApplyReason.setText(reason_name);
    }


    /**
     * The dialog's only button dismisses it and closes the screen, so a successful request leaves
     * the activity.
     */
    private void showRules() {
        popupDialog = PopupDialog.create(this, "\n" + "退货售后申请已经提交成功" + "\n" + "请等待售后人员审核" + "\n", "", "",
                null, "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                        finish();
                    }
                }, true, true, false);
        popupDialog.setConfirmback();
        popupDialog.show();
    }

    //监听全选item,更新选中数据
    @Override
    public void OnChoose(int position) {
        // The selected count is the adapter map's size. The check-all icon is checked only when
        // that count equals the list size.
        int mapSize = batchReturnLVAdapter.map.size();
        tvSelectNum.setText(String.format("全选(%s)", mapSize));
        if (mapSize == orderArrayList.size()) {
            ivCheckAll.setImageResource(R.mipmap.circle_checked);
        } else {
            ivCheckAll.setImageResource(R.mipmap.circle_uncheck);
        }

    }

    //数量加减改变了
    @Override
    public void OnPlus(int num) {
    }

    @Override
    public void OnReduce(int num) {

    }
}
