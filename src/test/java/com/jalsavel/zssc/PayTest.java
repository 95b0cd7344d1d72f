/*
 * Runs the app's pay screen under Robolectric against the local backend: WeChat, Alipay, balance
 * with a pay password, and a purchase through a searched code. Each test logs in, makes an unpaid
 * order over HTTP with the order helper, and opens ConfirmPayActivity with the extras the app
 * itself would pass. It then follows each started intent with started() into a real activity via
 * start(). Results are checked both on screen and in the backend's stored order row. PayTask's
 * static fields and the backend store are shared across tests, so any static switch turned on must
 * be turned off again.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsavel.zssc.activity.ConfirmPayActivity;
import com.jalsavel.zssc.activity.InitCreateOrderActivity;
import com.jalsavel.zssc.activity.MyOrderActivity;
import com.jalsavel.zssc.activity.PayPasswordActivity;
import com.jalsavel.zssc.activity.PaySuccessActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.SearchActivity;
import com.jalsavel.zssc.activity.SetPayPasswordActivity;
import com.jalsavel.zssc.util.ConstantValue;
import com.jalsavel.zssc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.jalsavel.zssc.CartOrderTest.click;
import static com.jalsavel.zssc.CartOrderTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order and buying with a coupon code against the backend stand-in. */
@Config(qualifiers = "w360dp-h640dp")
public class PayTest extends AppTestBase {

    /** The login click of each test must not fall in the app's one-second debounce of the last test's clicks. */
    @Before
    public void pastTheDebounce() throws InterruptedException {
        // Real wall-clock time is spent here, so every test costs at least a second;
        // PointsMallTest instead zeroes the static click time by reflection.
        Thread.sleep(1000);
    }

    @After
    public void closePopup() {
        // JUnit runs this after every test, whether it passed or failed.
        CartOrderTest.closeLatestPopup();
    }

    /**
     * Under Robolectric no WeChat app is installed, so the WeChat request ends in the
     * install-WeChat toast. By then the backend has already recorded a prepay id, which the test
     * uses to act out WeChat's return to the app.
     */
    @Test
    public void wechatPayReturnsThroughWeChatsCallbackToThePaySuccessPage() throws Exception {
        login("13800138000", "abc123");
        JsonObject order = order("1", "401", 2);
        final ConfirmPayActivity pay = start(ConfirmPayActivity.class, payIntent(order));
        click(pay.findViewById(R.id.tv_pay));
        waitFor("WeChat's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先安装微信".equals(toast());
            }
        });
        // The prepay id is read back from the stored order, which shows that the pay click reached
        // the backend before the toast.
        String prepay = stored(order).get("prepay_id").getAsString();
        // Marks the order paid on the backend side first, so that the status check below sees 1
        // and not 0.
        assertTrue(backend.notifyPaid(prepay));
        // Acts out WeChat's return with ERR_OK. The success page is then looked for as started
        // from the pay screen, not from the entry activity.
        start(WXPayEntryActivity.class, fromWeChat(prepay, PayResp.ErrCode.ERR_OK));
        final PaySuccessActivity done = start(PaySuccessActivity.class, started(pay, PaySuccessActivity.class));
        assertTrue(pay.isFinishing());   // else it answers the next WeChat result too
        waitFor("the recommended goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(done.getWindow().getDecorView()).contains("红富士苹果");
            }
        });
        assertTrue(texts(done.getWindow().getDecorView()).contains("微信支付"));
        // ¥25.60 is the pay amount of two of sku 401. The balance test takes the same 25.6 off the
        // balance.
        assertTrue(texts(done.getWindow().getDecorView()).contains("¥25.60"));
        // 0 is the unpaid status that the Alipay test sees kept; 1 follows notifyPaid.
        assertEquals(1, stored(order).get("status").getAsInt());
        click(done.findViewById(R.id.tv_view_order));
        started(done, MyOrderActivity.class);
    }

    /**
     * PayTask answers unpaid unless PAID_FOR_TESTS is set, so nothing may follow the pay click.
     */
    @Test
    public void alipayStandInAnswersUnpaid() throws Exception {
        login("13800138000", "abc123");
        final JsonObject order = order("1", "401", 1);
        final ConfirmPayActivity pay = start(ConfirmPayActivity.class, payIntent(order));
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.tv_pay));
        waitFor("the Alipay request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches on out_trade_no so that a request left over from an earlier test cannot
                // satisfy the wait.
                return PayTask.lastOrderInfo != null && PayTask.lastOrderInfo.contains("out_trade_no=" + order.get("order_sn").getAsString());
            }
        });
        // The pay result arrives after the request is seen. The real sleep plus a looper idle give
        // any callback posted from the pay thread time to run before asserting that nothing was
        // started.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, stored(order).get("status").getAsInt());
    }

    /**
     * User 1 is used here with no pay password stored, so the balance choice must lead to the
     * set-password dialog.
     */
    @Test
    public void balancePayWithoutAPayPasswordOffersToSetOne() throws Exception {
        login("13800138000", "abc123");
        final ConfirmPayActivity noPassword = start(ConfirmPayActivity.class, payIntent(order("1", "401", 1)));
        click(noPassword.findViewById(R.id.rl_balance_pay));
        click(noPassword.findViewById(R.id.tv_pay));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("余额支付需要设置支付密码才能使用\n需要现在设置吗？"));
        click(find(ask.getWindow().getDecorView(), "设置支付密码"));
        started(noPassword, SetPayPasswordActivity.class);
    }

    /**
     * The second seeded user sits at index 1 of the store's users. The balance is read before
     * paying so that the assert compares a difference, not a seed value.
     */
    @Test
    public void balancePayTakesTheRightPayPasswordOnly() throws Exception {
        login("13900139000", "abc123");
        final JsonObject order = order("2", "401", 2);
        double balance = backend.store.users.get(1).get("amount").getAsDouble();
        final ConfirmPayActivity pay = start(ConfirmPayActivity.class, payIntent(order));
        click(pay.findViewById(R.id.rl_balance_pay));
        click(pay.findViewById(R.id.tv_pay));
        final PayPasswordActivity keys = start(PayPasswordActivity.class, started(pay, PayPasswordActivity.class));
        // A wrong six-digit password must give the wrong-password toast and leave the order
        // unpaid.
        type(keys, "111111");
        waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付密码错误".equals(toast());
            }
        });
        // Typed on the same keyboard screen after the refusal.
        type(keys, "123456");
        started(keys, PaySuccessActivity.class);
        assertEquals(1, stored(order).get("status").getAsInt());
        // The delta 0.001 absorbs double rounding: for a balance of 100.0, 100.0 - 25.6 must read
        // back within 0.001 of 74.4.
        assertEquals(balance - 25.6, backend.store.users.get(1).get("amount").getAsDouble(), 0.001);
    }

    /**
     * The searched code opens a goods detail directly, with add-to-cart hidden. The order's stored
     * total stays at the goods price, while the shown and charged pay amount is ¥89.00. Once paid,
     * exactly one rebate row is written for user 2, not for the buyer, user 1.
     */
    @Test
    public void couponCodeBuysAtItsPriceAndRebatesThePromoter() throws Exception {
        login("13800138000", "abc123");
        final SearchActivity search = start(SearchActivity.class, new Intent());
        ((TextView) search.findViewById(R.id.ed_content)).setText("800002ZSSC1");
        ((TextView) search.findViewById(R.id.ed_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ProductDetails2Activity detail = start(ProductDetails2Activity.class, started(search, ProductDetails2Activity.class));
        waitFor("the goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(detail.getWindow().getDecorView()).contains("五常大米");
            }
        });
        assertEquals(View.GONE, detail.findViewById(R.id.add_cart).getVisibility());
        click(detail.findViewById(R.id.buy));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(pop).contains("¥79.00"));
        click(pop.findViewById(R.id.tv_buy));
        final InitCreateOrderActivity order = start(InitCreateOrderActivity.class, started(detail, InitCreateOrderActivity.class));
        waitFor("the coupon total", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) order.findViewById(R.id.tv_order_total_price)).getText().toString().equals("¥89.00");
            }
        });
        click(order.findViewById(R.id.tv_commit_order));
        final ConfirmPayActivity pay = start(ConfirmPayActivity.class, started(order, ConfirmPayActivity.class));
        String sn = pay.getIntent().getStringExtra("order_main_sn");
        JsonObject made = backend.store.orders.get(backend.store.orders.size() - 1);
        // total_amount holds the goods price of 79.00, not the 89.00 shown as the order total.
        assertEquals("79.00", made.get("total_amount").getAsString());
        // The extra is compared with "" + double. A pay_amount of 89.0 becomes "89.0", so the
        // extra must carry that same spelling, not "89.00".
        assertEquals(pay.getIntent().getStringExtra("actualPrice"), "" + made.get("pay_amount").getAsDouble());   // shown ¥89.00 = handed on = charged
        click(pay.findViewById(R.id.rl_alipay));
        // A static switch on PayTask that makes the pay task answer paid. The finally block resets
        // it so that alipayStandInAnswersUnpaid still sees unpaid whatever the run order.
        PayTask.PAID_FOR_TESTS = true;
        try {
            click(pay.findViewById(R.id.tv_pay));
            Intent done = started(pay, PaySuccessActivity.class);
            // The backend is told of payment after the success page's intent is captured. The
            // rebate is then awaited, not asserted at once.
            assertTrue(backend.notifyPaid(sn));
            start(PaySuccessActivity.class, done);
        } finally {
            PayTask.PAID_FOR_TESTS = false;
        }
        waitFor("the rebate", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.rebates.size() == 1;
            }
        });
        // User 2 is the rebate's receiver, while the order was made and paid by user 1.
        assertEquals("2", backend.store.rebates.get(0).get("user_id").getAsString());
    }

    /**
     * Clicks one key per character, found by its text inside Keyboard_pay. "123456" gives six
     * clicks through CartOrderTest.click.
     */
    private void type(Activity keys, String digits) throws Exception {
        for (char c : digits.toCharArray()) click(find(keys.findViewById(R.id.Keyboard_pay), String.valueOf(c)));
    }

    /** An unpaid order the user placed (buy now, default address). */
    private static JsonObject order(String user, String sku, int num) throws Exception {
        // Runs the app's buy-now sequence: initialise with editorder, then submit. address_id=0
        // asks for the user's default address.
        post("order/editorder", "member_id=" + user + "&is_initialize=1&sku_id=" + sku + "&goods_num=" + num + "&address_id=0&activity_ids=0");
        // Only user "2" is given a default address here, between initialise and submit, so that
        // the submit can find one.
        if (user.equals("2")) post("users/AddAddress", "user_id=2&consignee=李经理&mobile=13900139000&province=辽宁省&city=沈阳市&district=和平区&address=中山路2号&is_default=1");
        // Returns the submit reply's data object. Its order_sn and pay_amount feed stored() and
        // payIntent().
        return new JsonParser().parse(post("order/ordersubmit", "member_id=" + user + "&sku_id=" + sku + "&address_id=0&activity_ids=0&yh_price=0"))
                .getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonObject stored(JsonObject order) {
        // Scans the store for the row whose main_order_sn equals the reply's order_sn. It returns
        // null when none matches, and a caller's get() then throws.
        for (JsonObject o : backend.store.orders) if (o.get("main_order_sn").getAsString().equals(order.get("order_sn").getAsString())) return o;
        return null;
    }

    /** As InitCreateOrderActivity opens the pay screen. */
    private Intent payIntent(JsonObject order) {
        // Both strings are copied from the submit reply. A JSON number for pay_amount becomes its
        // string form, as the app receives it.
        return new Intent().putExtra("order_main_sn", order.get("order_sn").getAsString()).putExtra("mOrderId", "0")
                .putExtra("actualPrice", order.get("pay_amount").getAsString());
    }

    /** The intent WeChat starts the app's wxapi.WXPayEntryActivity with after a payment. */
    private static Intent fromWeChat(String prepayId, int errCode) {
        // The PayResp fields are written into the bundle by toBundle, so the entry activity reads
        // errCode and prepayId from the intent extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The content string carries the app's own WeChat app id from ConstantValue.
        String content = "weixin://sendresp?appid=" + ConstantValue.WX_APP_ID;
        int version = 0x27000D00;
        // The checksum extra is computed from the same content, version and package values set
        // beside it. Changing any one of them without the others breaks that match.
        return new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }
}
