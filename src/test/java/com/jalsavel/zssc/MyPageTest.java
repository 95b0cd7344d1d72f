/*
 * Exercises the 我的 tab and the screens it opens. Each test logs in as one of the backend's users,
 * seeds or reads backend.store, and drives the screens with click(), which idles the main looper
 * past the click debounce first. Tests wait on conditions built by rows(), footprints() or
 * shows(). A screen started by a tap is taken with next() and built from the started intent, so a
 * test walks through the app one screen at a time. Some tests remove the store rows they added
 * before they end.
 */
package com.jalsavel.zssc;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.ApplicantDataActivity;
import com.jalsavel.zssc.activity.BankCardDataActivity;
import com.jalsavel.zssc.activity.CollectActivity;
import com.jalsavel.zssc.activity.FootPrintActivity;
import com.jalsavel.zssc.activity.InviteActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.OrganizationDataActivity;
import com.jalsavel.zssc.activity.PraiseDetailActivity;
import com.jalsavel.zssc.activity.PriceReductionActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.ReferrerDataActivity;
import com.jalsavel.zssc.activity.SigninActivity;
import com.jalsavel.zssc.activity.TeamMemberActivity;
import com.jalsavel.zssc.activity.UploadIDCardActivity;
import com.jalsavel.zssc.customview.SpecialTab;
import com.jalsavel.zssc.fragment.MyFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "My" tab and the screens it opens against the backend stand-in. */
public class MyPageTest extends AppTestBase {

    @Test
    public void myTabShowsTheAccountCountsAndRecommendedGoods() throws Exception {
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        final View my = myPage(main);
        // The balance and the recommended goods are not there at once, so the test waits until
        // both texts are shown.
        waitFor("the account and the goods", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(my).contains("1000.00") && texts(my).contains("红富士苹果");
            }
        });
        assertTrue(texts(my).contains("ID：800001"));
        assertTrue(texts(my).contains("工号：E001"));
        // The coin count must show the first store user's golden_beans value exactly as stored.
        assertEquals(backend.store.users.get(0).get("golden_beans").getAsString(), ((TextView) my.findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void messagesTabShowsTheUnreadCount() throws Exception {
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        final SpecialTab msg = tab(main, "消息");
        // The tab's badge shows the unread count, which is 1 for the store's one message.
        waitFor("one unread", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(msg).contains("1");
            }
        });
        // deepCopy leaves the original message untouched and the copy only gets a new id. The
        // store then holds two messages, and clicking the tab must bring the badge to 2.
        JsonObject m = backend.store.messages.get(0).deepCopy();
        m.addProperty("id", "2");
        backend.store.messages.add(m);
        click(msg);
        waitFor("two unread", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(msg).contains("2");
            }
        });
    }

    @Test
    public void favouritesPinAndDelete() throws Exception {
        // Adds two favourites for user 1, goods 2 then goods 3, and the list is expected to show
        // the later one, 压榨花生油, first.
        for (String id : new String[]{"2", "3"})
            backend.store.collects.add(new Gson().fromJson("{collect_id:'c" + id + "',user_id:'1',goods_id:'" + id + "',price:'1',top:0}", JsonObject.class));
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        click(myPage(main).findViewById(R.id.ll_collect));
        final CollectActivity c = next(main, CollectActivity.class);
        final ListView list = c.findViewById(R.id.listView);
        waitFor("the two favourites, newest first", rows(list, "压榨花生油", "五常大米"));
        // Long-pressing the row offers 置顶, and row() climbs from the name's text view to the row
        // that takes clicks.
        row(find(list, "五常大米")).performLongClick();
        click(find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "置顶"));
        waitFor("the pinned one first", rows(list, "五常大米", "压榨花生油"));
        click(c.findViewById(R.id.tv_edit));
        // Deleting in edit mode with nothing ticked is refused with a toast and removes nothing.
        click(c.findViewById(R.id.tv_cancel));
        assertEquals("您还没有选择收藏记录哦!", toast());
        waitFor("the check boxes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.checkbox).isShown();
            }
        });
        // Ticks both rows, each with a settled click, then deletes and confirms through the custom
        // dialog's determine button.
        click(list.getChildAt(0).findViewById(R.id.checkbox));
        click(list.getChildAt(1).findViewById(R.id.checkbox));
        click(c.findViewById(R.id.tv_cancel));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.determine));
        waitFor("the empty list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return c.findViewById(R.id.ll_empty).isShown();
            }
        });
        // All of user 1's favourites must be gone from the store, not just from the list.
        assertTrue(mine(backend.store.collects).isEmpty());
    }

    @Test
    public void favouritesLoadTheNextPageBelowTheFirst() throws Exception {
        // Eleven favourites for user 2 span two pages, as the first wait for a count of 10 shows.
        List<JsonObject> added = new java.util.ArrayList<>();
        for (int id = 1; id <= 11; id++)
            added.add(new Gson().fromJson("{collect_id:'p" + id + "',user_id:'2',goods_id:'" + id + "',price:'1',top:0}", JsonObject.class));
        backend.store.collects.addAll(added);
        login("13900139000", "abc123");
        final CollectActivity c = start(CollectActivity.class, new Intent());
        final ListView list = c.findViewById(R.id.listView);
        waitFor("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 10;
            }
        });
        ((com.andview.refreshview.XRefreshView) c.findViewById(R.id.xrefreshView)).startLoadMore();
        // startLoadMore asks for the next page, and the adapter must then hold all eleven rows.
        waitFor("both pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 11;
            }
        });
        // Takes the seeded rows out again so later tests do not see them. This step is skipped if
        // a wait above fails.
        backend.store.collects.removeAll(added);
    }

    @Test
    public void footprintsDeletedBySelectAllLeaveNewOnesUnticked() throws Exception {
        login("13900139000", "abc123");
        start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "1"));
        // Opening goods 1's detail leaves a footprint for the logged-in user 2, which the store
        // check waits for.
        waitFor("a footprint", footprints("2", 1));
        final FootPrintActivity f = start(FootPrintActivity.class, new Intent());
        final ListView list = f.findViewById(R.id.noListView);
        waitFor("the apple", rows(list, "红富士苹果"));
        click(f.findViewById(R.id.tv_edit));
        // The checkbox inside re_delete ticks every row at once.
        click(f.findViewById(R.id.re_delete).findViewById(R.id.checkbox));
        click(f.findViewById(R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.determine));
        waitFor("none left", footprints("2", 0));
        start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "4"));
        // A product visited after the delete leaves a new footprint, and a refresh brings it into
        // the same list.
        waitFor("a new footprint", footprints("2", 1));
        ((com.andview.refreshview.XRefreshView) f.findViewById(R.id.xrefreshView)).startRefresh();
        waitFor("the spinach, unticked", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The new row must show with its checkbox, the list's first, unticked: the earlier
                // select-all must not carry over to a row loaded later.
                return list.isShown() && rows(list, "有机菠菜").call() && !((android.widget.CheckBox) list.findViewById(R.id.checkbox)).isChecked();
            }
        });
        click(f.findViewById(R.id.delete));
        // Deleting now must be refused as an empty selection, and the new footprint stays in the
        // store.
        assertEquals("您还没有选择浏览记录哦!", toast());
        waitFor("the new footprint kept", footprints("2", 1));
    }

    @Test
    public void footprintsTickedAtOnceDeleteWhatShowsTicked() throws Exception {
        List<JsonObject> added = new java.util.ArrayList<>();
        for (String g : new String[]{"1", "4"})
            added.add(new Gson().fromJson("{footprint_id:'f" + g + "',user_id:'1',goods_id:'" + g + "',date:'2026-01-01'}", JsonObject.class));
        backend.store.footprints.addAll(added);
        login("13800138000", "abc123");
        final FootPrintActivity f = start(FootPrintActivity.class, new Intent());
        final ListView list = f.findViewById(R.id.noListView);
        waitFor("both goods", rows(list, "有机菠菜", "红富士苹果"));
        click(f.findViewById(R.id.tv_edit));
        waitFor("the check boxes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewById(R.id.checkbox) != null && list.findViewById(R.id.checkbox).isShown();
            }
        });
        // Both checkboxes are found through their rows by name, so the order of the rows does not
        // matter.
        android.widget.CheckBox spinach = row(find(list, "有机菠菜")).findViewById(R.id.checkbox), apple = row(find(list, "红富士苹果")).findViewById(R.id.checkbox);
        click(spinach);
        apple.performClick(); // at once after the first: debounced
        click(f.findViewById(R.id.delete));
        // The seeded footprints leave the store before the assertion, so they are gone even when
        // it fails.
        backend.store.footprints.removeAll(added);
        // The expected count is taken from what the boxes show. If the debounce swallowed the
        // second click, only the spinach is ticked and the title must read 确定要删除此1条浏览记录吗？; if both
        // clicks took, it must say 2.
        assertEquals("确定要删除此" + ((spinach.isChecked() ? 1 : 0) + (apple.isChecked() ? 1 : 0)) + "条浏览记录吗？",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title)).getText().toString());
    }

    /** The user has this many footprints at the backend. */
    static Callable<Boolean> footprints(final String user, final int n) {
        // Counts the store's footprints whose user_id equals user each time it is evaluated, and
        // holds only on an exact count, so a larger count fails too.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int have = 0;
                for (JsonObject r : backend.store.footprints) if (r.get("user_id").getAsString().equals(user)) have++;
                return have == n;
            }
        };
    }

    @Test
    public void visitedGoodsLeaveFootprintsToDeleteAndClear() throws Exception {
        login("13800138000", "abc123");
        start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "1"));
        // Goods 1 and then goods 4 are visited. The wait on the list below expects the last one
        // seen, 有机菠菜, on top.
        start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "4"));
        waitFor("two footprints", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mine(backend.store.footprints).size() == 2;
            }
        });
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        click(myPage(main).findViewById(R.id.ll_foot_print));
        final FootPrintActivity f = next(main, FootPrintActivity.class);
        final ListView list = f.findViewById(R.id.noListView);
        waitFor("both goods, the last seen first", rows(list, "有机菠菜", "红富士苹果"));
        click(f.findViewById(R.id.tv_edit));
        click(f.findViewById(R.id.delete));
        assertEquals("您还没有选择浏览记录哦!", toast());
        waitFor("the check boxes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewById(R.id.checkbox) != null && list.findViewById(R.id.checkbox).isShown();
            }
        });
        // The first checkbox belongs to the top row, the spinach, so the footprint left in the
        // store is goods 1.
        click(list.findViewById(R.id.checkbox));
        click(f.findViewById(R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.determine));
        // rows() ignores other names: wait until the reload after the delete drops the spinach,
        // or its late answer hides the empty page that the clear below shows.
        waitFor("one left", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return rows(list, "红富士苹果").call() && !texts(list).contains("有机菠菜");
            }
        });
        assertEquals("1", mine(backend.store.footprints).get(0).get("goods_id").getAsString());
        click(f.findViewById(R.id.tv_edit));
        // tv_empty clears the user's footprints after the confirm dialog without any row being
        // ticked first.
        click(f.findViewById(R.id.tv_empty));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.determine));
        waitFor("the empty page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.findViewById(R.id.ll_empty).isShown();
            }
        });
        assertTrue(mine(backend.store.footprints).isEmpty());
    }

    @Test
    public void reducedPricesListFavouritesNowCheaper() throws Exception {
        backend.store.collects.add(new Gson().fromJson("{collect_id:'c9',user_id:'2',goods_id:'2',price:'99.00',top:0}", JsonObject.class));
        // User 2 collected goods 2 at 99.00 and goods 3 at 59.90. Only goods 2 counts as cheaper
        // now, so the decline counter must read 1.
        backend.store.collects.add(new Gson().fromJson("{collect_id:'c8',user_id:'2',goods_id:'3',price:'59.90',top:0}", JsonObject.class));
        login("13900139000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        View my = myPage(main);
        waitFor("one reduced", shows(my, R.id.tv_decline, "1"));
        click(my.findViewById(R.id.ll_decline));
        PriceReductionActivity p = next(main, PriceReductionActivity.class);
        ListView list = p.findViewById(R.id.listView);
        // The row states the drop from the collected price, 10.00 for goods 2, and goods 3 must
        // not be listed.
        waitFor("the cheaper one", rows(list, "五常大米", "比收藏时降价10.00元"));
        assertTrue(!texts(list).contains("压榨花生油"));
        click(row(find(list, "五常大米")));
        // Tapping the row opens ProductDetails2Activity with goods_id 2.
        assertEquals("2", next(p, ProductDetails2Activity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void inviteCodeAndSharePopupCarryTheUsersLink() throws Exception {
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        View my = myPage(main);
        click(my.findViewById(R.id.ll_my_qcode));
        final ImageView qr = next(main, InviteActivity.class).findViewById(R.id.qr_code);
        waitFor("the QR code's image request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-null tag on the ImageView is taken as the sign that an image load was
                // started for the QR code.
                return qr.getTag() != null;
            }
        });
        click(my.findViewById(R.id.ll_share));
        click(WalletTest.popup().findViewById(R.id.ll_wechat));
        // OnekeyShare.lastShown is read for the last share shown. Here it must be a WeChat share
        // with the shop's title and a link ending in user 1's parent_id.
        OnekeyShare shared = OnekeyShare.lastShown;
        assertEquals(Wechat.NAME, shared.platform);
        assertEquals("纵生商城", shared.title);
        assertTrue(shared.url.endsWith("parent_id=1"));
        // each user's QR code carries that user's own share link
        assertEquals(shared.url, qrLink("1"));
        // Changing parent_id=1 to parent_id=2 must give exactly the link in user 2's code, so the
        // two links differ only in the user.
        assertEquals(shared.url.replace("parent_id=1", "parent_id=2"), qrLink("2"));
        click(my.findViewById(R.id.ll_share));
        click(WalletTest.popup().findViewById(R.id.ll_copy));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put user 1's link on the clipboard as the first item of the primary clip.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("parent_id=1"));
    }

    @Test
    public void rewardDetailsListTheUsersRewards() throws Exception {
        // Adds a second reward to user 1's rows. The list is expected to show the rewards already
        // in the store first and this one last.
        backend.store.data.getAsJsonArray("rewards").add(new Gson().fromJson("{user_id:'1',update_time_week:'周二',update_time:'01-06',"
                + "price:'3.50',describe:'好友下单奖励',phone:'137****0000',add_time:'2026-01-06 10:00:00',in_time:'2026-01-06'}", JsonObject.class));
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        click(myPage(main).findViewById(R.id.ll_praise_detail));
        // Each entry shows its week field and its date field joined by one space, as in the third
        // expected text.
        PraiseDetailActivity p = WalletTest.shows(this, next(main, PraiseDetailActivity.class), "好友购物点赞", "2.00", "周一 01-05");
        RecyclerView list = p.findViewById(R.id.rcv);
        // Scrolls to the last position so the added row is laid out before its texts are looked
        // for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        WalletTest.shows(this, p, "好友下单奖励", "3.50", "周二 01-06");
    }

    @Test
    public void signInOncePerDayForGoldenBeans() throws Exception {
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        View my = myPage(main);
        // The test waits until the sign-in entry is shown before clicking it.
        waitFor("the sign-in entry", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return my.findViewById(R.id.my_signin).isShown();
            }
        });
        // The bean count is read from the store before signing in, and each expected text is built
        // from that number.
        final int beans = backend.store.users.get(0).get("golden_beans").getAsInt();
        click(my.findViewById(R.id.my_signin));
        SigninActivity s = WalletTest.shows(this, next(main, SigninActivity.class), "已连续签到0天", "金豆：" + beans, "签到");
        click(s.findViewById(R.id.tv_signin));
        WalletTest.shows(this, s, "已连续签到1天", "金豆：" + (beans + 1), "今日已签到");
        assertEquals("签到成功", toast());
        // After signing in, the button is disabled, so a second sign-in cannot be tapped.
        assertTrue(!s.findViewById(R.id.tv_signin).isEnabled());
        assertEquals(beans + 1, backend.store.users.get(0).get("golden_beans").getAsInt());
    }

    @Test
    public void bindAReferrerAndJoinTheirTeam() throws Exception {
        login("13800138000", "abc123");
        MainActivity main = (MainActivity) launch();
        click(tab(main, "我的"));
        View my = myPage(main);
        click(my.findViewById(R.id.ll_team_member));
        WalletTest.shows(this, next(main, TeamMemberActivity.class), "暂无成员");
        click(my.findViewById(R.id.ll_referrer));
        ReferrerDataActivity r = WalletTest.shows(this, next(main, ReferrerDataActivity.class), "暂无推荐人");
        click(r.findViewById(R.id.tv_submit));
        assertEquals("请填写推荐人工号和姓名", toast());
        ((TextView) r.findViewById(R.id.et_employee_number)).setText("E002");
        ((TextView) r.findViewById(R.id.et_employee_name)).setText("小张");
        click(r.findViewById(R.id.tv_submit));
        // A number and name that do not belong together are rejected with a toast that arrives
        // later, hence the wait.
        waitFor("the mismatch", WalletTest.toast("工号与姓名不匹配"));
        ((TextView) r.findViewById(R.id.et_employee_name)).setText("李经理");
        click(r.findViewById(R.id.tv_submit));
        WalletTest.shows(this, r, "推荐人：李经理  13900139000");
        // Binding stores user 2 as the first user's parent_id in the store.
        assertEquals("2", backend.store.users.get(0).get("parent_id").getAsString());
        login("13900139000", "abc123");
        // Logging in as the referrer changes AppController's user id, and the test waits for it to
        // read 2 before opening the team.
        waitFor("the referrer's login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(AppController.getmUserId());
            }
        });
        // The referrer's team screen must now list the first user's name and phone.
        WalletTest.shows(this, start(TeamMemberActivity.class, new Intent()), "小张", "13800138000");
    }

    @Test
    public void staffOnboardingChecksTheIdCardAndKeepsEachStep() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        java.nio.file.Files.write(new File(pictures, "id.png").toPath(), new byte[]{1});
        // Each onboarding step checks its own fields and moves to the next screen only when they
        // pass.
        ApplicantDataActivity a = start(ApplicantDataActivity.class, new Intent());
        click(a.findViewById(R.id.tv_next_step));
        assertEquals("姓名不能为空！", toast());
        ((TextView) a.findViewById(R.id.name)).setText("王芳");
        click(a.findViewById(R.id.re_gender));
        // The gender is chosen by clicking the clickable ancestor of the 女 text in the latest
        // dialog.
        click(row(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女")));
        ((TextView) a.findViewById(R.id.id_card)).setText("110105194912310021");
        // The number set just above differs from the accepted one only in its final check
        // character, and it is refused.
        click(a.findViewById(R.id.tv_next_step));
        assertEquals("请输入正确的身份证号码！", toast());
        ((TextView) a.findViewById(R.id.id_card)).setText("11010519491231002X");
        click(a.findViewById(R.id.tv_next_step));
        UploadIDCardActivity u = next(a, UploadIDCardActivity.class);
        // The upload step needs both sides of the card before it moves on, and each pick returns
        // id.png.
        click(u.findViewById(R.id.tv_next_step));
        assertEquals("请上传身份证正反面照片", toast());
        pick(u, R.id.iv_front_card);
        pick(u, R.id.iv_behind_card);
        click(u.findViewById(R.id.tv_next_step));
        BankCardDataActivity b = next(u, BankCardDataActivity.class);
        // The bank step passes with its fields left empty.
        click(b.findViewById(R.id.tv_next_step));
        OrganizationDataActivity o = next(b, OrganizationDataActivity.class);
        ((TextView) o.findViewById(R.id.et_company)).setText("纵生科技");
        ((TextView) o.findViewById(R.id.et_department)).setText("市场部");
        click(o.findViewById(R.id.tv_next_step));
        assertEquals("提交成功", toast());
        SharedPreferences sp = o.getSharedPreferences("key", Context.MODE_PRIVATE);
        // Each step's input is kept in the key preferences, and the chosen 女 is stored as the int
        // 2.
        assertEquals("王芳 2 11010519491231002X 市场部", sp.getString("name", "") + " " + sp.getInt("sex", 0) + " "
                + sp.getString("id_card", "") + " " + sp.getString("department", ""));
        // The card photo is kept as a path ending in the picked file's name.
        assertTrue(sp.getString("behind_card", "").endsWith("id.png"));
    }

    /** The link in the QR code that users/scerweima answers for a user. */
    static String qrLink(String userId) throws Exception {
        // Asks the backend for a user's QR image, and the JSON answer carries the image's URL at
        // data.img.
        java.net.URL api = new java.net.URL("http://localhost:" + backend.port() + "/users/scerweima?user_id=" + userId);
        String img = new Gson().fromJson(new java.io.InputStreamReader(api.openStream(), "UTF-8"), JsonObject.class)
                .getAsJsonObject("data").get("img").getAsString();
        java.awt.image.BufferedImage b = javax.imageio.ImageIO.read(new java.net.URL(img));
        // getRGB gives one packed ARGB int per pixel, row after row, which is the layout
        // RGBLuminanceSource takes.
        int[] px = b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, and decode
        // throws if no code is found.
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Picks the pictures folder's image through the PictureSelector stand-in, as its caller gets it back. */
    static void pick(Activity caller, int button) throws Exception {
        click(caller.findViewById(button));
        // Takes the start-for-result the click queued. If the click started none, reading
        // it.intent throws NullPointerException.
        ShadowActivity.IntentForResult it = shadowOf(caller).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, it.intent).setup().get();
        // The picker's result code and data reach the caller's onActivityResult, as when a picker
        // screen finishes.
        shadowOf(caller).receiveResult(it.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * A condition that holds once the view with this id, looked up under root on each check, shows
     * exactly this text. The view must be a TextView.
     */
    static Callable<Boolean> shows(final View root, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) root.findViewById(id)).getText().toString());
            }
        };
    }

    /** User 1's rows of a backend list. */
    static List<JsonObject> mine(List<JsonObject> rows) {
        List<JsonObject> out = new java.util.ArrayList<>();
        // Compares user_id as a string, so every row needs that field; rows of user 1 keep their
        // original order.
        for (JsonObject r : rows) if (r.get("user_id").getAsString().equals("1")) out.add(r);
        return out;
    }

    /** The list shows these names in this order. */
    static Callable<Boolean> rows(final ViewGroup list, final String... names) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = texts(list);
                // retainAll drops every shown text that is not among the names but keeps
                // duplicates and the screen's order. For names (A, B) and shown texts B, price, A,
                // the retained list is B, A, and the condition fails.
                shown.retainAll(java.util.Arrays.asList(names));
                return shown.equals(java.util.Arrays.asList(names));
            }
        };
    }

    /**
     * The title's text view sits two levels inside its SpecialTab, so the grandparent is the tab;
     * any other nesting fails the cast.
     */
    static SpecialTab tab(Activity main, String title) {
        ViewGroup bar = main.findViewById(R.id.tab);
        return (SpecialTab) find(bar, title).getParent().getParent();
    }

    /**
     * Returns the view of the first MyFragment the home screen's fragment manager holds, and fails
     * with an AssertionError when there is none.
     */
    static View myPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return f.getView();
        throw new AssertionError("no My page");
    }

    /** The screen the last click started, started as Android would. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        // Intents without a component are skipped. Running out of intents leaves i null, and the
        // assertion below then throws NullPointerException.
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup() takes the new screen through its creation and resume, so its views exist on
        // return.
        return org.robolectric.Robolectric.buildActivity(type, i).setup().get();
    }

    /** Clicks as a user does, once the screen has settled. */
    static void click(View v) throws Exception {
        // Idling 1100 ms advances the main looper's clock past the app's one-second click debounce
        // and runs any work posted before the click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A view without a click listener would ignore the click, so the test fails here instead
        // of clicking the wrong view.
        assertTrue(v.hasOnClickListeners());
        userClick(v);
    }

    /** The nearest view around v that takes clicks, as a tap on v reaches. */
    static View row(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // v is now the first view with a click listener, v itself or an ancestor; the loop assumes
        // such a view exists above v.
        return v;
    }
}
