/*
 * Drives the wallet screens under Robolectric against the in-process backend. Each test seeds
 * `backend.store`, logs in, then opens screens by launching or starting them and clicking views.
 * It then polls with `waitFor` until the expected text, toast, dialog or started activity appears,
 * and checks the store afterwards. The static helpers build those polling conditions. `shows`
 * waits for every given text on a screen, and `type` presses keys on the pay-password keyboard.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.BalanceDetailActivity;
import com.jalsavel.zssc.activity.BankCardAddActivity;
import com.jalsavel.zssc.activity.BankCardSetActivity;
import com.jalsavel.zssc.activity.BankCardVerificationActivity;
import com.jalsavel.zssc.activity.CheckPayPasswordActivity;
import com.jalsavel.zssc.activity.CoinDetailActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.MyWalletActivity;
import com.jalsavel.zssc.activity.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.jalsavel.zssc.MyPageTest.click;
import static com.jalsavel.zssc.MyPageTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet logs, withdrawal and bank cards against the backend stand-in. */
public class WalletTest extends AppTestBase {

    @Test
    public void walletLogsShowTheirOwnKind() throws Exception {
        // Two balance entries and one golden_beans entry, so each detail screen can be checked to
        // list only its own kind.
        backend.store.walletLogs.add(log("amount", "退款", "+20.00"));
        backend.store.walletLogs.add(log("amount", "购物", "-9.90"));
        backend.store.walletLogs.add(log("golden_beans", "签到奖励", "+1"));
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(MyPageTest.tab(main, "我的"));
        View my = MyPageTest.myPage(main);
        click(my.findViewById(R.id.ll_balance));
        shows(next(main, BalanceDetailActivity.class), "退款", "+20.00", "购物", "-9.90");
        click(my.findViewById(R.id.ll_zs_coin));
        Activity coin = shows(next(main, CoinDetailActivity.class), "签到奖励", "+1");
        // A balance title must not appear on the coin screen, which proves the logs are filtered
        // by kind and not just all listed.
        assertFalse(texts(coin.getWindow().getDecorView()).contains("退款"));
        MyWalletActivity wallet = shows(start(MyWalletActivity.class, new Intent()), "1000.00", "50");
        click(wallet.findViewById(R.id.ll_bank_card));
        next(wallet, BankCardSetActivity.class);
    }

    @Test
    public void withdrawalNeedsAHundredAndTheRightPayPassword() throws Exception {
        seedCard();
        login("13900139000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(MyPageTest.tab(main, "我的"));
        click(MyPageTest.myPage(main).findViewById(R.id.ll_my_wallet));
        WithdrawalActivity w = shows(next(main, WithdrawalActivity.class), "200.00", "中国银行");
        TextView amount = w.findViewById(R.id.et_withdrawal);
        amount.setText("50");
        click(w.findViewById(R.id.tv_confirm_withdrawal));
        // After an amount of 50 the one intent started carries no component and nothing else
        // follows, so the pay-password screen never opens.
        assertNull(shadowOf(w).getNextStartedActivity().getComponent());
        assertNull(shadowOf(w).getNextStartedActivity());
        amount.setText("150");
        click(w.findViewById(R.id.tv_confirm_withdrawal));
        CheckPayPasswordActivity pay = next(w, CheckPayPasswordActivity.class);
        // A wrong six-digit password must give the error toast and leave the screen usable for a
        // second try.
        type(pay, "111111");
        waitFor("the wrong password message", toast("支付密码错误"));
        type(pay, "123456");
        waitFor("the done dialog", dialog("提现申请成功"));
        // Withdrawing 150 from the 200 shown on screen must leave 50 on the store's user at index
        // 1.
        assertEquals(50.0, backend.store.users.get(1).get("amount").getAsDouble(), 0.001);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的"));
        // Confirming the done dialog must close both the withdrawal screen and the pay screen.
        assertTrue(w.isFinishing() && pay.isFinishing());
    }

    @Test
    public void doneAfterAFullPayPasswordWithdrawsOnce() throws Exception {
        seedCard();
        backend.store.users.get(1).addProperty("amount", 300.0);
        login("13900139000", "abc123");
        // Skips the withdrawal screen by passing the amount and the seeded card's bank_id straight
        // in the intent.
        CheckPayPasswordActivity pay = start(CheckPayPasswordActivity.class,
                new Intent().putExtra("account", 100.0).putExtra("bank_id", "90"));
        type(pay, "123456");
        // Presses 完成 after the six digits have already been typed, so the test catches a second
        // submit of the same withdrawal.
        find(pay.findViewById(R.id.Keyboard_pay), "完成").performClick();
        waitFor("the done dialog", dialog("提现申请成功"));
        // `waitFor` is used as a plain one-second delay here, so that any late duplicate request
        // has time to reach the backend.
        final long settled = System.currentTimeMillis() + 1000;
        waitFor("any second withdrawal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > settled;
            }
        });
        // With a balance of 300 and one withdrawal of 100 the result is 200; two withdrawals would
        // leave 100.
        assertEquals(200.0, backend.store.users.get(1).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void aLoneDecimalPointAsTheWithdrawalAmountGoesNowhere() throws Exception {
        seedCard();
        login("13900139000", "abc123");
        WithdrawalActivity w = shows(start(WithdrawalActivity.class, new Intent()), "中国银行");
        ((TextView) w.findViewById(R.id.et_withdrawal)).setText(".");
        click(w.findViewById(R.id.tv_confirm_withdrawal));
        assertNull(shadowOf(w).getNextStartedActivity());
        assertFalse(w.isFinishing());
    }

    @Test
    public void addACardWithTheBankPickerAndAnSmsCodeThenChooseTheDefault() throws Exception {
        seedCard();
        login("13900139000", "abc123");
        WithdrawalActivity w = start(WithdrawalActivity.class, new Intent());
        click(w.findViewById(R.id.ll_bank));
        BankCardSetActivity set = next(w, BankCardSetActivity.class);
        click(set.findViewById(R.id.tv_add));
        final BankCardAddActivity add = next(set, BankCardAddActivity.class);
        // Pressing next with every field empty must raise the dialog about the missing card number
        // first.
        click(add.findViewById(R.id.tv_next_step));
        waitFor("the empty-field dialog", dialog("请输入银行卡号"));
        ((TextView) add.findViewById(R.id.card_number)).setText("6222020000005678");
        waitFor("the banks", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Reads the activity's private field by reflection; it being non-null means the
                // bank list has loaded, so the picker opened next has rows.
                java.lang.reflect.Field f = BankCardAddActivity.class.getDeclaredField("reasonCheckeds");
                f.setAccessible(true);
                return f.get(add) != null;
            }
        });
        click(add.findViewById(R.id.ll_bank_name));
        waitFor("the bank rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(popup()).contains("中国工商银行");
            }
        });
        // Clicks the row that holds the bank's name inside the popup rather than the label itself.
        click(MyPageTest.row(find(popup(), "中国工商银行")));
        ((TextView) add.findViewById(R.id.opening_bank_name)).setText("朝阳支行");
        ((TextView) add.findViewById(R.id.user_name)).setText("李经理");
        click(add.findViewById(R.id.tv_next_step));
        // `peekNextStartedActivity` leaves the intent in the queue, so `next` below can still take
        // it.
        waitFor("the verification screen", started(add));
        BankCardVerificationActivity v = next(add, BankCardVerificationActivity.class);
        click(v.findViewById(R.id.tv_get_code));
        waitFor("the sms code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.lastSmsCode("13900139000") != null;
            }
        });
        String sms = backend.lastSmsCode("13900139000");
        TextView code = v.findViewById(R.id.et_code);
        // Picks a code that surely differs from the real one: if the SMS code is 000000 it types
        // 111111, otherwise 000000.
        code.setText(sms.equals("000000") ? "111111" : "000000");
        click(v.findViewById(R.id.tv_next));
        waitFor("the wrong code message", toast("验证码错误"));
        code.setText(sms);
        click(v.findViewById(R.id.tv_next));
        waitFor("the done dialog", dialog("银行卡添加成功"));
        // The card just added is the last one in the store's list.
        JsonObject card = backend.store.bankCards.get(backend.store.bankCards.size() - 1);
        assertEquals("6222020000005678", card.get("bank_code").getAsString());
        assertEquals("中国工商银行", card.get("bank_name").getAsString());
        // The new card must become the default.
        assertEquals(1, card.get("is_default").getAsInt());
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的"));
        assertTrue(v.isFinishing() && add.isFinishing());
        shows(w, "中国工商银行");
        click(w.findViewById(R.id.ll_bank));
        set = shows(next(w, BankCardSetActivity.class), "中国银行", "默认银行卡", "使用此卡");
        click(MyPageTest.row(find(set.findViewById(R.id.listView), "中国银行")));
        shows(w, "中国银行");
        assertTrue(set.isFinishing());
        // `card` is the object held in the store's list, so this checks that choosing the older
        // card cleared the default flag on that same entry.
        assertEquals(0, card.get("is_default").getAsInt());
    }

    /** User 2's card at the Bank of China, once. */
    static void seedCard() {
        // Returns early when a card with bank_id 90 already exists, so several tests can call this
        // without adding duplicates.
        for (JsonObject c : backend.store.bankCards) if (c.get("bank_id").getAsString().equals("90")) return;
        backend.store.bankCards.add(new Gson().fromJson("{bank_id:'90',user_id:'2',bank_name:'中国银行',real_name:'李经理',"
                + "bank_code:'6216600000001234',bank_hang:'北京分行',is_default:1}", JsonObject.class));
    }

    static View popup() {
        // Content view of the most recent popup window, which is where the bank picker's rows
        // appear.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static JsonObject log(String kind, String title, String money) {
        // The arguments are spliced into lenient single-quoted JSON. Every entry belongs to
        // user_id 1 and has the same type and time.
        return new Gson().fromJson("{user_id:'1',kind:'" + kind + "',title:'" + title + "',money:'" + money
                + "',type:1,add_time:'2026-01-02 10:00:00'}", JsonObject.class);
    }

    <A extends Activity> A shows(A a, String... what) throws Exception {
        // Instance form that passes this test to the static version.
        return shows(this, a, what);
    }

    /** Waits until the screen shows every text. */
    static <A extends Activity> A shows(AppTestBase test, final A a, final String... what) throws Exception {
        // The array's text, for example "[中国银行]", names the condition `waitFor` reports if it
        // never comes true.
        test.waitFor(java.util.Arrays.toString(what), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes only when the collected texts of the whole window contain every requested
                // string, in any order.
                return texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(what));
            }
        });
        return a;
    }

    static void type(Activity pay, String digits) {
        // Each character clicks the keyboard key whose label is that character, so "123456" makes
        // six clicks.
        for (char c : digits.toCharArray()) find(pay.findViewById(R.id.Keyboard_pay), String.valueOf(c)).performClick();
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast's existence is checked before its text is compared with the latest
                // toast's message.
                return org.robolectric.shadows.ShadowToast.getLatestToast() != null && text.equals(MyPageTest.toast());
            }
        };
    }

    static Callable<Boolean> dialog(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // The dialog must still be showing, so an older dismissed dialog with the same
                // text does not satisfy the wait.
                return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
            }
        };
    }

    static Callable<Boolean> started(final Activity from) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only peeks at the started-activity queue, so later code can still take the
                // intent.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        };
    }
}
