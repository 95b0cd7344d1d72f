package com.jalsavel.zssc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.activity.ImageActivity;
import com.jalsavel.zssc.activity.ImageBannerActivity;
import com.jalsavel.zssc.activity.InitCreateOrderActivity;
import com.jalsavel.zssc.activity.KillActivity;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.ProductListActivity;
import com.jalsavel.zssc.activity.SearchActivity;
import com.jalsavel.zssc.activity.SecondsKillZoneActivity;
import com.jalsavel.zssc.activity.VideoPlayActivity;
import com.jalsavel.zssc.activity.ViewPagerImageActivity;
import com.jalsavel.zssc.fragment.CategoryFragment;
import com.jalsavel.zssc.fragment.GoodsCommentFragment;
import com.jalsavel.zssc.fragment.GoodsDetailFragment;
import com.jalsavel.zssc.fragment.GoodsRecommendFragment;
import com.jalsavel.zssc.fragment.HomeFragment;
import com.jalsavel.zssc.util.CommonFunction;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the shop: home, categories, search, product lists, product details, viewers. */
@Config(qualifiers = "h1600dp", shadows = BrowseTest.DeviceGeocoder.class)
public class BrowseTest extends AppTestBase {

    /**
     * The first recommended page holds ten goods and the second adds one. A third pull finds
     * nothing more, and a refresh goes back to ten.
     */
    @Test
    public void homeTileOpensItsRuleListAndRecommendedGoodsPage() throws Exception {
        final MainActivity main = (MainActivity) launch();
        final View home = fragment(main, HomeFragment.class).getView();
        final AdapterView<?> recommended = home.findViewById(R.id.gridView);
        waitFor("the first recommended page", count(recommended, 10));
        tap(own(home, R.id.image6));   // flash tile 6: media_type 4, rule 1
        // The intent is checked to name ProductListActivity and is then started by hand, because
        // Robolectric does not open the next screen itself.
        ProductListActivity rule = start(ProductListActivity.class, nextScreen(main, ProductListActivity.class));
        shows(rule.findViewById(R.id.recyclerView), "红富士苹果", "五常大米");
        // The rule's list shows its own goods only, so a product outside rule 1 must be absent.
        assertFalse(texts(rule.findViewById(R.id.recyclerView)).contains("有机菠菜"));

        XRefreshView pull = home.findViewById(R.id.xrefreshView);
        pull.startLoadMore();
        waitFor("the second recommended page", count(recommended, 11));
        // Runs a second of posted work, so the view has settled from the last load before it is
        // pulled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull.startLoadMore();
        assertEquals("没有更多了", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull.startRefresh();
        waitFor("page one again", count(recommended, 10));
    }

    @Test
    public void homeModuleSeckillTileOpensItsRule() throws Exception {
        // The tile is edited before launch so that the home request already returns it with the
        // new media_type.
        backend.store.data.getAsJsonObject("home").getAsJsonArray("groups").get(1).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().addProperty("media_type", 5);   // rule 1
        MainActivity main = (MainActivity) launch();
        AdapterView<?> modules = fragment(main, HomeFragment.class).getView().findViewById(R.id.goodsGridView);
        waitFor("the modules", count(modules, 1));
        // Builds a fresh row through the adapter instead of finding a laid-out one, so the tap
        // relies on the listener that getView sets.
        tap(modules.getAdapter().getView(0, null, modules).findViewById(R.id.image1));
        assertEquals("1", nextScreen(main, KillActivity.class).getStringExtra("ruleId"));
    }

    @Test
    public void categoryTabAndHomeGridOpenTheirCategoriesGoods() throws Exception {
        final MainActivity main = (MainActivity) launch();
        View category = fragment(main, CategoryFragment.class).getView();
        final AdapterView<?> first = category.findViewById(R.id.first_listView);
        final AdapterView<?> second = category.findViewById(R.id.secondary_listView);
        // Two sub-categories show for the category that is selected at start.
        waitFor("the sub-categories", count(second, 2));
        first.performItemClick(null, 1, 1);   // 粮油副食
        // The count is two both before and after the switch, so the text at row 1 is what shows
        // that the new sub-categories have arrived.
        waitFor("its sub-categories", new Callable<Boolean>() {
            public Boolean call() {
                return second.getAdapter().getCount() == 2 && texts(second.getAdapter().getView(1, null, second)).contains("食用油");
            }
        });
        tapItem(second, 1);
        Intent oil = nextScreen(main, ProductListActivity.class);
        // A sub-category passes media_type as an int, while the home grid below passes CategoryId
        // as a string.
        assertEquals(3, oil.getIntExtra("media_type", 0));
        shows(start(ProductListActivity.class, oil).findViewById(R.id.recyclerView), "压榨花生油");

        AdapterView<?> grid = fragment(main, HomeFragment.class).getView().findViewById(R.id.nonScrollGridView);
        tapItem(grid, 2);   // 家居日用, type 3
        assertEquals("3", nextScreen(main, ProductListActivity.class).getStringExtra("CategoryId"));
        tapItem(grid, 3);   // type 4
        // A grid item of type 4 opens the seckill zone instead of a product list.
        nextScreen(main, SecondsKillZoneActivity.class);
    }

    @Test
    public void internalPurchaseListsTheStaffCategoryForLoggedInStaff() throws Exception {
        MainActivity guest = (MainActivity) launch();
        AdapterView<?> grid = fragment(guest, HomeFragment.class).getView().findViewById(R.id.nonScrollGridView);
        waitFor("the grid", count(grid, 6));
        tapItem(grid, 5);   // 内部购, type 99
        // A guest who taps the staff tile is sent to log in.
        nextScreen(guest, LoginActivity.class);

        login("13800138000", "abc123");
        // A new MainActivity is launched after login, so the home page loads with the session.
        MainActivity main = (MainActivity) launch();
        grid = fragment(main, HomeFragment.class).getView().findViewById(R.id.nonScrollGridView);
        waitFor("the grid", count(grid, 6));
        tapItem(grid, 5);
        Intent staff = nextScreen(main, ProductListActivity.class);
        assertEquals(99, staff.getIntExtra("media_type", 0));
        // The staff list holds goods from more than one category.
        shows(start(ProductListActivity.class, staff).findViewById(R.id.recyclerView), "红富士苹果", "有机菠菜", "赣南脐橙");
    }

    @Test
    public void internalPurchaseTellsOthersItIsForStaff() throws Exception {
        // Blanking this user's employee number before login makes them count as non-staff.
        user("2").addProperty("employee_number", "");
        login("13900139000", "abc123");
        MainActivity main = (MainActivity) launch();
        AdapterView<?> grid = fragment(main, HomeFragment.class).getView().findViewById(R.id.nonScrollGridView);
        waitFor("the grid", count(grid, 6));
        tapItem(grid, 5);
        waitFor("the answer", new Callable<Boolean>() {
            public Boolean call() {
                return "内部购仅对员工开放".equals(toast());
            }
        });
    }

    @Test
    public void searchKeepsHistoryAndOpensACouponCodesProduct() throws Exception {
        MainActivity main = (MainActivity) launch();
        TextView entry = fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_top_title);
        // The hint alone must say what the entry is for.
        assertEquals("搜索商品", entry.getHint().toString());   // the search entry says what it is
        tap(entry);
        SearchActivity search = start(SearchActivity.class, nextScreen(main, SearchActivity.class));
        shows(search.findViewById(R.id.search_hot), "苹果", "大米", "抽纸", "花生油");
        Intent list = search(search, "苹果");
        assertEquals("苹果", list.getStringExtra("product_name"));
        // A keyword search hands the results to ProductListActivity and closes the search screen.
        assertTrue(search.isFinishing());

        // A fresh SearchActivity still lists the keyword, so the history outlives the screen that
        // wrote it.
        search = start(SearchActivity.class, new Intent());
        shows(search.findViewById(R.id.search_history), "苹果");
        Intent coupon = search(search, "800002ZSSC1");
        assertEquals(ProductDetails2Activity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("2", coupon.getStringExtra("goods_id"));
        assertEquals("800002ZSSC1", coupon.getStringExtra("goods_juan"));
        ProductDetails2Activity couponMode = start(ProductDetails2Activity.class, coupon);
        shows(couponMode.findViewById(R.id.vp_content), "五常大米", "¥79.00");
        // When the details screen is opened from a coupon code, it hides the add-to-cart button.
        assertEquals(View.GONE, couponMode.findViewById(R.id.add_cart).getVisibility());

        tap(search.findViewById(R.id.delete));   // edit mode: the code was not kept
        // In edit mode the history holds the keyword and a delete label, with no entry for the
        // coupon code.
        assertEquals(Arrays.asList("苹果", "删除"), texts(search.findViewById(R.id.flowLayout_history)));
        tap(search.findViewById(R.id.delete_all));
        tap(search.findViewById(R.id.complete));
        // Clearing the history and confirming leaves a fresh search screen with no history texts.
        assertEquals(Collections.emptyList(), texts(start(SearchActivity.class, new Intent()).findViewById(R.id.search_history)));
    }

    @Test
    public void productListSortsFiltersAndPages() throws Exception {
        final ProductListActivity veg = start(ProductListActivity.class,
                new Intent().putExtra("CategoryId", "12").putExtra("media_type", 3));
        final View items = veg.findViewById(R.id.recyclerView);
        shows(items, "有机菠菜", "大白菜");
        // The price tab is the parent of its arrow icon, so the tap goes to the parent.
        View price = (View) veg.findViewById(R.id.iv_price).getParent();
        tap(price);
        // Each tap on the price tab flips the order: the first tap sorts ascending, the second
        // descending.
        waitFor("cheapest first", first(items, "大白菜"));
        tap(price);
        waitFor("dearest first", first(items, "有机菠菜"));

        tap(veg.findViewById(R.id.filter));
        type((EditText) veg.findViewById(R.id.et_low_price), "5.5");   // whole yuan only: 55
        ((EditText) veg.findViewById(R.id.et_high_price)).setText("3");   // the wrong way round
        tap(veg.findViewById(R.id.determine));
        // The bounds are swapped to 3..55, and the earlier descending sort still holds. texts
        // alternates name and price per row, so the list is the five goods in that range from
        // dearest to cheapest.
        waitFor("goods from 3 to 55", new Callable<Boolean>() {
            public Boolean call() {
                return texts(items).equals(Arrays.asList("有机菠菜", "¥12.80", "西红柿", "¥6.80", "黄瓜", "¥4.50", "胡萝卜", "¥3.80", "土豆", "¥3.50"));
            }
        });
        // After the swap, the low field shows the smaller bound.
        assertEquals("3", ((EditText) veg.findViewById(R.id.et_low_price)).getText().toString());

        // An empty product name with media_type 2 lists every product.
        ProductListActivity all = start(ProductListActivity.class, new Intent().putExtra("product_name", "").putExtra("media_type", 2));
        final RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor("page one", items(list, 10));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);   // scrolled to the end
        // Reaching the end adds the one remaining product to the first ten.
        waitFor("page two", items(list, 11));
    }

    @Test
    public void salesTabAfterPagingAndAPriceSortListsTheBestSellersFromPageOne() throws Exception {
        ProductListActivity all = start(ProductListActivity.class, new Intent().putExtra("product_name", "").putExtra("media_type", 2));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor("page one", items(list, 10));
        tap((View) all.findViewById(R.id.iv_price).getParent());
        waitFor("cheapest first", first(list, "大白菜"));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);   // scrolled to the end
        waitFor("page two", items(list, 11));
        // Switching to the sales tab drops the loaded second page and the price order, and starts
        // again from page one.
        tap(all.findViewById(R.id.volume));
        waitFor("page one by sales", items(list, 10));
        // Checked once with call() instead of waited for, because the count wait above has already
        // shown the reload.
        assertTrue(first(list, "抽纸 24包").call());   // the best seller first
    }

    @Test
    public void productDetailsShowTheGoodsAndTogglesTheFavourite() throws Exception {
        // The shadow geocoder returns this line for any coordinates, and the GPS fix below gives
        // the app a location to look up.
        DeviceGeocoder.line = "江苏省南京市玄武区中山路1号";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.06);
        here.setLongitude(118.79);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        login("13800138000", "abc123");

        ProductDetails2Activity detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "1"));
        shows(detail.findViewById(R.id.vp_content), "红富士苹果", "¥39.90", "快递: 免运费", "销量:320");
        // Each background must be a ColorDrawable, or the cast fails before the colours are
        // compared.
        for (int id : new int[]{R.id.add_cart, R.id.buy}) {   // white words on a colour of their own
            TextView button = detail.findViewById(id);
            assertNotEquals(((ColorDrawable) button.getBackground()).getColor(), button.getCurrentTextColor());
        }
        assertEquals(Arrays.asList("返回"), texts((View) detail.findViewById(R.id.iv_back).getParent()));   // image buttons say what they do
        assertEquals(Arrays.asList("分享"), texts((View) detail.findViewById(R.id.iv_kill_share).getParent()));
        // The backend stores the leading province of the geocoded line as the user's city, without
        // its suffix.
        assertEquals("江苏", user("1").get("city").getAsString());
        // webView is read directly from the fragment, and Robolectric records the last URL it was
        // asked to load.
        assertTrue(shadowOf(fragment(detail, GoodsDetailFragment.class).webView).getLastLoadedUrl().endsWith("GoodsDetails?goods_id=1"));
        shows(fragment(detail, GoodsRecommendFragment.class).getView(), "赣南脐橙", "五常大米");

        // The label flips at once on the tap, while the backend call that records the favourite
        // finishes later, hence the wait.
        tap(detail.findViewById(R.id.ll_concerned));
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.tv_concerned)).getText().toString());
        waitFor("the favourite", new Callable<Boolean>() {
            public Boolean call() {
                return backend.store.collects.size() == 1;
            }
        });
        assertEquals("1", backend.store.collects.get(0).get("goods_id").getAsString());
        tap(detail.findViewById(R.id.ll_concerned));
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.tv_concerned)).getText().toString());
        waitFor("the favourite gone", new Callable<Boolean>() {
            public Boolean call() {
                return backend.store.collects.isEmpty();
            }
        });
    }

    @Test
    public void specPopupStrikesSoldOutValuesAndKeepsTheQuantityInStock() throws Exception {
        login("13800138000", "abc123");
        ProductDetails2Activity detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "2"));
        shows(detail.findViewById(R.id.vp_content), "五常大米");
        tap(detail.findViewById(R.id.buy));
        // The spec popup is fetched as the latest PopupWindow that Robolectric recorded.
        final View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shows(pop, "5kg", "袋装", "礼盒", "库存30件");
        TextView giftBox = (TextView) find(pop, "礼盒");   // 5kg in a gift box is sold out
        assertTrue((giftBox.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertFalse((((TextView) find(pop, "袋装")).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        EditText number = pop.findViewById(R.id.number);
        // The quantity field clamps as it is typed into: 0 becomes 1, and 99 becomes the stock of
        // 30.
        number.setText("0");
        assertEquals("1", number.getText().toString());
        number.setText("99");
        assertEquals("30", number.getText().toString());
        number.setText("4");
        tap(pop.findViewById(R.id.tv_buy));
        Intent order = nextScreen(detail, InitCreateOrderActivity.class);
        assertEquals("201", order.getStringExtra("sku_id"));
        assertEquals("4", order.getStringExtra("goods_num"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();   // gone with the screen
        // The details screen summarises the choice, ending with the chosen count.
        assertTrue(((TextView) detail.findViewById(R.id.tv_current_goods)).getText().toString().endsWith(",4件"));
    }

    @Test
    public void reviewsLoadTheirNextPageWithoutRepeats() throws Exception {
        for (int i = 1; i <= 12; i++) {   // twelve reviews of the tissues: two pages of ten
            JsonObject review = new JsonObject();
            review.addProperty("user_name", "李**");
            review.addProperty("content", "评价" + i);
            review.addProperty("comment_rank", 5);
            review.addProperty("add_time", 1760000000);
            review.add("img", new com.google.gson.JsonArray());
            goods("5").getAsJsonArray("comments").add(review);
        }
        ProductDetails2Activity detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "5"));
        View reviews = fragment(detail, GoodsCommentFragment.class).getView();
        final RecyclerView list = reviews.findViewById(R.id.recyclerView);
        // The adapter can be null until the first page arrives.
        waitFor("the first page", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 10;
            }
        });
        ((XRefreshView) reviews.findViewById(R.id.xrefreshView)).startLoadMore();
        // The wait ends at the first growth past ten. The extra second lets any repeated load
        // land, so the exact count of 12 catches duplicates.
        waitFor("the second page", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 10;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void specPopupCountsOnFromAClearedQuantity() throws Exception {
        login("13800138000", "abc123");
        ProductDetails2Activity detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "2"));
        shows(detail.findViewById(R.id.vp_content), "五常大米");
        tap(detail.findViewById(R.id.buy));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shows(pop, "库存30件");
        EditText number = pop.findViewById(R.id.number);
        number.setText("3");
        // A cleared field keeps the last valid value, so plus counts on from 3 to 4.
        number.setText("");   // cleared to type anew
        tap(pop.findViewById(R.id.plus));
        assertEquals("4", number.getText().toString());
    }

    @Test
    public void reviewsShowByTypeAndOpenTheirPicture() throws Exception {
        ProductDetails2Activity detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "1"));
        View reviews = fragment(detail, GoodsCommentFragment.class).getView();
        final ViewGroup types = reviews.findViewById(R.id.flowLayout);
        // Each review type tag shows its count, and the tag for poor reviews does not appear at
        // all.
        shows(types, "全部2", "好评1", "中评1", "有图1");
        assertFalse(texts(types).toString().contains("差评"));
        final View list = reviews.findViewById(R.id.recyclerView);
        // child picks the direct tag view whose texts contain the label.
        tap(child(types, "中评1"));
        waitFor("the medium review only", new Callable<Boolean>() {
            public Boolean call() {
                // The medium filter must show the medium review and drop the other one.
                return texts(list).contains("一般") && !texts(list).contains("很甜，很新鲜");
            }
        });
        tap(child(types, "有图1"));
        shows(list, "很甜，很新鲜");
        // findViewById returns the first picture grid, which is the picture review that is now the
        // only row.
        AdapterView<?> pictures = list.findViewById(R.id.gridView);
        tap(pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.image));
        ImageActivity image = start(ImageActivity.class, nextScreen(detail, ImageActivity.class));
        tap(image.findViewById(R.id.iv_cancel));
        assertTrue(image.isFinishing());
    }

    @Test
    public void viewersShowTheProductPicturesAndPlayAVideo() throws Exception {
        ProductDetails2Activity detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "1"));
        // The banner's first child is taken as its ViewPager.
        final ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the pictures", new Callable<Boolean>() {
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 2;
            }
        });
        tap(banner.getChildAt(0));
        Intent intent = nextScreen(detail, ViewPagerImageActivity.class);
        List<String> urls = intent.getStringArrayListExtra("url");
        assertEquals(2, urls.size());
        assertTrue(urls.get(1).endsWith("/images/goods_green.png"));
        ViewPagerImageActivity pictures = start(ViewPagerImageActivity.class, intent);
        ViewPager pager = pictures.findViewById(R.id.img_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The viewer opens at the page named by the item extra.
        assertEquals(intent.getIntExtra("item", -1), pager.getCurrentItem());
        // Tapping a picture in the viewer closes it.
        tap(pager.getChildAt(0));
        assertTrue(pictures.isFinishing());

        ImageBannerActivity gallery = start(ImageBannerActivity.class, new Intent().putExtra("url", new ArrayList<>(urls)));
        // The gallery's only text is its page counter, starting at the first of two.
        assertEquals(Arrays.asList("1/2"), texts(gallery.findViewById(R.id.banner)));

        // The clip's URL points at the backend's port, so the app receives a reachable address.
        String clip = "http://localhost:" + backend.port() + "/1700000000000.mp4";
        goods("3").addProperty("video_url", clip);   // the shop gives the oil a video
        detail = start(ProductDetails2Activity.class, new Intent().putExtra("goods_id", "3"));
        final VideoView inline = detail.findViewById(R.id.video_view);
        // Once a product has a video, the details screen shows it inline and hides the picture
        // banner.
        waitFor("the product video", new Callable<Boolean>() {
            public Boolean call() {
                return inline.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(clip, shadowOf(inline).getVideoPath());
        assertEquals(View.GONE, detail.findViewById(R.id.banner).getVisibility());
        VideoPlayActivity video = start(VideoPlayActivity.class, new Intent().putExtra("url", clip));
        // The player starts playing as soon as it is set up.
        assertTrue(((VideoView) video.findViewById(R.id.videoView)).isPlaying());
    }

    // ---- helpers ----

    /** The device's geocoder: it places every location at the address line a test gives. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Set by a test before the app geocodes. It is static, so its value stays for any later
         * test that does not set it.
         */
        static String line;

        /**
         * Ignores the coordinates and max and always returns a single address, whose first line is
         * line.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }

    /** Leaves no recent tap behind for the next test's first one. */
    @After
    public void pauseAfterTheLastTap() throws Exception {
        // Zeroes the last-click time, so a tap recorded in this test cannot block the next test's
        // first tap.
        pause();
    }

    /** Logs in a moment after the last tap, as the login button ignores taps within a second. */
    @Override
    protected void login(String phone, String password) throws Exception {
        pause();
        super.login(phone, password);
    }

    /** Taps as the user does, a moment after the last tap (the app ignores taps within a second). */
    private static void tap(View v) throws Exception {
        pause();
        // performClick returns true only when a click listener ran, so a tap on a dead view fails
        // here.
        assertTrue(v.performClick());
        // Idling runs what the click posted, including ButterKnife re-enabling clicks, so the next
        // tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapItem(AdapterView<?> list, int position) throws Exception {
        pause();
        // performItemClick returns true only when an item listener is set; the position also
        // serves as the row id.
        assertTrue(list.performItemClick(null, position, position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Zeroes CommonFunction's static last-click time, so the app's one-second check sees the last
     * click as long past without any real wait.
     */
    private static void pause() throws Exception {
        java.lang.reflect.Field last = CommonFunction.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Types key by key, as the keyboard does: the field's key listener takes or drops each one. */
    private static void type(EditText field, String keys) {
        // Turns the characters into key down and up events for a virtual keyboard. Unlike setText,
        // each event goes through the field's key listener, which can drop it.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    /** Types a keyword and presses the keyboard's search key; returns the screen it opens. */
    private Intent search(final SearchActivity search, String keyword) throws Exception {
        EditText box = search.findViewById(R.id.ed_content);
        box.setText(keyword);
        // Fires the field's editor action as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No class is given, because a search can open either the product list or the details
        // screen.
        return nextScreen(search, null);
    }

    /** The next screen the activity starts (permission requests skipped), of the given class when one is given. */
    private Intent nextScreen(final Activity activity, Class<?> type) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor("a new screen", new Callable<Boolean>() {
            public Boolean call() {
                // Drains intents that name no component, such as permission requests. If the queue
                // empties, the next poll tries again.
                do {
                    next[0] = shadowOf(activity).getNextStartedActivity();
                } while (next[0] != null && next[0].getComponent() == null);
                return next[0] != null;
            }
        });
        if (type != null) {
            // The first intent with a component must be of the expected class; a later one is not
            // searched for.
            assertEquals(type.getName(), next[0].getComponent().getClassName());
        }
        return next[0];
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only fragments held directly by the activity's support manager are searched, and the
        // first one of the type wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A view of the home page itself, not one of the same id inside its lists. */
    private static View own(View home, int id) {
        // Only the siblings of ll_container are searched, so views with the same id inside the
        // home lists are never matched.
        ViewGroup parent = (ViewGroup) home.findViewById(R.id.ll_container).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    private static JsonObject user(String id) {
        return byId(backend.store.users, "user_id", id);
    }

    private static JsonObject goods(String id) {
        return byId(backend.store.goods, "goods_id", id);
    }

    private static JsonObject byId(List<JsonObject> rows, String key, String id) {
        for (JsonObject row : rows) {
            // Ids are compared as strings, so a numeric id in the JSON matches "1". The first
            // matching row is returned.
            if (row.get(key).getAsString().equals(id)) {
                return row;
            }
        }
        throw new AssertionError("no " + key + " " + id);
    }

    private static Callable<Boolean> count(final AdapterView<?> list, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Requires the exact count, so the wait also catches a list that grows past n. A
                // missing adapter counts as not yet loaded.
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        };
    }

    /** The list holds n goods (its header and footer are rows too). */
    private static Callable<Boolean> items(final RecyclerView list, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // For example, ten goods make twelve rows.
                return list.getAdapter().getItemCount() == n + 2;
            }
        };
    }

    private static Callable<Boolean> first(final View list, final String name) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The first visible text is a row's product name, because texts lists each row's
                // name before its price.
                List<String> shown = texts(list);
                return !shown.isEmpty() && shown.get(0).equals(name);
            }
        };
    }

    private static View child(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Matches the first direct child whose subtree shows the text, so a tag is found by
            // its label and count.
            if (texts(parent.getChildAt(i)).contains(text)) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text);
    }
}
