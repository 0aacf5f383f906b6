/*
 * Robolectric tests that drive the app from its welcome screen into the main screen and through
 * its video features. They cover home feed paging, refresh and tabs, likes, follows, comments, the
 * share sheet, watch rewards, profile lists, the full-screen player, a video's own page and its
 * promotion, and refused or signed-out actions. setUp builds a fresh AppDriver, signs in member
 * "1001" and seeds video "4" of member "1002". Each test then changes rows in the driver's server
 * store, taps views and waits for adapters or store rows to reach a state, before checking store
 * rows, toasts, dialogs, files or started intents. Helpers that read main need start or home to
 * have run first, and tearDown closes the driver.
 */
package com.pv.pvtrades;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.facebook.FacebookActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.activity.CollectActivity;
import com.pv.pvtrades.activity.HotActivity;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.MoreVideoActivity;
import com.pv.pvtrades.activity.ReportReasonActivity;
import com.pv.pvtrades.activity.VideoInfoActivity;
import com.pv.pvtrades.activity.VideoPlayActivity;
import com.pv.pvtrades.fragment.AttentionFragment;
import com.pv.pvtrades.fragment.DynamicFragment;
import com.pv.pvtrades.fragment.LikeFragment;
import com.pv.pvtrades.fragment.MyFragment;
import com.pv.pvtrades.fragment.VideoCollectFragment;
import com.pv.pvtrades.fragment.WorkFragment;
import com.pv.pvtrades.adapter.ShortVideoListAdapter;
import com.pv.pvtrades.activity.ReportVideoActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.dialog.JiangLiDialog;
import com.pv.pvtrades.dialog.TaskResultDialog;
import com.pv.pvtrades.fragment.GVideoFragment;
import com.pv.pvtrades.fragment.SVideoFragment;
import com.pv.pvtrades.server.Store;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.fragment.HomeFragment;
import com.pv.pvtrades.fragment.RVideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video area from the app's start: the home feed and what a viewer does with a video, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class VideoTest {

    /**
     * One driver per test, made in setUp and closed in tearDown. Its server holds the store that
     * the app's requests read and write, and calls() lists the request paths made so far, such as
     * "api.php/Video/videoList".
     */
    private AppDriver driver;
    /**
     * Stays null until start or home runs, so feed, tabTitle and click(main, ...) must come after
     * one of them.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Member "1001" is the viewer whose likes, follows, blacklist, beans and rewards the tests
        // read back. The signed-out tests clear the id again with "".
        BaseApp.getModel().setIds("1001");
        // Seeded before any screen starts, so the first feed request already sees it. home() waits
        // for four feed items with this row in the store.
        store().videos.add(video("4", "1002", "Night bus"));
    }

    private void start() {
        // Follows the welcome screen to MainActivity and keeps the result in main for the helpers.
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
    }

    /** Starts the app and waits for the home feed's first page, the first item laid out. */
    private RecyclerView home() {
        start();
        RecyclerView feed = feed(RVideoFragment.class);
        // count is -1 until the adapter is set, and item is null until position 0 is bound. Both
        // must hold, so tests can tap inside row 0 as soon as this returns.
        driver.waitFor(() -> count(feed) == 4 && item(feed, 0) != null);
        return feed;
    }

    @After
    public void tearDown() {
        // JUnit runs @After after failed tests too, so the driver is closed either way.
        driver.close();
    }

    @Test
    public void theHomeFeedPagesRefreshesAndSwitchesTabs() {
        // Eight more videos by member 1001 make twelve with the seeded ones. The first page shows
        // 10, and scrolling to its end loads the other 2.
        for (int i = 5; i <= 12; i++) {
            store().videos.add(video(String.valueOf(i), "1001", "Clip " + i));
        }
        // Kept in a local so the test can still reach the welcome screen's location client once
        // main is reached.
        WelcomeActivity welcome = driver.launch(WelcomeActivity.class);
        main = driver.follow(welcome, MainActivity.class);
        // The device's part: the started location client hands its listener a position. The SDK
        // finds none on this host and reports an empty one, so it is stopped first.
        assertTrue(welcome.mLocationClient.isStarted());
        welcome.mLocationClient.stopLocation();
        AMapLocation here = new AMapLocation("lbs");
        here.setLatitude(10.77);
        here.setLongitude(106.70);
        // Hands the made-up position straight to the screen's listener, as the client would on a
        // fix.
        welcome.onLocationChanged(here);
        RecyclerView feed = feed(RVideoFragment.class);
        // The first page: 10 of the 12 videos in the store.
        driver.waitFor(() -> count(feed) == 10);
        // A title and an author name from the store's rows must appear among the main screen's
        // texts, not only in the adapter.
        driver.waitFor(() -> AppDriver.texts(main).contains("Morning market"));
        assertTrue(AppDriver.texts(main).contains("Binh"));
        driver.waitFor(() -> player(feed, 0) != null && player(feed, 0).isPlaying());
        // The feed asks for its first page twice, and either answer may start the play.
        driver.waitFor(() -> StartRoutes_number(find("1"), "play_count") >= 13);

        // Position 9 is the last item of the first page, and reaching it makes the feed ask for
        // the next page. 10 + 2 gives the 12 waited for.
        feed.smoothScrollToPosition(9);
        driver.waitFor(() -> count(feed) == 12);

        // Inserted at index 0, so both lead the store's list. Video 21's author 1003 is then put
        // on member 1001's blacklist.
        store().videos.add(0, video("20", "1002", "Fresh upload"));
        store().videos.add(0, video("21", "1003", "From a blocked author"));
        store().member("1001").put("blacks", new ArrayList<>(Arrays.asList("1003")));
        // A pull gesture can't be made, so the listener is called directly. The refresh replaces
        // the paged rows with a new first page of 10 that includes "Fresh upload".
        refreshListener(main, R.id.swipe_refresh_widget, feed).onRefresh();
        driver.waitFor(() -> count(feed) == 10 && AppDriver.texts(main).contains("Fresh upload"));
        // The blacklisted author's video is left out of the refreshed page.
        assertFalse(AppDriver.texts(main).contains("From a blocked author"));

        // Tabs are reached by their title text; click climbs from the label to the nearest parent
        // with a click listener.
        click(main, "Following");
        RecyclerView following = feed(GVideoFragment.class);
        driver.waitFor(() -> count(following) == 4);
        click(main, "Nearby");
        RecyclerView nearby = feed(SVideoFragment.class);
        driver.waitFor(() -> count(nearby) == 10);
        // The Nearby tab loads through the city list request once the position above has been
        // given.
        assertTrue(driver.server.calls().contains("api.php/Video/cityVideoList"));

        driver.waitFor(() -> item(nearby, 0) != null);
        // The forward button on a row opens the share sheet, and settle lets it show before its
        // entry is tapped.
        item(nearby, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        click(main, main.getString(R.string.menu_bcbendi));
        // The saved file is named after the video title. The wait also needs the latest dialog
        // closed before the toast is read.
        driver.waitFor(() -> new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH, "Fresh upload.mp4").length() > 0
                && !ShadowDialog.getLatestDialog().isShowing());
        // The toast joins the saved-to text with the cache folder path.
        assertEquals(main.getString(R.string.other_ybcdbendi) + Const.QNYun.DEFAULT_CACHE_DIR_PATH, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aViewerLikesAndFollowsFromTheFeed() {
        RecyclerView feed = home();
        ShortVideoListAdapter adapter = (ShortVideoListAdapter) feed.getAdapter();
        // The first tap takes 1001 out of video 1's likers, sets is_good to 2 and shows "0". The
        // second tap adds 1001 back, sets is_good to 1 and shows "1".
        item(feed, 0).findViewById(R.id.iv_like).performClick();
        driver.waitFor(() -> !likers("1").contains("1001") && adapter.mItemList.get(0).is_good == 2);
        assertEquals("0", ((TextView) item(feed, 0).findViewById(R.id.tv_like)).getText().toString());
        item(feed, 0).findViewById(R.id.iv_like).performClick();
        driver.waitFor(() -> likers("1").contains("1001") && adapter.mItemList.get(0).is_good == 1);
        assertEquals("1", ((TextView) item(feed, 0).findViewById(R.id.tv_like)).getText().toString());

        // The follow button on row 0. The first tap leaves member 1001's follows empty, and the
        // second puts 1002 back. is_focus 2 and 1 mark these two states on the adapter's item at
        // index 1.
        item(feed, 0).findViewById(R.id.iv_status).performClick();
        driver.waitFor(() -> follows().isEmpty() && adapter.mItemList.get(1).is_focus == 2);
        item(feed, 0).findViewById(R.id.iv_status).performClick();
        driver.waitFor(() -> follows().contains("1002") && adapter.mItemList.get(1).is_focus == 1);
        // The share sheet's Facebook row opens the Facebook SDK's share screen with the video's link.
        item(feed, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        click(main, "facebook");
        // The share screen is only started, not run, so the test reads the intent it was started
        // with.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
        // The extras' string form must hold the link built from the base URL and the video id.
        assertTrue(String.valueOf(share.getExtras()).contains("link=" + BaseApp.getModel().getBaseUrl() + "api.php/Video/file?videoId=1"));
    }

    @Test
    public void commentsAreListedPostedRepliedLikedAndDeleted() {
        RecyclerView feed = home();
        // The comment button opens a BottomSheetDialog; its decor view holds the list and the
        // input row.
        item(feed, 0).findViewById(R.id.ll_comment).performClick();
        driver.settle();
        View sheet = ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        RecyclerView list = (RecyclerView) sheet.findViewById(R.id.recyclerView);
        // Video 1 starts with two comments in the store.
        driver.waitFor(() -> count(list) == 2);
        assertTrue(texts(sheet).contains("Fresh fish every morning"));

        // The input row opens a second dialog holding et_input and bt_send, which send fills and
        // taps.
        sheet.findViewById(R.id.ll_input).performClick();
        send(ShadowDialog.getLatestDialog(), "So fresh!");
        driver.waitFor(() -> comments().size() == 3 && count(list) == 3);
        // A comment on the video itself is stored with parentId "0". text() reads the value as a
        // string, whether it was stored as text or as a number.
        assertEquals("0", text(comments().get(2).get("parentId")));

        // The comment button of the first listed comment opens the same input as a reply, so the
        // new row gets parentId "1" instead of "0".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_comment).performClick();
        send(ShadowDialog.getLatestDialog(), "At the river mouth");
        driver.waitFor(() -> comments().size() == 4);
        assertEquals("1", text(comments().get(3).get("parentId")));

        // Liking a comment adds 1001 to that comment row's own likers list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_like).performClick();
        driver.waitFor(() -> ((List<?>) comments().get(0).get("likers")).contains("1001"));

        // A long press opens a confirm dialog whose submit deletes the comment. The store goes
        // from 4 rows to 3, and the list drops to 2 rows.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_comment).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_submit).performClick();
        driver.waitFor(() -> comments().size() == 3 && count(list) == 2);
        // The video's own comment counter ends at 3, in step with the store's rows.
        assertEquals(3, StartRoutes_number(find("1"), "comment"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        RecyclerView feed = home();
        item(feed, 0).findViewById(R.id.ll_comment).performClick();
        driver.settle();
        View sheet = ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        sheet.findViewById(R.id.ll_input).performClick();
        // Taken before sending, so an equal count afterwards proves no request left the app.
        int calls = driver.server.calls().size();
        // Input of only spaces counts as empty. The screen refuses it with a toast, and the store
        // keeps its two comments.
        send(ShadowDialog.getLatestDialog(), "   ");
        assertEquals(main.getString(R.string.shopping_plnrbnweikong), ShadowToast.getTextOfLatestToast());
        assertEquals(calls, driver.server.calls().size());
        assertEquals(2, comments().size());
    }

    @Test
    public void theShareSheetCollectsCopiesAndReports() {
        RecyclerView feed = home();
        item(feed, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        // The collect entry of the share sheet adds 1001 to video 1's collectors. getOrDefault
        // covers a row that has no collectors list yet.
        click(main, main.getString(R.string.menu_shoucang));
        driver.waitFor(() -> ((List<?>) find("1").getOrDefault("collectors", new ArrayList<>())).contains("1001"));

        item(feed, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        // The copy entry puts the bare video id "1" on the clipboard, not the share link.
        click(main, main.getString(R.string.other_fzlianjie));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        item(feed, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        // The report entry opens the reasons screen, and tapping a reason opens the report form.
        // The form's tv_edit sends videoId, reason and the typed content as one reports row.
        click(main, main.getString(R.string.chat_jubao));
        ReportReasonActivity reasons = driver.follow(main, ReportReasonActivity.class);
        driver.waitFor(() -> AppDriver.texts(reasons).contains("Advertising"));
        click(reasons, "Advertising");
        ReportVideoActivity report = driver.follow(reasons, ReportVideoActivity.class);
        ((EditText) report.findViewById(R.id.et_content)).setText("Sells fake goods");
        report.findViewById(R.id.tv_edit).performClick();
        driver.waitFor(() -> store().table("reports").size() == 1);
        Map<String, Object> row = store().table("reports").get(0);
        assertEquals("1", row.get("videoId"));
        assertEquals("Advertising", row.get("reason"));
        assertEquals("Sells fake goods", row.get("content"));

        item(feed, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        // The block entry adds the video's author, 1002, to member 1001's blacklist.
        click(main, main.getString(R.string.chat_lahei));
        driver.waitFor(() -> ((List<?>) store().member("1001").getOrDefault("blacks", new ArrayList<>())).contains("1002"));
    }

    @Test
    public void watchingEarnsTheMinuteRewardAndTheEnergyCountdownPays() {
        RecyclerView feed = home();
        driver.waitFor(() -> player(feed, 0).isPlaying());
        // Advances the main looper's clock by 31 seconds, running the main-thread tasks that fall
        // due in that span while row 0 plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // 120 is member 1001's starting bean balance, so a higher value shows the reward was paid.
        driver.waitFor(() -> StartRoutes_number(store().member("1001"), "beans") > 120);
        driver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty more seconds bring reward_done to 2, and a JiangLiDialog must be among the shown
        // dialogs.
        driver.waitFor(() -> StartRoutes_number(store().member("1001"), "reward_done") == 2);
        driver.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof JiangLiDialog && d.isShowing()));

        // The progress circle on the home screen opens the task result dialog. Its text must
        // include task_count formatted with 2 and 4.
        main.findViewById(R.id.home_circleProgressBar_layout).performClick();
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaskResultDialog && ShadowDialog.getLatestDialog().isShowing());
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.task_count, 2, 4)));
    }

    @Test
    public void theFollowingTabListsFollowedMembersPostsAndLikesThem() {
        start();
        // The bottom-bar entry opens a page with its own "Following" tab, whose AttentionFragment
        // lists three rows.
        main.findViewById(R.id.navi_guanzhu).performClick();
        driver.settle();
        click(main, "Following");
        RecyclerView rows = list(fragment(main, AttentionFragment.class));
        driver.waitFor(() -> count(rows) == 3);
        // The page jumps to its second post and smooth-scrolls back, which the test host's frame
        // timing may leave undone while the page is still off screen: scroll to the top as a user would.
        rows.scrollToPosition(0);
        driver.waitFor(() -> item(rows, 0) != null);
        assertTrue(AppDriver.texts(main).contains("Morning market"));
        // The like button on the first row toggles member 1001's like on video 1 off.
        item(rows, 0).findViewById(R.id.iv_good).performClick();
        driver.waitFor(() -> !likers("1").contains("1001"));
    }

    @Test
    public void theProfileTabsListWorksPostsAndLikes() {
        // Member 1001 gets a second work and a like on video 2, so each of the three profile lists
        // shows 2 rows.
        store().videos.add(video("5", "1001", "Sunrise run"));
        ((List<Object>) likers("2")).add("1001");
        start();
        main.findViewById(R.id.navi_my).performClick();
        driver.settle();
        RecyclerView works = list(fragment(main, WorkFragment.class));
        driver.waitFor(() -> count(works) == 2);
        // Tab titles may carry a count, so tabTitle first finds the full text by its start.
        click(main, tabTitle("Posts"));
        RecyclerView posts = list(fragment(main, DynamicFragment.class));
        driver.waitFor(() -> count(posts) == 2);
        click(main, tabTitle("Goods"));
        RecyclerView likes = list(fragment(main, LikeFragment.class));
        driver.waitFor(() -> count(likes) == 2);
    }

    @Test
    public void aWorkOpensInTheFullScreenPlayerWhichSavesItToThePhone() {
        store().videos.add(video("5", "1001", "Sunrise run"));
        start();
        main.findViewById(R.id.navi_my).performClick();
        driver.settle();
        RecyclerView works = list(fragment(main, WorkFragment.class));
        driver.waitFor(() -> count(works) == 2 && item(works, 0) != null);
        // Tapping a work opens VideoPlayActivity; its pager is the first RecyclerView in its
        // window.
        item(works, 0).performClick();
        VideoPlayActivity player = driver.follow(main, VideoPlayActivity.class);
        RecyclerView pager = (RecyclerView) withType(player.getWindow().getDecorView(), RecyclerView.class);
        driver.settle();
        // Member 1001's first work is "River at dusk", which the pager must show before play is
        // checked.
        driver.waitFor(() -> item(pager, 0) != null && AppDriver.texts(player).contains("River at dusk"));
        driver.waitFor(() -> player(pager, 0).isPlaying());

        // The promotion entry also saves this video; a file already there skips the download.
        File saved = new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH, "River at dusk.mp4");
        // Deleted first so the save has to download. The file's length and the
        // "api.php/Video/file" call then prove that it did.
        saved.delete();
        item(pager, 0).findViewById(R.id.ll_forward).performClick();
        driver.settle();
        click(player, player.getString(R.string.menu_bcbendi));
        driver.waitFor(() -> saved.length() > 0);
        assertTrue(driver.server.calls().contains("api.php/Video/file"));
    }

    @Test
    public void theWorksPlayerLoadsTheOwnersNextPageOfWorks() {
        // Ten more works by member 1001 make 11 with "River at dusk", so the works tab's first
        // page shows 10.
        for (int i = 5; i <= 14; i++) {
            store().videos.add(video(String.valueOf(i), "1001", "Clip " + i));
        }
        start();
        main.findViewById(R.id.navi_my).performClick();
        driver.settle();
        RecyclerView works = list(fragment(main, WorkFragment.class));
        driver.waitFor(() -> count(works) == 10 && item(works, 0) != null);
        item(works, 0).performClick();
        VideoPlayActivity player = driver.follow(main, VideoPlayActivity.class);
        RecyclerView pager = (RecyclerView) withType(player.getWindow().getDecorView(), RecyclerView.class);
        driver.waitFor(() -> item(pager, 0) != null);
        // Position 9 makes the player ask for the owner's next page, which holds one work. That
        // work lands at index 10 as video "14".
        pager.smoothScrollToPosition(9);
        driver.waitFor(() -> count(pager) == 11);
        assertEquals("14", ((ShortVideoListAdapter) pager.getAdapter()).mItemList.get(10).videoId);
    }

    @Test
    public void aCollectedOwnVideoOpensAloneAndItsOwnerHidesAndDeletesIt() {
        ((List<Object>) find("3").computeIfAbsent("collectors", k -> new ArrayList<>())).add("1001");
        // Member 1001 was put in video 3's collectors just above, so the collections grid has the
        // one item ownVideoFromCollections needs. computeIfAbsent makes the list when the row has
        // none.
        VideoInfoActivity info = ownVideoFromCollections();
        shareSheet(info);
        // The visibility entry opens a chooser, and its tv_private sets the row's look_type to
        // "3".
        click(info, info.getString(R.string.video_share_visibility));
        info.getWindow().getDecorView().findViewById(R.id.tv_private).performClick();
        driver.waitFor(() -> "3".equals(text(find("3").get("look_type"))));

        shareSheet(info);
        // The delete entry asks for confirmation; tv_affirm removes the row, so find then returns
        // null.
        click(info, info.getString(R.string.video_share_delete));
        info.getWindow().getDecorView().findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> find("3") == null);
    }

    @Test
    public void theOwnerPromotesAVideoAndTheOrderStaysUnpaid() {
        ((List<Object>) find("3").computeIfAbsent("collectors", k -> new ArrayList<>())).add("1001");
        VideoInfoActivity info = ownVideoFromCollections();
        shareSheet(info);
        click(info, info.getString(R.string.video_share_hot));
        HotActivity hot = driver.follow(info, HotActivity.class);
        // The price list is the first RecyclerView of HotActivity. It holds four entries, one
        // showing " 20".
        RecyclerView prices = (RecyclerView) withType(hot.getWindow().getDecorView(), RecyclerView.class);
        driver.waitFor(() -> count(prices) == 4 && item(prices, 3) != null);
        assertTrue(AppDriver.texts(hot).contains(" 20"));

        // The fourth entry takes a typed amount. Confirming it empty shows a toast, and "30" is
        // then accepted.
        item(prices, 3).performClick();
        driver.settle();
        hot.getWindow().getDecorView().findViewById(R.id.tv_affirm).performClick();
        assertEquals(hot.getString(R.string.shopping_jebnweikong), ShadowToast.getTextOfLatestToast());
        ((EditText) hot.getWindow().getDecorView().findViewById(R.id.et_money)).setText("30");
        hot.getWindow().getDecorView().findViewById(R.id.tv_affirm).performClick();
        // bt_ok sends the order. The row keeps amount "30", videoId "3" and paid false, as nothing
        // pays it.
        hot.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(() -> store().table("hot_orders").size() == 1);
        Map<String, Object> order = store().table("hot_orders").get(0);
        assertEquals("30", order.get("amount"));
        assertEquals("3", order.get("videoId"));
        assertEquals(false, order.get("paid"));
    }

    @Test
    public void aLikeTheServerRefusesChangesNothingAndASignedOutViewerIsSentToLogin() {
        RecyclerView feed = home();
        ShortVideoListAdapter adapter = (ShortVideoListAdapter) feed.getAdapter();
        // With video 1 gone from the store, the server refuses the like with its message and the
        // row's count stays at 1.
        store().videos.remove(find("1"));
        item(feed, 0).findViewById(R.id.iv_like).performClick();
        driver.waitFor(() -> "Video does not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, adapter.mItemList.get(0).goods);

        // With no member id, the like tap starts LoginActivity straight away without settling, and
        // the count stays at 1.
        BaseApp.getModel().setIds("");
        item(feed, 0).findViewById(R.id.iv_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, adapter.mItemList.get(0).goods);
    }


    @Test
    public void aLoginFromAnotherHomePageReloadsTheFeedWhichPlaysOnlyOnceShownAgain() {
        // Signed out from the start, so the publish button later leads to the login screen.
        BaseApp.getModel().setIds("");
        RecyclerView feed = home();
        driver.waitFor(() -> player(feed, 0).isPlaying());
        // Switching to the Following tab hides the home feed before the login happens.
        click(main, "Following");
        main.findViewById(R.id.iv_publish).performClick();
        LoginActivity login = driver.follow(main, LoginActivity.class);
        // Counts the feed requests so far, so the wait below proves the login made the feed load
        // again.
        int loads = Collections.frequency(driver.server.calls(), "api.php/Video/videoList");
        ((EditText) login.findViewById(R.id.et_pass_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pass_pass)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        driver.waitFor(() -> Collections.frequency(driver.server.calls(), "api.php/Video/videoList") > loads);
        driver.settle();
        // The reloaded feed stays paused while its tab is hidden, and plays again once
        // "Recommended" is shown.
        assertFalse(player(feed, 0) != null && player(feed, 0).isPlaying());
        click(main, "Recommended");
        driver.waitFor(() -> player(feed, 0) != null && player(feed, 0).isPlaying());
    }

    /** Nothing in the code opens MoreVideoActivity, so the test opens it by its intent. */
    @Test
    public void theMoreVideosFeedShowsAPageAndLikes() {
        start();
        // Launched while main is up. Its list has four items, and row 0's like toggles 1001 off on
        // video 1.
        MoreVideoActivity more = driver.launch(MoreVideoActivity.class);
        RecyclerView feed = more.findViewById(R.id.recycle_view);
        driver.waitFor(() -> count(feed) == 4 && item(feed, 0) != null);
        item(feed, 0).findViewById(R.id.iv_like).performClick();
        driver.waitFor(() -> !likers("1").contains("1001"));
    }

    /**
     * Reaches member 1001's own video through the Me tab, then collections, then the only
     * collected video, then its info screen. Callers must first put 1001 in video 3's collectors
     * so the grid has exactly one item.
     */
    private VideoInfoActivity ownVideoFromCollections() {
        start();
        main.findViewById(R.id.navi_my).performClick();
        driver.settle();
        main.findViewById(R.id.mys_wdsc_layout).performClick();
        CollectActivity collect = driver.follow(main, CollectActivity.class);
        RecyclerView grid = list(fragment(collect, VideoCollectFragment.class));
        driver.waitFor(() -> count(grid) == 1 && item(grid, 0) != null);
        item(grid, 0).performClick();
        VideoInfoActivity info = driver.follow(collect, VideoInfoActivity.class);
        driver.waitFor(() -> AppDriver.texts(info).contains("River at dusk"));
        return info;
    }

    private void shareSheet(VideoInfoActivity info) {
        // withId takes only a shown view, so the info screen's visible forward button is the one
        // tapped.
        withId(info.getWindow().getDecorView(), R.id.ll_forward).performClick();
        driver.settle();
    }

    /** The tab title as the profile shows it, with or without its count. */
    private String tabTitle(String title) {
        // The profile page's tab row. texts ignores visibility, so hidden titles are searched too.
        View tabs = fragment(main, MyFragment.class).getView().findViewById(R.id.tabs);
        for (String text : texts(tabs)) {
            if (text.startsWith(title)) {
                return text;
            }
        }
        // The error lists the tab texts found, so a missing tab shows what was there instead.
        throw new AssertionError("no tab " + title + " in " + texts(tabs));
    }

    private RecyclerView list(Fragment page) {
        driver.waitFor(() -> page.getView() != null);
        // Waits for the page's view, then takes its first RecyclerView in depth-first order.
        return (RecyclerView) withType(page.getView(), RecyclerView.class);
    }

    /**
     * Depth-first search in child order. Returns the first view of the type, shown or hidden, or
     * null.
     */
    private static View withType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Like withType, but a view with the id counts only when shown. A hidden match's children are
     * still searched.
     */
    private static View withId(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Store store() {
        return driver.server.store;
    }

    /**
     * Compares through Store.text, so an id stored as a number still matches "1". Returns null
     * once a video is removed, which the delete test relies on.
     */
    private Map<String, Object> find(String videoId) {
        for (Map<String, Object> video : store().videos) {
            if (videoId.equals(Store.text(video.get("videoId")))) {
                return video;
            }
        }
        return null;
    }

    /**
     * The video must exist, since its row is read directly.
     */
    private List<?> likers(String videoId) {
        return (List<?>) find(videoId).get("likers");
    }

    private List<?> follows() {
        return (List<?>) store().member("1001").get("follows");
    }

    private List<Map<String, Object>> comments() {
        return store().table("comments");
    }

    private static String text(Object value) {
        return Store.text(value);
    }

    /**
     * Parses through double, so "13" and 13.0 both give 13. The cast drops any fraction, so "2.9"
     * gives 2.
     */
    private static long StartRoutes_number(Map<String, Object> row, String key) {
        return (long) Double.parseDouble(Store.text(row.get(key)));
    }

    /** Types into a comment dialog's field and taps its send button. */
    private void send(Dialog dialog, String content) {
        ((EditText) dialog.findViewById(R.id.et_input)).setText(content);
        dialog.findViewById(R.id.bt_send).performClick();
        driver.settle();
    }

    /**
     * -1 while no adapter is set, so a wait for 0 or more items can't pass before the list is
     * wired.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Null until the holder for that position is bound and laid out.
     */
    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the shown view with this text, or the nearest of its parents that takes taps. */
    private void click(Activity screen, String text) {
        // withText skips hidden views and tries later children first, so a sheet drawn over the
        // screen wins.
        View view = withText(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + AppDriver.texts(screen));
        }
        // Climbs to the nearest parent with a click listener, for example from a tab's label to
        // the tab.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the sheet, dialog or screen the tap opens get ready before the next step.
        driver.settle();
    }

    private static View withText(View view, String text) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match, not a part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the view drawn on top is found first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every non-empty TextView text under root, in depth-first order, hidden views included.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The pull-to-refresh listener the screen set on its refresh layout (a pull can't be made). */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(Activity screen, int id, View inside) {
        View parent = inside;
        // Climbs from the given view to its nearest SwipeRefreshLayout ancestor.
        while (!(parent instanceof SwipeRefreshLayout)) {
            parent = (View) parent.getParent();
        }
        try {
            // The listener field is private, so it is read by reflection; a missing field fails
            // the test as an AssertionError.
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(parent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Map<String, Object> video(String id, String memberId, String title) {
        // A video row with the keys the screens read. LinkedHashMap keeps them in insertion order.
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("videoId", id);
        video.put("memberId", memberId);
        video.put("video_title", title);
        video.put("video_img", "");
        // The path is built from the id, for example "video/4.mp4" for the seeded video.
        video.put("video_path", "video/" + id + ".mp4");
        video.put("music_name", "");
        video.put("comment", 0);
        video.put("share_count", 0);
        video.put("play_count", 0);
        // A fresh mutable list per row, so tests can add likers to it.
        video.put("likers", new ArrayList<>());
        return video;
    }

    /** The feed list of the home page of this type, once the page is made. */
    private RecyclerView feed(Class<? extends Fragment> page) {
        // A one-slot array, so the lambda can keep the fragment it found.
        Fragment[] found = new Fragment[1];
        // Waits until the page exists and its view is made, since the list is looked up inside
        // that view.
        driver.waitFor(() -> (found[0] = fragment(main, page)) != null && found[0].getView() != null);
        return (RecyclerView) found[0].getView().findViewById(R.id.recycle_view);
    }

    private static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> type) {
        // Copied, because child fragments are appended to it while it is walked.
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        // The index loop walks the growing list breadth-first: first the screen's fragments, then
        // each one's children.
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
                return f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /**
     * The row's PLVideoTextureView, or null while the row isn't bound.
     */
    private static PLVideoTextureView player(RecyclerView feed, int position) {
        RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (PLVideoTextureView) holder.itemView.findViewById(R.id.video_texture_view);
    }
}
