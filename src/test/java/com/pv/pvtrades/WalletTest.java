package com.pv.pvtrades;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.pv.pvtrades.activity.DetailActivity;
import com.pv.pvtrades.activity.MoreActivity;
import com.pv.pvtrades.activity.WalletActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet, payments, verification, tasks, levels and promotion, from the app's start against
 * the server stand-in. Payments stay unpaid: where a job needs a paid order, the test marks it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        BaseApp.getModel().setIds("1001");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        main.findViewById(R.id.navi_my).performClick();
        driver.waitFor(() -> AppDriver.texts(main).contains("Anna"));
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /** Taps a view the screen binds and follows the screen it starts. */
    private <T extends Activity> T tap(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        return driver.follow(from, next);
    }

    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        driver.settle();
    }

    private void waitForText(Activity screen, String text) {
        driver.waitFor(() -> AppDriver.texts(screen).toString().contains(text));
    }

    /** The last view with this id on the screen: a layer's view over the screen's own. */
    @SuppressWarnings("unchecked")
    static <V extends View> V last(Activity screen, int id) {
        List<View> found = new java.util.ArrayList<>();
        find(screen.getWindow().getDecorView(), id, found);
        return found.isEmpty() ? null : (V) found.get(found.size() - 1);
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private Map<String, Object> member() {
        return driver.server.store.member("1001");
    }

    private MoreActivity more() {
        return tap(main, R.id.iv_more, MoreActivity.class);
    }

    @Test
    public void cashWalletShowsTheBalanceAndTheStatementByMonthAndType() {
        WalletActivity wallet = tap(more(), R.id.miv_wallet, WalletActivity.class);
        waitForText(wallet, "250.00");
        DetailActivity detail = tap(wallet, R.id.tv_edit, DetailActivity.class);
        tap(detail, R.id.iv_month);
        ((NumberPicker) detail.findViewById(R.id.wp_year)).setValue(2026 - 2019);
        ((NumberPicker) detail.findViewById(R.id.wp_month)).setValue(11);
        tap(detail, R.id.tv_ok);
        waitForText(detail, "Gift to Binh");
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2026-12", "+100.00", "-20.00")));
        assertTrue(texts.toString(), texts.toString().contains("115.00") && texts.toString().contains("20.00"));
        assertFalse(texts.contains("Platform gift"));
        tap(detail, R.id.iv_choose);
        // the type grid: all, recharge, platform gift, promotion share, gifts sent
        android.view.ViewGroup grid = last(detail, R.id.recycle_view);
        grid.getChildAt(3).performClick();
        last(detail, R.id.tv_affirm).performClick();
        driver.waitFor(() -> !AppDriver.texts(detail).contains("Gift to Binh"));
        texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.contains("Invite share") && !texts.contains("+100.00"));
    }
}
