/*
 * Robolectric tests of after-sales applications: applying, tracking them on the centre's tabs,
 * opening records, paging, and the customer-service buttons. Orders and applications are set up
 * straight at the backend over HTTP with `post` (through `sentOrder` and `applyFor`); the screens
 * are then driven with `tap` and `next`, and results are read back from `backend.store`. Unlike
 * sleeping out the debounce, `tap` resets both the app's last-click time and ButterKnife's switch
 * by reflection before each click. Lists are searched by scrolling each position into view
 * (`row`), because only laid-out children can be read.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.AfterSaleActivity;
import com.jalsavel.zssc.activity.AfterSalesDetailsActivity;
import com.jalsavel.zssc.activity.ConfirmTheDeliveryActivity;
import com.jalsavel.zssc.activity.ExpressActivity;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.SalesReturnActivity;
import com.jalsavel.zssc.activity.SelectAfterSalesTypeActivity;
import com.jalsavel.zssc.util.CommonFunction;
import com.luck.picture.lib.PictureSelectorActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sales applications, their progress and records, and the customer-service buttons. */
@Config(shadows = ShadowInetAddresses.class, qualifiers = "w360dp-h640dp")
public class AfterSalesTest extends AppTestBase {

    /**
     * Applies for a return on a two-line order, with both lines and one uploaded picture.
     */
    @Test
    public void returnsTwoLinesWithAPicture() throws Exception {
        // Two lines, each given as "sku:num": two of sku 101 and one of sku 301.
        final String sn = sentOrder("101:2", "301:1");
        Activity type = afterSalesTypeFor(sn);
        tap(type.findViewById(R.id.plus));
        tap(type.findViewById(R.id.ll_sales_return));
        final Activity form = next(type, SalesReturnActivity.class);
        chooseQualityReason();
        tap(form.findViewById(R.id.submit));
        // A form with no text, video or picture is refused on the device.
        assertEquals("请至少添加文本,视频或图片中的一项信息", toast());
        waitFor("the order's other line", new Callable<Boolean>() {
            public Boolean call() {
                return texts(form.findViewById(R.id.nsl)).contains("压榨花生油");
            }
        });
        // The refund-amount field is hidden when the type is a return.
        assertFalse(form.findViewById(R.id.et_refund).isShown());
        tap(form.findViewById(R.id.nsl).findViewById(R.id.iv_check));
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        // Writes a four-byte file named proof.png into the public pictures folder before the
        // picker is opened.
        FileOutputStream png = new FileOutputStream(new File(pics, "proof.png"));
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        png.close();
        tap(form.findViewById(R.id.iv_camera));
        ShadowActivity.IntentForResult pick;
        // The form may start permission requests first, so started activities are taken until the
        // picture selector's.
        do pick = shadowOf(form).getNextStartedActivityForResult();
        while (!String.valueOf(pick.intent.getComponent()).contains("PictureSelectorActivity"));   // past permission requests
        // The picker is built from the form's intent, and its result code and intent are handed
        // back to the form as if a user had chosen.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(form.findViewById(R.id.submit));
        waitFor("the confirmation", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("好的");
            }
        });
        JsonObject a = apply(sn);
        assertEquals("商品质量问题", a.get("reason").getAsString());
        // Type 1 is a return.
        assertEquals(1, a.get("type").getAsInt());
        // Item 0 carries the ordered quantity of two; item 1 is the ticked second line.
        assertEquals(2, a.getAsJsonArray("item").get(0).getAsJsonObject().get("product_count").getAsInt());
        assertEquals("压榨花生油", a.getAsJsonArray("item").get(1).getAsJsonObject().get("product_name").getAsString());
        // The last path segment of the proof URL is the key of the uploaded object.
        assertTrue(backend.store.ossObjects.containsKey(a.get("proof_pics").getAsString().replaceAll(".*/", "")));
    }

    @Test
    public void aRefundUnderOneYuanIsTypedAndItsDigitsDeleted() throws Exception {
        final String sn = sentOrder("101:1");
        Activity type = afterSalesTypeFor(sn);
        tap(type.findViewById(R.id.ll_only_a_refund));
        final Activity form = next(type, SalesReturnActivity.class);
        waitFor("the line's price", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) form.findViewById(R.id.price)).getText().length() > 0;
            }
        });
        // Appending to the `Editable` passes through the field's filters and watchers, as typing
        // does.
        Editable refund = ((TextView) form.findViewById(R.id.et_refund)).getEditableText();
        refund.append("0");
        refund.append(".");
        refund.append("5");
        assertEquals("0.5", refund.toString());
        // Deleting the 5 from "0.5" leaves "0." and deleting the 0 then leaves ".", which the
        // field keeps.
        refund.delete(2, 3);
        refund.delete(0, 1);
        assertEquals(".", refund.toString());
    }

    @Test
    public void aRefundSendsEveryShownPickAfterAFailedUploadAndARefusal() throws Exception {
        final String sn = sentOrder("101:1");
        Activity type = afterSalesTypeFor(sn);
        tap(type.findViewById(R.id.ll_only_a_refund));
        final Activity form = next(type, SalesReturnActivity.class);
        chooseQualityReason();
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        // Each file holds its own name as its bytes, so the uploaded contents show which file was
        // sent.
        for (String f : new String[]{"a.png", "b.png", "v.mp4"}) {
            FileOutputStream out = new FileOutputStream(new File(pics, f));
            out.write(f.getBytes("UTF-8"));
            out.close();
        }
        pick(form, R.id.iv_camera);
        // The form then shows three items in the order v.mp4, a.png, b.png.
        pick(form, R.id.iv_video);   // shows v.mp4, a.png, b.png
        RecyclerView shown = (RecyclerView) form.findViewById(R.id.rcv);
        assertEquals(3, shown.getAdapter().getItemCount());
        // Scrolls position 1 into view and runs layout so that its view holder exists.
        shown.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Removes a.png, which leaves v.mp4 and b.png shown.
        tap(shown.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        ((TextView) form.findViewById(R.id.et_refund)).setText("0");
        File b = new File(pics, "b.png"), away = new File(pics.getParentFile(), "b.png");
        assertTrue(b.renameTo(away));   // the picture is gone when the upload reads it
        tap(form.findViewById(R.id.submit));
        waitFor("the failed upload", new Callable<Boolean>() {
            public Boolean call() {
                return toast().equals("上传失败,请重试");
            }
        });
        assertTrue(away.renameTo(b));
        // The second submit gets past the upload and is refused by the server because of the
        // amount of 0.
        tap(form.findViewById(R.id.submit));
        waitFor("the refusal", new Callable<Boolean>() {
            public Boolean call() {
                return toast().startsWith("退款金额不能超过");
            }
        });
        ((TextView) form.findViewById(R.id.et_refund)).setText("10");
        tap(form.findViewById(R.id.submit));
        waitFor("the confirmation", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("好的");
            }
        });
        List<String> sent = new java.util.ArrayList<String>();
        // Each uploaded object is fetched by the last segment of its URL and decoded back to a
        // file name. Expected: v.mp4 then b.png, in shown order, without the deleted a.png.
        for (String url : apply(sn).get("proof_pics").getAsString().split(","))
            sent.add(new String(backend.store.ossObjects.get(url.replaceAll(".*/", "")), "UTF-8"));
        assertEquals(Arrays.asList("v.mp4", "b.png"), sent);
    }

    @Test
    public void processingShipsBackCancelsAndSolves() throws Exception {
        String sn = sentOrder("101:1", "301:1", "401:1");
        final String back = applyFor(sn, 0, "1"), refunded = applyFor(sn, 1, "2"), waiting = applyFor(sn, 2, "1");
        // Only `back` and `refunded` are advanced in the backend; `waiting` stays where it was
        // created.
        backend.advanceApply(back);
        backend.advanceApply(refunded);
        final Activity centre = openCentre();
        waitFor("three applications", new Callable<Boolean>() {
            public Boolean call() {
                // All three show on tab 1 of the centre.
                return row(page(centre, 1), back) != null && row(page(centre, 1), refunded) != null && row(page(centre, 1), waiting) != null;
            }
        });
        tap(row(page(centre, 1), back).findViewById(R.id.tv_ship));
        Activity ship = next(centre, ConfirmTheDeliveryActivity.class);
        tap(ship.findViewById(R.id.tv_confirm_the_delivery));
        // An empty courier number is refused on the device.
        assertEquals("快递单号不能为空", toast());
        ((TextView) ship.findViewById(R.id.et_courier_number)).setText("SF778899");
        tap(ship.findViewById(R.id.ll_courier_company));
        // The courier name is a label, so its parent row takes the tap.
        tap((View) find(popup(), "顺丰快递").getParent());
        tap(ship.findViewById(R.id.tv_confirm_the_delivery));
        dialogButton("确认发货");
        waitFor("the courier", new Callable<Boolean>() {
            public Boolean call() {
                // Shipping moves the application to status 2.
                return status(back) == 2;
            }
        });
        assertEquals("顺丰快递", apply(back).get("delivery_company_return").getAsString());
        tap(row(page(centre, 1), waiting).findViewById(R.id.tv_cancel));
        dialogButton("确认");
        waitFor("the list without the cancelled one", new Callable<Boolean>() {
            public Boolean call() {
                // A cancelled application goes to status 0 and leaves the list, while the shipped
                // one shows 商品寄回中.
                return status(waiting) == 0 && row(page(centre, 1), waiting) == null && texts(row(page(centre, 1), back)).contains("商品寄回中");
            }
        });
        tap(row(page(centre, 1), back).findViewById(R.id.tv_logistics));
        final Activity express = next(centre, ExpressActivity.class);
        assertTrue(texts(express.getWindow().getDecorView()).contains("快递单号：SF778899"));
        tap(row(page(centre, 1), refunded).findViewById(R.id.tv_solve));
        dialogButton("确认");
        waitFor("solved", new Callable<Boolean>() {
            public Boolean call() {
                // Solving moves the application to status 4 and takes it off tab 1.
                return status(refunded) == 4 && row(page(centre, 1), refunded) == null;
            }
        });
    }

    @Test
    public void recordsOpenTheirDetail() throws Exception {
        String sn = sentOrder("501:2", "601:1");
        final String refunded = applyFor(sn, 0, "2"), waiting = applyFor(sn, 1, "2");
        backend.advanceApply(refunded);
        final Activity centre = openCentre();
        waitFor("two records", new Callable<Boolean>() {
            public Boolean call() {
                // Tab 2 lists records in every state, including an application still waiting for
                // review.
                return row(page(centre, 2), refunded) != null && texts(row(page(centre, 2), refunded)).contains("退款成功")
                        && row(page(centre, 2), waiting) != null && texts(row(page(centre, 2), waiting)).contains("等待商家审核");
            }
        });
        assertTrue(texts(row(page(centre, 2), waiting)).contains("退款"));
        tap(row(page(centre, 2), refunded).findViewById(R.id.ll_layout));
        final Activity detail = next(centre, AfterSalesDetailsActivity.class);
        waitFor("the detail", new Callable<Boolean>() {
            public Boolean call() {
                // The refunded record's detail shows the amount, the reason and the result.
                return texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("¥45.00", "商品质量问题", "退款成功"));
            }
        });
    }

    @Test
    public void loadMoreAfterANetworkErrorBringsTheFailedPage() throws Exception {
        final String oldest = sentOrder("101:1");
        // Six sent orders, two pages of five, so the oldest one lands on page two.
        for (int i = 0; i < 5; i++) sentOrder("101:1");   // six orders: two pages of five
        final Activity centre = openCentre();
        final RecyclerView rcv = (RecyclerView) page(centre, 0).findViewById(R.id.rcv);
        waitFor("page one", new Callable<Boolean>() {
            public Boolean call() {
                return rcv.getAdapter().getItemCount() > 5;
            }
        });
        // Clearing the log first means that only a new `MyObserver` entry counts as the failure.
        ShadowLog.reset();
        // Points the base-URL property at port 1 on localhost, where nothing listens, so the page
        // request fails.
        System.setProperty("zssc.base_url", "http://localhost:1/");   // the network is down
        loadMore(rcv);
        waitFor("the network error", new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowLog.getLogsForTag("MyObserver").isEmpty();
            }
        });
        // Points the property back at the backend, so the retry can succeed.
        System.setProperty("zssc.base_url", "http://localhost:" + backend.port() + "/");
        loadMore(rcv);
        waitFor("page two", new Callable<Boolean>() {
            public Boolean call() {
                // The oldest order showing proves that the page which failed was fetched again.
                return row(page(centre, 0), "订单编号：" + oldest) != null;
            }
        });
    }

    private static void loadMore(RecyclerView rcv) {
        // Scrolls to the last item and runs layout; the idle scroll state is then sent to the list
        // by hand, as the end of a fling would.
        rcv.scrollToPosition(rcv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        rcv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void serviceButtonsOpenTheChat() throws Exception {
        Activity main = launch();
        // Each of the three service buttons on main opens the chat with the title 客服.
        for (int id : new int[]{R.id.tv_service, R.id.customer_service, R.id.iv_service}) {
            Unicorn.lastTitle = null;
            tap(main.findViewById(id));
            assertEquals("客服", Unicorn.lastTitle);
        }
        Unicorn.lastTitle = null;
        Activity goods = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "1"));
        tap(goods.findViewById(R.id.service));
        // On product details with no one logged in, the service button opens no chat and starts
        // `LoginActivity` instead.
        assertEquals(null, Unicorn.lastTitle);
        next(goods, LoginActivity.class);
    }

    // ---- helpers ----

    /** The page of a tab of the after-sales centre. */
    private static View page(Activity centre, int tab) {
        // The tag has the form `FragmentPagerAdapter` gives its pages, "android:switcher:"
        // followed by the pager's id, a colon and the position; for example, tab 1 gives
        // "android:switcher:<id>:1". It finds only pages that have been created.
        return ((FragmentActivity) centre).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_after_sale + ":" + tab).getView();
    }

    /** The row of the list that shows this text. */
    private static View row(View page, String text) {
        RecyclerView rcv = (RecyclerView) page.findViewById(R.id.rcv);
        // Only laid-out children can be read, so each position is scrolled into view and laid out
        // in turn. The first child whose joined texts contain the text is returned, or null when
        // none matches.
        for (int p = 0; p < rcv.getAdapter().getItemCount(); p++) {
            rcv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rcv.getChildCount(); i++)
                if (texts(rcv.getChildAt(i)).toString().contains(text)) return rcv.getChildAt(i);
        }
        return null;
    }

    /** Picks 商品质量问题 in the reasons popup that the form opens with. */
    private void chooseQualityReason() throws Exception {
        waitFor("the reasons", new Callable<Boolean>() {
            public Boolean call() {
                // The reasons popup opens together with the form, so its arrival is polled for.
                return popup() != null && find(popup(), "商品质量问题") != null;
            }
        });
        // The label's parent row takes the choice, and 确定 is then clicked directly, without a
        // `tap`.
        tap((View) find(popup(), "商品质量问题").getParent());
        find(popup(), "确定").performClick();
    }

    private static View popup() {
        // Runs the looper first so that a popup just asked for is showing; a popup that has been
        // dismissed counts as none.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    private static void dialogButton(String text) {
        // Clicks the matching view itself, not its parent.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** Taps the add-picture or add-video button and hands the picker's result back to the form. */
    private static void pick(Activity form, int button) throws Exception {
        tap(form.findViewById(button));
        ShadowActivity.IntentForResult pick;
        do pick = shadowOf(form).getNextStartedActivityForResult();
        while (!String.valueOf(pick.intent.getComponent()).contains("PictureSelectorActivity"));   // past permission requests
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the looper so that the form shows the picks it was handed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and taps 售后 on 我的. */
    private Activity openCentre() throws Exception {
        // Clears the debounces before logging in and opening the centre from the 我的 page of main.
        settle();
        login("13800138000", "abc123");
        Activity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.ll_after_sale));
        return next(main, AfterSaleActivity.class);
    }

    /** Taps 申请售后 on the sent order's row of the centre's first page. */
    private Activity afterSalesTypeFor(final String sn) throws Exception {
        final Activity centre = openCentre();
        waitFor("the sent order", new Callable<Boolean>() {
            public Boolean call() {
                // The row is matched by "订单编号：" followed by the order number.
                return row(page(centre, 0), "订单编号：" + sn) != null;
            }
        });
        tap(row(page(centre, 0), "订单编号：" + sn).findViewById(R.id.tv_apply_for_after_sales));
        return next(centre, SelectAfterSalesTypeActivity.class);
    }

    private <A extends Activity> A next(Activity from, Class<A> type) {
        // Takes the next started intent without waiting, skipping the component-less intents that
        // come first (permission requests). It checks the class and builds that screen.
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i.getComponent() == null) i = shadowOf(from).getNextStartedActivity();   // permission requests
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    /** A click well after the last one, as a user taps (the app and ButterKnife both debounce). */
    private static void tap(View v) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Resets both debounces rather than sleeping, so taps cost no real time.
        settle();
        assertWithinReach(v);
        // `performClick` returns true only when a click listener ran, so a tap on a view with no
        // listener fails.
        assertTrue(v.performClick());
    }

    private static void settle() throws Exception {
        Field last = CommonFunction.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the last click in the far past, so any elapsed-time check
        // passes. The subtraction cannot overflow: with a current time near 1.7e12, now minus
        // MIN/2 is about 4.6e18, below Long.MAX_VALUE of about 9.2e18.
        last.setLong(null, Long.MIN_VALUE / 2);
        Field on = DebouncingOnClickListener.class.getDeclaredField("enabled");
        on.setAccessible(true);
        // ButterKnife's static switch is turned back on in case the last click left it off.
        on.setBoolean(null, true);
    }

    /** Lets the last click's debounce end, so that it doesn't outlive the test. */
    @After
    public void idle() {
        // Runs the looper after each test so the last click's posted work, including its debounce
        // reset, does not carry into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys through the backend's cart and checkout ("sku:num" lines, user 1), pays and sends it. */
    private static String sentOrder(String... lines) throws Exception {
        for (String l : lines)
            post("cart/cart_add", "member_id=1&sku_id=" + l.split(":")[0] + "&num=" + l.split(":")[1]);
        // The order is set up and then submitted for member 1 at address 1.
        post("order/editorder", "member_id=1&is_initialize=1&address_id=1&activity_ids=0");
        post("order/ordersubmit", "member_id=1&address_id=1&activity_ids=0");
        List<JsonObject> all = backend.store.orders;
        // The newest order in the store is the one just submitted.
        String sn = all.get(all.size() - 1).get("order_sn").getAsString();
        backend.notifyPaid(sn);
        // The order is marked paid before it is shipped, then the shipped order's number is
        // returned.
        backend.ship(sn);
        return sn;
    }

    /** An application made straight at the backend for line i of the order (setup): its apply_sn. */
    private static String applyFor(String sn, int i, String type) throws Exception {
        JsonObject o = null;
        // Looks the order up by its number; if several match, the last one is kept.
        for (JsonObject x : backend.store.orders) if (x.get("order_sn").getAsString().equals(sn)) o = x;
        JsonObject line = o.getAsJsonArray("order_item").get(i).getAsJsonObject();
        // The item list is a URL-encoded JSON array holding line i with a quantity of 1, sent with
        // the reason 商品质量问题 and the given type.
        post("orderreturn/AddOrderReturnApply", "user_id=1&order_id=" + o.get("id").getAsString() + "&order_item_id="
                + URLEncoder.encode("[{\"id\":\"" + line.get("id").getAsString() + "\",\"num\":\"1\"}]", "UTF-8")
                + "&reason=" + URLEncoder.encode("商品质量问题", "UTF-8") + "&reason_id=2&description=x&type=" + type);
        List<JsonObject> all = backend.store.applies;
        // The newest application in the store is the one just made.
        return all.get(all.size() - 1).get("apply_sn").getAsString();
    }

    /** The backend's application by its number or its order's number. */
    private static JsonObject apply(String sn) {
        // Matches either the application's own number or its order's number, and throws when
        // neither matches any stored application.
        for (JsonObject a : backend.store.applies)
            if (a.get("apply_sn").getAsString().equals(sn) || a.get("order_sn").getAsString().equals(sn)) return a;
        throw new AssertionError("no application " + sn);
    }

    private static int status(String applySn) {
        return apply(applySn).get("status").getAsInt();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + backend.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // Posts the form as the body and reads the whole response, since the `\A` delimiter takes
        // everything up to the end of input.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
