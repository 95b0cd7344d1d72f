/*
 * Holds app-wide static state: the Application instance used as context, the list of live
 * activities, and one lazily made video cache proxy. onCreate stores the instance, then sets up
 * Fresco's image pipeline without native code and adds Logger's Android adapter. Every session
 * getter and setter below passes that stored instance to PreferencesUtils, so none of them works
 * before onCreate has run. Activities join and leave the list through addActivity and
 * removeActivity, and finishAll closes whatever is still listed.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jalsavel.zssc.util.PreferencesUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps the logged-in user's session in the preferences file of
 * PreferencesUtils (user id "-1" = guest), the list of open activities for finishAll, and sets up
 * the libraries the screens use.
 */
public class AppController extends Application {

    /**
     * Set once in onCreate and returned by getContext; get, set and the int setters pass it to
     * PreferencesUtils as the context, so it is null until onCreate runs.
     */
    private static AppController instance;
    /**
     * A plain ArrayList with no locking, so it is only touched from the main thread. It keeps
     * strong references until removeActivity or finishAll drops them.
     */
    private static List<Activity> activities = new ArrayList<>();
    /**
     * Created on the first getProxy call; every later call gets the same server.
     */
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Fresco backs the SimpleDraweeView of every Banner (GlideImageLoader). Java memory chunks
        // and no native code; set up without Fresco.initialize, whose SoLoader start needs the
        // native library folder of an installed app.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        // The pipeline has to be initialized before SimpleDraweeView is given a controller
        // supplier on the next line, because that supplier builds its controllers from the
        // pipeline set up here.
        ImagePipelineFactory.initialize(config);
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(this));
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static Context getContext() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so a removeActivity call made while finishing cannot change the list
        // being iterated and throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities that are already finishing are skipped, so finish is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once. When each activity's onDestroy later calls removeActivity,
        // the activity is no longer listed and List.remove just returns false.
        activities.clear();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            // Built from the application context, so the shared server never holds on to the
            // activity or other context that asked for it first.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    private static String get(String key, String def) {
        return PreferencesUtils.getPreferences(instance, key, def);
    }

    private static void set(String key, String value) {
        PreferencesUtils.setPreferences(instance, key, value);
    }

    public static String getmUserId() {
        // With no stored id the result is "-1", which callers such as MyIndent treat as not logged
        // in.
        return get(PreferencesUtils.USER_ID, "-1");
    }

    public static void setmUserId(String userId) {
        set(PreferencesUtils.USER_ID, userId);
    }

    public static String getmTel() {
        return get(PreferencesUtils.USER_TEL, "");
    }

    public static void setmTel(String tel) {
        set(PreferencesUtils.USER_TEL, tel);
    }

    public static String getmUid() {
        // The key is the literal "Uid" rather than a PreferencesUtils constant, so anything else
        // reading this value has to use the same spelling.
        return get("Uid", "");
    }

    public static void setmUid(String uid) {
        set("Uid", uid);
    }

    public static String getPassword() {
        return get(PreferencesUtils.PASSWORD, "");
    }

    public static void setPassword(String password) {
        set(PreferencesUtils.PASSWORD, password);
    }

    public static String getPay_password() {
        return get(PreferencesUtils.PAY_PASSWORD, "");
    }

    public static void setPay_password(String payPassword) {
        set(PreferencesUtils.PAY_PASSWORD, payPassword);
    }

    public static String getVersion_name() {
        return get(PreferencesUtils.VERSION_NAME, "");
    }

    public static void setVersion_name(String versionName) {
        set(PreferencesUtils.VERSION_NAME, versionName);
    }

    public static void setmBirthday(String birthday) {
        set(PreferencesUtils.BIRTHDAY, birthday);
    }

    public static void setmSex(int sex) {
        // Stored through the int preference call, with no matching getter here, so it has to be
        // read back as an int under USER_SEX.
        PreferencesUtils.setIntPreferences(instance, PreferencesUtils.USER_SEX, sex);
    }

    public static void setCartNum(int cartNum) {
        // Literal key "CartNum", stored as an int like the sex value above.
        PreferencesUtils.setIntPreferences(instance, "CartNum", cartNum);
    }

    /**
     * Ids of the opening ads the user chose not to see again, joined by ','.
     */
    public static String getNoAdvert() {
        return get(PreferencesUtils.ADS, "");
    }

    public static void setNoAdvert(String noAdvert) {
        set(PreferencesUtils.ADS, noAdvert);
    }
}
