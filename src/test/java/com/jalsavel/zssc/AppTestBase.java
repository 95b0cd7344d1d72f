package com.jalsavel.zssc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on a free loopback port and points the app's one setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("zssc.base_url", "http://localhost:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs what the last clicks posted, such as ButterKnife's re-enabling of clicks, and gives the
     * next test an EventBus of its own: the activities of this test stay registered on this one.
     */
    @After
    public void idleMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Starts the activity that the manifest's launcher intent names, as Android would. */
    protected Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return start(type, main);
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        return controller.get();
    }

    /** Logs in through LoginActivity as the user does, and waits until the session reaches AppController. */
    protected void login(String phone, String password) throws Exception {
        final com.jalsavel.zssc.activity.LoginActivity activity =
                start(com.jalsavel.zssc.activity.LoginActivity.class, new Intent());
        ((TextView) activity.findViewById(R.id.et_username)).setText(phone);
        ((TextView) activity.findViewById(R.id.et_pwd)).setText(password);
        userClick(activity.findViewById(R.id.tv_login));
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing() && !"-1".equals(AppController.getmUserId());
            }
        });
    }

    /** Clicks as a user does, well after the last click: past the app's one-second debounce and ButterKnife's. */
    protected static void userClick(View view) throws Exception {
        Field last = com.jalsavel.zssc.util.CommonFunction.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Scrolls the view's screen to it, as a user would, and checks that it then lies whole within the window. */
    protected static void assertWithinReach(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getHeight() == 0 || at[1] < 0 || at[1] + view.getHeight() > view.getRootView().getHeight()) {
            fail("out of reach: " + view.getResources().getResourceEntryName(view.getId()));
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the view shows all these texts. */
    protected void shows(final View root, final String... wanted) throws Exception {
        try {
            waitFor(Arrays.toString(wanted), new Callable<Boolean>() {
                public Boolean call() {
                    return texts(root).containsAll(Arrays.asList(wanted));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(root));
        }
    }

    /** Waits until the activity starts the screen, and gives the intent it started it with (other starts, e.g. permission requests, are skipped). */
    protected Intent started(final Activity from, final Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity())
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The latest toast's text ("" before any): MyToast's own view, or a plain Toast.makeText text. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return "";
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewWithTag("text")).getText().toString();
    }

    /** The first view in the tree that shows exactly this text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Every text the view tree shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The cell at this place of the media grid, once laid out. */
    protected View cell(final RecyclerView media, final int at) throws Exception {
        waitFor("cell " + at, new Callable<Boolean>() {
            public Boolean call() {
                return media.findViewHolderForAdapterPosition(at) != null;
            }
        });
        return media.findViewHolderForAdapterPosition(at).itemView;
    }
}
