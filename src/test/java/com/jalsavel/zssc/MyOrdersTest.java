/*
 * Drives the order screens end to end. Each test builds orders by posting to the backend's own
 * cart and checkout endpoints, opens the order list from the home screen's 我的 entries, then taps
 * rows, popups and dialogs. It then checks both what the screens show and the records in
 * backend.store. order() returns the record that sits in backend.store.orders itself, so its
 * fields show whatever later requests changed, and tests read status codes straight from it.
 * started() drains the application's queue of started activities, so intents started before a call
 * cannot be found again afterwards.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.CommentActivity;
import com.jalsavel.zssc.activity.CommentSuccessActivity;
import com.jalsavel.zssc.activity.ConfirmPayActivity;
import com.jalsavel.zssc.activity.ExpressActivity;
import com.jalsavel.zssc.activity.GoodsSureActivity;
import com.jalsavel.zssc.activity.ImageActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.MyIndent;
import com.jalsavel.zssc.activity.MyOrderActivity;
import com.jalsavel.zssc.activity.OrderDetailActivity;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list, detail, express, receipt and comments, worked through the app's screens. */
@Config(qualifiers = "h2000dp")
public class MyOrdersTest extends AppTestBase {

    @Test
    public void orderListPaysCancelsWithAReasonAndDeletes() throws Exception {
        // This order stays unpaid, and a second order for sku 401 is paid at once, so page 0 shows
        // both a 待付款 row and an 出库中 row.
        final JsonObject unpaid = order("101:2", "301:1");
        backend.notifyPaid(order("401:1").get("order_sn").getAsString());
        final Activity orders = openOrders(R.id.ll_my_order);
        final View all = page(orders, 0);
        shows(all, "待付款", "出库中");
        tap(row(all, "待付款").findViewById(R.id.tv_pay_now));
        // The pay button must hand the unpaid order's number to ConfirmPayActivity under the
        // order_main_sn extra.
        assertEquals(unpaid.get("order_sn").getAsString(), started(ConfirmPayActivity.class).getStringExtra("order_main_sn"));
        tap(row(all, "待付款").findViewById(R.id.tv_cancel));
        // Cancelling an unpaid order opens a popup window of reasons with no dialog first, reached
        // through the application shadow's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.tv_submit_order_pop_cancel));
        // Submitting before any reason is chosen must be refused with a toast.
        assertTrue(toast().contains("请选择原因"));
        ListView reasons = (ListView) pop.findViewById(R.id.lv_pop);
        // getView builds a fresh row for reason position 1, and clicking its ll_all container
        // selects that reason even though the row is not attached to the list.
        tap(reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.ll_all));
        tap(pop.findViewById(R.id.tv_submit_order_pop_cancel));
        shows(all, "已取消");
        // The cancelled record carries status 4 and the text of the reason chosen at position 1.
        assertEquals(4, unpaid.get("status").getAsInt());
        assertEquals("不想要了", unpaid.get("cancel_reason").getAsString());
        tap(row(all, "已取消").findViewById(R.id.tv_delete));
        // Deleting asks through a dialog, and the row is awaited rather than checked at once
        // before the store is looked at.
        dialogButton("删除");
        waitFor("the deleted order", new Callable<Boolean>() {
            public Boolean call() {
                return !texts(all).contains("已取消");
            }
        });
        assertFalse(backend.store.orders.contains(unpaid));
    }

    @Test
    public void paidOrderCancelIsARefundThatCanBeWithdrawn() throws Exception {
        final JsonObject paid = order("301:1");
        backend.notifyPaid(paid.get("order_sn").getAsString());
        final View all = page(openOrders(R.id.ll_my_order), 0);
        shows(all, "出库中");
        // A paid order goes through a confirmation dialog before the same reason popup, unlike the
        // unpaid path above.
        tap(row(all, "出库中").findViewById(R.id.tv_cancel));
        dialogButton("确定");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView reasons = (ListView) pop.findViewById(R.id.lv_pop);
        tap(reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.ll_all));
        tap(pop.findViewById(R.id.tv_submit_order_pop_cancel));
        shows(all, "退单中");
        // Cancelling a paid order does not cancel it outright but moves it to status 6, shown as
        // 退单中.
        assertEquals(6, paid.get("status").getAsInt());
        // Withdrawing the refund must bring the record back to status 1, which the test waits for.
        tap(row(all, "退单中").findViewById(R.id.tv_cancel_single_back));
        dialogButton("确定");
        waitFor("the withdrawn refund", new Callable<Boolean>() {
            public Boolean call() {
                return paid.get("status").getAsInt() == 1;
            }
        });
    }

    @Test
    public void orderDetailShowsTheOrderAndBuysAnItemAgain() throws Exception {
        // The lines keep their order: position 0 is sku 201 and position 1 is sku 401 with
        // quantity 2. The later add-to-cart tap and the 数量：2 text depend on that.
        JsonObject o = shipped("201:1", "401:2");
        final View all = page(openOrders(R.id.ll_my_order), 0);
        shows(all, "已发货");
        tap(row(all, "已发货").findViewById(R.id.ll_order_item_container));
        // started() gives the intent the row tap produced, and start() builds the detail screen
        // from that intent, so the screen gets the app's own extras.
        final Activity detail = start(OrderDetailActivity.class, started(OrderDetailActivity.class));
        shows(detail.getWindow().getDecorView(), "五常大米", "赣南脐橙");
        List<String> shown = texts(detail.getWindow().getDecorView());
        // containsAll on the list of shown texts matches whole strings. The address, order number,
        // yen-prefixed pay amount, carrier, item name and quantity must each be exactly one view's
        // text.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("辽宁省沈阳市和平区南京北街1号", o.get("order_sn").getAsString(),
                "¥" + o.get("pay_amount").getAsString(), "顺丰速运", "有机菠菜", "数量：2")));
        ListView items = (ListView) detail.findViewById(R.id.nsl_list_view);
        // Adds the second line's item, sku 401, again, so the cart's last row must then carry that
        // sku.
        tap(items.getAdapter().getView(1, null, items).findViewById(R.id.tv_add_to_cart));
        waitFor("the cart row", new Callable<Boolean>() {
            public Boolean call() {
                return toast().contains("加入成功");
            }
        });
        assertEquals("401", backend.store.cart.get(backend.store.cart.size() - 1).get("sku_id").getAsString());
    }

    @Test
    public void expressShowsTheParcelsSteps() throws Exception {
        JsonObject o = shipped("301:1");
        o.addProperty("delivery_ts", o.get("delivery_ts").getAsLong() - 90000);   // sent yesterday
        // The wait-for-receipt entry opens the order screen, and its shipped row is looked for on
        // the page of tab 2.
        final View waiting = page(openOrders(R.id.ll_wait_receiver), 2);
        shows(waiting, "已发货");
        tap(row(waiting, "已发货").findViewById(R.id.tv_express));
        final Activity express = start(ExpressActivity.class, started(ExpressActivity.class));
        shows(express.getWindow().getDecorView(), "快件正在派送中");
        List<String> shown = texts(express.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("快递单号：" + o.get("delivery_sn").getAsString(),
                "国内承运人：顺丰速运", "快件已到达沈阳转运中心", "商家已发货")));
        // The parcel has not arrived yet, so no 已签收 step may appear among the shown steps.
        assertFalse(shown.contains("已签收"));
    }

    @Test
    public void confirmReceiptOpensTradeComplete() throws Exception {
        final JsonObject o = shipped("101:1", "201:1");
        final View waiting = page(openOrders(R.id.ll_wait_receiver), 2);
        shows(waiting, "已发货");
        tap(row(waiting, "已发货").findViewById(R.id.tv_confirm));
        // Confirming receipt through the list's dialog moves the record to status 3 and opens
        // GoodsSureActivity.
        dialogButton("确认收货");
        final Activity sure = start(GoodsSureActivity.class, started(GoodsSureActivity.class));
        assertEquals(3, o.get("status").getAsInt());
        shows(sure.getWindow().getDecorView(), "赣南脐橙");
        RecyclerView items = (RecyclerView) sure.findViewById(R.id.rcv_sure);
        // There is one row per order line, so the two lines give an item count of 2.
        assertEquals(2, items.getAdapter().getItemCount());
        // getChildAt(0) is the first attached row, and its comment button passes the order's id,
        // not a line's, as orderId.
        tap(items.getChildAt(0).findViewById(R.id.tv_comment));
        assertEquals(o.get("id").getAsString(), started(CommentActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void cancellingTheReceiptQuestionInTheDetailKeepsTheOrderSent() throws Exception {
        final JsonObject o = shipped("201:1", "401:1");
        final View waiting = page(openOrders(R.id.ll_wait_receiver), 2);
        shows(waiting, "已发货");
        tap(row(waiting, "已发货").findViewById(R.id.ll_order_item_container));
        final Activity detail = start(OrderDetailActivity.class, started(OrderDetailActivity.class));
        shows(detail.getWindow().getDecorView(), "待收货", "五常大米");
        tap(detail.findViewById(R.id.tv_confirm));
        // The dialog may not exist yet right after the tap, so the test waits until the latest
        // dialog has a 取消 button.
        waitFor("the question", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取消");
            }
        });
        dialogButton("取消");
        // Declining the question must leave the record at status 2.
        assertEquals(2, o.get("status").getAsInt());
    }

    @Test
    public void commentOnAReceivedOrderRowOpensTheShopComment() throws Exception {
        JsonObject o = shipped("201:1", "401:1");
        // Receipt is confirmed by a direct backend request rather than through the screens, so the
        // order already shows 已完成 on tab 3.
        post("order/confirmReceipt", "memberId=1&orderId=" + o.get("id").getAsString());
        final View toRate = page(openOrders(R.id.ll_wait_comment), 3);
        shows(toRate, "已完成");
        tap(row(toRate, "已完成").findViewById(R.id.tv_comment));
        assertEquals(o.get("id").getAsString(), started(CommentActivity.class).getStringExtra("orderId"));
    }

    @Test
    @Config(shadows = ShadowInetAddresses.class)
    public void commentWithPicturesThenSeeItInMyEvaluations() throws Exception {
        JsonObject o = shipped("201:1", "401:1");
        post("order/confirmReceipt", "memberId=1&orderId=" + o.get("id").getAsString());
        int stored = backend.store.ossObjects.size();   // the class's other comment test uploads too
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The two files in the public pictures folder are what the picker hands back. Their few
        // bytes only need to exist so they can be uploaded and counted.
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(pictures, "b.jpg").toPath(), new byte[]{4, 5, 6});
        final View toRate = page(openOrders(R.id.ll_wait_comment), 3);
        shows(toRate, "已完成");
        // A finished order's row offers no refund-withdrawal button.
        assertEquals(View.GONE, row(toRate, "已完成").findViewById(R.id.tv_cancel_single_back).getVisibility());
        tap(row(toRate, "已完成").findViewById(R.id.ll_order_item_container));
        Activity detail = start(OrderDetailActivity.class, started(OrderDetailActivity.class));
        shows(detail.getWindow().getDecorView(), "五常大米");
        tap(detail.findViewById(R.id.tv_comment));
        final CommentActivity comment = start(CommentActivity.class, started(CommentActivity.class));
        waitFor("the item's picture", new Callable<Boolean>() {
            public Boolean call() {
                return comment.findViewById(R.id.iv_pic).getTag() != null;   // Glide's request: the item has come
            }
        });
        tap(comment.findViewById(R.id.ll_first_add));
        // The menu entry is a text inside a clickable container, hence the click on its parent.
        tap((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加图片").getParent());
        // The picker is built from the intent the comment screen started for a result. Its result
        // code and data are then fed back to the comment screen as Android would deliver them.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The media list holds one cell beyond the picked files, so two pictures give an adapter
        // count of 3.
        assertEquals(2, ((RecyclerView) comment.findViewById(R.id.rcv)).getAdapter().getItemCount() - 1);
        ((RatingBar) comment.findViewById(R.id.rating_bar)).setRating(4);
        ((TextView) comment.findViewById(R.id.et_account)).setText("很新鲜");
        tap(comment.findViewById(R.id.tv_top_right));
        final Activity done = start(CommentSuccessActivity.class, started(CommentSuccessActivity.class));
        final JsonObject item = o.getAsJsonArray("order_item").get(0).getAsJsonObject();
        waitFor("the stored comment", new Callable<Boolean>() {
            public Boolean call() {
                return item.get("evaluated").getAsInt() == 1;
            }
        });
        // Each picture is uploaded once, so the store gains exactly two objects over the count
        // taken at the start, whatever was there before.
        assertEquals(stored + 2, backend.store.ossObjects.size());
        tap(done.findViewById(R.id.comment_tv));
        final Activity mine = start(MyIndent.class, started(MyIndent.class));
        shows(mine.getWindow().getDecorView(), "五常大米", "很新鲜");
        GridView media = (GridView) mine.findViewById(R.id.gridView);
        // Opens the evaluation grid's second cell, which must lead to a .jpg served from the
        // backend's port.
        tap(media.getAdapter().getView(1, null, media).findViewById(R.id.image));
        Intent view = started(ImageActivity.class);
        start(ImageActivity.class, view);
        String url = view.getStringExtra("url");
        assertTrue(url, url.startsWith("http://localhost:" + backend.port() + "/") && url.endsWith(".jpg"));
    }

    /** A video then images are all sent; deleting an image keeps the video; a failed upload is told, and a retry sends all. */
    @Test
    @Config(shadows = ShadowInetAddresses.class)
    public void commentSendsTheVideoAndImagesShownAndToldOfAFailedUpload() throws Exception {
        JsonObject o = shipped("201:1");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Writes three one-byte files: the picker takes the video through the 添加视频 entry and the
        // two images through 添加图片.
        for (String name : new String[]{"a.png", "b.jpg", "c.mp4"}) Files.write(new File(pictures, name).toPath(), new byte[]{7});
        login("13800138000", "abc123");
        CommentActivity comment = start(CommentActivity.class, new Intent().putExtra("orderId", o.get("id").getAsString()));
        // The video is picked first, so it sits at cell 0 and the images follow it.
        pick(comment, comment.findViewById(R.id.ll_first_add), "添加视频");
        RecyclerView media = comment.findViewById(R.id.rcv);
        pick(comment, cell(media, 1).findViewById(R.id.ll_container), "添加图片");
        tap(cell(media, 2).findViewById(R.id.iv_delete));   // b.jpg, after the video and a.png
        dialogButton("确定");
        // With a video already chosen, the add menu no longer offers a video: it shows only images
        // and cancel.
        tap(cell(media, 2).findViewById(R.id.ll_container));
        assertEquals(Arrays.asList("添加图片", "取消"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        File video = new File(pictures, "c.mp4");
        assertTrue(video.renameTo(new File(pictures, "c.old")));   // the video is gone from the phone
        // The video file cannot be read, so the upload fails and must be reported by exactly this
        // toast.
        tap(comment.findViewById(R.id.tv_top_right));
        waitFor("the failure toast", new Callable<Boolean>() {
            public Boolean call() {
                return toast().equals("上传失败，请重试");
            }
        });
        assertTrue(new File(pictures, "c.old").renameTo(video));
        tap(comment.findViewById(R.id.tv_top_right));
        String sent = started(CommentSuccessActivity.class).getStringExtra("mPath");
        // mPath lists the sent files comma-separated. The pattern allows exactly two entries, an
        // .mp4 then a .png, so the deleted b.jpg must not be among them.
        assertTrue(sent, sent.matches("[^,]*\\.mp4,[^,]*\\.png"));
    }

    // ---- helpers ----

    /** Each test is a fresh app start: no click or toast of an earlier test is kept. */
    @Before
    public void freshStart() throws Exception {
        // Resetting the debounce lets the first tap of a test count. Clearing MyToast's result
        // keeps an earlier test's message out of this test's toast checks.
        waited();
        MyToast.clearResult();
    }

    /** Waits for the app to start a screen of this type, and gives its intent. */
    private Intent started(final Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                // Each check drains every started intent and keeps the last one whose component
                // names this class. Intents without a component are skipped, and intents for other
                // screens are consumed here for good.
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Logs in, opens 我的 on the home screen and taps one of its order entries. */
    private Activity openOrders(int entry) throws Exception {
        login("13800138000", "abc123");
        Activity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(entry));
        // The returned screen is built from the exact intent the entry tap produced, so it keeps
        // that intent's extras.
        return start(MyOrderActivity.class, started(MyOrderActivity.class));
    }

    /** The list page of a tab. */
    private View page(Activity orders, int tab) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>.
        // The lookup gives null, and this line throws, if that tab's page has not been created.
        return ((FragmentActivity) orders).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + tab).getView();
    }

    /** The row of the list that shows this text. */
    private View row(View page, String text) {
        RecyclerView rcv = (RecyclerView) page.findViewById(R.id.rcv);
        // Only rows the RecyclerView has attached are searched. The first row whose joined texts
        // contain the text wins, so a text shared by several rows picks the topmost one.
        for (int i = 0; i < rcv.getChildCount(); i++)
            if (texts(rcv.getChildAt(i)).toString().contains(text)) return rcv.getChildAt(i);
        throw new AssertionError("no row with " + text + " in " + texts(page));
    }

    /** A click well after the last one, as a user taps. */
    private static void tap(View v) throws Exception {
        // Fails on hidden views, which a user could not tap, and on views without a click
        // listener, since performClick then returns false.
        assertEquals(View.VISIBLE, v.getVisibility());
        waited();
        assertTrue(v.performClick());
    }

    /** The app's one-second debounce has long passed. */
    private static void waited() throws Exception {
        Field last = CommonFunction.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // lastClickTime is static, hence the null target. Half of Long.MIN_VALUE keeps the current
        // time minus this value positive: subtracting Long.MIN_VALUE itself would wrap around to a
        // negative number, while subtracting MIN_VALUE / 2 stays near 4.6e18.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Picks through the add menu's entry; the picker takes the pictures folder's files of that kind. */
    private void pick(Activity comment, View add, String entry) throws Exception {
        tap(add);
        tap((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).getParent());
        // Takes the comment screen's pending start-for-result, and receiveResult delivers the
        // picker's own result code and data back to it.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Clicks the button with this text in the latest dialog. */
    private static void dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // There is no wait and no check of the click's result, so the dialog must already be the
        // latest one and must hold this text.
        find(d.getWindow().getDecorView(), text).performClick();
    }

    /** An order of user 1 that was paid and sent. */
    private static JsonObject shipped(String... lines) throws Exception {
        JsonObject o = order(lines);
        // The order is first marked paid and then shipped, both through the backend rather than
        // through the screens.
        backend.notifyPaid(o.get("order_sn").getAsString());
        backend.ship(o.get("order_sn").getAsString());
        return o;
    }

    /** Buys through the backend's own cart and checkout: "sku:num" lines, user 1, address 1. */
    private static JsonObject order(String... lines) throws Exception {
        // Emptying the cart first keeps lines from earlier orders out of this checkout.
        backend.store.cart.clear();
        // The line "301:1" posts sku_id=301&num=1, and a line without a colon throws
        // ArrayIndexOutOfBoundsException.
        for (String l : lines)
            post("cart/cart_add", "member_id=1&sku_id=" + l.split(":")[0] + "&num=" + l.split(":")[1]);
        // The order is edited with is_initialize=1 before it is submitted, and the new order is
        // then taken as the store's last record.
        post("order/editorder", "member_id=1&is_initialize=1&address_id=1&activity_ids=0");
        post("order/ordersubmit", "member_id=1&address_id=1&activity_ids=0");
        List<JsonObject> all = backend.store.orders;
        return all.get(all.size() - 1);
    }

    private static String post(String path, String form) throws Exception {
        // Writing to the output stream makes HttpURLConnection send a POST with the form as its
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + backend.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body, and an empty body throws NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
