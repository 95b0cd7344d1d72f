/*
 * Shows and edits the signed-in user's profile: avatar, id, name, birthday and gender. onResume
 * fetches the profile through ApiFactory and fills the views. Each edit is sent by setUserInfo as
 * one key/value pair, and a successful save fetches the profile again so the screen matches the
 * server. A new avatar goes from the camera or gallery to a 1:1 crop written to imagepath, then to
 * an OSS upload whose URL is saved as head_img. Nickname editing is handed to ModifyNickActivity,
 * and the onResume refresh shows its result on return.
 */
package com.jalsavel.zssc.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.BottomDialog;
import com.jalsavel.zssc.datepicker.CustomDatePicker;
import com.jalsavel.zssc.datepicker.DateFormatUtils;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.SetUserInfo;
import com.jalsavel.zssc.model.base.UserInfo;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.ImageController;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyInfosActivity extends BaseActivity {

    /**
     * Shared by onAvatar and onGender; each tap on a row builds a new dialog here, and that
     * dialog's item listener dismisses whichever one is stored at that moment.
     */
    BottomDialog bottomDialog;

    /**
     * Menu labels for the two bottom dialogs; the click handlers compare the tapped row's text
     * with these same constants, so labels and comparisons must stay identical.
     */
    ArrayList<String> operAvatar = new ArrayList<>();
    ArrayList<String> operGender = new ArrayList<>();

    /**
     * Request codes given to PhotoUtils and matched in onActivityResult to tell camera, gallery
     * and crop results apart.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Passed with requestPermissions for the camera prompt and the gallery prompt.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    public static final String DIALOG_MENU_CAMERA = "拍照";
    public static final String DIALOG_MENU_FEMALE = "女";
    public static final String DIALOG_MENU_GALLERY = "我的相册";
    public static final String DIALOG_MENU_MALE = "男";

    public static final int MY_PERMISSIONS_CAMERA = 0x12b;

    public static final int MY_PERMISSIONS_WRITE_STORGE = 0x12c;

    public static final int REQUEST_CODE_CAMERA = 0x12d;

    private static final int REQUEST_CODE_CROUP_PHOTO = 0x3;

    /**
     * Crop output size in pixels; with the 1:1 aspect passed to cropImageUri the avatar comes back
     * as a 480x480 square.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;

    /**
     * The camera writes the full-size photo to this file on external storage;
     * autoObtainCameraPermission wraps it in imageUri.
     */
    private File fileUri=new File(Environment.getExternalStorageDirectory().getPath()+"/personal.jpg");
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Crop target, fixed once per activity instance from the creation time, so every crop during
     * one visit goes to the same path; upFile uploads from it.
     */
    private String imagepath =ImageController.getImageStorePath()+System.currentTimeMillis()+".jpg";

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

    @BindView(R.id.iv_pic)
    RoundedImageView iv_pic;

    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;

    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;

    private CustomDatePicker mDatePicker;
    private Calendar calendar;
    private DatePickerDialog dialog;

    private String nickName;
    /**
     * Birthday string from the last profile fetch.
     */
    private String birthday;
    File file;

    String pathName;
    /**
     * URL of the last uploaded avatar, set in upFile's success callback.
     */
    String ossUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("个人资料");

        // The size checks fill each menu only while it is empty, so the menus keep exactly two
        // entries.
        if (operAvatar.size() == 0) {
            operAvatar.add(DIALOG_MENU_CAMERA);
            operAvatar.add(DIALOG_MENU_GALLERY);
        }

        if (operGender.size() == 0) {
            operGender.add(DIALOG_MENU_MALE);
            operGender.add(DIALOG_MENU_FEMALE);
        }

        // Built here so mDatePicker exists before onBirthday can call show on it.
        initDatePicker();



    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also reloads the profile after returning from
        // ModifyNickActivity or from the camera and crop screens.
        getGetUserInfo();

    }

    private void getGetUserInfo() {
        // The request runs on the io scheduler and results are delivered on the main thread, which
        // the callbacks need because they write to views.
        addSubscription(ApiFactory.getXynSingleton().GetUserInfo(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        super.onSuccess(userInfo);

                        // Glide loads the avatar URL asynchronously into the round image view.
                        Glide.with(MyInfosActivity.this).load(userInfo.getHead_img()).into(iv_pic);

                        tv_id.setText(userInfo.getUid());
                        tv_name.setText(userInfo.getUser_name());

                        birthday = userInfo.getBirthday();

                        // An empty server birthday shows today's date instead, formatted by
                        // long2Str without time; the picker then opens on that date.
                        if(birthday.isEmpty()){

                            String time = DateFormatUtils.long2Str(System.currentTimeMillis(),false);
                                        tv_birthday.setText(time);

                        }else{
                            tv_birthday.setText(birthday);
                        }

                        // Sex codes: 0 clears the label, 1 and 2 set the male and female labels;
                        // any other value leaves the previous text.
                        if (userInfo.getSex() == 0) {

                            tv_gender.setText("");

                        } else if (userInfo.getSex() == 1) {
                            tv_gender.setText("男");

                        } else if (userInfo.getSex() == 2) {
                            tv_gender.setText("女");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        super.onFail(errorCode, message);

                        MyToast.showMsg(MyInfosActivity.this, message);
                    }
                }));
    }

    /**
     * Saves one profile field, e.g. key "sex" with value "1", or "birthday" or "head_img". On
     * success it reloads the whole profile so every view matches the server; on failure it shows
     * the server's message.
     */
    private void setUserInfo(String key, String value) {
        addSubscription(ApiFactory.getXynSingleton().SetUserInfo(AppController.getmUserId(), key, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<SetUserInfo>() {
                    @Override
                    public void onSuccess(SetUserInfo setUserInfo) {
                        super.onSuccess(setUserInfo);

                        getGetUserInfo();

                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        super.onFail(errorCode, message);

                        MyToast.showMsg(MyInfosActivity.this, message);
                    }

                    @Override
                    public void onNext(MyResult<SetUserInfo> setUserInfoMyResult) {
                        super.onNext(setUserInfoMyResult);

                    }
                }));
    }



    /**
     * 动态获取相机和存储权限
     */
    private void autoObtainCameraPermission() {

        // The camera is launched only when both camera and read-storage permission are granted;
        // otherwise both are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            if(hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if(Build.VERSION.SDK_INT >= 24){
                    imageUri = FileProvider.getUriForFile(this,"com.zssc.fileprovider",fileUri);
                }
                // The photo's result comes back to onActivityResult under CODE_CAMERA_REQUEST.
                PhotoUtils.takePicture(this,imageUri,CODE_CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            }
        } else {

            // True when the user has already denied the camera once; the toast only informs, and
            // the request below still runs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已经拒绝过一次！", Toast.LENGTH_SHORT).show();
            }

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED; read-only or removed media count as no card.
     */
    public static boolean hasSdcard(){
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * 动态获取访问相册权限
     */
    private void autoObtainStoragePermission() {
        // Without read permission this tap only asks for it; with it, the picker opens and its
        // result arrives under CODE_GALLERY_REQUEST.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);

        } else {

            PhotoUtils.openPic(this,CODE_GALLERY_REQUEST);
        }
    }

    @OnClick(R.id.ll_avatar)
    public void onAvatar() {
        // Returns early when CommonFunction.isFastClick reports a repeated tap, so dialogs do not
        // stack.
        if (CommonFunction.isFastClick()) return;
        bottomDialog = new BottomDialog(this, operAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is treated as a LinearLayout whose first child is the label
                // TextView, and the label text picks the action.
                String type = ((TextView) ((LinearLayout) v).getChildAt(0)).getText().toString();
                if (type.equals(DIALOG_MENU_CAMERA)) {
                    autoObtainCameraPermission();
                } else if (type.equals(DIALOG_MENU_GALLERY)) {
                    autoObtainStoragePermission();
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @OnClick(R.id.ll_gender)
    public void onGender() {

        if (CommonFunction.isFastClick()) return;

        bottomDialog = new BottomDialog(this, operGender, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewGroup viewGroup = (ViewGroup) v;
                TextView tv = (TextView) ((LinearLayout) viewGroup).getChildAt(0);
                String type = tv.getText().toString();

                // The label changes right away, before the server answers; sex is sent as "1" or
                // "2", the same codes getGetUserInfo reads back.
                if (type.equals(DIALOG_MENU_MALE)) {

                    tv_gender.setText("男");
                    setUserInfo("sex", "1");

                } else if (type.equals(DIALOG_MENU_FEMALE)) {

                    tv_gender.setText("女");
                    setUserInfo("sex", "2");
                }

                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @OnClick(R.id.ll_birthday)
    public void onBirthday() {

        if (CommonFunction.isFastClick()) return;

        // Opens the picker on the date currently shown, which is either the server value or today.
        mDatePicker.show(tv_birthday.getText().toString());
    }

    private void initDatePicker() {

        // The picker range runs from this date to the current moment, so no future date can be
        // chosen; the string must be in the format str2Long parses with false.
        String beginTime = "1971年01月01日";

        long beginTimestamp = DateFormatUtils.str2Long(beginTime, false);
        long endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                // The formatted display text is both shown and sent as the birthday value, so the
                // server stores it in that format.
                tv_birthday.setText(DateFormatUtils.long2Str(timestamp, false));
                setUserInfo("birthday", tv_birthday.getText().toString());

            }
        }, beginTimestamp, endTimestamp);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }


    @OnClick(R.id.ll_nick)
    public void onNick() {

        if (CommonFunction.isFastClick()) return;

        // The current name is passed so the edit screen starts from it; the new name appears when
        // onResume reloads the profile.
        nickName = tv_name.getText().toString();

        ModifyNickActivity.open(MyInfosActivity.this, nickName);
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, MyInfosActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with nothing done.
        if(resultCode == RESULT_OK) {

            switch(requestCode) {
                case CODE_GALLERY_REQUEST:
                    if(hasSdcard()) {
                        // Gallery branch: turn the picked content Uri into a file path, then crop
                        // it into imagepath; a null path ends handling without a message.
                        cropImageUri = Uri.fromFile(new File(imagepath));
                        String path = PhotoUtils.getPath(this, data.getData());
                        if (path == null) {
                            break;
                        }
                        // Uri.parse on a plain path gives a Uri whose getPath is that same path;
                        // from API 24 it is rebuilt as a FileProvider content Uri for the crop
                        // app.
                        Uri inputUri = Uri.parse(path);
                        //7.0
                        if(Build.VERSION.SDK_INT >= 24){
                            inputUri = FileProvider.getUriForFile(this,"com.zssc.fileprovider",new File(inputUri.getPath()));
                        }
                        //inputUri需要FileProvider处理
                        PhotoUtils.cropImageUri(this,inputUri,cropImageUri,1,1,OUTPUT_X,OUTPUT_Y,CODE_RESULT_REQUEST);

                    } else {
                        Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case CODE_CAMERA_REQUEST:
                    // Camera branch: crop the photo at imageUri, the Uri the camera wrote to, into
                    // imagepath.
                    cropImageUri = Uri.fromFile(new File(imagepath));
                    PhotoUtils.cropImageUri(this,imageUri,cropImageUri,1,1,OUTPUT_X,OUTPUT_Y,CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:

                    // The crop has written its result to imagepath, so that file is uploaded.
                    upFile(imagepath);

                    break;

            }

        }
    }

    private void showImages(Bitmap bitmap) {

        iv_pic.setImageBitmap(bitmap);

    }

    /**
     * Uploads the file at path to OSS, using temporary credentials from the server's Sts endpoint,
     * and stores the resulting URL as head_img. A new client is built on each call.
     */
    private void upFile(String path){

        String endpoint = ApiFactory.baseUrl();
        String stsServer = ApiFactory.baseUrl() + "admin/configure/Sts";
        // OSSAuthCredentialsProvider asks stsServer for temporary credentials whenever the client
        // needs them.
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The OSS endpoint and the STS endpoint both come from ApiFactory.baseUrl.
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("example-bucket", System.currentTimeMillis()+".jpg", path);

        // The upload is asynchronous; the object key is the current millisecond time plus ".jpg",
        // e.g. 1234567890123.jpg.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                // The saved URL is baseUrl followed by the object key, e.g. baseUrl +
                // "1234567890123.jpg".
                ossUrl = ApiFactory.baseUrl() + request.getObjectKey();

                Log.i("ossUrl",ossUrl);

                setUserInfo("head_img", ossUrl);

            }

            // A failure is only logged and the profile is left as it was; clientExcepion covers
            // local errors such as network faults, serviceException carries the server's error
            // code and request ids.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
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
            }
        });
    }

}
