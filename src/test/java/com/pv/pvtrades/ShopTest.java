/*
 * Robolectric tests that drive the app's shop screens from the welcome screen through AppDriver,
 * tapping views, following the activities each tap starts, and then checking both the texts on
 * screen and the rows held in driver.server.store. Views are reached by their shown text (find,
 * tap, near), by the last child of the decor view (layer) or inside the latest dialog, and most
 * taps are followed by driver.settle so that the next tap is taken. setUp signs member 1001 in and
 * keeps the resulting MainActivity in main; myShop relaunches as member 1002 and replaces main, so
 * later helpers act on the newest main. Some tests swap a server route for one that throws
 * StubServer.Refusal, or edit store rows before a screen loads them. Many assertions address rows
 * by their list position, such as the sixth order, so they depend on the order of the rows the
 * store holds at the start.
 */
package com.pv.pvtrades;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.activity.PraiseActivity;
import com.pv.pvtrades.activity.GoodShopActivity;
import com.pv.pvtrades.activity.ConfirmBuyActivity;
import com.pv.pvtrades.activity.PayOrderActivity;
import com.pv.pvtrades.activity.AddrActivity;
import com.pv.pvtrades.activity.AddAdsActivity;
import com.pv.pvtrades.activity.EditAdsActivity;
import com.pv.pvtrades.activity.MoreActivity;
import com.pv.pvtrades.activity.UserOMActivity;
import com.pv.pvtrades.activity.ExpressInfoActivity;
import com.pv.pvtrades.activity.MyShopActivity;
import com.pv.pvtrades.activity.OrderManagerActivity;
import com.pv.pvtrades.activity.OrderInfoActivity;
import com.pv.pvtrades.activity.RefundOrderActivity;
import com.pv.pvtrades.activity.RefundUserActivity;
import com.pv.pvtrades.activity.UserOrderInfoActivity;
import com.pv.pvtrades.activity.DeliverActivity;
import com.pv.pvtrades.activity.ApplyRefundActivity;
import com.pv.pvtrades.activity.EvaluateActivity;
import com.pv.pvtrades.activity.ProductManagerActivity;
import com.pv.pvtrades.activity.ProductSearchActivity;
import com.pv.pvtrades.activity.ProductNewActivity;
import com.pv.pvtrades.activity.ProductInfoActivity;
import com.pv.pvtrades.activity.FillExpressActivity;
import com.pv.pvtrades.activity.ChooseProActivity;
import com.pv.pvtrades.activity.PublishActivity;
import com.pv.pvtrades.activity.PrepareRecordActivity;
import com.pv.pvtrades.activity.EditRecordActivity;
import com.pv.pvtrades.activity.GoShopActivity;
import com.pv.pvtrades.activity.PayShopActivity;
import com.pv.pvtrades.activity.BalanceActivity;
import com.pv.pvtrades.activity.CollectActivity;
import com.pv.pvtrades.activity.ShopInfoActivity;
import com.pv.pvtrades.activity.StoreNameActivity;
import com.pv.pvtrades.activity.ShopCategoryActivity;
import com.pv.pvtrades.activity.ShopMainBusinessActivity;
import com.pv.pvtrades.activity.ShopMainProductActivity;
import com.pv.pvtrades.activity.ShopSearchActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.server.StubServer;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop, from the app's start against the server stand-in: the mall, product detail, buying,
 * addresses, buyer and seller orders, refunds, reviews, the seller's store and products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShopTest {

    /**
     * A new AppDriver is made for each test in setUp and closed in tearDown; its server field
     * holds the routes, the recorded calls and the store whose tables the tests read and edit.
     */
    private AppDriver driver;
    /**
     * Set in setUp and set again by myShop after a relaunch, so openMall and more always work on
     * the MainActivity launched last.
     */
    private MainActivity main;

    /**
     * Runs before each test: the member id must be set before the launch so the app starts signed
     * in as member 1001, whose name "Anna" is what more() waits for.
     */
    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        BaseApp.getModel().setIds("1001");
        // launch starts WelcomeActivity and follow returns the MainActivity that the welcome
        // screen goes on to start.
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
    }

    /**
     * Settling comes before closing so that nothing posted by the test's last tap is left pending
     * on the main looper.
     */
    @After
    public void tearDown() {
        driver.settle(); // lets ButterKnife's click debouncing take taps again
        driver.close();
    }

    /** The mall tab, once its products are in. */
    private void openMall() {
        // navi_guanzhu is the bottom-bar button for the mall; waiting for "Mango chips" proves the
        // product list has arrived from the server and not only that the tab is showing.
        main.findViewById(R.id.navi_guanzhu).performClick();
        driver.waitFor(() -> AppDriver.texts(main).contains("Mango chips"));
    }

    /** Taps the view that shows this text, or the nearest one above it that takes taps. */
    private void tap(Activity screen, String text) {
        // The text may come from a server reply that has not been applied yet; after this wait,
        // the find below cannot return null.
        driver.waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs from the text view to its first ancestor with a click listener, e.g. from a
        // product name to the row that opens the product; the climb stops at the top view, whose
        // parent is not a View, and that top view is clicked if nothing below it listens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after every tap lets the next tap through and runs whatever the click posted,
        // such as a started activity or a popup.
        driver.settle();
    }

    /** The view with this id nearest to the view showing this text: in its row, list or screen. */
    private View near(Activity screen, String text, int id) {
        // Same wait as in tap: the text may arrive later from the server.
        driver.waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs from the text view to the nearest ancestor that holds a view with this id, so the
        // id is looked up within the row of that text first, then its list, then the screen.
        while (view.findViewById(id) == null) {
            // Rows below the visible part of a list are not bound, so scrolling to the last
            // position makes them exist before the lookup is repeated.
            if (view instanceof RecyclerView) { // scrolls down to the list's end, as a user does
                ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
                driver.settle();
            }
            // The check is repeated because the scroll may have bound the view that was sought;
            // only when it still is missing does the climb go one level up.
            if (view.findViewById(id) == null) {
                view = (View) view.getParent();
            }
        }
        // Returns the first view with the id, in depth-first order, inside the ancestor that was
        // found; for a row this is the row's own button.
        return view.findViewById(id);
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given text;
     * buttons count, as they are TextViews. isShown also checks the ancestors, so a hidden subtree
     * is skipped at once and null is returned when nothing matches.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a text on the screen shows this part. */
    private void waitForText(Activity screen, String part) {
        // Unlike tap and near, which need an exact text, this waits for any text that contains the
        // part, e.g. a price inside a longer label.
        driver.waitFor(() -> shows(screen, part));
    }

    /**
     * True as soon as one text from AppDriver.texts contains the part; false when the screen shows
     * no texts at all.
     */
    private static boolean shows(Activity screen, String part) {
        for (String text : AppDriver.texts(screen)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list comes straight from the store, so a test can add rows or change fields with put
     * before a screen loads them, as several tests do, and can read the server's changes after a
     * tap.
     */
    private List<Map<String, Object>> table(String name) {
        return driver.server.store.table(name);
    }

    /**
     * Mall browsing: products by top category and by subcategory, the full shop list and the live
     * search, plus a list load that fails with its refresh spinner stopping.
     */
    @Test
    public void theMallListsCategoriesProductsShopsAndSearchesProducts() {
        openMall();
        tap(main, "Food");
        ShopMainProductActivity food = driver.follow(main, ShopMainProductActivity.class);
        waitForText(food, "Cashew nuts");
        // The Food list must not contain a product from the clothes category.
        assertFalse(AppDriver.texts(food).contains("Linen shirt"));
        // A list that fails to load stops its spinner.
        StubServer.Handler products = driver.server.handler("api.php/Shop/productList");
        // Every product list call now fails with code 0 and the message "Busy", which the app
        // shows as a toast.
        driver.server.route("api.php/Shop/productList", call -> { throw new StubServer.Refusal(0, "Busy"); });
        tap(main, "Food");
        ShopMainProductActivity failed = driver.follow(main, ShopMainProductActivity.class);
        driver.waitFor(() -> "Busy".equals(ShadowToast.getTextOfLatestToast()));
        // Settling after the toast lets any work the failure posted run before the spinner state
        // is read.
        driver.settle();
        assertFalse(((SwipeRefreshLayout) failed.findViewById(R.id.srl)).isRefreshing());
        // Putting the handler back makes the later category lists in this test load normally.
        driver.server.route("api.php/Shop/productList", products);

        main.findViewById(R.id.tv_category).performClick();
        ShopCategoryActivity categories = driver.follow(main, ShopCategoryActivity.class);
        // The first tap picks the top category and the second its subcategory, which opens the
        // product list for that subcategory.
        tap(categories, "Clothes");
        tap(categories, "Linen shirts");
        ShopMainProductActivity shirts = driver.follow(categories, ShopMainProductActivity.class);
        waitForText(shirts, "Linen shirt");
        assertFalse(AppDriver.texts(shirts).contains("Mango chips"));

        tap(main, "Shops");
        // ll_see_more is found in the section that holds "Binh's Corner", so the "see more" of the
        // shops section is tapped.
        near(main, "Binh's Corner", R.id.ll_see_more).performClick();
        ShopMainBusinessActivity shops = driver.follow(main, ShopMainBusinessActivity.class);
        driver.waitFor(() -> AppDriver.texts(shops).containsAll(Arrays.asList("Binh's Corner", "Chi's Closet")));

        // The search field reacts to text changes, so setting the text is enough; "cashew" finds
        // "Cashew nuts" though the case differs.
        main.findViewById(R.id.tv_search).performClick();
        ShopSearchActivity search = driver.follow(main, ShopSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("cashew");
        driver.waitFor(() -> AppDriver.texts(search).contains("Cashew nuts") && !AppDriver.texts(search).contains("Mango chips"));
    }

    /** The product's detail page, opened from the mall's product row. */
    private GoodDetailActivity openMango() {
        // The tap lands on the row that holds "Mango chips", which opens the detail page for that
        // product.
        openMall();
        tap(main, "Mango chips");
        GoodDetailActivity detail = driver.follow(main, GoodDetailActivity.class);
        waitForText(detail, "Mango chips");
        return detail;
    }

    /** The layer (popup) shown last over the screen. */
    private static View layer(Activity screen) {
        // Popups in these tests are found as the last child added to the screen's decor view; when
        // no popup is open this returns the screen's own content.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Collecting from the detail page writes one collects row, the reviews page filters to poor
     * reviews, and the seller's window lists only his store's products.
     */
    @Test
    public void productDetailCollectsShowsReviewsAndTheSellersWindow() {
        GoodDetailActivity detail = openMango();
        // "4.50" is a price as the detail page formats it, with two decimals.
        assertTrue(AppDriver.texts(detail).contains("4.50"));
        detail.findViewById(R.id.iv_collect).performClick();
        driver.settle();
        assertEquals(1, table("collects").size());
        // productId "1" is the product of the opened detail page, Mango chips.
        assertEquals("1", table("collects").get(0).get("productId"));

        detail.findViewById(R.id.ll_more).performClick();
        PraiseActivity reviews = driver.follow(detail, PraiseActivity.class);
        waitForText(reviews, "Crisp and sweet");
        // "Poor 1" is the poor-review filter with its count of one; after the tap only the dry
        // review should load.
        tap(reviews, "Poor 1");
        waitForText(reviews, "A bit dry");

        detail.findViewById(R.id.ll_enter).performClick();
        driver.settle(); // the screen opens after the tap is over, as on a device
        GoodShopActivity window = driver.follow(detail, GoodShopActivity.class);
        driver.waitFor(() -> AppDriver.texts(window).containsAll(Arrays.asList("Mango chips", "Cashew nuts")));
        // Linen shirt belongs to another store, so the seller's window must not show it.
        assertFalse(AppDriver.texts(window).contains("Linen shirt"));
    }

    /** The buy popup of the detail page, with this spec and quantity, up to the confirm page. */
    private ConfirmBuyActivity confirm(String spec, int num) {
        // Opens the buy popup, picks the spec by its text, raises the quantity and confirms; the
        // result is the confirm page started from the detail page.
        GoodDetailActivity detail = openMango();
        detail.findViewById(R.id.btn_buy).performClick();
        driver.settle();
        // The popup is kept so that its own btn_buy and iv_plus are used and not the detail page's
        // btn_buy.
        View popup = layer(detail);
        tap(detail, spec);
        // The quantity starts at 1, so num - 1 taps on plus are needed: for num 2 one tap, for num
        // 1 none.
        for (int i = 1; i < num; i++) {
            popup.findViewById(R.id.iv_plus).performClick();
        }
        popup.findViewById(R.id.btn_buy).performClick();
        return driver.follow(detail, ConfirmBuyActivity.class);
    }

    private void clickDialogButton(String text) {
        // Searches the latest dialog's window by exact text; the dialog must already be showing,
        // since the result of find is clicked without a check.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View button = find(root, text);
        button.performClick();
        driver.settle();
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still run, which the
     * search screens rely on.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void buyingASpecPlacesAnUnpaidOrderToTheDefaultAddress() {
        // Two of the "500 g" spec go to the confirm page, which must show the default address "1
        // Lake Road" before buying.
        ConfirmBuyActivity confirm = confirm("500 g", 2);
        waitForText(confirm, "1 Lake Road");
        confirm.findViewById(R.id.btn_buy).performClick();
        PayOrderActivity pay = driver.follow(confirm, PayOrderActivity.class);
        pay.findViewById(R.id.bt_pay).performClick();
        // The store has five orders at the start, so the new order is the sixth, at index 5.
        driver.waitFor(() -> table("orders").size() == 6);
        Map<String, Object> order = table("orders").get(5);
        assertEquals("12", order.get("specsId"));
        assertEquals(2, order.get("num"));
        // The total is kept as a two-decimal string for both units together; 18.00 for two units
        // means 9.00 per unit of spec 12.
        assertEquals("18.00", order.get("orders_total"));
        assertEquals("1", order.get("addressId"));
        // Status 0 is the order that has been placed and not paid, as the test's name says.
        assertEquals(0, order.get("order_status"));
    }

    @Test
    public void addressesAreAddedEditedAndDeletedAndOneIsTheDefault() {
        // Adds a default address, edits the second seeded address, deletes the first, then leaves
        // a failed list with no address chosen.
        ConfirmBuyActivity confirm = confirm("200 g", 1);
        confirm.findViewById(R.id.ll_add_info).performClick();
        AddrActivity list = driver.follow(confirm, AddrActivity.class);
        waitForText(list, "9 Work Street");

        // On the address list, tv_edit opens the form for a new address, AddAdsActivity.
        list.findViewById(R.id.tv_edit).performClick();
        AddAdsActivity add = driver.follow(list, AddAdsActivity.class);
        type(add, R.id.et_name, "Anna Home");
        type(add, R.id.et_tel, "0900000099");
        type(add, R.id.et_address, "3 Park Lane");
        add.findViewById(R.id.miv_area).performClick();
        // The area picker is a dialog; its OK accepts the region it shows first, which is stored
        // below as the area text.
        driver.settle();
        clickDialogButton("OK");
        ((Switch) add.findViewById(R.id.sw_default)).setChecked(true);
        add.findViewById(R.id.tv_edit).performClick();
        // The form finishes once the server has accepted the address, so waiting for that means
        // the row has been written.
        driver.waitFor(add::isFinishing);
        assertEquals(3, table("addresses").size());
        Map<String, Object> home = table("addresses").get(2);
        assertEquals("3 Park Lane", home.get("address"));
        assertEquals("北京市 北京市", home.get("area"));
        // Here 2 marks the default and 1 not: the new address is 2 and the first seeded one, shown
        // on the confirm page as the default before, is reset to 1.
        assertEquals(2, home.get("is_default"));
        assertEquals(1, table("addresses").get(0).get("is_default"));

        // iv_edit is looked up in the row of "9 Work Street", which opens that address's edit
        // form.
        near(list, "9 Work Street", R.id.iv_edit).performClick();
        EditAdsActivity edit = driver.follow(list, EditAdsActivity.class);
        waitForText(edit, "Anna Office");
        // The office address is not the default, so its switch starts off and the saved row keeps
        // is_default 1.
        assertFalse(((Switch) edit.findViewById(R.id.sw_default)).isChecked());
        type(edit, R.id.et_address, "10 Work Street");
        edit.findViewById(R.id.tv_edit).performClick();
        driver.waitFor(edit::isFinishing);
        // Editing changes the row in place: the count stays 3 and the second row holds the new
        // street.
        assertEquals(3, table("addresses").size());
        assertEquals("10 Work Street", table("addresses").get(1).get("address"));
        assertEquals(1, table("addresses").get(1).get("is_default"));

        near(list, "1 Lake Road", R.id.iv_delete).performClick();
        // The list refreshes after deleting: the deleted street is gone while the new default
        // still shows.
        driver.waitFor(() -> !shows(list, "1 Lake Road") && shows(list, "3 Park Lane"));
        assertEquals(2, table("addresses").size());

        // Back from a list that failed to load leaves with no address.
        list.findViewById(R.id.iv_back).performClick();
        // Settling lets the list's finish run so the confirm page can take the next tap.
        driver.settle();
        // This route is not put back, as the test ends after this step.
        driver.server.route("api.php/Product/addressList", call -> { throw new StubServer.Refusal(0, "Busy"); });
        confirm.findViewById(R.id.ll_add_info).performClick();
        AddrActivity failed = driver.follow(confirm, AddrActivity.class);
        driver.waitFor(() -> "Busy".equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.iv_back).performClick();
        // Checked at once after the click, with no settle, so the back button finishes the screen
        // right away even though no address loaded.
        assertTrue(failed.isFinishing());
    }

    @Test
    public void anAddressWithAnEmptyFieldOrNoRegionIsNotSent() {
        ConfirmBuyActivity confirm = confirm("200 g", 1);
        confirm.findViewById(R.id.ll_add_info).performClick();
        AddrActivity list = driver.follow(confirm, AddrActivity.class);
        list.findViewById(R.id.tv_edit).performClick();
        AddAdsActivity add = driver.follow(list, AddAdsActivity.class);
        type(add, R.id.et_tel, "0900000099");
        type(add, R.id.et_address, "3 Park Lane");
        add.findViewById(R.id.tv_edit).performClick();
        driver.settle();
        // The toast names the first failing field, the empty name, though the phone and street are
        // filled.
        assertEquals(add.getString(R.string.adds_mcbnweikong), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "Anna Home");
        add.findViewById(R.id.tv_edit).performClick();
        // Read before settling: the region check shows its toast at once on the tap.
        assertEquals(add.getString(R.string.adds_szdqbnweikong), ShadowToast.getTextOfLatestToast());
        driver.settle();
        // calls() holds the paths of the requests the app made, so the missing addaddress path
        // proves nothing was sent.
        assertFalse(driver.server.calls().contains("api.php/Product/addaddress"));
        assertEquals(2, table("addresses").size());
    }

    /** Me, then More, then the given item of the More screen. */
    private MoreActivity more() {
        // Opens the Me tab and waits for its More button and the member's name: "Anna" for member
        // 1001, otherwise "Binh", so this works both after setUp and after myShop.
        main.findViewById(R.id.navi_my).performClick();
        driver.waitFor(() -> main.findViewById(R.id.iv_more) != null && AppDriver.texts(main).contains(
                BaseApp.getModel().getIds().equals("1001") ? "Anna" : "Binh"));
        main.findViewById(R.id.iv_more).performClick();
        return driver.follow(main, MoreActivity.class);
    }

    @Test
    public void buyerOrdersListByStateTrackTheParcelAndConfirmReceipt() {
        // A copy of the first order with id "6", quantity 5 and status 3 is added, so the lists
        // hold a second order with a quantity no other order has; copying leaves the first row as
        // it was.
        Map<String, Object> shipped = new java.util.LinkedHashMap<>(table("orders").get(0));
        shipped.put("orderId", "6");
        shipped.put("num", 5);
        shipped.put("order_status", 3);
        table("orders").add(shipped);
        MoreActivity more = more();
        more.findViewById(R.id.miv_order).performClick();
        UserOMActivity orders = driver.follow(more, UserOMActivity.class);
        driver.waitFor(() -> AppDriver.texts(orders).containsAll(Arrays.asList("Mango chips", "Cashew nuts", "Linen shirt")));

        // tv_look in the Linen shirt row opens parcel tracking, which must show that order's
        // courier number "RX3003".
        near(orders, "Linen shirt", R.id.tv_look).performClick();
        ExpressInfoActivity parcel = driver.follow(orders, ExpressInfoActivity.class);
        waitForText(parcel, "RX3003");

        // Receipt needs the popup's tv_affirm; after it the order leaves the list and its row, at
        // index 2, gets status 4.
        near(orders, "Linen shirt", R.id.tv_confirm).performClick();
        driver.settle();
        layer(orders).findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> !AppDriver.texts(orders).contains("Linen shirt"));
        assertEquals(4, table("orders").get(2).get("order_status"));

        // "×5" is the quantity text of the added order, unique in the list, so the tap opens that
        // order's detail.
        tap(orders, "×5");
        UserOrderInfoActivity detail = driver.follow(orders, UserOrderInfoActivity.class);
        waitForText(detail, "Mango chips");
        // An order not yet received offers no review; its refund button opens a refund request for
        // order "6" after the popup is confirmed.
        assertFalse(detail.findViewById(R.id.btn_evaluate).isShown());
        detail.findViewById(R.id.btn_refund).performClick();
        driver.settle();
        layer(detail).findViewById(R.id.tv_affirm).performClick();
        assertEquals("6", driver.follow(detail, ApplyRefundActivity.class).getIntent().getStringExtra("orderId"));
        // On this detail btn_buy confirms receipt: the screen finishes and the added row, the
        // sixth, gets status 4.
        detail.findViewById(R.id.btn_buy).performClick();
        driver.waitFor(detail::isFinishing);
        assertEquals(4, table("orders").get(5).get("order_status"));

        // "×3" is the order already received: it offers a review, for order "4", but no receipt
        // button.
        tap(orders, "×3");
        UserOrderInfoActivity received = driver.follow(orders, UserOrderInfoActivity.class);
        waitForText(received, "Mango chips");
        assertFalse(received.findViewById(R.id.btn_buy).isShown());
        received.findViewById(R.id.btn_evaluate).performClick();
        assertEquals("4", driver.follow(received, EvaluateActivity.class).getIntent().getStringExtra("orderId"));
    }

    /** The seller Binh (member 1002, who keeps store 1002) signs in, and opens his store. */
    private MyShopActivity myShop() {
        // The store id must be put on member 1002 before the relaunch, so the app signs him in as
        // a store owner and More opens his store instead of the store application.
        driver.server.store.member("1002").put("storeId", "1002");
        BaseApp.getModel().setIds("1002");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        MoreActivity more = more();
        more.findViewById(R.id.miv_shop).performClick();
        MyShopActivity shop = driver.follow(more, MyShopActivity.class);
        // Returns only once the model's getKefu gives "1002", so the store screen's data has been
        // applied before the caller's next tap.
        driver.waitFor(() -> "1002".equals(BaseApp.getModel().getKefu()));
        return shop;
    }

    /**
     * Shipping needs a courier company: without one a toast shows and no orderChange is sent; with
     * one the order gets status 3 and the number. Cancelling the other order sets status 6.
     */
    @Test
    public void theSellerShipsAnOrderWithACourierButNotWithoutOne() {
        MyShopActivity shop = myShop();
        shop.findViewById(R.id.ll_order).performClick();
        OrderManagerActivity orders = driver.follow(shop, OrderManagerActivity.class);
        driver.waitFor(() -> AppDriver.texts(orders).containsAll(Arrays.asList("Mango chips", "Cashew nuts")));
        tap(orders, "Cashew nuts");
        OrderInfoActivity order = driver.follow(orders, OrderInfoActivity.class);
        waitForText(order, "Cashew nuts");
        // An unshipped order has no tracking button; its btn_go opens shipping for order "2", the
        // Cashew nuts order.
        assertFalse(order.findViewById(R.id.btn_look).isShown());
        order.findViewById(R.id.btn_go).performClick();
        assertEquals("2", driver.follow(order, DeliverActivity.class).getIntent().getStringExtra("orderId"));
        near(orders, "Mango chips", R.id.tv_go).performClick();
        DeliverActivity deliver = driver.follow(orders, DeliverActivity.class);
        type(deliver, R.id.et_num, "FP9001");
        deliver.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        // The courier number alone is refused: the toast asks for the courier company and the
        // server receives no order change.
        assertEquals(deliver.getString(R.string.shopping_qxzkdgongsi), ShadowToast.getTextOfLatestToast());
        assertFalse(driver.server.calls().contains("api.php/Store/orderChange"));

        deliver.findViewById(R.id.ll_express).performClick();
        // The courier popup shows after the tap's posted work, hence the wait; its tv_ok accepts
        // the courier it shows first, stored below as expressId "1".
        driver.waitFor(() -> layer(deliver).findViewById(R.id.tv_ok) != null);
        layer(deliver).findViewById(R.id.tv_ok).performClick();
        driver.settle();
        deliver.findViewById(R.id.btn_ok).performClick();
        // Comparing through Integer.valueOf(3).equals is false for null or a value of another
        // type, so the wait simply goes on until the row is updated.
        driver.waitFor(() -> Integer.valueOf(3).equals(table("orders").get(0).get("order_status")));
        assertEquals("FP9001", table("orders").get(0).get("courier_number"));
        assertEquals("1", table("orders").get(0).get("expressId"));

        // Cancelling the Cashew nuts order needs the popup's confirm; the row then leaves the
        // list, which the wait detects as "×1" gone.
        near(orders, "Cashew nuts", R.id.tv_cancel).performClick();
        driver.settle();
        layer(orders).findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> !AppDriver.texts(orders).contains("×1"));
        assertEquals(6, table("orders").get(1).get("order_status"));
        // The cancelled order gets status 6 and is_cancel 2.
        assertEquals(2, table("orders").get(1).get("is_cancel"));
    }

    @Test
    public void buyerAsksARefundWithAReasonAndReviewsAReceivedOrder() {
        MoreActivity more = more();
        more.findViewById(R.id.miv_order).performClick();
        UserOMActivity orders = driver.follow(more, UserOMActivity.class);
        // tv_tuikuan in the Mango chips row asks for a refund after the popup's confirm, opening
        // ApplyRefundActivity.
        near(orders, "Mango chips", R.id.tv_tuikuan).performClick();
        driver.settle();
        layer(orders).findViewById(R.id.tv_affirm).performClick();
        ApplyRefundActivity apply = driver.follow(orders, ApplyRefundActivity.class);
        // The reasons come from refundInfo; waiting for that call and then settling makes sure
        // they are loaded before bt_next is tapped.
        driver.waitFor(() -> driver.server.calls().contains("api.php/Order/refundInfo"));
        driver.settle();
        apply.findViewById(R.id.bt_next).performClick();
        driver.settle();
        // Without a reason the form refuses with a toast and sends nothing.
        assertEquals(apply.getString(R.string.withdraw_qxztkyuanyin), ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.miv_reason).performClick();
        driver.settle();
        // The reason popup's tv_ok picks the reason it shows first, stored below as "Not as
        // described".
        layer(apply).findViewById(R.id.tv_ok).performClick();
        driver.settle();
        type(apply, R.id.et_des, "The bag was torn");
        apply.findViewById(R.id.bt_next).performClick();
        driver.waitFor(() -> Integer.valueOf(6).equals(table("orders").get(0).get("order_status")));
        assertEquals("Not as described", table("orders").get(0).get("refund_reason"));
        assertEquals("The bag was torn", table("orders").get(0).get("refund_word"));
        // A refund request sets the order's status to 6 and its refund_status to 1, and keeps the
        // reason and the description.
        assertEquals(1, table("orders").get(0).get("refund_status"));

        tap(orders, "To review");
        // On the To review tab, tv_evaluate in the "×3" row opens the review form for that order.
        near(orders, "×3", R.id.tv_evaluate).performClick();
        EvaluateActivity review = driver.follow(orders, EvaluateActivity.class);
        View stars = review.findViewById(R.id.ratingbar);
        // The tap point is 3.5 star widths of 28 dp past the left padding, the middle of the
        // fourth star; at density 1 that is 98 px past the padding.
        float x = stars.getPaddingLeft() + 3.5f * 28 * stars.getResources().getDisplayMetrics().density; // the 4th star
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        // A down then an up at the same point counts as a tap on the rating bar; y 5 lies inside
        // the bar.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        type(review, R.id.et_sth, "Tasty and fresh");
        review.findViewById(R.id.btn_ok).performClick();
        driver.waitFor(() -> table("product_comments").size() == 3);
        assertEquals(4, table("product_comments").get(2).get("grade"));
        assertEquals("Tasty and fresh", table("product_comments").get(2).get("content"));
        // Reviewing sets the reviewed order, the fourth row, to status 5 and adds the third
        // review.
        assertEquals(5, table("orders").get(3).get("order_status"));

        // The seller signs in now; main is replaced, and the refund made above is waiting on his
        // Refunds tab.
        MyShopActivity shop = myShop();
        shop.findViewById(R.id.ll_order).performClick();
        OrderManagerActivity sold = driver.follow(shop, OrderManagerActivity.class);
        tap(sold, "Refunds");
        tap(sold, "×2");
        RefundOrderActivity refund = driver.follow(sold, RefundOrderActivity.class);
        waitForText(refund, "Not as described");
        // This refund shows no receive button; agreeing, then confirming in the popup, sets
        // refund_status to 4.
        assertFalse(refund.findViewById(R.id.btn_get).isShown());
        refund.findViewById(R.id.btn_agree).performClick();
        driver.settle();
        layer(refund).findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> Integer.valueOf(4).equals(table("orders").get(0).get("refund_status")));
    }

    /**
     * The seller's product list holds only his products; delisting sets is_sell 2, recommend
     * switches between 2 and 1, and search needs a keyword.
     */
    @Test
    public void theSellerDelistsRecommendsAndSearchesHisProducts() {
        MyShopActivity shop = myShop();
        shop.findViewById(R.id.ll_manager).performClick();
        ProductManagerActivity products = driver.follow(shop, ProductManagerActivity.class);
        driver.waitFor(() -> AppDriver.texts(products).containsAll(Arrays.asList("Mango chips", "Cashew nuts")));
        assertFalse(AppDriver.texts(products).contains("Linen shirt"));

        near(products, "Cashew nuts", R.id.tv_down).performClick();
        // tv_down delists Cashew nuts, the second product, setting its is_sell to 2.
        driver.waitFor(() -> Integer.valueOf(2).equals(table("products").get(1).get("is_sell")));
        near(products, "Mango chips", R.id.tv_tui).performClick();
        driver.waitFor(() -> Integer.valueOf(2).equals(table("products").get(0).get("recommend")));
        // Settling between the two taps on tv_tui lets the second tap through; the first sets
        // recommend to 2 and the second sets it back to 1.
        driver.settle();
        near(products, "Mango chips", R.id.tv_tui).performClick();
        driver.waitFor(() -> Integer.valueOf(1).equals(table("products").get(0).get("recommend")));

        products.findViewById(R.id.tv_search).performClick();
        // An empty keyword is refused with a toast before any search screen opens; the toast is
        // checked at once, before settling.
        assertEquals("Please enter a search keyword", ShadowToast.getTextOfLatestToast());
        driver.settle();
        type(products, R.id.et_key, "mango");
        products.findViewById(R.id.tv_search).performClick();
        ProductSearchActivity search = driver.follow(products, ProductSearchActivity.class);
        waitForText(search, "Mango chips");
        assertFalse(AppDriver.texts(search).contains("Cashew nuts"));
    }

    @Test
    public void openingAStoreRecordsTheFeeUnpaidAndOpensNoStore() {
        // Member 1001 owns no store, so the shop entry opens the store terms, then the fee page.
        MoreActivity more = more();
        more.findViewById(R.id.miv_shop).performClick();
        GoShopActivity terms = driver.follow(more, GoShopActivity.class);
        terms.findViewById(R.id.bt_ok).performClick();
        PayShopActivity pay = driver.follow(terms, PayShopActivity.class);
        // The fee text is the app's formatted string with the amount "199.00".
        driver.waitFor(() -> AppDriver.texts(pay).contains(pay.getString(R.string.pay_shop_fee, "199.00")));
        pay.findViewById(R.id.bt_pay).performClick();
        driver.waitFor(() -> table("store_fees").size() == 1);
        // Paying records one fee row with paid 0 and then shows the pay_unavailable toast.
        assertEquals(0, table("store_fees").get(0).get("paid"));
        driver.waitFor(() -> pay.getString(R.string.pay_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        // storeId stays 0 as a Long, so no store has been opened for member 1001.
        assertEquals(0L, driver.server.store.member("1001").get("storeId"));
    }

    /**
     * The buyer asks to return goods for the shipped Linen shirt, gives a courier number for the
     * "×4" order, and the seller refunds it once received, after which its row shows neither
     * refund button.
     */
    @Test
    public void theBuyerReturnsGoodsByCourierAndTheSellerRefundsOnceTheyAreBack() {
        MoreActivity more = more();
        more.findViewById(R.id.miv_order).performClick();
        UserOMActivity bought = driver.follow(more, UserOMActivity.class);
        tap(bought, "To receive");
        // tv_thtk in the Linen shirt row on the To receive tab asks for a return with refund,
        // after the popup's confirm.
        near(bought, "Linen shirt", R.id.tv_thtk).performClick();
        driver.settle();
        layer(bought).findViewById(R.id.tv_affirm).performClick();
        ApplyRefundActivity apply = driver.follow(bought, ApplyRefundActivity.class);
        driver.waitFor(() -> driver.server.calls().contains("api.php/Order/refundInfo"));
        driver.settle();
        apply.findViewById(R.id.miv_reason).performClick();
        driver.settle();
        layer(apply).findViewById(R.id.tv_ok).performClick();
        driver.settle();
        apply.findViewById(R.id.bt_next).performClick();
        driver.waitFor(() -> Integer.valueOf(1).equals(table("orders").get(2).get("refund_status")));
        // This kind of request stores refund_type 2 and refund_status 1 on the Linen shirt order.
        assertEquals(2, table("orders").get(2).get("refund_type"));

        tap(bought, "After-sales");
        // On the After-sales tab, tv_tuihuo in the "×4" row opens the form for the return's
        // courier.
        near(bought, "×4", R.id.tv_tuihuo).performClick();
        FillExpressActivity courier = driver.follow(bought, FillExpressActivity.class);
        type(courier, R.id.et_express, "Fast Post");
        courier.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        // A courier company without a number is refused with a toast.
        assertEquals(courier.getString(R.string.shopping_qtxkddanhao), ShadowToast.getTextOfLatestToast());
        type(courier, R.id.et_num, "RB7007");
        courier.findViewById(R.id.btn_ok).performClick();
        driver.waitFor(courier::isFinishing);
        assertEquals("RB7007", table("orders").get(4).get("refund_courier_number"));

        MyShopActivity shop = myShop();
        shop.findViewById(R.id.ll_order).performClick();
        OrderManagerActivity orders = driver.follow(shop, OrderManagerActivity.class);
        tap(orders, "Refunds");
        // tv_get_and_refund on the "×4" refund confirms the goods are back and refunds them,
        // setting refund_status 4.
        near(orders, "×4", R.id.tv_get_and_refund).performClick();
        driver.settle();
        layer(orders).findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> Integer.valueOf(4).equals(table("orders").get(4).get("refund_status")));
        // The list is finished and opened again so that the buttons are read from a fresh load.
        orders.finish();
        shop.findViewById(R.id.ll_order).performClick();
        OrderManagerActivity again = driver.follow(shop, OrderManagerActivity.class);
        tap(again, "Refunds");
        assertFalse(near(again, "×4", R.id.tv_get_and_refund).isShown());
        assertFalse(near(again, "×4", R.id.tv_agree).isShown());
    }

    @Test
    public void theDetailOfARefusedRefundDialsForHelp() {
        // refund_status 3 is set before the lists load, so the detail of the "×4" order shows the
        // state in which tv_apply appears.
        table("orders").get(4).put("refund_status", 3);
        MoreActivity more = more();
        more.findViewById(R.id.miv_order).performClick();
        UserOMActivity bought = driver.follow(more, UserOMActivity.class);
        tap(bought, "After-sales");
        tap(bought, "×4");
        RefundUserActivity detail = driver.follow(bought, RefundUserActivity.class);
        driver.waitFor(() -> detail.findViewById(R.id.tv_apply).isShown());
        detail.findViewById(R.id.tv_apply).performClick();
        driver.settle();
        // The help button only shows a toast, the app's string for a service line not yet in
        // place.
        assertEquals(detail.getString(R.string.shopping_kfdhzwkaitong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectedGoodsAreListedInMyCollections() {
        // Two collects rows for member 1001 are added before any screen loads, so the goods list
        // must show exactly those two products.
        for (String productId : new String[]{"2", "3"}) {
            Map<String, Object> row = new java.util.LinkedHashMap<>();
            row.put("memberId", "1001");
            row.put("productId", productId);
            table("collects").add(row);
        }
        // Only the navigation of more() is needed here: the collections entry mys_wdsc_layout sits
        // on main's Me tab, which more() has opened and loaded.
        more();
        main.findViewById(R.id.mys_wdsc_layout).performClick();
        CollectActivity collections = driver.follow(main, CollectActivity.class);
        // Collections has tabs; "Goods" shows the collected products.
        tap(collections, "Goods");
        driver.waitFor(() -> AppDriver.texts(collections).containsAll(Arrays.asList("Cashew nuts", "Linen shirt")));
        assertFalse(AppDriver.texts(collections).contains("Mango chips"));
    }

    @Test
    public void theSellerRenamesHisStoreFromItsProfile() {
        MyShopActivity shop = myShop();
        shop.findViewById(R.id.ll_info).performClick();
        ShopInfoActivity profile = driver.follow(shop, ShopInfoActivity.class);
        // Waits until storeInfo has been requested twice since the launch, then settles, so the
        // profile's data is in before miv_name is tapped.
        driver.waitFor(() -> java.util.Collections.frequency(driver.server.calls(), "api.php/Store/storeInfo") == 2);
        driver.settle();
        profile.findViewById(R.id.miv_name).performClick();
        driver.settle();
        StoreNameActivity name = driver.follow(profile, StoreNameActivity.class);
        // The name form starts with the store's current name.
        assertEquals("Binh's Corner", ((TextView) name.findViewById(R.id.et_nickname)).getText().toString());
        type(name, R.id.et_nickname, "Binh's Pantry");
        name.findViewById(R.id.tv_edit).performClick();
        driver.waitFor(() -> "Binh's Pantry".equals(table("stores").get(0).get("store_name")));
        // The server may store the name before the main looper has run once since the tap, and
        // ButterKnife takes no other tap until it has.
        driver.settle();
        // The profile's tv_edit opens the balance screen, which must show its "Sales settled"
        // text.
        profile.findViewById(R.id.tv_edit).performClick();
        BalanceActivity balance = driver.follow(profile, BalanceActivity.class);
        driver.waitFor(() -> AppDriver.texts(balance).contains("Sales settled"));
    }

    /** Taps a picture slot, chooses the gallery in its sheet, and answers the picker with a picture the test writes. */
    private void picture(Activity screen, View slot, String name) throws Exception {
        // Tapping a slot opens a sheet; its tv_choose starts the picture picker for a result,
        // which is answered below without the picker running.
        slot.performClick();
        driver.settle();
        layer(screen).findViewById(R.id.tv_choose).performClick();
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        // The file only needs to exist at the path given to the app; its bytes are text made from
        // the name.
        java.nio.file.Files.write(file.toPath(), ("picture " + name).getBytes());
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new LocalMedia(file.getPath(), file.getPath(), PictureMimeType.ofImage()));
        // Answers the activity started for a result with RESULT_OK and the picked list under the
        // picker's selection key; getNextStartedActivityForResult takes that started activity off
        // the shadow's queue.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        driver.settle();
    }

    @Test
    public void theSellerListsANewProductAndEditsIt() throws Exception {
        MyShopActivity shop = myShop();
        shop.findViewById(R.id.ll_manager).performClick();
        ProductManagerActivity products = driver.follow(shop, ProductManagerActivity.class);
        tap(products, products.getString(R.string.shopping_xjshangpin));
        ProductNewActivity add = driver.follow(products, ProductNewActivity.class);
        // The form's own fields hold the first spec; ll_add adds a row to recycle_view, filled
        // below as the second spec.
        type(add, R.id.et_fee, "1.20");
        type(add, R.id.et_format, "100 g");
        type(add, R.id.et_price, "3.00");
        type(add, R.id.et_num, "40");
        add.findViewById(R.id.ll_add).performClick();
        driver.settle();
        // Child 0 of the spec list is the row ll_add just added.
        View row = ((ViewGroup) add.findViewById(R.id.recycle_view)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_format)).setText("1 kg");
        ((TextView) row.findViewById(R.id.et_price)).setText("25.00");
        ((TextView) row.findViewById(R.id.et_num)).setText("6");
        picture(add, add.findViewById(R.id.iv_feng), "cover.jpg");
        picture(add, add.findViewById(R.id.iv_1), "front.jpg");
        ViewGroup details = add.findViewById(R.id.recycle_view2);
        // The last child of the detail picture list is its empty slot, whose first child is the
        // view that takes the tap.
        picture(add, ((ViewGroup) details.getChildAt(details.getChildCount() - 1)).getChildAt(0), "detail.jpg");
        add.findViewById(R.id.ll_category).performClick();
        driver.settle();
        // The category dialog's OK picks the category it shows first, stored below as 111 and
        // shown later as "Dried fruit".
        clickDialogButton("OK");
        add.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        // Everything but the title is filled, so the toast names that shortfall and no addproduct
        // request is made.
        assertEquals(add.getString(R.string.shopping_shuoming05), ShadowToast.getTextOfLatestToast());
        assertFalse(driver.server.calls().contains("api.php/Store/addproduct"));
        type(add, R.id.et_title, "Dried mango");
        add.findViewById(R.id.btn_ok).performClick();
        driver.waitFor(add::isFinishing);
        // The store held three products, so the new one is the fourth, at index 3.
        Map<String, Object> made = table("products").get(3);
        assertEquals("Dried mango", made.get("product_name"));
        assertEquals(111, made.get("category_id"));
        assertEquals(2, ((List<?>) made.get("specs")).size());
        assertEquals(1, ((List<?>) made.get("images")).size());

        shop.findViewById(R.id.ll_manager).performClick();
        ProductManagerActivity again = driver.follow(shop, ProductManagerActivity.class);
        near(again, "Dried mango", R.id.tv_edit).performClick();
        ProductInfoActivity edit = driver.follow(again, ProductInfoActivity.class);
        // The edit form is ready once it shows both the category name and the second spec, both
        // loaded from the server.
        driver.waitFor(() -> AppDriver.texts(edit).contains("Dried fruit") && AppDriver.texts(edit).contains("1 kg"));
        type(edit, R.id.et_title, "Dried mango slices");
        type(edit, R.id.et_price, "3.50");
        edit.findViewById(R.id.btn_ok).performClick();
        driver.waitFor(edit::isFinishing);
        // The count stays 4 and made is the map read before the edit, so these asserts pass only
        // if the edit changes that row in place.
        assertEquals(4, table("products").size());
        assertEquals("Dried mango slices", made.get("product_name"));
        assertEquals("3.50", made.get("sell_price"));
        assertEquals(111, made.get("category_id"));
        // openMall waits for "Mango chips", so the list has loaded when the renamed product is
        // looked up.
        openMall();
        assertTrue(AppDriver.texts(main).contains("Dried mango slices"));
    }

    @Test
    public void theSellerAttachesOneOfHisProductsToAPublishedVideo() {
        // myShop signs the seller in, so the products offered for the video are his own.
        myShop();
        main.findViewById(R.id.iv_publish).performClick();
        PrepareRecordActivity rec = driver.follow(main, PrepareRecordActivity.class);
        // Each pass taps a button, lets at least 600 ms of real time pass, then taps iv_stop; the
        // second pass starts with iv_stop itself.
        for (int open : new int[]{R.id.iv_record, R.id.iv_stop}) {
            rec.findViewById(open).performClick();
            long end = System.currentTimeMillis() + 600;
            // The wait reads the wall clock, so the app's own timers run while the time passes.
            driver.waitFor(() -> System.currentTimeMillis() > end);
            rec.findViewById(R.id.iv_stop).performClick();
            driver.settle();
        }
        rec.findViewById(R.id.iv_next).performClick();
        EditRecordActivity edited = driver.follow(rec, EditRecordActivity.class);
        edited.findViewById(R.id.bt_next).performClick();
        PublishActivity publish = driver.follow(edited, PublishActivity.class);
        publish.findViewById(R.id.miv_product).performClick();
        ChooseProActivity choose = driver.follow(publish, ChooseProActivity.class);
        tap(choose, "Cashew nuts");
        choose.findViewById(R.id.tv_edit).performClick();
        driver.waitFor(choose::isFinishing);
        // The result set by ChooseProActivity is handed to the publish page by hand, with choose's
        // intent as the request and its code and data as the answer.
        shadowOf(publish).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        driver.settle();
        type(publish, R.id.et_content, "Fresh cashews");
        publish.findViewById(R.id.bt_ok).performClick();
        // Publishing returns to MainActivity once the video is sent.
        driver.follow(publish, MainActivity.class);
        Map<String, Object> video = driver.server.store.videos.get(driver.server.store.videos.size() - 1);
        assertEquals("Fresh cashews", video.get("video_title"));
        // The last video row keeps the title and productId "2", which is Cashew nuts, the product
        // chosen above.
        assertEquals("2", video.get("productId"));
    }
}
