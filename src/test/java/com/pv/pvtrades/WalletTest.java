/*
 * Robolectric tests that start the app signed in as member "1001", open the Me tab and drive the
 * money screens from there. They cover the cash statement and top-up, live-room top-up and poster
 * saving, cash and bean withdrawal, Alipay binding, bean deposit, trading pages, real-name and
 * anchor fees, VIP and welfare orders, task bags, daily tasks, records, levels, guilds, promotion,
 * the talent ranking, the newbie guide and city-partner applications. Helpers tap a view and
 * follow the screen it starts, or type into the last view with an id so a layer's field wins over
 * the screen's own. The checks read toasts, loaded URLs and rows of the driver's store. Every read
 * of the payments table also checks that each of its rows is unpaid.
 */
package com.pv.pvtrades;

import android.app.Activity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.pv.pvtrades.activity.AliBindActivity;
import com.pv.pvtrades.activity.GrowUpActivity;
import com.pv.pvtrades.activity.GuildActivity;
import com.pv.pvtrades.activity.LevelActivity;
import com.pv.pvtrades.activity.MissionActivity;
import com.pv.pvtrades.activity.MyNextActivity;
import com.pv.pvtrades.activity.MyPowerAvtivity;
import com.pv.pvtrades.activity.PromotionActivity;
import com.pv.pvtrades.activity.RankActivity;
import com.pv.pvtrades.activity.RenWuActivity;
import com.pv.pvtrades.activity.TalentActivity;
import com.pv.pvtrades.activity.XSBKActivity;
import com.pv.pvtrades.activity.CityPartnerActivity;
import com.pv.pvtrades.activity.FuLiActivity;
import com.pv.pvtrades.activity.FuLiSuccessActivity;
import com.pv.pvtrades.activity.PayHostlActivity;
import com.pv.pvtrades.activity.PayRealActivity;
import com.pv.pvtrades.activity.PaySuccessActivity;
import com.pv.pvtrades.activity.RealNameActivity;
import com.pv.pvtrades.activity.RealNameAuthStateActivity;
import com.pv.pvtrades.activity.VipTwoActivity;
import com.pv.pvtrades.activity.CZTXActivity;
import com.pv.pvtrades.activity.MissionRecordActivity;
import com.pv.pvtrades.web.WebView2Activity;
import com.pv.pvtrades.web.WebViewActivity;
import com.pv.pvtrades.activity.DetailActivity;
import com.pv.pvtrades.activity.RechargeActivity;
import com.pv.pvtrades.activity.WithLastActivity;
import com.pv.pvtrades.activity.WithListActivity;
import com.pv.pvtrades.activity.WithdrawActivity;
import com.pv.pvtrades.activity.MoreActivity;
import com.pv.pvtrades.activity.WalletActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.activity.LiveHallActivity;
import com.pv.pvtrades.activity.Cast2Activity;
import com.pv.pvtrades.activity.PostersActivity;
import com.pv.pvtrades.activity.TradingActivity;
import com.pv.pvtrades.chat.liveroom.audience.TCAudienceActivity;
import com.pv.pvtrades.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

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

    /**
     * Fresh per test. Its server's store is where tests seed member state and read back payments,
     * uploads and other rows.
     */
    private AppDriver driver;
    /**
     * Already on the Me tab when each test body begins.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The feed's energy countdown (a video-area job) pays nothing here, so balances are the wallet's own.
        driver.server.store.settings.put("energy_beans", 0);
        // Set before launch, so the first screens load member 1001's data.
        BaseApp.getModel().setIds("1001");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        main.findViewById(R.id.navi_my).performClick();
        // The member's name showing means the Me tab has loaded, so its entries can be tapped.
        driver.waitFor(() -> AppDriver.texts(main).contains("Anna"));
    }

    @After
    public void tearDown() {
        // lets the last tap's posted re-enabling of ButterKnife's shared click guard run
        driver.settle();
        driver.close();
    }

    /** Taps a view the screen binds and follows the screen it starts. */
    private <T extends Activity> T tap(Activity from, int id, Class<T> next) {
        // next names the screen the tap should start, and follow returns it once it is up.
        from.findViewById(id).performClick();
        return driver.follow(from, next);
    }

    /**
     * For taps that open a dialog or change the screen in place; settle lets the results run.
     */
    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        driver.settle();
    }

    private void waitForText(Activity screen, String text) {
        try {
            // Matches inside the joined list's string, so part of a longer text also counts:
            // "50.00" is found in "250.00".
            driver.waitFor(() -> AppDriver.texts(screen).toString().contains(text));
        } catch (AssertionError e) {
            // Rethrows with the screen's texts and keeps the original as the cause, so a failed
            // wait shows what was on screen.
            throw new AssertionError("no " + text + " in " + AppDriver.texts(screen), e);
        }
    }

    /** The last view with this id on the screen: a layer's view over the screen's own. */
    @SuppressWarnings("unchecked")
    static <V extends View> V last(Activity screen, int id) {
        // Collected in depth-first order, where later children come later, so a layer added over
        // the screen's own views ends up last.
        List<View> found = new java.util.ArrayList<>();
        find(screen.getWindow().getDecorView(), id, found);
        // Null when nothing has the id. The cast to V is unchecked, so a wrong type only fails
        // where the caller uses it.
        return found.isEmpty() ? null : (V) found.get(found.size() - 1);
    }

    private static void find(View view, int id, List<View> found) {
        // Hidden views are collected too.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the row at this position of the last list with this id. */
    private void tapRow(Activity screen, int listId, int position) {
        // Found with last, so a layer's list is used over the screen's own.
        tapRow((RecyclerView) last(screen, listId), position);
    }

    private void tapRow(RecyclerView list, int position) {
        // Scrolls first so the row is laid out and has a holder, and settle lets the layout run
        // before the holder is looked up.
        list.scrollToPosition(position);
        driver.settle();
        // The position must be within the list, or no holder is found.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.settle();
    }

    /**
     * Sets the text on the last view with the id, so a dialog-like layer's field is filled rather
     * than the screen's.
     */
    private void type(Activity screen, int id, String text) {
        ((android.widget.TextView) last(screen, id)).setText(text);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return main.getString(id);
    }

    /** The payment requests the server recorded, each unpaid. */
    private List<Map<String, Object>> payments(String kind) {
        // Reads the "payments" table in stored order, so index 0 is the first request of that
        // kind.
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Map<String, Object> row : driver.server.store.table("payments")) {
            // Checked for every row of any kind, each time this runs.
            assertEquals(false, row.get("paid"));
            // kind must equal the stored value exactly.
            if (kind.equals(row.get("kind"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private String url(Activity web) {
        // The URL the web view was last told to load, as its Robolectric shadow records it.
        return shadowOf((android.webkit.WebView) last(web, R.id.web_view)).getLastLoadedUrl();
    }

    private MissionRecordActivity beanWallet() {
        // The wallet icon on the Me tab opens the bean records; "120PTOK" is the starting balance
        // of 120.
        MissionRecordActivity beans = tap(main, R.id.iv_wallet, MissionRecordActivity.class);
        waitForText(beans, "120PTOK");
        return beans;
    }

    /** Fills the real-name form: name, ID number and the first province and city of the picker. */
    private RealNameActivity realNameForm(String card) {
        // Opened from the Me tab's tv_real.
        RealNameActivity form = tap(main, R.id.tv_real, RealNameActivity.class);
        type(form, R.id.et_name, "Anna Tran");
        type(form, R.id.et_num, card);
        // The tap sits inside the wait, so it is repeated until a shown dialog appears.
        driver.waitFor(() -> {
            form.findViewById(R.id.tv_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<View> buttons = new java.util.ArrayList<>();
        // The picker's buttons have no id, so every view without one is collected. The button
        // whose text is the platform's OK label is tapped.
        find(picker.getWindow().getDecorView(), View.NO_ID, buttons);
        for (View view : buttons) {
            if (view instanceof android.widget.Button && ((android.widget.Button) view).getText().toString()
                    .equals(main.getString(android.R.string.ok))) {
                view.performClick();
            }
        }
        // Lets the picked place reach tv_address before the form is returned.
        driver.settle();
        return form;
    }

    /** Taps the button with this id in the list row that shows the text. */
    private void tapInRow(Activity screen, String rowText, int buttonId) {
        // Only shown TextViews whose whole text matches are collected, and the first one is used;
        // with none, get(0) throws.
        List<View> texts = new java.util.ArrayList<>();
        findText(screen.getWindow().getDecorView(), rowText, texts);
        View row = texts.get(0);
        // Climbs to the view whose parent is the RecyclerView, which is the whole row, so the
        // button is looked up within that row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(buttonId).performClick();
        driver.settle();
    }

    private static void findText(View view, String text, List<View> found) {
        // A match must be shown, but the search still goes down into hidden groups.
        if (view.isShown() && view instanceof android.widget.TextView
                && ((android.widget.TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                findText(((android.view.ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        // An explicit intent from main with no extras.
        return driver.launch(screen, new android.content.Intent(main, screen));
    }

    private Map<String, Object> member() {
        // Member 1001's row. Tests change it directly to set the state a screen starts from.
        return driver.server.store.member("1001");
    }

    private MoreActivity more() {
        // The More page, opened from the Me tab's iv_more.
        return tap(main, R.id.iv_more, MoreActivity.class);
    }

    @Test
    public void cashWalletShowsTheBalanceAndTheStatementByMonthAndType() {
        // The cash wallet shows 250.00, member 1001's balance.
        WalletActivity wallet = tap(more(), R.id.miv_wallet, WalletActivity.class);
        waitForText(wallet, "250.00");
        DetailActivity detail = tap(wallet, R.id.tv_edit, DetailActivity.class);
        // iv_month opens the year and month pickers.
        tap(detail, R.id.iv_month);
        ((NumberPicker) detail.findViewById(R.id.wp_year)).setValue(2026 - 2019);
        ((NumberPicker) detail.findViewById(R.id.wp_month)).setValue(11);
        // The year picker's value is an index, 2026 - 2019 = 7. Month value 11 shows as "2026-12",
        // so months count from 0. tv_ok then reloads the statement.
        tap(detail, R.id.tv_ok);
        waitForText(detail, "Gift to Binh");
        List<String> texts = AppDriver.texts(detail);
        // The month's entries show signed amounts, and the texts also hold 115.00 and 20.00.
        // "Platform gift" has no entry in this month.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2026-12", "+100.00", "-20.00")));
        assertTrue(texts.toString(), texts.toString().contains("115.00") && texts.toString().contains("20.00"));
        assertFalse(texts.contains("Platform gift"));
        tap(detail, R.id.iv_choose);
        // the type grid: all, recharge, platform gift, promotion share, gifts sent
        android.view.ViewGroup grid = last(detail, R.id.recycle_view);
        // Child 3 of the laid-out grid is the fourth type. Once tv_affirm confirms, only that type
        // is listed: the gift entry and +100.00 go, and "Invite share" stays.
        grid.getChildAt(3).performClick();
        last(detail, R.id.tv_affirm).performClick();
        driver.waitFor(() -> !AppDriver.texts(detail).contains("Gift to Binh"));
        texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.contains("Invite share") && !texts.contains("+100.00"));
    }

    @Test
    public void topUpFromTheWalletRecordsUnpaidPaymentsOfTheChosenAmounts() {
        WalletActivity wallet = tap(more(), R.id.miv_wallet, WalletActivity.class);
        waitForText(wallet, "250.00");
        // The wallet's bt_ok opens the top-up screen, which shows the same 250.00 and a custom
        // entry.
        RechargeActivity recharge = tap(wallet, R.id.bt_ok, RechargeActivity.class);
        waitForText(recharge, text(R.string.other_zidingyi));
        assertTrue(AppDriver.texts(recharge).contains("250.00"));
        // No amount is chosen yet, so the screen refuses with a toast.
        tap(recharge, R.id.bt_ok);
        assertEquals(text(R.string.withdraw_qxzjine), toast());
        // Row 1 is 50, and ll_zfb gives pay_method "1"; ll_wx later gives "2".
        tapRow(recharge, R.id.recycle_view, 1);
        tap(recharge, R.id.ll_zfb);
        tap(recharge, R.id.bt_ok);
        driver.waitFor(() -> payments("recharge").size() == 1);
        assertEquals(50.0, payments("recharge").get(0).get("amount"));
        assertEquals("1", payments("recharge").get(0).get("pay_method"));
        // the custom amount: empty is refused by the screen, "0" by the server, 35 is sent
        tapRow(recharge, R.id.recycle_view, 3);
        last(recharge, R.id.tv_affirm).performClick();
        assertEquals(text(R.string.shopping_jebnweikong), toast());
        type(recharge, R.id.et_money, "0");
        last(recharge, R.id.tv_affirm).performClick();
        tap(recharge, R.id.ll_wx);
        tap(recharge, R.id.bt_ok);
        driver.waitFor(() -> "Invalid amount".equals(toast()));
        // Tapping the custom row again reopens its amount dialog for a new value.
        tapRow(recharge, R.id.recycle_view, 3);
        type(recharge, R.id.et_money, "35");
        last(recharge, R.id.tv_affirm).performClick();
        tap(recharge, R.id.bt_ok);
        driver.waitFor(() -> payments("recharge").size() == 2);
        assertEquals(35.0, payments("recharge").get(1).get("amount"));
        assertEquals("2", payments("recharge").get(1).get("pay_method"));
        // The balance stays 250.00 because both payments are unpaid.
        assertEquals("250.00", member().get("wallet"));
    }

    /** Home tab's feed -> live hall -> the first room, as a viewer. */
    private TCAudienceActivity liveRoom() {
        // Shows the home tab, from which the driver goes on to the live hall.
        main.findViewById(R.id.navi_home).performClick();
        driver.settle();
        LiveHallActivity hall = driver.liveHall(main);
        RecyclerView rooms = hall.findViewById(R.id.rv_rooms);
        // getChildCount counts laid-out rows, so this waits for the room list to be drawn.
        driver.waitFor(() -> rooms.getChildCount() > 0);
        rooms.getChildAt(0).performClick();
        return driver.follow(hall, TCAudienceActivity.class);
    }

    @Test
    public void topUpFromTheLiveRoomSheetRecordsUnpaidPayments() {
        TCAudienceActivity room = liveRoom();
        // The gift button opens a gift sheet. Its tv_recharge opens the price sheet, a
        // DialogFragment tagged "dialogFragment".
        room.findViewById(R.id.btn_gift).performClick();
        driver.waitFor(() -> last(room, R.id.tv_recharge) != null);
        last(room, R.id.tv_recharge).performClick();
        driver.settle();
        View sheet = room.getSupportFragmentManager().findFragmentByTag("dialogFragment").getView();
        RecyclerView prices = sheet.findViewById(R.id.recycle_view);
        // The sheet lists three prices once its adapter is set.
        driver.waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3);
        // With no price chosen bt_ok sends nothing, so the first recorded payment below is the 50.
        sheet.findViewById(R.id.bt_ok).performClick();
        driver.settle();
        // Price 1 with ll_zfb gives amount 50 and pay_method "1". Price 0 with ll_wx gives 10 and
        // "2".
        tapRow(prices, 1);
        sheet.findViewById(R.id.ll_zfb).performClick();
        sheet.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(() -> payments("recharge").size() == 1);
        tapRow(prices, 0);
        sheet.findViewById(R.id.ll_wx).performClick();
        sheet.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(() -> payments("recharge").size() == 2);
        assertEquals(50.0, payments("recharge").get(0).get("amount"));
        assertEquals("1", payments("recharge").get(0).get("pay_method"));
        assertEquals(10.0, payments("recharge").get(1).get("amount"));
        assertEquals("2", payments("recharge").get(1).get("pay_method"));
        // Unpaid top-ups leave the cash balance at 250.00.
        assertEquals("250.00", member().get("wallet"));
    }

    @Test
    public void theSharePosterFromTheLiveRoomIsSavedToThePhotos() throws Exception {
        TCAudienceActivity room = liveRoom();
        // btn_share1 opens the poster screen, and a long press on tv_save writes the poster out.
        room.findViewById(R.id.btn_share1).performClick();
        PostersActivity poster = driver.follow(room, PostersActivity.class);
        poster.findViewById(R.id.tv_save).performLongClick();
        driver.waitFor(() -> text(R.string.shopping_tpbcchenggong).equals(toast()));
        // After the save, the poster must be the only file in the camera folder.
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        // Bytes 1 to 3 of any PNG file are the letters "PNG" of the format's fixed signature, so
        // the saved file is a PNG image.
        assertEquals("PNG", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), 1, 3, "ISO-8859-1"));
    }

    @Test
    public void withdrawCashToABoundAlipayAndSeeTheHistory() {
        // With an Alipay account and a name on the member row, the withdraw entry opens the amount
        // screen instead of the binding form.
        member().put("alipay", "anna@example.com");
        member().put("trueName", "Anna Tran");
        WalletActivity wallet = tap(more(), R.id.miv_wallet, WalletActivity.class);
        waitForText(wallet, "250.00");
        WithdrawActivity withdraw = tap(wallet, R.id.bt_shouyi, WithdrawActivity.class);
        // 200.00 is the withdrawable amount shown.
        waitForText(withdraw, "200.00");
        WithLastActivity last = tap(withdraw, R.id.miv_alipay, WithLastActivity.class);
        // An empty amount is refused by the screen.
        tap(last, R.id.bt_withdraw);
        assertEquals(text(R.string.withdraw_txjebnweikong), toast());
        type(last, R.id.et_money, "0");
        // "0" gets its own toast: the message text followed by the amount.
        tap(last, R.id.bt_withdraw);
        assertEquals(text(R.string.withdraw_txjewei) + "0", toast());
        // A lone "." is refused like an empty field.
        type(last, R.id.et_money, ".");
        tap(last, R.id.bt_withdraw);
        assertEquals(text(R.string.withdraw_txjebnweikong), toast());
        // 500 is above the 200.00 available, so the server refuses it.
        type(last, R.id.et_money, "500");
        tap(last, R.id.bt_withdraw);
        driver.waitFor(() -> "Insufficient withdrawable balance".equals(toast()));
        // 50 goes through and the screen finishes. expend_money drops from 200.00 to 150.00.
        type(last, R.id.et_money, "50");
        tap(last, R.id.bt_withdraw);
        driver.waitFor(last::isFinishing);
        assertEquals("150.00", member().get("expend_money"));
        // The wallet screen is still open, so the withdraw screen is opened from it again and
        // shows 150.00.
        WithdrawActivity again = tap(wallet, R.id.bt_shouyi, WithdrawActivity.class);
        waitForText(again, "150.00");
        // The history lists the new 50.00 request and an older 30.00 one, each with its status
        // text.
        WithListActivity history = tap(again, R.id.tv_edit, WithListActivity.class);
        waitForText(history, "50.00");
        List<String> texts = AppDriver.texts(history);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("50.00", text(R.string.shopping_dchuli),
                "30.00", text(R.string.shopping_ydaozhang))));
    }

    @Test
    public void bindAnAlipayAccountForWithdrawal() {
        WalletActivity wallet = tap(more(), R.id.miv_wallet, WalletActivity.class);
        WithdrawActivity withdraw = tap(wallet, R.id.bt_shouyi, WithdrawActivity.class);
        // Before binding, miv_alipay's status is bind_djbangding.
        driver.waitFor(() -> text(R.string.bind_djbangding).equals(
                ((com.pv.pvtrades.widget.MyItemView) withdraw.findViewById(R.id.miv_alipay)).getStatus()));
        AliBindActivity bind = tap(withdraw, R.id.miv_alipay, AliBindActivity.class);
        // The form checks the account first, then the name, each with its own toast.
        tap(bind, R.id.bt_bind);
        assertEquals(text(R.string.bind_zfbzhbnweikong), toast());
        type(bind, R.id.et_account, "anna@example.com");
        tap(bind, R.id.bt_bind);
        assertEquals(text(R.string.bind_zsxmbnweikong), toast());
        type(bind, R.id.et_name, "Anna Tran");
        tap(bind, R.id.bt_bind);
        // With both fields filled, the form finishes with a toast, and the account and name land
        // on the member row.
        driver.waitFor(bind::isFinishing);
        assertEquals(text(R.string.bind_bdchenggong), toast());
        assertEquals("anna@example.com", member().get("alipay"));
        assertEquals("Anna Tran", member().get("trueName"));
        // A fresh withdraw screen now shows bind_djtixian, and the same entry opens the amount
        // screen.
        WithdrawActivity again = tap(wallet, R.id.bt_shouyi, WithdrawActivity.class);
        driver.waitFor(() -> text(R.string.bind_djtixian).equals(
                ((com.pv.pvtrades.widget.MyItemView) again.findViewById(R.id.miv_alipay)).getStatus()));
        tap(again, R.id.miv_alipay, WithLastActivity.class);
    }

    @Test
    public void beanWalletShowsTheBalanceRecordsAndBanner() {
        MissionRecordActivity beans = beanWallet();
        waitForText(beans, "Watch reward");
        List<String> texts = AppDriver.texts(beans);
        // Two records are listed, "Watch reward" among them, and "10PTOK" and "5.00" are among the
        // texts.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("10PTOK", "5.00")));
        assertEquals(2, ((RecyclerView) last(beans, R.id.recycle_view)).getAdapter().getItemCount());
        android.view.ViewGroup banner = last(beans, R.id.my_yuandou_banner);
        // The banner's images get click listeners only once its data loads, so the test waits for
        // one.
        driver.waitFor(() -> findClickable(banner) != null);
        findClickable(banner).performClick();
        // The banner opens an article in WebView2Activity. The check passes when any article row's
        // title is shown and its url, joined to the base URL, is the one loaded.
        WebView2Activity article = driver.follow(beans, WebView2Activity.class);
        // The titles and links arrive as written ("Binh's", "?id="), not as u0027 or u003d.
        assertTrue(AppDriver.texts(article) + " " + url(article), driver.server.store.table("articles").stream().anyMatch(a ->
                AppDriver.texts(article).contains(a.get("title")) && url(article).equals(BaseApp.getModel().getBaseUrl() + a.get("url"))));
    }

    private static View findClickable(View view) {
        // The first ImageView with a click listener in depth-first order, or null.
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findClickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void depositPtokShowsTheAddressAndRecordsTheUnpaidDeposit() {
        // The bean records' deposit entry opens CZTXActivity, which shows the deposit address.
        CZTXActivity deposit = tap(beanWallet(), R.id.my_yuandou_chongzhi, CZTXActivity.class);
        waitForText(deposit, "PTOK7f3a9c21e04b");
        // An empty amount is refused with other_bnweikong.
        tap(deposit, R.id.chongzhi2_bt);
        assertEquals(text(R.string.other_bnweikong), toast());
        type(deposit, R.id.chongzhi2_et, "25");
        // 25 opens a dialog that shows the amount and records an unpaid coin_deposit payment of
        // 25.0.
        tap(deposit, R.id.chongzhi2_bt);
        driver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView amount = ShadowDialog.getLatestDialog().findViewById(R.id.tv_deposit_money);
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("25"));
        assertEquals(25.0, payments("coin_deposit").get(0).get("amount"));
        // Beans stay "120" because the deposit is unpaid.
        assertEquals("120", member().get("beans"));
    }

    @Test
    public void withdrawPtokToAnAddress() {
        MissionRecordActivity beans = beanWallet();
        // The same CZTXActivity, opened from the withdraw entry, works on its tixian2 fields.
        CZTXActivity withdraw = tap(beans, R.id.my_yuandou_tixian, CZTXActivity.class);
        tap(withdraw, R.id.tixian2_bt);
        assertEquals(text(R.string.other_bnweikong), toast());
        type(withdraw, R.id.tixian2_et, "30");
        // An amount with no address is refused with the address label joined to other_bnweikong.
        tap(withdraw, R.id.tixian2_bt);
        assertEquals(text(R.string.tixiandizhi) + " " + text(R.string.other_bnweikong), toast());
        type(withdraw, R.id.tixian2_address, "PTOKabc123");
        // 500 beans is more than the 120 held, so the server refuses it.
        type(withdraw, R.id.tixian2_et, "500");
        tap(withdraw, R.id.tixian2_bt);
        driver.waitFor(() -> "Insufficient beans".equals(toast()));
        // 30 goes through. Beans fall from 120 to 90.00 and the amount field is cleared.
        type(withdraw, R.id.tixian2_et, "30");
        tap(withdraw, R.id.tixian2_bt);
        driver.waitFor(() -> text(R.string.chat_chenggong).equals(toast()));
        assertEquals("90.00", member().get("beans"));
        assertEquals("", ((EditText) last(withdraw, R.id.tixian2_et)).getText().toString());
        // Reopening the records shows the new withdrawal with its address.
        MissionRecordActivity again = tap(main, R.id.iv_wallet, MissionRecordActivity.class);
        waitForText(again, "Withdraw to PTOKabc123");
    }

    @Test
    public void tradingCentreOpensFromTheMorePage() {
        WebViewActivity trade = tap(more(), R.id.miv_jiaoyisuo, WebViewActivity.class);
        // The link carries member id 1001 and the signed-in phone. The screen's title is
        // menu_jyzhongxin followed by "2".
        assertEquals("http://127.0.0.1/trade.php?memberId=1001&phone=" + BaseApp.getModel().getUserPhone(), url(trade));
        assertTrue(AppDriver.texts(trade).contains(text(R.string.menu_jyzhongxin) + "2"));
    }

    @Test
    public void tradingCentreOpensFromTheMeTabAfterTheSessionCheck() {
        // The Me-tab entry goes through TradingActivity, whose page URL carries memberId 1001 and
        // a phone.
        TradingActivity trade = tap(main, R.id.mys_jys_layout, TradingActivity.class);
        assertTrue(url(trade), url(trade).startsWith(BaseApp.getModel().getBaseUrl() + "trade.php/login/index?memberId=1001&phone="));
        // The rules button opens the trading rules page.
        WebViewActivity rules = tap(trade, R.id.rule_description, WebViewActivity.class);
        assertEquals(BaseApp.getModel().getBaseUrl() + "api.php/Detail/trading_rules", url(rules));
    }

    @Test
    public void realNameVerificationWithAValidIdPasses() {
        // realNameForm has put a place in tv_address through the picker.
        RealNameActivity form = realNameForm("110101199003071234");
        assertFalse(((android.widget.TextView) form.findViewById(R.id.tv_address)).getText().toString().isEmpty());
        // bt_ok sends the form and opens the result screen. The member's is_ok becomes 5, and the
        // number is stored as card.
        tap(form, R.id.bt_ok);
        RealNameAuthStateActivity state = driver.follow(form, RealNameAuthStateActivity.class);
        assertTrue(AppDriver.texts(state).contains(text(R.string.bind_gxrzchenggong)));
        assertEquals(5L, ((Number) member().get("is_ok")).longValue());
        assertEquals("110101199003071234", member().get("card"));
    }

    @Test
    public void realNameFormChecksItsFieldsAndAFailedCheckLeadsToTheFeePage() {
        RealNameActivity form = tap(main, R.id.tv_real, RealNameActivity.class);
        // Each tap with one more field filled moves the toast on: name, then ID number, then a
        // third check.
        tap(form, R.id.bt_ok);
        assertEquals(text(R.string.bind_zsxmbnweikong), toast());
        type(form, R.id.et_name, "Anna Tran");
        tap(form, R.id.bt_ok);
        assertEquals(text(R.string.bind_sfzhbnweikong), toast());
        type(form, R.id.et_num, "12345");
        tap(form, R.id.bt_ok);
        assertEquals(text(R.string.adds_xxdzbnweikong), toast());
        // Finished so that realNameForm opens a fresh form and fills it through the picker.
        form.finish();
        RealNameActivity again = realNameForm("12345");
        // The server refuses the short number. The result screen opens with the server's toast and
        // the bind_rzsbqcxrenzheng text.
        tap(again, R.id.bt_ok);
        RealNameAuthStateActivity state = driver.follow(again, RealNameAuthStateActivity.class);
        assertEquals("ID number does not match the name", toast());
        assertTrue(AppDriver.texts(state).contains(text(R.string.bind_rzsbqcxrenzheng)));
        // tv_submit on the result screen opens the fee page showing 30.00.
        PayRealActivity fee = tap(state, R.id.tv_submit, PayRealActivity.class);
        waitForText(fee, main.getString(R.string.pay_real_fee, "30.00"));
        // bt_pay records an unpaid cert payment and shows pay_unavailable, and is_ok stays 4.
        tap(fee, R.id.bt_pay);
        driver.waitFor(() -> payments("cert").size() == 1);
        driver.waitFor(() -> text(R.string.pay_unavailable).equals(toast()));
        assertEquals(4L, ((Number) member().get("is_ok")).longValue());
    }

    @Test
    public void anchorCertificationFeeIsPaidWithBeansOrLeftUnpaidOnline() {
        // The operator approved the application and asks for the fee: Cast2's popup leads to the fee screen.
        member().put("anchor_state", 6);
        // The live hall's tv_edit opens Cast2Activity. Its popup's tv_affirm leads to
        // PayHostlActivity, which shows a fee of 100.
        Cast2Activity cast2 = tap(driver.liveHall(main), R.id.tv_edit, Cast2Activity.class);
        driver.waitFor(() -> AppDriver.texts(cast2).contains("Pay the fee"));
        last(cast2, R.id.tv_affirm).performClick();
        PayHostlActivity pay = driver.follow(cast2, PayHostlActivity.class);
        assertTrue(AppDriver.texts(pay).toString(), AppDriver.texts(pay).containsAll(java.util.Arrays.asList("Anchor certification", "100")));
        // With no method chosen nothing is sent, so no applyPay call appears.
        tap(pay, R.id.bt_ok);
        assertFalse(driver.server.calls().contains("api.php/Room/applyPay"));
        // cb_zfb records an unpaid anchor payment, and the screen stays open.
        tap(pay, R.id.cb_zfb);
        tap(pay, R.id.bt_ok);
        driver.waitFor(() -> payments("anchor").size() == 1);
        assertFalse(pay.isFinishing());
        // cb_yuandou pays from beans: the screen finishes with the literal toast and returns hostl
        // 1 in its result. Beans fall from 120 to 20.00, the fee of 100 taken.
        tap(pay, R.id.cb_yuandou);
        tap(pay, R.id.bt_ok);
        driver.waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(1, shadowOf(pay).getResultIntent().getIntExtra("hostl", 0));
        assertEquals("20.00", member().get("beans"));
    }

    @Test
    public void vipUpgradeShowsThePriceAndLeavesTheOrderUnpaid() {
        // VipTwoActivity reads recordId from its intent, so it is launched directly with "1001".
        android.content.Intent intent = new android.content.Intent(main, VipTwoActivity.class);
        intent.putExtra("recordId", "1001");
        VipTwoActivity vip = driver.launch(VipTwoActivity.class, intent);
        // 99.00 is the price shown. iv_zfb and bt_ok then record an unpaid vip payment with that
        // recordId and pay_method "1".
        waitForText(vip, "99.00");
        tap(vip, R.id.iv_zfb);
        tap(vip, R.id.bt_ok);
        driver.waitFor(() -> payments("vip").size() == 1);
        assertEquals("1001", payments("vip").get(0).get("recordId"));
        assertEquals("1", payments("vip").get(0).get("pay_method"));
        // member_type stays "0" while the order is unpaid.
        assertEquals("0", member().get("member_type"));
    }

    @Test
    public void welfareClaimIsCheckedSentUnpaidAndLeadsToTheSuccessPageOncePaid() {
        FuLiActivity fuli = tap(more(), R.id.miv_fuli, FuLiActivity.class);
        // The welfare page shows 200.00.
        waitForText(fuli, "200.00");
        // Name, phone and address are checked in that order, one toast each.
        tap(fuli, R.id.tv_pay);
        assertEquals(text(R.string.bind_qsrxingming), toast());
        type(fuli, R.id.et_name, "Anna Tran");
        tap(fuli, R.id.tv_pay);
        assertEquals(text(R.string.adds_qsrsjhaoma), toast());
        type(fuli, R.id.et_phone, "13800000001");
        tap(fuli, R.id.tv_pay);
        assertEquals(text(R.string.adds_qsrxxdizhi), toast());
        type(fuli, R.id.et_address, "12 Hang Bac, Hanoi");
        ((android.widget.RadioGroup) fuli.findViewById(R.id.rg)).check(R.id.rb2);
        // rb2, checked just above, gives type "2", and ll_zfb gives pay_method "1". The recorded
        // claim also keeps the typed address.
        tap(fuli, R.id.ll_zfb);
        tap(fuli, R.id.tv_pay);
        driver.waitFor(() -> payments("welfare").size() == 1);
        Map<String, Object> claim = payments("welfare").get(0);
        assertEquals("2", claim.get("type"));
        assertEquals("1", claim.get("pay_method"));
        assertEquals("12 Hang Bac, Hanoi", claim.get("address"));
        // Unpaid, the page stays open.
        assertFalse(fuli.isFinishing());
        // the billing service would report the payment: the test does it
        org.greenrobot.eventbus.EventBus.getDefault().post("ok");
        // The page listens on EventBus's default bus, and the posted "ok" string leads it to
        // PaySuccessActivity.
        driver.follow(fuli, PaySuccessActivity.class);
    }

    @Test
    public void taskBagTicketsAreReceivedAndExchangedForBeans() {
        MissionActivity mission = tap(main, R.id.mys_rwzq_layout_rwb_layout, MissionActivity.class);
        ((android.support.design.widget.TabLayout) mission.findViewById(R.id.xTablayout)).getTabAt(1).select();
        // Tab 1, selected just above, lists "Starter task bag".
        waitForText(mission, "Starter task bag");
        // The row's tv_submit first receives the bag, setting ticket 1's button_type to "3", after
        // which the same button reads withdraw_duihuan.
        tapInRow(mission, "Starter task bag", R.id.tv_submit);
        driver.waitFor(() -> "3".equals(ticket("1").get("button_type")));
        // With 10 beans the exchange is refused by the server. With 120 it goes through, sets
        // ticket 1's type to "1" and leaves 100.00 beans, 20 used.
        member().put("beans", "10");
        waitForText(mission, text(R.string.withdraw_duihuan));
        tapInRow(mission, "Starter task bag", R.id.tv_submit);
        driver.waitFor(() -> "Insufficient beans".equals(toast()));
        member().put("beans", "120");
        tapInRow(mission, "Starter task bag", R.id.tv_submit);
        driver.waitFor(() -> "1".equals(ticket("1").get("type")));
        assertEquals("100.00", member().get("beans"));
        // The exchanged bag leaves this tab's list.
        driver.waitFor(() -> !AppDriver.texts(mission).contains("Starter task bag"));
        ((android.support.design.widget.TabLayout) mission.findViewById(R.id.xTablayout)).getTabAt(0).select();
        // Tab 0, selected just above, lists "Trial task bag".
        driver.settle();
        assertTrue(AppDriver.texts(mission).contains("Trial task bag"));
        // The rules button opens the task rules page.
        WebViewActivity rules = tap(mission, R.id.rule_description, WebViewActivity.class);
        assertEquals(BaseApp.getModel().getBaseUrl() + "api.php/Detail/task_rules", url(rules));
    }

    private Map<String, Object> ticket(String id) {
        // id is compared with equals on the stored value, so ticket ids must be stored as strings.
        // A missing id fails with an AssertionError naming it.
        for (Map<String, Object> row : driver.server.store.table("tickets")) {
            if (id.equals(row.get("id"))) {
                return row;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void dailyTasksShowWhatIsDoneToday() {
        RenWuActivity tasks = tap(main, R.id.mys_wdqb_layout_mrrw_layout, RenWuActivity.class);
        // Three daily tasks are listed: one shown as renwu_done and two as renwu_todo.
        waitForText(tasks, "Watch 3 videos");
        List<String> texts = AppDriver.texts(tasks);
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, text(R.string.renwu_done)));
        assertEquals(texts.toString(), 2, java.util.Collections.frequency(texts, text(R.string.renwu_todo)));
        // The More page's miv_task opens the same screen.
        tap(more(), R.id.miv_task, RenWuActivity.class);
    }

    @Test
    public void energyAndBeanRecordsShowTheGrowthAndBeans() {
        MyPowerAvtivity power = tap(more(), R.id.ll_my_power, MyPowerAvtivity.class);
        // The energy page lists the "Daily sign-in" record, with its value shown as "35+5".
        waitForText(power, "Daily sign-in");
        assertTrue(AppDriver.texts(power).toString(), AppDriver.texts(power).contains("35+5"));
        // The bean entry opens the same activity on its second page, index 1 of vp_power, with the
        // 120 balance.
        MyPowerAvtivity beans = tap(more(), R.id.ll_my_yuandou, MyPowerAvtivity.class);
        waitForText(beans, "120PTOK");
        assertEquals(1, ((android.support.v4.view.ViewPager) beans.findViewById(R.id.vp_power)).getCurrentItem());
    }

    @Test
    public void levelsRankAndGrowthRecordOpenByTheirIntents() {
        // Opened by intent with no extras. The level list holds three levels, "Bronze" among them.
        LevelActivity levels = open(LevelActivity.class);
        waitForText(levels, "Bronze");
        assertEquals(3, ((RecyclerView) levels.findViewById(R.id.rlv_adr_list)).getAdapter().getItemCount());
        RankActivity rank = open(RankActivity.class);
        // The rank screen's tv_how opens the upgrade rules page.
        WebViewActivity how = tap(rank, R.id.tv_how, WebViewActivity.class);
        assertEquals(BaseApp.getModel().getBaseUrl() + "api.php/Detail/upgrade", url(how));
        GrowUpActivity grow = open(GrowUpActivity.class);
        // The growth record lists "Daily sign-in" and a "35" entry.
        waitForText(grow, "Daily sign-in");
        assertTrue(AppDriver.texts(grow).toString(), AppDriver.texts(grow).contains("35"));
    }

    @Test
    public void guildSearchJoinAndQuit() {
        GuildActivity guild = open(GuildActivity.class);
        // An empty search is refused with the literal toast.
        tap(guild, R.id.tv_ok);
        assertEquals("搜索昵称不能为空", toast());
        type(guild, R.id.et_search, "Hanoi");
        // Searching "Hanoi" lists the matching guilds and leaves "Saigon Streets" out.
        tap(guild, R.id.tv_ok);
        waitForText(guild, "Hanoi Night Market");
        assertFalse(AppDriver.texts(guild).contains("Saigon Streets"));
        // Each tv_enter sends one doChange request, and the second is awaited by counting calls.
        tapInRow(guild, "Hanoi Night Market", R.id.tv_enter);
        driver.waitFor(() -> driver.server.calls().contains("api.php/Guild/doChange"));
        tapInRow(guild, "Hanoi Foodies", R.id.tv_enter);
        driver.waitFor(() -> java.util.Collections.frequency(driver.server.calls(), "api.php/Guild/doChange") == 2);
        List<Map<String, Object>> guilds = driver.server.store.table("guilds");
        // The store's first guild keeps only 1002 as member, and the second lists 1001 as
        // applicant.
        assertEquals(java.util.Arrays.asList("1002"), guilds.get(0).get("members"));
        assertEquals(java.util.Arrays.asList("1001"), guilds.get(1).get("applicants"));
        // Searching again reloads the rows, and applying to the same guild again only shows the
        // literal toast.
        tap(guild, R.id.tv_ok);
        driver.settle();
        tapInRow(guild, "Hanoi Night Market", R.id.tv_enter);
        assertEquals("已申请，请耐心等待", toast());
    }

    @Test
    public void promotionShowsTheInviteCodeAndLinkAndLeadsToMyTeam() {
        PromotionActivity promotion = tap(more(), R.id.miv_promotion, PromotionActivity.class);
        List<String> texts = AppDriver.texts(promotion);
        // The invite code 1001 is shown spaced out, and the share link is the base URL with
        // "share?code=1001".
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("1 0 0 1",
                BaseApp.getModel().getBaseUrl() + "share?code=1001")));
        // bt_post copies text holding that link to the clipboard.
        tap(promotion, R.id.bt_post);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains(BaseApp.getModel().getBaseUrl() + "share?code=1001"));
        // bt_my opens the team screen, which must list the other member.
        MyNextActivity team = tap(promotion, R.id.bt_my, MyNextActivity.class);
        waitForText(team, "Binh");
    }

    @Test
    public void promotionFromTheMeTabNeedsABoundInviter() {
        main.findViewById(R.id.mys_wdqb_layout_wdtg_layout).performClick();
        // The Me-tab entry only shows the bind_txyoqingma toast. No screen is started, so
        // getNextStartedActivity returns null.
        assertEquals(text(R.string.bind_txyoqingma), toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void talentRankingListsMembersByBeansFromFirstPlace() {
        main.findViewById(R.id.navi_message).performClick();
        driver.settle();
        // The message tab's ll_talent opens the talent ranking.
        TalentActivity talent = tap(main, R.id.ll_talent, TalentActivity.class);
        waitForText(talent, "Binh");
        List<String> texts = AppDriver.texts(talent);
        // The signed-in member comes before the other, and the text just before her name is her
        // place, "1".
        assertTrue(texts.toString(), texts.indexOf("Anna") < texts.indexOf("Binh"));
        assertEquals(texts.toString(), "1", texts.get(texts.indexOf("Anna") - 1));
    }

    @Test
    public void newbieGuideListsItsEntries() {
        tap(main, R.id.navi_message);
        // The guide entry sits on the message tab's conversations page, so both are tapped first.
        tap(main, R.id.message2_conversations);
        XSBKActivity guide = tap(main, R.id.message_xinshoubikan, XSBKActivity.class);
        waitForText(guide, "How do I withdraw?");
        assertTrue(AppDriver.texts(guide).contains("What are beans?"));
    }

    @Test
    public void cityPartnerApplicationChecksItsForm() {
        CityPartnerActivity form = tap(more(), R.id.miv_city_partner, CityPartnerActivity.class);
        // Name, ID number and the front photo are checked in turn. Missing the photo, the form
        // stops at a toast and no cityCert request is made.
        tap(form, R.id.bt_ok);
        assertEquals(text(R.string.bind_zsxmbnweikong), toast());
        type(form, R.id.et_city_name, "Anna Tran");
        tap(form, R.id.bt_ok);
        assertEquals(text(R.string.bind_sfzhbnweikong), toast());
        type(form, R.id.et_city_id, "110101199003071234");
        type(form, R.id.et_city_phone, "13800000001");
        tap(form, R.id.bt_ok);
        assertEquals(text(R.string.bind_sfzzmzpbnweikong), toast());
        assertFalse(driver.server.calls().contains("api.php/User/cityCert"));
    }

    @Test
    public void cityPartnerApplicationSendsTheUploadedIdPhotos() throws Exception {
        CityPartnerActivity form = tap(more(), R.id.miv_city_partner, CityPartnerActivity.class);
        type(form, R.id.et_city_name, "Anna Tran");
        type(form, R.id.et_city_id, "110101199003071234");
        type(form, R.id.et_city_phone, "13800000001");
        // iv_city_front opens the photo sheet, and pick answers it; the upload lands as one
        // uploads row.
        tap(form, R.id.iv_city_front);
        pick(form, "front.jpg");
        driver.waitFor(() -> driver.server.store.table("uploads").size() == 1);
        // Lets the upload's result reach the form before it is sent.
        driver.settle();
        tap(form, R.id.bt_ok);
        // With only the front photo, the form asks for the back one.
        assertEquals(text(R.string.bind_sfzfmzpbnweikong), toast());
        tap(form, R.id.iv_city_observe);
        pick(form, "back.jpg");
        driver.waitFor(() -> driver.server.store.table("uploads").size() == 2);
        driver.settle();
        tap(form, R.id.bt_ok);
        // With both photos, the form finishes with the literal toast and adds a city_partners row.
        driver.waitFor(form::isFinishing);
        assertEquals("城市合伙人申请成功,请等待审核", toast());
        Map<String, Object> application = driver.server.store.table("city_partners").get(0);
        List<Object> keys = new java.util.ArrayList<>();
        driver.server.store.table("uploads").forEach(row -> keys.add(row.get("key")));
        // The application's card_frond and card_reverse hold the two upload keys in upload order,
        // front first.
        assertEquals(keys, java.util.Arrays.asList(application.get("card_frond"), application.get("card_reverse")));
        assertEquals("13800000001", application.get("mobile"));
        // The member row's city_status becomes 2 after the application.
        assertEquals(2, member().get("city_status"));
    }

    /** Takes the gallery choice of the photo sheet and answers the picker with a picture the test writes. */
    private void pick(Activity screen, String name) throws Exception {
        // tv_choose on the photo sheet starts the picker for a result.
        last(screen, R.id.tv_choose).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        // The file holds a short text, not image data; only its path is handed back.
        java.nio.file.Files.write(file.toPath(), ("picture " + name).getBytes());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.luck.picture.lib.entity.LocalMedia(file.getPath(), file.getPath(), 1));
        // Answers the request's intent with RESULT_OK and the picked list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new android.content.Intent()
                .putExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Lets the form take the result and start its upload.
        driver.settle();
    }
}
