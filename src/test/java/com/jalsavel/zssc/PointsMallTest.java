/*
 * Drives the points-mall screens under Robolectric and checks both their text and the rows the
 * backend stores for cart, orders, users, footprints and favourites. Before each test the backend
 * is restarted on its seed data and the static click debounces are cleared. Every tap() clears
 * them again, asserts the click was handled, and advances the main looper by 300 ms. next() turns
 * a started intent into a running activity, and dialog() and toastIs() poll until the expected
 * text shows. order() and post() reach the backend over plain HTTP to set up state without the UI.
 * toastIs() resets ShadowToast after each match so that a stale toast cannot satisfy the next
 * wait.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.CommentSuccessActivity;
import com.jalsavel.zssc.activity.GoodsSureActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.PaySuccessActivity;
import com.jalsavel.zssc.integral.InCartActivity;
import com.jalsavel.zssc.integral.InCollectActivity;
import com.jalsavel.zssc.integral.InFootPrintActivity;
import com.jalsavel.zssc.integral.InProductDetails2Activity;
import com.jalsavel.zssc.integral.InProductListActivity;
import com.jalsavel.zssc.integral.InSearchActivity;
import com.jalsavel.zssc.integral.IntegralActivity;
import com.jalsavel.zssc.integral.activity.InCommentActivity;
import com.jalsavel.zssc.integral.activity.InConfirmPayActivity;
import com.jalsavel.zssc.integral.activity.InExpressActivity;
import com.jalsavel.zssc.integral.activity.InInitCreateOrderActivity;
import com.jalsavel.zssc.integral.activity.InOrderDetailActivity;
import com.jalsavel.zssc.integral.activity.InPayPasswordActivity;
import com.jalsavel.zssc.util.CommonFunction;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall (integral/) worked through its own screens against the backend stand-in. */
@Config(qualifiers = "w360dp-h640dp")
public class PointsMallTest extends AppTestBase {

    /** The home grid's 积分商城 opens the mall; its tabs swap pages and the cart tab shows the badge. */
    @Test
    public void homeGridOpensTheMallWithItsTabsAndCartBadge() throws Exception {
        // The cart is filled over HTTP before any screen opens, so the cart badge and checkout
        // count start at 2.
        login("13800138000", "abc123");
        post("integralcart/cart_add", "member_id=1&sku_id=801&num=2");
        final Activity main = start(MainActivity.class, new Intent());
        final AdapterView<?> grid = main.findViewById(R.id.nonScrollGridView);
        waitFor("the home grid", new Callable<Boolean>() {
            public Boolean call() {
                return texts(grid).contains("积分商城");
            }
        });
        // Position 4 of the home grid is the points-mall tile in the seed data.
        tap(grid, 4);
        final IntegralActivity mall = next(main, IntegralActivity.class);
        // "2" is the cart badge, from the two towels added above.
        shows(mall, "积分兑换 毛巾", "2");
        tap(tab(mall, 1));
        shows(mall, "家居日用", "纸品");
        // Going back to tab 0 must show the home page again, not keep the category page.
        tap(tab(mall, 0));
        shows(mall, "积分兑换 毛巾");
        tap(tab(mall, 1));
        AdapterView<?> sub = mall.findViewById(R.id.secondary_listView);
        tap(sub, 0);
        shows(next(mall, InProductListActivity.class), "积分兑换 毛巾");
        tap(tab(mall, 2));
        // 去结算(2) counts quantities, so one row of two towels gives 2.
        shows(mall, "颜色:绿色", "去结算(2)");
        tap(tab(mall, 3));
        shows(mall, "我的订单", "待付款");
        // Browsing the tabs leaves the stored quantity unchanged.
        assertEquals(2, backend.store.cart.get(0).get("quantity").getAsInt());
    }

    /** The points home's tiles, recommendations, search entry and share. */
    @Test
    public void pointsHomeOpensGoodsListsSearchAndShare() throws Exception {
        login("13800138000", "abc123");
        IntegralActivity mall = start(IntegralActivity.class, new Intent());
        shows(mall, "积分兑换 保温杯", "纸品");
        // Logged in, so no login prompt may appear on the home page.
        assertFalse(texts(mall.getWindow().getDecorView()).contains("登录"));
        tap(mall.findViewById(R.id.image1));
        assertEquals("7", started(mall, InProductDetails2Activity.class).getStringExtra("goods_id"));
        tap(mall.findViewById(R.id.image6));
        Intent list = started(mall, InProductListActivity.class);
        // The tile passes the category id as a string and the media type as an int; getIntExtra's
        // default of 0 would show if the type were missing.
        assertEquals("31", list.getStringExtra("CategoryId"));
        assertEquals(2, list.getIntExtra("media_type", 0));
        tap(mall.<AdapterView<?>>findViewById(R.id.nonScrollGridView), 0);
        // The home grid's first item asks for media type 3, where image6 asks for 2.
        assertEquals(3, started(mall, InProductListActivity.class).getIntExtra("media_type", 0));
        tap(mall.<AdapterView<?>>findViewById(R.id.gridView), 1);
        assertEquals("8", started(mall, InProductDetails2Activity.class).getStringExtra("goods_id"));
        tap(mall.findViewById(R.id.tv_top_title));
        started(mall, InSearchActivity.class);
        // lastShown is static, so it is cleared before the share to make the non-null check below
        // come from this tap.
        OnekeyShare.lastShown = null;
        tap(mall.findViewById(R.id.tv_share));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.ll_wechat));
        assertNotNull(OnekeyShare.lastShown);
        assertFalse(mall.isFinishing());
    }

    /** Search keeps its history, and the list searches again in place. */
    @Test
    public void searchKeepsHistoryAndTheListSearchesAgainInPlace() throws Exception {
        // Runs logged out; the search screen and its history need no login.
        InSearchActivity search = start(InSearchActivity.class, new Intent().putExtra("media_type", 2));
        shows(search, "保温杯", "毛巾");
        submit(search, "毛巾");
        InProductListActivity list = next(search, InProductListActivity.class);
        shows(list, "积分兑换 毛巾");
        // The list holds only the searched towel, not every points goods.
        assertFalse(texts(list.getWindow().getDecorView()).contains("积分兑换 保温杯"));
        List<String> again = texts(start(InSearchActivity.class, new Intent()).findViewById(R.id.search_history));
        // A fresh search screen lists exactly one history word, so the submit above was stored and
        // kept across screens.
        assertEquals(Arrays.asList("毛巾"), again);
        tap(list.findViewById(R.id.search));
        Intent forResult = started(list, InSearchActivity.class);
        // The list opens search for a result, so the inner submit must hand back a result instead
        // of starting a new list.
        InSearchActivity inner = start(InSearchActivity.class, forResult);
        submit(inner, "保温杯");
        assertNull(shadowOf(inner).getNextStartedActivity());
        // Robolectric does not deliver results between activities by itself, so the inner screen's
        // result is passed to the list by hand.
        shadowOf(list).receiveResult(forResult, shadowOf(inner).getResultCode(), shadowOf(inner).getResultIntent());
        shows(list, "积分兑换 保温杯");
    }

    /** The points detail: pick the spec and quantity, add to the points cart (its favourite: see the favourites test). */
    @Test
    public void detailFavouritesAndAddsToThePointsCart() throws Exception {
        login("13800138000", "abc123");
        InProductDetails2Activity detail = start(InProductDetails2Activity.class, new Intent().putExtra("goods_id", "8"));
        // 5元 is the towel's cash price, which the cart test multiplies.
        shows(detail, "积分兑换 毛巾", "5元");
        tap(detail.findViewById(R.id.add_cart));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shows(pop, "颜色", "绿色", "库存50件");
        ((EditText) pop.findViewById(R.id.number)).setText("2");   // typed, within stock
        tap(pop.findViewById(R.id.tv_cart));
        // The detail's cart badge picks up the typed quantity of 2, not the default.
        shows(detail.findViewById(R.id.cart_number), "2");
        // The spec popup is dismissed before reading the summary line beneath it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertTrue(((TextView) detail.findViewById(R.id.tv_current_goods)).getText().toString().endsWith(",2件"));
        toastIs("加入购物车成功");
        JsonObject row = backend.store.cart.get(0);
        // Points-cart rows share the store's cart list and are told apart by mall.
        assertEquals("points", row.get("mall").getAsString());
        assertEquals("801", row.get("sku_id").getAsString());
        assertEquals(2, row.get("quantity").getAsInt());
    }

    /** The cart tab changes a count, unchecks a row, deletes in edit mode and checks out. */
    @Test
    public void pointsCartEditsAndChecksOut() throws Exception {
        login("13800138000", "abc123");
        post("integralcart/cart_add", "member_id=1&sku_id=701&num=1");
        post("integralcart/cart_add", "member_id=1&sku_id=801&num=2");
        IntegralActivity mall = start(IntegralActivity.class, new Intent());
        tap(tab(mall, 2));
        // The towel costs 5元 and the flask 0元, so 2 x 5 + 1 x 0 gives 10.00元 and a count of 3.
        shows(mall, "10.00元", "去结算(3)");
        ViewGroup rows = mall.findViewById(R.id.listView);
        // Row 0 on screen is the towel, added last. Its + makes 3 x 5 = 15.00元 and a count of 4.
        tap(rows.getChildAt(0).findViewById(R.id.iv_plus));
        shows(mall, "15.00元", "去结算(4)");
        tap(rows.getChildAt(1).findViewById(R.id.checkbox));
        shows(mall, "去结算(3)");
        // Unticking the flask on screen writes checked 0 to store row 0, the first item added.
        assertEquals(0, backend.store.cart.get(0).get("checked").getAsInt());
        // Store row 1 is the towel, now at quantity 3 after the + tap.
        assertEquals(3, backend.store.cart.get(1).get("quantity").getAsInt());
        tap(mall.findViewById(R.id.tv_top_edit));
        // In edit mode the tick selects for deletion; the flask is row 1.
        tap(rows.getChildAt(1).findViewById(R.id.checkbox));
        tap(mall.findViewById(R.id.tv_delete));
        final View page = mall.getWindow().getDecorView();
        waitFor("the deleted row", new Callable<Boolean>() {
            public Boolean call() {
                return backend.store.cart.size() == 1 && !texts(page).contains("积分兑换 保温杯");
            }
        });
        // Leaving edit mode returns the ticks to their checkout meaning.
        tap(mall.findViewById(R.id.tv_top_edit));
        tap(rows.getChildAt(0).findViewById(R.id.checkbox));
        shows(mall, "去结算(0)");
        tap(mall.findViewById(R.id.tv_balance));
        toastIs("请选择商品");
        tap(rows.getChildAt(0).findViewById(R.id.checkbox));
        shows(mall, "去结算(3)");
        tap(mall.findViewById(R.id.tv_balance));
        // Three towels at 200 points and 5元 each give 600元+15.00元.
        shows(next(mall, InInitCreateOrderActivity.class), "积分兑换 毛巾", "数量x3", "600元+15.00元");
    }

    /** The detail's cart screen warns of an item taken off the shelf and goes on to the points order without it. */
    @Test
    public void cartScreenLeavesAnOffShelfItemOutOfThePointsOrder() throws Exception {
        login("13800138000", "abc123");
        post("integralcart/cart_add", "member_id=1&sku_id=701&num=1");
        post("integralcart/cart_add", "member_id=1&sku_id=801&num=2");
        // The flask is taken off sale after it is already in the cart.
        for (JsonObject g : backend.store.goods)
            if (g.get("goods_id").getAsString().equals("7")) g.addProperty("is_on_sale", 0);
        InProductDetails2Activity detail = start(InProductDetails2Activity.class, new Intent().putExtra("goods_id", "8"));
        shows(detail, "积分兑换 毛巾");
        tap(detail.findViewById(R.id.cart));
        InCartActivity cart = next(detail, InCartActivity.class);
        shows(cart, "积分兑换 保温杯", "10元", "去结算(3)");
        tap(cart.findViewById(R.id.tv_balance));
        tap(find(dialog("部分商品已下架，是否继续结算？"), "继续结算"));
        InInitCreateOrderActivity fill = next(cart, InInitCreateOrderActivity.class);
        // Only the two towels go on, at 2 x 200 points plus 2 x 5元.
        shows(fill, "积分兑换 毛巾", "数量x2", "400元+10.00元");
        assertFalse(texts(fill.getWindow().getDecorView()).contains("积分兑换 保温杯"));
    }

    /** Fill the points order from the detail's buy, submit, pay from the balance with the pay password. */
    @Test
    public void pointsOrderSubmitsAndPaysFromTheBalance() throws Exception {
        // Store user 0 is the logged-in user 1; it is given the pay password typed below.
        backend.store.users.get(0).addProperty("pay_password", "123456");
        login("13800138000", "abc123");
        Activity detail = start(InProductDetails2Activity.class, new Intent().putExtra("goods_id", "8"));
        shows(detail, "积分兑换 毛巾");
        // Opens the fill screen the way the detail's buy does, for user "1", sku 801 and quantity
        // "2", skipping the spec popup.
        InInitCreateOrderActivity.open(detail, "1", "801", "2", "");
        InInitCreateOrderActivity fill = next(detail, InInitCreateOrderActivity.class);
        // 5000 is the user's points before the order.
        shows(fill, "张三", "400元+10.00元", "5000");
        tap(fill.findViewById(R.id.plus));   // a goods row's + reaches the screen without a crash
        tap(fill.findViewById(R.id.tv_commit_order));
        InConfirmPayActivity pay = next(fill, InConfirmPayActivity.class);
        // The backend is fresh for each test, so index 0 is this order.
        JsonObject order = backend.store.orders.get(0);
        assertEquals(400, order.get("points").getAsInt());
        tap(pay.findViewById(R.id.rl_balance_pay));
        shows(pay, "余额支付 ¥10.00");
        tap(pay.findViewById(R.id.tv_pay));
        InPayPasswordActivity password = next(pay, InPayPasswordActivity.class);
        type(password, "123456");
        next(password, PaySuccessActivity.class);
        assertEquals(1, order.get("status").getAsInt());
        // 400 points come off: 5000 - 400 = 4600.
        assertEquals(4600, backend.store.users.get(0).get("points").getAsInt());
        // Only the cash part of 10.00 comes off the balance, leaving 990.0.
        assertEquals(990.0, backend.store.users.get(0).get("amount").getAsDouble(), 0.001);
    }

    /** More points than the user holds (7 x 800 of 5000) is refused, and no order is made. */
    @Test
    public void pointsOrderBeyondTheUsersPointsIsRefused() throws Exception {
        login("13800138000", "abc123");
        Activity detail = start(InProductDetails2Activity.class, new Intent().putExtra("goods_id", "7"));
        InInitCreateOrderActivity.open(detail, "1", "701", "7", "");
        InInitCreateOrderActivity fill = next(detail, InInitCreateOrderActivity.class);
        shows(fill, "5600元", "5000");
        tap(fill.findViewById(R.id.tv_commit_order));
        toastIs("积分不足");
        // The refusal happens before any order row is written.
        assertTrue(backend.store.orders.isEmpty());
    }

    /** An unpaid points order is cancelled from the orders tab, a reason required; its points come back. */
    @Test
    public void ordersTabCancelsAPointsOrderWithAReason() throws Exception {
        login("13800138000", "abc123");
        // This order took 200 points, which the cancel must give back.
        JsonObject order = order();
        IntegralActivity mall = start(IntegralActivity.class, new Intent());
        tap(tab(mall, 3));
        shows(mall, "积分兑换 毛巾  颜色:绿色", "待付款");
        // Leaving the tab and coming back must reload the same single order.
        tap(tab(mall, 0));
        tap(tab(mall, 3));
        shows(mall, "积分兑换 毛巾  颜色:绿色", "待付款");
        tap(mall.findViewById(R.id.tv_cancel));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.tv_submit_order_pop_cancel));
        toastIs("请选择原因");
        // The reason's text view has no listener of its own, so its clickable row is tapped.
        tap(up(find(pop, "不想要了")));
        tap(pop.findViewById(R.id.tv_submit_order_pop_cancel));
        toastIs("取消订单成功");
        // Status 4 marks the cancelled order, and the points are back at the full 5000.
        assertEquals(4, order.get("status").getAsInt());
        assertEquals(5000, backend.store.users.get(0).get("points").getAsInt());
    }

    /** A sent points order opens its own detail and express screens from the orders tab, then is received. */
    @Test
    public void sentPointsOrderShowsDetailAndExpressAndIsReceived() throws Exception {
        login("13800138000", "abc123");
        JsonObject order = order();
        // Paid and then shipped on the backend; shipping fills the delivery_sn shown on the
        // express screen.
        backend.notifyPaid(order.get("order_sn").getAsString());
        backend.ship(order.get("order_sn").getAsString());
        IntegralActivity mall = start(IntegralActivity.class, new Intent());
        tap(tab(mall, 3));
        shows(mall, "已发货");
        tap(mall.findViewById(R.id.tv_express));
        shows(next(mall, InExpressActivity.class), "快递单号：" + order.get("delivery_sn").getAsString(), "国内承运人：顺丰速运");
        tap(mall.findViewById(R.id.ll_single));
        shows(next(mall, InOrderDetailActivity.class), "待收货", order.get("order_sn").getAsString(), "积分兑换 毛巾");
        tap(mall.findViewById(R.id.tv_confirm));
        tap(find(dialog("确认收货"), "确认收货"));
        started(mall, GoodsSureActivity.class);
        // The confirmed receipt moves the order to status 3.
        assertEquals(3, order.get("status").getAsInt());
    }

    /** Favourites and footprints list the points goods seen and kept, and open their points detail. */
    @Test
    public void favouritesAndFootprintsListThePointsGoods() throws Exception {
        login("13800138000", "abc123");
        InProductDetails2Activity detail = start(InProductDetails2Activity.class, new Intent().putExtra("goods_id", "7"));
        shows(detail, "积分兑换 保温杯");
        // One tap on the favourite button stores the favourite and relabels the button.
        tap(detail.findViewById(R.id.ll_concerned));
        toastIs("收藏成功");
        shows(detail, "已收藏");
        InCollectActivity collect = start(InCollectActivity.class, new Intent());
        // The flask's cash price is 0, so the list shows 0元.
        shows(collect, "积分兑换 保温杯", "0元");
        tap(collect.findViewById(R.id.re_layout));
        assertEquals("7", started(collect, InProductDetails2Activity.class).getStringExtra("goods_id"));
        shows(start(InFootPrintActivity.class, new Intent()), "积分兑换 保温杯");
        assertEquals("7", backend.store.footprints.get(0).get("goods_id").getAsString());
        assertEquals("7", backend.store.collects.get(0).get("goods_id").getAsString());
    }

    /** Deleting a day's only footprint keeps the other day's listed; the delete then takes what shows ticked. */
    @Test
    public void footprintsDeleteWhatShowsTicked() throws Exception {
        // Each string holds a footprint id, a goods id and a day. The flask is alone on its day,
        // while the towel and the apple share the other day.
        for (String s : new String[]{"f2,8,01", "f3,1,01", "f1,7,02"}) {
            String[] p = s.split(",");
            // Gson parses the single-quoted, unquoted-key text leniently into a footprint row for
            // user 1.
            backend.store.footprints.add(new com.google.gson.Gson().fromJson("{footprint_id:'" + p[0] + "',user_id:'1',goods_id:'" + p[1] + "',date:'2026-01-" + p[2] + "'}", JsonObject.class));
        }
        login("13800138000", "abc123");
        final InFootPrintActivity f = start(InFootPrintActivity.class, new Intent());
        final View list = f.findViewById(R.id.noListView);
        shows(f, "积分兑换 保温杯", "红富士苹果", "积分兑换 毛巾");
        // A long press on the flask's clickable row opens the delete dialog.
        up(find(list, "积分兑换 保温杯")).performLongClick();
        tap(find(dialog("删除"), "删除"));
        waitFor("the other day's two", new Callable<Boolean>() {
            public Boolean call() {
                List<String> t = texts(f.getWindow().getDecorView());
                return backend.store.footprints.size() == 2 && !t.contains("积分兑换 保温杯") && t.contains("红富士苹果") && t.contains("积分兑换 毛巾");
            }
        });
        tap(f.findViewById(R.id.tv_edit));
        tap(box(list, "红富士苹果"));
        // The second tick follows the first at once, so it may be swallowed by the debounce, as
        // the comment says. The count below is taken from the boxes instead of assumed.
        assertTrue(box(list, "积分兑换 毛巾").performClick()); // at once after the first: debounced
        int ticked = (box(list, "红富士苹果").isChecked() ? 1 : 0) + (box(list, "积分兑换 毛巾").isChecked() ? 1 : 0);
        tap(f.findViewById(R.id.delete));
        // The confirmation names however many rows are ticked, 1 or 2; cancel leaves both
        // footprints.
        tap(dialog("确定要删除此" + ticked + "条浏览记录吗？").findViewById(R.id.cancel));
        View all = f.findViewById(R.id.re_delete).findViewById(R.id.checkbox);
        // Select-all ticked and then unticked leaves nothing selected, so delete must refuse.
        tap(all);
        tap(all);
        tap(f.findViewById(R.id.delete));
        toastIs("您还没有选择浏览记录哦!");
        tap(all);
        // All are ticked and the apple is unticked, so only the towel goes.
        tap(box(list, "红富士苹果"));
        tap(f.findViewById(R.id.delete));
        tap(dialog("确定要删除此1条浏览记录吗？").findViewById(R.id.determine));
        waitFor("the apple kept", new Callable<Boolean>() {
            public Boolean call() {
                // Goods 1, the apple, is the one footprint left.
                return backend.store.footprints.size() == 1 && backend.store.footprints.get(0).get("goods_id").getAsString().equals("1");
            }
        });
    }

    /**
     * Finds the checkbox in the clickable row that holds the named goods.
     */
    private static android.widget.CheckBox box(View list, String name) {
        return up(find(list, name)).findViewById(R.id.checkbox);
    }

    /** Searching again for the oldest of more than twenty stored words keeps it, newest first. */
    @Test
    public void searchingTheOldestOfManyWordsAgainKeepsIt() throws Exception {
        // i runs from 0 to 20, so 21 words are searched, 词0 first and so oldest.
        for (int i = 0; i <= 20; i++) submit(start(InSearchActivity.class, new Intent()), "词" + i);
        submit(start(InSearchActivity.class, new Intent()), "词0");
        // The repeated word must come back at position 0 of the history list.
        assertEquals("词0", texts(start(InSearchActivity.class, new Intent()).findViewById(R.id.search_history)).get(0));
    }

    /** The points comment sends a video then images shown, keeps the video when an image goes, and tells of a failed upload. */
    @Test
    @Config(shadows = ShadowInetAddresses.class)
    public void pointsCommentSendsTheVideoAndImagesShownAndToldOfAFailedUpload() throws Exception {
        login("13800138000", "abc123");
        JsonObject order = order();
        // Status 3 is the received status set by the confirm-receipt test.
        order.addProperty("status", 3);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // One-byte files are enough for the picker, which reads the public pictures folder.
        for (String name : new String[]{"a.png", "b.jpg", "c.mp4"}) Files.write(new File(pictures, name).toPath(), new byte[]{7});
        InCommentActivity comment = start(InCommentActivity.class, new Intent().putExtra("orderId", order.get("id").getAsString()));
        // The first add cell opens the menu; the video becomes cell 0.
        pick(comment, comment.findViewById(R.id.ll_first_add), "添加视频");
        RecyclerView media = comment.findViewById(R.id.rcv);
        // Cell 1 is now the add cell; picking images adds a.png and b.jpg after the video.
        pick(comment, cell(media, 1).findViewById(R.id.ll_container), "添加图片");
        tap(cell(media, 2).findViewById(R.id.iv_delete));   // b.jpg, after the video and a.png
        tap(find(dialog("确定"), "确定"));
        // After b.jpg goes, cell 2 is the add cell again.
        tap(cell(media, 2).findViewById(R.id.ll_container));
        // With a video already present, the menu offers images and cancel only.
        assertEquals(Arrays.asList("添加图片", "取消"), texts(dialog("添加图片")));
        File video = new File(pictures, "c.mp4");
        assertTrue(video.renameTo(new File(pictures, "c.old")));   // the video is gone from the phone
        tap(comment.findViewById(R.id.tv_top_right));
        // The upload fails while the video file cannot be found, and the screen stays open.
        toastIs("上传失败，请重试");
        assertTrue(new File(pictures, "c.old").renameTo(video));
        tap(comment.findViewById(R.id.tv_top_right));
        String sent = started(comment, CommentSuccessActivity.class).getStringExtra("mPath");
        // The sent paths are the video then the one kept image, comma-joined: x.mp4,y.png matches,
        // and a third path would not.
        assertTrue(sent, sent.matches("[^,]*\\.mp4,[^,]*\\.png"));
    }

    // ---- helpers ----

    /** Each test starts on the seed data. */
    @Before
    public void freshBackend() throws Exception {
        // Stopping and restarting brings the store back to the seed data, so indices such as
        // users.get(0) and orders.get(0) hold.
        backend.stop();
        startBackend();
        forgetLastClick();
    }

    /** The app's click debounce (and ButterKnife's) are static and outlive each test's fresh clock. */
    private static void forgetLastClick() throws Exception {
        Field f = CommonFunction.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // Clears the app's stored last-click time so that the next click is not taken as a repeat.
        f.setLong(null, 0);
        f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        // Re-enables ButterKnife's shared listener flag in case a previous click left it off.
        f.setBoolean(null, true);
    }

    /** A tap past the debounce, then the main looper runs a little. */
    private void tap(View v) throws Exception {
        forgetLastClick();
        assertWithinReach(v);
        // performClick returns true only when a click listener ran, so a tap on a dead view fails
        // here.
        assertTrue(v.performClick());
        settle();
    }

    private void tap(AdapterView<?> list, int position) throws Exception {
        forgetLastClick();
        // The item's id is passed as its position; item listeners in these screens get both.
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    private void settle() throws Exception {
        // Advances the paused main looper by 300 ms, running posted and delayed tasks due within
        // that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    private static View tab(IntegralActivity mall, int i) {
        // The tab bar's first child holds the tab views, and index i picks one.
        return ((ViewGroup) ((ViewGroup) mall.findViewById(R.id.tab)).getChildAt(0)).getChildAt(i);
    }

    /** Starts the screen that this one asked for, once it has. */
    private <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        // started() yields the intent the screen asked for, and start() builds the real activity
        // from it.
        return start(type, started(from, type));
    }

    private void shows(Activity a, String... what) throws Exception {
        shows(a.getWindow().getDecorView(), what);
    }

    /** The window of the latest dialog, once it shows this text. */
    private View dialog(final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
            }
        });
        // The latest dialog is the one polled above.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks through the add menu's entry; the picker takes the pictures folder's files of that kind. */
    private void pick(Activity comment, View add, String entry) throws Exception {
        tap(add);
        tap(up(find(dialog(entry), entry)));
        // The add menu starts the picker for a result, so its intent is read from the comment
        // screen.
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        // The real picker activity runs on that intent and sets its result from the folder's
        // files.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // The result is handed back by hand, as the app would receive it.
        shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void submit(InSearchActivity search, String words) {
        EditText ed = search.findViewById(R.id.ed_content);
        ed.setText(words);
        // The search fires on the keyboard's search action, not through a button.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void type(Activity pay, String digits) {
        // Clicks each key directly, without the debounce reset or looper step that tap() adds.
        for (char c : digits.toCharArray()) find(pay.findViewById(R.id.Keyboard_pay), String.valueOf(c)).performClick();
    }

    /** The nearest view from this one up that reacts to a tap. */
    private static View up(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // When the given view has a listener it is returned as is.
        return v;
    }

    private void toastIs(final String text) throws Exception {
        waitFor("the toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(toast());
            }
        });
        // The reset keeps this toast from satisfying the next toastIs for the same text.
        ShadowToast.reset();
    }

    /** An unpaid points order of one towel (sku 801) for user 1, made through the backend's own calls. */
    private static JsonObject order() throws Exception {
        post("integralorder/editorder", "member_id=1&sku_id=801&goods_num=1&address_id=1");
        // One towel at 200 points, after initialising with editorder as the app does.
        post("integralorder/ordersubmit", "member_id=1&sku_id=801&address_id=1&points=200");
        // The store's own row is returned, so asserts on it later see the backend's changes.
        return backend.store.orders.get(backend.store.orders.size() - 1);
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + backend.port() + "/" + path).openConnection();
        // With setDoOutput, HttpURLConnection sends the request as a POST carrying the form body.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The \A delimiter makes next() return the whole reply; an empty reply makes next() throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
