/*
 * Robolectric tests that walk the account screens from click to click against the local backend
 * and then check both the screens and the backend's stored JSON. Every test gets a restarted
 * backend and re-enabled click handling. Each screen is reached through `next`, which takes the
 * intent the previous screen started and builds that activity with `open`; `open` records every
 * controller so that `closeScreens` can tear it down. Clicks go through `click`, which sleeps on
 * the real clock until 1001 ms have passed since the shared `lastClick` and then advances the main
 * looper by 50 ms. `user` and `addresses` read records straight from `backend.store`.
 */
package com.jalsavel.zssc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.*;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.view.PopupSmsCodeDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses, log in, register, passwords, phone, my info, settings. */
public class AccountTest extends AppTestBase {

    /**
     * Controllers of every screen built in a test, whether through `open` or directly as in the
     * info test; `closeScreens` tears them all down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Real-clock time of the last click or login, in milliseconds. `click` and `logIn` both sleep
     * until this value plus 1001 ms, so the app's one-second debounce never swallows a step.
     */
    private static long lastClick;

    @Before
    public void freshBackend() throws Exception {
        // The backend is stopped and started again before every test, because tests change the
        // stored records that later steps read, such as user 1's phone and password or the
        // addresses.
        backend.stop();
        startBackend();
        // a test before this one may have ended inside a click's debounce: ButterKnife's switch
        // comes back on through a posted task that the looper's reset drops, and the app's
        // one-second window reads the real clock
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so it is opened through reflection and set with a null
        // receiver.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Taking now as the last click makes the first click or login of each test wait a full
        // second.
        lastClick = System.currentTimeMillis();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Each controller is driven through pause, stop and destroy in lifecycle order. A
            // screen that has already been torn down throws; that is ignored so the remaining
            // screens still close.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /**
     * `row` reads only children the list has laid out, so this test runs on a screen 1200dp tall.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void addressesAddEditDefaultDeleteAndPick() throws Exception {
        logIn();
        Activity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.rl_address_manager);
        // `AddressListActivity` is whatever the address-manager row started; `next` checks the
        // class and builds it.
        final Activity list = next(setting, AddressListActivity.class);
        // 张三 is the address already stored for user 1.
        shows(list, "张三");

        // add: a wrong phone number is caught before any call; the region comes from the picker
        click(((ViewGroup) list.findViewById(R.id.ll_rcv_container)).getChildAt(0));
        Activity edit = next(list, EditAddressActivity.class);
        type(edit, R.id.et_consignee, "李四");
        // A seven-digit number is refused on the device with a toast, before any request is made.
        type(edit, R.id.et_tel, "1370013");
        type(edit, R.id.et_address, "8号楼");
        click(edit, R.id.tv_save);
        assertEquals("请输入正确的手机号码", toast());
        type(edit, R.id.et_tel, "13700137000");
        click(edit, R.id.tv_address);
        ListView regions = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < 4; i++) {
            regions.performItemClick(null, 0, 0);
        }
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_address));
        click(edit, R.id.tv_save);
        shows(list, "李四");
        // The address that was already stored stays the default and keeps row 0; the new one lands
        // in row 1 without the 默认 mark.
        assertTrue(texts(row(list, 0)).contains("默认") && !texts(row(list, 1)).contains("默认"));
        // `addresses()` keeps the store's order, so index 1 is the address just added.
        assertEquals("东华门街道8号楼", addresses().get(1).get("address").getAsString());
        assertEquals(0, addresses().get(1).get("is_default").getAsInt());

        // edit the new one into the default
        click(row(list, 1).findViewById(R.id.iv_edit));
        edit = next(list, EditAddressActivity.class);
        assertEquals("13700137000", text(edit, R.id.et_tel));
        // The switch is clicked directly rather than through `click`, so it skips the debounce
        // sleep; the save that follows is spaced as usual.
        edit.findViewById(R.id.switch_default).performClick();
        click(edit, R.id.tv_save);
        // The save is answered asynchronously, so the test polls the store instead of asserting at
        // once.
        waitFor("the new default", new Callable<Boolean>() {
            public Boolean call() {
                return addresses().get(1).get("is_default").getAsInt() == 1;
            }
        });
        // Making the new address the default clears the flag on the old one.
        assertEquals(0, addresses().get(0).get("is_default").getAsInt());

        // delete the first by a long press
        row(list, 0).findViewById(R.id.ll_container).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        waitFor("the delete", new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the store and the list on the screen, so the list must refresh
                // after the delete.
                return addresses().size() == 1 && !texts(list.getWindow().getDecorView()).contains("张三");
            }
        });

        // pick the address for an order
        Activity order = open(InitCreateOrderActivity.class, new Intent().putExtra("isFirst", "1")
                .putExtra("sku_id", "101").putExtra("goods_num", "1").putExtra("activityIds", "0"));
        click(order, R.id.ll_address);
        Activity pick = next(order, OrderAddressListActivity.class);
        shows(pick, "李四");
        click(row(pick, 0).findViewById(R.id.ll_container));
        // Choosing a row finishes the picker, and the order screen then shows the chosen
        // consignee.
        assertTrue(pick.isFinishing());
        shows(order, "李四");
    }

    @Test
    public void editAnAddressSavedWithoutADistrict() throws Exception {
        // The district is blanked before login, so the edit screen has to build its region text
        // from the province and city alone.
        addresses().get(0).addProperty("district", "");
        logIn();
        Activity list = open(AddressListActivity.class, new Intent().putExtra("mode", 0));
        shows(list, "张三");
        click(row(list, 0).findViewById(R.id.iv_edit));
        Activity edit = next(list, EditAddressActivity.class);
        // With no district, the region field shows only province and city: 辽宁省沈阳市.
        assertEquals("辽宁省沈阳市", text(edit, R.id.tv_address));
        assertEquals("南京北街1号", text(edit, R.id.et_address));
    }

    @Test
    public void logInChecksFieldsAndPasswordBeforeTheServer() throws Exception {
        Activity main = launch();
        // Tab index 4 of the main screen leads to `LoginActivity` while no one is logged in.
        click(tab(main, 4));
        Activity login = next(main, LoginActivity.class);
        click(login, R.id.tv_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.et_username, "13800138000");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        assertEquals("账户名或密码错误，请重新输入", toast());
        // A password of the accepted form but the wrong value reaches the server, whose refusal
        // arrives later as a toast.
        type(login, R.id.et_pwd, "abc124");
        click(login, R.id.tv_login);
        waitFor("the server's answer", toastIs("用户名或密码错误"));
        // After a failed login the app still holds "-1" as its user id.
        assertEquals("-1", AppController.getmUserId());
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_login);
        // On success the login writes the app's version, starting with "Android ", into user 1's
        // record, so polling that field shows the session is complete.
        waitFor("the session and the app version", new Callable<Boolean>() {
            public Boolean call() {
                return user("1").get("version").getAsString().startsWith("Android ");
            }
        });
        assertTrue(login.isFinishing());
        assertEquals("1", AppController.getmUserId());
        assertEquals("13800138000", AppController.getmTel());
    }

    @Test
    public void registerThenOpenTheRedEnvelope() throws Exception {
        Activity main = launch();
        click(tab(main, 4));
        Activity login = next(main, LoginActivity.class);
        // The title bar's right-hand button on the login screen opens registration.
        click(login, R.id.tv_top_right);
        Activity register = next(login, RegisterActivity.class);
        click(register, R.id.tv_protocol);
        assertTrue(text(next(register, ProtocolActivity.class), R.id.tv_protocol).contains("本协议"));
        type(register, R.id.et_tel, "13600136000");
        type(register, R.id.et_pwd, "abc123");
        // Differing passwords are caught on the device with a toast.
        type(register, R.id.et_pwd_again, "abc124");
        click(register, R.id.tv_register);
        assertEquals("两次输入的密码不相同", toast());
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwd_again, "abc123");
        click(register, R.id.tv_register);
        waitFor("the new user", new Callable<Boolean>() {
            public Boolean call() {
                return AppController.getmTel().equals("13600136000");
            }
        });
        assertTrue(register.isFinishing());
        final JsonObject user = user(AppController.getmUserId());
        assertEquals("abc123", user.get("password").getAsString());

        // After registering, the main screen shows a dialog whose join button opens the
        // red-envelope screen from main.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_join));
        final Activity red = next(main, LuckyShakeActivity.class);
        click(red, R.id.tv_open);
        waitFor("the envelope", new Callable<Boolean>() {
            public Boolean call() {
                // Passes only when both the screen shows the prize and the backend has credited a
                // positive amount to the new user.
                return text(red, R.id.tv_red_num).startsWith("恭喜获得红包 ¥") && user.get("amount").getAsDouble() > 0;
            }
        });
    }

    @Test
    public void forgotPasswordBySmsCode() throws Exception {
        Activity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_forget_pwd);
        Activity forget = next(login, ForgetPwdActivity.class);
        click(forget, R.id.tv_next);
        // An empty account name is refused on the device.
        assertEquals("请输入登录名", toast());
        type(forget, R.id.et_account, "13900139000");
        click(forget, R.id.tv_next);
        Activity choose = next(forget, VerifyChooseActivity.class);
        click(choose, R.id.rl_verify_tel);
        Activity safe = next(choose, SafeDetectActivity.class);
        // The masked number keeps the first three and last two digits: 13900139000 becomes
        // 139******00.
        assertEquals("139******00", text(safe, R.id.tv_account));
        click(safe, R.id.tv_get_code);
        // `sms` waits until the backend has recorded a code for this number and returns it.
        type(safe, R.id.et_code, sms("13900139000"));
        click(safe, R.id.tv_next);
        Activity modify = next(safe, ModifyPwdActivity.class);
        type(modify, R.id.et_pwd, "xyz789");
        type(modify, R.id.et_confirm_pwd, "xyz788");
        click(modify, R.id.tv_sure);
        assertEquals("两次输入的密码不一致", toast());
        type(modify, R.id.et_confirm_pwd, "xyz789");
        click(modify, R.id.tv_sure);
        Activity done = next(modify, ModifySuccessActivity.class);
        // The account for 13900139000 is stored as user "2".
        assertEquals("xyz789", user("2").get("password").getAsString());
        click(done, R.id.tv_go_login);
        // The success screen's login button starts `LoginActivity`.
        next(done, LoginActivity.class);
    }

    @Test
    public void changePhoneWithThePictureCaptcha() throws Exception {
        Activity safe = accountAndSafe();
        assertTrue(texts(safe.getWindow().getDecorView()).contains("138******00"));
        click(safe, R.id.ll_modify_tel);
        // `verifyCode` proves the user with an SMS code to their current phone before the change
        // screen opens.
        Activity verify = verifyCode(safe);
        Activity change = next(verify, ChangeTelActivity.class);
        type(change, R.id.et_tel, "13700137000");
        // With no code typed, the device refuses with 验证码不正确 before any request.
        click(change, R.id.tv_next);
        assertEquals("验证码不正确", toast());
        click(change, R.id.tv_get_code);
        waitFor("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                return text(change, R.id.tv_get_code).startsWith("重新发送");
            }
        });
        // a resend needs the picture captcha first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("重发验证码", text(change, R.id.tv_get_code));
        // Clearing the stored codes makes `sms` below wait for the code sent after the captcha,
        // not return the one from the first send.
        backend.store.smsCodes.clear();
        // This resend asks for the picture captcha, shown as a `PopupSmsCodeDialog`.
        click(change, R.id.tv_get_code);
        waitFor("the captcha", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof PopupSmsCodeDialog;
            }
        });
        View captcha = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The captcha text is taken from the backend's store; the first stored value is typed.
        find(captcha, EditText.class).setText(backend.store.captchas.values().iterator().next());
        click(byText(captcha, "确认"));
        String code = sms("13700137000");
        // The real code with a 0 appended is a wrong code of the same kind, so the server refuses
        // it. The screen stays and the stored phone does not change.
        type(change, R.id.et_code, code + "0");
        click(change, R.id.tv_next);
        waitFor("the server's answer", toastIs("验证码错误"));
        assertTrue(!change.isFinishing() && shadowOf(change).peekNextStartedActivity() == null);
        assertEquals("13800138000", user("1").get("phone").getAsString());
        type(change, R.id.et_code, code);
        click(change, R.id.tv_next);
        next(change, SetSuccessActivity.class);
        assertEquals("13700137000", user("1").get("phone").getAsString());
    }

    @Test
    public void securityCheckWantsTheSmsCode() throws Exception {
        Activity safe = accountAndSafe();
        click(safe, R.id.ll_modify_tel);
        Activity choose = next(safe, VerifyChooseActivity.class);
        click(choose, R.id.rl_verify_tel);
        Activity verify = next(choose, VerifyCodeActivity.class);
        // Next is tapped once with no code before a code is typed.
        click(verify, R.id.tv_next);
        type(verify, R.id.et_code, "123456");
        click(verify, R.id.tv_next);
        // A code the backend never sent is refused by the server, and no next screen is started.
        waitFor("the server's answer", toastIs("验证码错误"));
        assertTrue(!verify.isFinishing() && shadowOf(verify).peekNextStartedActivity() == null);
    }

    @Test
    public void changeLoginPasswordNeedsTheCurrentOne() throws Exception {
        Activity safe = accountAndSafe();
        click(safe, R.id.ll_login_pwd);
        // After the SMS check, `SetPasswordActivity` asks for the current password in `et_pwd` and
        // the new one in `et_pwd_repeat`.
        Activity set = next(verifyCode(safe), SetPasswordActivity.class);
        type(set, R.id.et_pwd, "abc999");
        type(set, R.id.et_pwd_repeat, "new456");
        click(set, R.id.tv_next);
        waitFor("the server's answer", toastIs("原密码错误"));
        // Only the current-password field is retyped; the new password new456 stays in place from
        // before.
        type(set, R.id.et_pwd, "abc123");
        click(set, R.id.tv_next);
        next(set, ModifySuccessActivity.class);
        assertEquals("new456", user("1").get("password").getAsString());
    }

    @Test
    public void setPayPasswordFromTheWallet() throws Exception {
        logIn();
        Activity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.rl_balance_account);
        Activity balance = next(setting, BalanceAccountActivity.class);
        click(balance, R.id.rl_set_password);
        // The balance screen's path only has to reach `SetPayPasswordActivity`; that screen is not
        // used.
        next(verifyCode(balance), SetPayPasswordActivity.class);
        Activity main = launch();
        click(main, R.id.ll_my_wallet);
        // The wallet on main, with no pay password set, shows a dialog whose 确定 starts
        // `SetPayPasswordActivity` again.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Activity set = next(main, SetPayPasswordActivity.class);
        type(set, R.id.et_pwd, "12345");
        click(set, R.id.tv_next);
        // Five digits are refused with 请输入六位数字.
        assertEquals("请输入六位数字", toast());
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_sure_pwd, "123456");
        click(set, R.id.tv_next);
        next(set, SetSuccessActivity.class);
        // The new pay password is held both in the app's state and in the backend's user record.
        assertEquals("123456", AppController.getPay_password());
        assertEquals("123456", user("1").get("pay_password").getAsString());
    }

    @Test
    @Config(shadows = ShadowInetAddresses.class)
    public void myInfoGenderBirthdayNickAndAvatar() throws Exception {
        logIn();
        Activity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.ll_my_info);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        ActivityController<MyInfosActivity> controller = Robolectric.buildActivity(MyInfosActivity.class, intent).setup();
        opened.add(controller);
        final MyInfosActivity infos = controller.get();
        shows(infos, "小张");

        click(infos, R.id.ll_gender);
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        waitFor("the gender", new Callable<Boolean>() {
            public Boolean call() {
                // Choosing 女 stores sex as 2.
                return user("1").get("sex").getAsInt() == 2;
            }
        });
        assertEquals("女", text(infos, R.id.tv_gender));

        click(infos, R.id.ll_birthday);
        // The date dialog is confirmed with its preset date; the test only checks that the store
        // and the screen agree on it.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the birthday", new Callable<Boolean>() {
            public Boolean call() {
                return user("1").get("birthday").getAsString().equals(text(infos, R.id.tv_birthday));
            }
        });

        click(infos, R.id.ll_nick);
        final Activity nick = next(infos, ModifyNickActivity.class);
        // A nickname of a single space counts as empty.
        type(nick, R.id.et_nick, " ");
        click(nick, R.id.tv_save);
        assertEquals("昵称不能为空", toast());
        type(nick, R.id.et_nick, "小明");
        click(nick, R.id.tv_save);
        waitFor("the nickname", new Callable<Boolean>() {
            public Boolean call() {
                return nick.isFinishing() && user("1").get("user_name").getAsString().equals("小明");
            }
        });
        // Pausing and resuming the info screen makes it show the new nickname.
        controller.pause().resume();
        shows(infos, "小明");

        // the avatar: the device's camera and crop are handed back here
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(infos, R.id.ll_avatar);
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        ShadowActivity shadow = shadowOf(infos);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result comes back with no data intent; the app goes on to start a crop.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop intent names its output file in `EXTRA_OUTPUT`. The test writes a 4x4 JPEG
        // there, standing in for the crop, before returning the result.
        File out = new File(((android.net.Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        FileOutputStream jpeg = new FileOutputStream(out);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        jpeg.close();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitFor("the avatar", new Callable<Boolean>() {
            public Boolean call() {
                String url = user("1").get("head_img").getAsString();
                // The stored avatar URL must start with the API's base URL, and its last path
                // segment must be the key of an uploaded object.
                return url.startsWith(ApiFactory.baseUrl()) && backend.store.ossObjects.containsKey(url.substring(url.lastIndexOf('/') + 1));
            }
        });
    }

    @Test
    public void settingsVersionAndLogOut() throws Exception {
        logIn();
        Activity main = launch();
        click(main, R.id.iv_setting);
        Activity setting = next(main, SettingActivity.class);
        // The settings screen shows the user's uid after "ID : ".
        shows(setting, "ID : " + user("1").get("uid").getAsString());
        // The `tv_phone` field shows the nickname 小张.
        assertEquals("小张", text(setting, R.id.tv_phone));
        click(setting, R.id.rl_version_app);
        Activity version = next(setting, VersionAppActivity.class);
        assertTrue(text(version, R.id.version_app_text).startsWith("版本号: "));
        click(version, R.id.version_app_protocol);
        next(version, ProtocolActivity.class);
        // After back, the activity is finishing but its views still take clicks, so logout can be
        // tried on it.
        click(setting, R.id.iv_top_back);   // the title bar's back closes the screen
        assertTrue(setting.isFinishing());
        click(setting, R.id.tv_logout);
        // Logging out resets the user id to "-1" and starts `MainActivity`.
        assertEquals("-1", AppController.getmUserId());
        next(setting, MainActivity.class);
    }

    // ---- helpers ----

    private void logIn() throws Exception {
        // Uses the same one-second spacing as `click`, because logging in counts as a click for
        // the debounce.
        Thread.sleep(Math.max(0, lastClick + 1001 - System.currentTimeMillis()));
        login("13800138000", "abc123");
        lastClick = System.currentTimeMillis();
    }

    private Activity accountAndSafe() throws Exception {
        logIn();
        Activity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.rl_account_and_safe);
        return next(setting, AccountAndSafeActivity.class);
    }

    /** VerifyChooseActivity then VerifyCodeActivity: an SMS code to the user's own phone. */
    private Activity verifyCode(Activity from) throws Exception {
        // Clicks the phone option, asks for a code to 13800138000, types it and submits. The
        // caller takes the next screen from the returned activity.
        Activity choose = next(from, VerifyChooseActivity.class);
        click(choose, R.id.rl_verify_tel);
        Activity verify = next(choose, VerifyCodeActivity.class);
        click(verify, R.id.tv_get_code);
        type(verify, R.id.et_code, sms("13800138000"));
        click(verify, R.id.tv_next);
        return verify;
    }

    private String sms(final String phone) throws Exception {
        waitFor("the SMS code", new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the backend has recorded a code for this number.
                return backend.lastSmsCode(phone) != null;
            }
        });
        return backend.lastSmsCode(phone);
    }

    /**
     * Searches linearly by `user_id` and returns the live store object, or null when no user has
     * that id.
     */
    private static JsonObject user(String id) {
        for (JsonObject u : backend.store.users) {
            if (u.get("user_id").getAsString().equals(id)) return u;
        }
        return null;
    }

    /**
     * Gathers user 1's addresses in store order into a new list, so removing from the list leaves
     * the store untouched.
     */
    private static List<JsonObject> addresses() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : backend.store.addresses) {
            if (a.get("user_id").getAsString().equals("1")) out.add(a);
        }
        return out;
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // `setup()` takes the activity through create, start and resume before the test uses it.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Waits until `from` has started an intent with a component, throws away component-less
     * intents on the way, checks the class and builds that screen.
     */
    private <A extends Activity> A next(final Activity from, Class<A> type) throws Exception {
        waitFor("the next screen", new Callable<Boolean>() {
            public Boolean call() {
                // skips the app-store link of MainActivity's version check, when its answer comes
                Intent peek = shadowOf(from).peekNextStartedActivity();
                while (peek != null && peek.getComponent() == null) {
                    shadowOf(from).getNextStartedActivity();
                    peek = shadowOf(from).peekNextStartedActivity();
                }
                return peek != null;
            }
        });
        // Consumes the intent `waitFor` found, so the next call to `next` on the same screen sees
        // the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private void shows(final Activity activity, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                // The text must match exactly one text on the screen.
                return texts(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Checks that a toast exists before reading its text.
                return ShadowToast.getLatestToast() != null && toast().equals(text);
            }
        };
    }

    private static View tab(Activity main, int index) {
        // The tab bar's first child holds the tab views; the index picks among them.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index);
    }

    private static View row(Activity activity, int index) {
        // Child 0 of the list is not an address row, so row n is child n + 1; for example,
        // `row(list, 0)` is child 1. Only children the list has laid out are counted.
        return ((ViewGroup) activity.findViewById(R.id.rcv)).getChildAt(index + 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // Depth-first search that visits a view before its children and returns the first view of
        // the type, the starting view included, or null.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            // Returns the matching label when it has its own click listener, and otherwise its
            // parent, which holds the listener in rows where a label sits inside a clickable
            // container. The root, whose parent is not a View, is returned as is.
            return view.hasOnClickListeners() || !(view.getParent() instanceof View) ? view : (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    private void click(View view) throws Exception {
        // the app's one-second click debounce reads the real clock
        Thread.sleep(Math.max(0, lastClick + 1001 - System.currentTimeMillis()));
        view.performClick();
        lastClick = System.currentTimeMillis();
        // Runs 50 ms of the main looper so that work posted by the click, such as starting a
        // screen, takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
