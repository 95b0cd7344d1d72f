/*
 * Robolectric tests that drive the cart, order and seckill screens with real clicks and then check
 * both the text on screen and the rows held in `backend.store`. Most tests seed data by posting to
 * the backend over HTTP or by editing the store, log in, start a screen, and wait for expected
 * text before each next click. The helpers `click`, `row`, `label`, `popup` and `waitUntil` find
 * views by their shown text and advance time between steps. `backend` is reached from static
 * helpers, so its store is shared across tests: it is partly cleared before each test, and the
 * latest popup is dismissed after.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.CartActivity;
import com.jalsavel.zssc.activity.ConfirmPayActivity;
import com.jalsavel.zssc.activity.InitCreateOrderActivity;
import com.jalsavel.zssc.activity.KillActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.OrderAddressListActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.SecondsKillZoneActivity;
import com.jalsavel.zssc.fragment.CartListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, order and seckill jobs against the backend stand-in. */
@Config(qualifiers = "w360dp-h640dp")
public class CartOrderTest extends AppTestBase {

    /** Each test starts with empty carts, no checkout in progress, and its login click past the app's one-second debounce. */
    @Before
    public void emptyCarts() throws InterruptedException {
        Thread.sleep(1000);
        // Earlier tests leave cart rows and checkouts in the shared store, and those would change
        // totals such as 99.80 and indexes such as `cart.get(0)` below.
        backend.store.cart.clear();
        backend.store.checkouts.clear();
    }

    /** The user leaves no spec popup open behind a test (ProductDetails2Activity keeps its view in a static field). */
    @After
    public void closePopup() {
        closeLatestPopup();
    }

    /**
     * Only the most recent popup recorded by the application shadow is dismissed; a null or
     * already hidden popup is left alone.
     */
    static void closeLatestPopup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (w != null && w.isShowing()) w.dismiss();
    }

    @Test
    public void addToCartFromTheSpecPopupRaisesTheBadge() throws Exception {
        login("13800138000", "abc123");
        final ProductDetails2Activity detail = start(ProductDetails2Activity.class,
                new Intent().putExtra("goods_id", "2"));
        final TextView badge = detail.findViewById(R.id.cart_number);
        waitFor("the goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(detail.getWindow().getDecorView()).contains("五常大米");
            }
        });
        // The add-to-cart button opens the spec popup rather than adding directly, so every later
        // step works inside that popup's content view.
        click(detail.findViewById(R.id.add_cart));
        final View pop = popup();
        waitFor("the spec rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(pop).contains("10kg");
            }
        });
        // The tile, not the inner text view, is clicked; `label` climbs from the matched text up
        // to the flow layout's child.
        click(label(pop, "10kg"));
        waitFor("the 10kg sku", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(pop).contains("库存20件");
            }
        });
        // The plus takes the popup's quantity from 1 to 2, which both the badge and the stored
        // row's quantity must then show.
        click(pop.findViewById(R.id.plus));
        click(pop.findViewById(R.id.tv_cart));
        waitFor("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE && "加入购物车成功".equals(toast());
            }
        });
        // The cart was emptied before the test, so index 0 is the row this add created, for the
        // chosen 10kg sku 202.
        JsonObject row = backend.store.cart.get(0);
        assertEquals("202", row.get("sku_id").getAsString());
        assertEquals(2, row.get("quantity").getAsInt());
    }

    @Test
    public void cartTabChecksChangesDeletesAndGoesToCheckout() throws Exception {
        // Rows are posted as member 1 before login, so the cart tab loads both of them on its
        // first fetch.
        post("cart/cart_add", "member_id=1&sku_id=101&num=1");
        post("cart/cart_add", "member_id=1&sku_id=301&num=1");
        login("13800138000", "abc123");
        final MainActivity main = (MainActivity) launch();
        click(main.cartItem);
        final View cart = fragment(main, CartListFragment.class).getView();
        final TextView total = cart.findViewById(R.id.tv_total);
        // 99.80 is both rows checked; unchecking the oil leaves 39.90, so the apple row is 39.90
        // and the oil 59.90; the apple's plus then doubles it to 79.80.
        waitFor("the cart", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(cart).contains("压榨花生油") && total.getText().toString().equals("99.80");
            }
        });
        click(row(cart, "压榨花生油").findViewById(R.id.checkbox));
        waitUntil(total, "39.90");
        assertTrue(texts(row(cart, "红富士苹果")).containsAll(Arrays.asList("−", "+")));
        click(row(cart, "红富士苹果").findViewById(R.id.iv_plus));
        waitUntil(total, "79.80");
        // In edit mode the checkbox marks rows for deletion rather than for the total; edit is
        // toggled off again before checkout.
        click(cart.findViewById(R.id.tv_top_edit));
        click(row(cart, "压榨花生油").findViewById(R.id.checkbox));
        click(cart.findViewById(R.id.tv_delete));
        waitFor("the row to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(cart).contains("压榨花生油");
            }
        });
        // Only the apple row remains, still holding the quantity 2 set by the plus.
        assertEquals(1, backend.store.cart.size());
        assertEquals(2, backend.store.cart.get(0).get("quantity").getAsInt());
        click(cart.findViewById(R.id.tv_top_edit));
        click(cart.findViewById(R.id.tv_balance));
        started(main, InitCreateOrderActivity.class);
    }

    @Test
    public void cartTabSelectsAllInEditModeAndMovesThemToFavourites() throws Exception {
        post("cart/cart_add", "member_id=1&sku_id=101&num=1");
        post("cart/cart_add", "member_id=1&sku_id=301&num=1");
        login("13800138000", "abc123");
        final MainActivity main = (MainActivity) launch();
        click(main.cartItem);
        final View cart = fragment(main, CartListFragment.class).getView();
        waitFor("the cart", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(cart).containsAll(Arrays.asList("压榨花生油", "红富士苹果"));
            }
        });
        // With edit mode on, the all checkbox marks both rows, and the collect button then moves
        // both out of the cart.
        click(cart.findViewById(R.id.tv_top_edit));
        click(cart.findViewById(R.id.all_edit_checkbox));
        click(cart.findViewById(R.id.tv_collect));
        waitFor("the cart moved to favourites", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.cart.isEmpty() && !texts(cart).contains("压榨花生油");
            }
        });
        assertEquals(2, backend.store.collects.size());
    }

    @Test
    public void cartScreenStopsCheckoutWhenStockRanShort() throws Exception {
        // Five units are added while stock allows it, then the stock of the first sku of the sixth
        // goods entry is lowered to 3, so the cart now holds more than remains.
        post("cart/cart_add", "member_id=1&sku_id=601&num=5");
        backend.store.goods.get(5).getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 3);
        login("13800138000", "abc123");
        final CartActivity cart = start(CartActivity.class, new Intent());
        waitFor("the cart", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The checkout button shows the unit count, 5 here, not the row count.
                return texts(cart.getWindow().getDecorView()).contains("去结算(5)");
            }
        });
        click(cart.findViewById(R.id.tv_balance));
        waitFor("the stock dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && texts(d.getWindow().getDecorView()).contains("赣南脐橙 库存不足，仅剩3件");
            }
        });
        // A null next started activity shows the stock dialog stopped checkout before any screen
        // was launched.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void orderFromTheCartWithAnotherAddressNoBeansAndFreePostage() throws Exception {
        post("cart/cart_add", "member_id=1&sku_id=201&num=1");
        post("cart/cart_add", "member_id=1&sku_id=301&num=1");
        // The copy is inserted at index 0 but marked non-default, so the order screen should still
        // open with the default consignee and only switch after a pick.
        JsonObject other = backend.store.addresses.get(0).deepCopy();
        other.addProperty("address_id", "9");
        other.addProperty("consignee", "李四");
        other.addProperty("is_default", 0);
        backend.store.addresses.add(0, other);
        login("13800138000", "abc123");
        final InitCreateOrderActivity order = start(InitCreateOrderActivity.class, new Intent()
                .putExtra("isFirst", "1").putExtra("sku_id", "").putExtra("goods_num", "").putExtra("activityIds", ""));
        final TextView total = order.findViewById(R.id.tv_order_total_price);
        waitUntil(total, "¥156.90");   // 89.00 + 59.90 + 18.00 freight - 10 golden beans
        assertFalse(order.findViewById(R.id.tv_bad_balance).isShown());   // online pay: no shortfall line
        click(order.findViewById(R.id.plus));   // a goods row's + reaches the screen without a crash
        assertEquals("张三", ((TextView) order.findViewById(R.id.tv_consignee)).getText().toString());

        click(order.findViewById(R.id.ll_address));
        // `started` returns the intent the order screen fired, and `start` builds the address list
        // from it, so the list runs with the same extras.
        final Activity pick = start(OrderAddressListActivity.class, started(order, OrderAddressListActivity.class));
        waitFor("the addresses", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(pick.getWindow().getDecorView()).contains("李四");
            }
        });
        click(row(pick.getWindow().getDecorView(), "李四").findViewById(R.id.ll_container));
        waitUntil((TextView) order.findViewById(R.id.tv_consignee), "李四");

        click(order.findViewById(R.id.show_more));
        final View beans = popup();
        waitFor("the beans popup", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(beans).contains("五常大米");
            }
        });
        // Toggling the rice row in the beans popup raises the total by 10.00 to 166.90, undoing
        // the 10 golden-bean deduction.
        click(row(beans, "五常大米").findViewById(R.id.pop_relative));
        click(beans.findViewById(R.id.pop_tv_submit));
        waitUntil(total, "¥166.90");

        click(order.findViewById(R.id.rl_promotion));
        // The click goes to the parent of the matched text, because `click` asserts `performClick`
        // returns true, which requires a click listener on that view.
        click((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参加").getParent());
        // Joining the promotion drops the total by 18.00, from 166.90 to 148.90, the same amount
        // the freight added.
        waitUntil(total, "¥148.90");
        assertEquals("已参加", ((TextView) order.findViewById(R.id.tv_promotion)).getText().toString());

        click(order.findViewById(R.id.tv_commit_order));
        Intent pay = started(order, ConfirmPayActivity.class);
        // The newest order is the last one in the list, and its main order number must be the one
        // handed to the pay screen.
        JsonObject made = backend.store.orders.get(backend.store.orders.size() - 1);
        assertEquals(made.get("main_order_sn").getAsString(), pay.getStringExtra("order_main_sn"));
        // The price is passed as a plain number string, so 148.90 arrives as "148.9".
        assertEquals("148.9", pay.getStringExtra("actualPrice"));
        assertEquals("李四", made.get("receiver_name").getAsString());
        assertTrue(backend.store.cart.isEmpty());
    }

    @Test
    public void buyNowWithoutAnAddressAsksForOne() throws Exception {
        // The order count is recorded first so the test can show that the failed commit created
        // nothing.
        int orders = backend.store.orders.size();
        login("13900139000", "abc123");
        final InitCreateOrderActivity order = start(InitCreateOrderActivity.class, new Intent()
                .putExtra("isFirst", "1").putExtra("sku_id", "401").putExtra("goods_num", "2").putExtra("activityIds", ""));
        // The second account has no address; two units of sku 401 total 25.60, and the missing
        // address is reported on load.
        waitUntil((TextView) order.findViewById(R.id.tv_order_total_price), "¥25.60");
        assertEquals("请先设置收货地址", toast());
        click(order.findViewById(R.id.tv_commit_order));
        assertEquals("请填写收货地址", toast());
        assertEquals(orders, backend.store.orders.size());
    }

    @Test
    public void seckillFromTheZoneWithinTheLimit() throws Exception {
        login("13800138000", "abc123");
        final SecondsKillZoneActivity zone = start(SecondsKillZoneActivity.class, new Intent());
        waitFor("the zone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The zone view is checked for null first because the layout may not hold it until
                // the zone data arrives.
                return zone.findViewById(R.id.ll_zone_one) != null && zone.findViewById(R.id.ll_zone_one).getVisibility() == View.VISIBLE;
            }
        });
        click(zone.findViewById(R.id.ll_zone_one));
        final KillActivity list = start(KillActivity.class, started(zone, KillActivity.class));
        waitFor("the rule's goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list.getWindow().getDecorView()).contains("¥19.90");
            }
        });
        click(row(list.getWindow().getDecorView(), "¥19.90").findViewById(R.id.rl_kill));
        final ProductDetails2Activity detail = start(ProductDetails2Activity.class, started(list, ProductDetails2Activity.class));
        waitFor("the seckill goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(detail.getWindow().getDecorView()).contains("红富士苹果");
            }
        });
        click(detail.findViewById(R.id.tv_kill_buy));
        final View pop = popup();
        waitFor("the seckill price", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(pop).contains("¥19.90");
            }
        });
        ((TextView) pop.findViewById(R.id.number)).setText("3");
        // The quantity of 3 was typed in just before; it is over the limit of 2, so a dialog
        // appears instead of the order screen.
        click(pop.findViewById(R.id.tv_kill_buy));
        waitFor("the limit", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && texts(d.getWindow().getDecorView()).contains("秒杀商品限购，您只能购买2件");
            }
        });
        ((TextView) pop.findViewById(R.id.number)).setText("2");
        // With 2 units the buy goes through, and the order screen gets activity ids "2_1" and a
        // total of 39.80, that is 2 × 19.90.
        click(pop.findViewById(R.id.tv_kill_buy));
        final InitCreateOrderActivity order = start(InitCreateOrderActivity.class, started(detail, InitCreateOrderActivity.class));
        assertEquals("2_1", order.getIntent().getStringExtra("activityIds"));
        waitUntil((TextView) order.findViewById(R.id.tv_order_total_price), "¥39.80");
    }

    /**
     * Waits for an exact match of the whole text, so "¥39.80" does not match "39.80".
     */
    void waitUntil(final TextView view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().equals(text);
            }
        });
    }

    /**
     * Returns the first attached support fragment of the given type, or null when none is
     * attached.
     */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The list row that shows the text. */
    static View row(View list, String text) {
        // Climbs from the matched text to the view whose parent is an `AdapterView` or
        // `RecyclerView`, which is the whole row; row-scoped `findViewById` calls then cannot hit
        // another row's views.
        View v = find(list, text);
        while (!(v.getParent() instanceof android.widget.AdapterView || v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** What another client sends to the backend (e.g. the user's other phone). */
    static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:" + backend.port() + "/" + path).openConnection();
        // Enabling output makes `HttpURLConnection` send a POST, carrying the form as its body.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The `\A` delimiter matches only at the start of input, so the first token is the whole
        // response; an empty body returns "".
        java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }

    /** Clicks past the app's one-second debounce (CommonFunction.isFastClick reads the real clock), where a user can reach. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(1000);
        // Advancing the main looper by a second runs the tasks posted by the previous step before
        // this click happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertWithinReach(v);
        // `performClick` returns true only when a click listener is attached, so clicking a view
        // with no listener fails the test.
        assertTrue(v.performClick());
    }

    /**
     * This takes the latest popup from the application shadow, so it must be called after the
     * click that opens the wanted popup.
     */
    View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w.getContentView();
    }

    /** The spec value's tile: the child of the flow layout that shows the text. */
    static View label(View root, String text) {
        // Climbs from the matched text until its parent is an `AutoFlowLayout`, so the click lands
        // on the tile that carries the selection.
        View v = find(root, text);
        while (!(v.getParent() instanceof com.example.library.AutoFlowLayout)) v = (View) v.getParent();
        return v;
    }
}
