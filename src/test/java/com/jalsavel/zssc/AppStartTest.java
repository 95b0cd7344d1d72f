package com.jalsavel.zssc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalsavel.zssc.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The app starts from its launcher and the home tab fills from the backend stand-in. */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithTheBackendsGoods() throws Exception {
        final Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        waitFor("the recommended goods", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // texts skips views that are not visible, so this holds only once the product name
                // is actually on screen.
                return texts(activity.getWindow().getDecorView()).contains("红富士苹果");
            }
        });
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("First screen shows: " + shown);
    }
}
