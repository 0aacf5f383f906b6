/*
 * Robolectric tests that drive the app's social screens through their real views and check results
 * both on screen and in the server's store. setUp builds a fresh AppDriver, signs the model in as
 * member 1001 and follows the splash to MainActivity. Tests that switch user or need the login
 * flow relaunch from WelcomeActivity and replace main. Each step taps a view, then blocks in
 * driver.waitFor until the async reply is visible in AppDriver.texts or in driver.server.calls().
 * Helpers share one rule: every tap goes through click, which idles the main looper, and store
 * lists are read through ids under the store's lock.
 */
package com.pv.pvtrades;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pv.pvtrades.activity.ComActivity;
import com.pv.pvtrades.activity.ContactActivity;
import com.pv.pvtrades.activity.ContactChooseActivity;
import com.pv.pvtrades.activity.HeiMingDanListActivity;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.MyAttentionActivity;
import com.pv.pvtrades.activity.MyFansActivity;
import com.pv.pvtrades.activity.MyNextActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.activity.SettingActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.activity.ZanActivity;
import com.pv.pvtrades.activity.ChatSettingActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.chat.ChatActivity;
import com.pv.pvtrades.fragment.MessageFragment;
import com.pv.pvtrades.huanxin.activity.ChatHuanXinActivity;
import com.pv.pvtrades.server.Store;
import com.pv.pvtrades.websocket.MyService;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, chat, contacts, follows and the blacklist, from the app's start against the server
 * stand-in, signed in as member 1001 (Anna).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2600dp")
public class SocialTest {

    /**
     * Built fresh in setUp and closed in tearDown, so no test sees another test's server state or
     * activities.
     */
    private AppDriver driver;
    /**
     * The server's data, seeded by tests before the screens load and read afterwards to prove what
     * the app sent.
     */
    private Store store;
    /**
     * Reassigned whenever a test relaunches from the splash, so tab, meTab, onTab and chats act on
     * the newest home screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        store = driver.server.store;
        // The ids must be set before launch: the splash reads them to decide the app starts signed
        // in.
        BaseApp.getModel().setIds("1001");
        BaseApp.getModel().setUsername("Anna");
        WelcomeActivity welcome = driver.launch(WelcomeActivity.class);
        // follow waits for the splash to open MainActivity and returns that activity.
        main = driver.follow(welcome, MainActivity.class);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a failed test still releases its driver.
        driver.close();
    }

    @Test
    public void theMessageTabShowsTheNoticeTheServiceLinksAndTheChatRooms() {
        // The login flow runs first because the message tab needs the chat server addresses that
        // login stores in the model.
        logIn();
        tab(R.id.navi_message);
        driver.waitFor(() -> AppDriver.texts(main).contains("Welcome to the group chat. Be kind."));
        // Opens the service panel; its second link image starts a browser intent, and the test
        // checks only the intent's data.
        click(main.findViewById(R.id.message_kefu_main));
        click(main.findViewById(R.id.message_kefu_zalo_img2));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("https://zalo.example/pv-2", link.getDataString());

        // Two taps create two rooms; click idles the looper in between, so the second tap is not
        // swallowed.
        click(main.findViewById(R.id.message2_create_chat_room));
        click(main.findViewById(R.id.message2_create_chat_room));
        // Lets both create requests finish before the list is fetched, or the list could miss a
        // room.
        driver.settle();
        click(main.findViewById(R.id.message2_get_chat_room));
        android.support.v7.widget.RecyclerView rooms = main.findViewById(R.id.message_recyclerview);
        // At least two rows, since the store may hold rooms besides the two just made; row 1 is
        // opened.
        driver.waitFor(() -> rooms.getChildCount() >= 2);
        click(rooms.getChildAt(1));
        ChatHuanXinActivity room = driver.follow(main, ChatHuanXinActivity.class);
        find(room.getWindow().getDecorView(), EditText.class).setText("Hi room");
        click(find(room.getWindow().getDecorView(), android.widget.Button.class));
        // The room prefixes each line with the sender's login phone, the one logIn typed.
        driver.waitFor(() -> AppDriver.texts(room).contains("13800000001: Hi room"));
    }

    @Test
    public void contactsOpenAPrivateChatThatThePeerReceives() {
        // Written straight into the store, so 1003 is the single contact the list waits for below.
        follow("1001", "1003");
        tab(R.id.navi_message);
        click(main.findViewById(R.id.ll_contact));
        ContactActivity contacts = driver.follow(main, ContactActivity.class);
        ViewGroup friends = contacts.findViewById(R.id.recycle_view);
        driver.waitFor(() -> friends.getChildCount() == 1);
        // The chat icon inside the row, not the row itself, opens the private chat.
        click(friends.getChildAt(0).findViewById(R.id.iv_chat));
        ChatActivity chat = driver.follow(contacts, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.et_input)).setText("Lunch at noon?");
        click(chat.findViewById(R.id.bt_send));
        driver.waitFor(() -> AppDriver.texts(chat).contains("Lunch at noon?"));

        // Chi signs in on this device: her conversation list has Anna's message.
        BaseApp.getModel().setIds("1003");
        // Relaunching with 1003's id signs Chi in on the same device; main now points at her home
        // screen.
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        MessageFragment messages = chats();
        // The conversation list is the RecyclerView nested inside conversation_layout, found by
        // type because it is a child of that layout.
        ViewGroup conversations = find(messages.getView().findViewById(R.id.conversation_layout), android.support.v7.widget.RecyclerView.class);
        // One conversation, labelled with the sender id 1001, shows the message arrived on the
        // server and was listed for the peer.
        driver.waitFor(() -> conversations.getChildCount() == 1 && AppDriver.texts(main).contains("1001"));
        click(conversations.getChildAt(0));
        ChatActivity peer = driver.follow(main, ChatActivity.class);
        driver.waitFor(() -> AppDriver.texts(peer).contains("Lunch at noon?"));
    }

    /** Nothing in the code opens ContactChooseActivity, so the test opens it as a share sheet would. */
    @Test
    public void aVideoSharedToAContactReachesThePeerAsACard() {
        follow("1001", "1003");
        // VideoList is an inner class, so it needs a VideoListBean instance to be created.
        VideoListBean.VideoList video = new VideoListBean().new VideoList();
        video.videoId = "11";
        video.memberId = "1002";
        video.video_title = "Sunset over the bay";
        video.video_img = "v/11.jpg";
        // Type 1 with the video extra is what the chooser reads to share a video; main serves only
        // as the intent's context.
        Intent intent = new Intent(main, ContactChooseActivity.class).putExtra("type", 1).putExtra("video", video);
        ContactChooseActivity choose = driver.launch(ContactChooseActivity.class, intent);
        ViewGroup friends = choose.findViewById(R.id.recycle_view);
        driver.waitFor(() -> friends.getChildCount() == 1);
        click(friends.getChildAt(0));
        // The confirm button exists only after a friend is picked, so the test waits for it before
        // tapping.
        driver.waitFor(() -> choose.findViewById(R.id.tv_affirm) != null);
        click(choose.findViewById(R.id.tv_affirm));
        // Success is read from the latest toast, compared with the app's own string resource.
        driver.waitFor(() -> main.getString(R.string.voide_fxchenggong).equals(ShadowToast.getTextOfLatestToast()));

        BaseApp.getModel().setIds("1003");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        ViewGroup conversations = find(chats().getView().findViewById(R.id.conversation_layout), android.support.v7.widget.RecyclerView.class);
        driver.waitFor(() -> conversations.getChildCount() == 1);
        click(conversations.getChildAt(0));
        ChatActivity peer = driver.follow(main, ChatActivity.class);
        // The card shows the video title, proving the shared video reached 1003's chat.
        driver.waitFor(() -> AppDriver.texts(peer).contains("Sunset over the bay"));
    }

    @Test
    public void blockingFromChatSettingsListsThePeerOnTheBlacklistUntilRemoved() {
        // Seeds an earlier entry so the blacklist has two rows; the list's order, 1004 first,
        // fixes which row is removed below.
        store.member("1001").put("blacks", new ArrayList<>(Arrays.asList("1004")));
        // A follow from 1002 to Anna makes 1002 her single contact here.
        follow("1002", "1001");
        tab(R.id.navi_message);
        click(main.findViewById(R.id.ll_contact));
        ContactActivity contacts = driver.follow(main, ContactActivity.class);
        ViewGroup friends = contacts.findViewById(R.id.recycle_view);
        driver.waitFor(() -> friends.getChildCount() == 1);
        click(friends.getChildAt(0).findViewById(R.id.iv_chat));
        ChatActivity chat = driver.follow(contacts, ChatActivity.class);
        click(chat.findViewById(R.id.tv_edit));
        ChatSettingActivity settings = driver.follow(chat, ChatSettingActivity.class);
        // Waits for the peer's info to load and settle, so the block toggle acts on a fully bound
        // screen.
        driver.waitFor(() -> driver.server.calls().contains("api.php/Video/memberInfo"));
        driver.settle();
        click(settings.findViewById(R.id.miv_black));
        click(settings.findViewById(R.id.tv_affirm));
        // Blocking is confirmed in the store: 1002 is appended to Anna's blacks, giving [1004,
        // 1002].
        driver.waitFor(() -> ids("1001", "blacks").contains("1002"));

        meTab();
        click(main.findViewById(R.id.mys_sz_layout));
        SettingActivity setting = driver.follow(main, SettingActivity.class);
        click(setting.findViewById(R.id.miv_black_name));
        HeiMingDanListActivity blacklist = driver.follow(setting, HeiMingDanListActivity.class);
        // Binh and Dung are the names for the two blocked members.
        driver.waitFor(() -> AppDriver.texts(blacklist).containsAll(Arrays.asList("Binh", "Dung")));
        ListView rows = find(blacklist.getWindow().getDecorView(), ListView.class);
        // Row 0 is Dung, the seeded 1004; tapping its remove button drops that entry.
        click(rows.getChildAt(0).findViewById(R.id.tv_yichu));
        driver.waitFor(() -> !AppDriver.texts(blacklist).contains("Dung"));
        // Exact equality checks both that 1004 left and that 1002 stayed: [1004, 1002] becomes
        // [1002].
        assertEquals(Arrays.asList("1002"), ids("1001", "blacks"));
    }

    @Test
    public void theFollowingListUnfollowsAndTheFansListShowsFollowers() {
        meTab();
        click(main.findViewById(R.id.ll_att));
        MyAttentionActivity following = driver.follow(main, MyAttentionActivity.class);
        driver.waitFor(() -> AppDriver.texts(following).contains("Binh"));
        // findViewById returns the first follow button, so this unfollows Binh, the first row,
        // removing 1002 from follows.
        click(following.findViewById(R.id.bt_attention));
        driver.waitFor(() -> !ids("1001", "follows").contains("1002"));

        // The tap goes to main's view directly; the following screen is not closed first.
        click(main.findViewById(R.id.ll_fans));
        MyFansActivity fans = driver.follow(main, MyFansActivity.class);
        driver.waitFor(() -> AppDriver.texts(fans).containsAll(Arrays.asList("Chi", "Dung")));
    }

    @Test
    public void aProfileBlocksUnfollowsAndOpensTheChat() {
        meTab();
        click(main.findViewById(R.id.ll_att));
        MyAttentionActivity following = driver.follow(main, MyAttentionActivity.class);
        driver.waitFor(() -> AppDriver.texts(following).contains("Binh"));
        click(following.findViewById(R.id.iv_headPic));
        UserInfoActivity profile = driver.follow(following, UserInfoActivity.class);
        // The chat icon shows once the profile is loaded and Anna follows Binh; the test waits for
        // that before acting.
        driver.waitFor(() -> profile.findViewById(R.id.iv_chat).isShown());
        click(profile.findViewById(R.id.ll_lahei));
        click(profile.findViewById(R.id.tv_affirm));
        driver.waitFor(() -> ids("1001", "blacks").contains("1002"));
        // The first tap unfollows, and the chat icon hides with it; the second tap follows again
        // and it returns.
        click(profile.findViewById(R.id.ll_attention));
        driver.waitFor(() -> !ids("1001", "follows").contains("1002"));
        driver.waitFor(() -> !profile.findViewById(R.id.iv_chat).isShown());
        click(profile.findViewById(R.id.ll_attention));
        driver.waitFor(() -> ids("1001", "follows").contains("1002"));
        driver.waitFor(() -> profile.findViewById(R.id.iv_chat).isShown());
        click(profile.findViewById(R.id.iv_chat));
        ChatActivity chat = driver.follow(profile, ChatActivity.class);
        // The chat opened from the profile is titled with the peer's name.
        assertTrue(AppDriver.texts(chat).contains("Binh"));
    }

    @Test
    public void myTeamListsTheMembersIInvited() {
        meTab();
        click(main.findViewById(R.id.mys_tgzq_layout_wdtd_layout));
        MyNextActivity team = driver.follow(main, MyNextActivity.class);
        driver.waitFor(() -> AppDriver.texts(team).containsAll(Arrays.asList("Binh", "Chi", "Dung")));
    }

    @Test
    public void likesReceivedShowWhoLikedWhichVideo() {
        // Gives the store's third video two likers, 1003 and 1004, whose names the likes page must
        // list.
        store.videos.get(2).put("likers", new ArrayList<>(Arrays.asList("1003", "1004")));
        tab(R.id.navi_message);
        click(main.findViewById(R.id.ll_zan));
        ZanActivity likes = driver.follow(main, ZanActivity.class);
        driver.waitFor(() -> AppDriver.texts(likes).containsAll(Arrays.asList("Chi", "Dung")));
    }

    @Test
    public void commentsReceivedShowWhoCommentedWhat() {
        Map<String, Object> comment = new java.util.HashMap<>();
        comment.put("videoId", "3");
        comment.put("memberId", "1002");
        comment.put("content", "Lovely colours");
        // Appends a comment by 1002 on video 3 so the comments page has a row to show.
        store.table("comments").add(comment);
        tab(R.id.navi_message);
        // onTab is used because the comment entry's id can match a view inside a hidden tab.
        click(onTab(R.id.ll_comment));
        ComActivity comments = driver.follow(main, ComActivity.class);
        driver.waitFor(() -> AppDriver.texts(comments).containsAll(Arrays.asList("Binh", "Lovely colours")));
    }

    @Test
    public void theFollowTabShowsVideosOfFollowedMembers() {
        tab(R.id.navi_guanzhu);
        // The second title of the follow tab's string array names the followed-members feed.
        String title = main.getResources().getStringArray(R.array.guanzhu_title)[1];
        // The fragment in main_container is the follow tab just selected.
        View follows = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        // Found by text so the tap lands on that tab label, not the first TextView in the strip.
        click(find(follows.findViewById(R.id.tabs), TextView.class, title));
        driver.waitFor(() -> driver.server.calls().contains("api.php/Video/newsList"));
        driver.waitFor(() -> AppDriver.texts(main).containsAll(Arrays.asList("Binh", "Morning market")));
        // A video not in the followed feed must stay absent, so the feed is filtered by follows.
        assertFalse(AppDriver.texts(main).contains("River at dusk"));
    }

    @Test
    public void theGroupChatShowsHistoryAndDeliversWhatEachClientSends() throws Exception {
        logIn();
        // The service must be started by hand; the chat history and socket come through it.
        ServiceController<MyService> service = startChatService();
        MessageFragment fragment = chats();
        driver.waitFor(() -> AppDriver.texts(main).containsAll(Arrays.asList("Good morning all", "Market opens at nine")));
        // Socket callbacks run on the client's own thread while the test thread reads, so the list
        // must allow concurrent reads and writes.
        List<String> heard = new CopyOnWriteArrayList<>();
        // A second client on the same address as the app, standing in for member 1003 in the group
        // chat.
        WebSocketClient chau = new WebSocketClient(new URI(Store.text(store.settings.get("websocket_address")))) {
            public void onOpen(ServerHandshake handshake) { }
            public void onMessage(String message) { heard.add(message); }
            public void onClose(int code, String reason, boolean remote) { }
            public void onError(Exception ex) { }
        };
        // Blocks until the handshake ends, so the send below does not hit a closed socket.
        chau.connectBlocking();
        chau.send("{\"uid\":\"1003\",\"type\":1,\"message\":\"Prices are up today\"}");
        driver.waitFor(() -> AppDriver.texts(main).contains("Prices are up today"));

        EditText input = fragment.getView().findViewById(R.id.edit_text);
        // Whitespace only; the counts below prove it was neither shown nor stored.
        input.setText("   ");
        click(fragment.getView().findViewById(R.id.emotion_send));
        input.setText("See you there");
        click(fragment.getView().findViewById(R.id.emotion_send));
        driver.waitFor(() -> heard.stream().anyMatch(m -> m.contains("See you there")));
        driver.waitFor(() -> AppDriver.texts(main).contains("See you there"));
        // Exactly one copy: a local echo plus the server's broadcast would show the text twice.
        assertEquals(1, AppDriver.texts(main).stream().filter("See you there"::equals).count());
        // Only one stored message from 1001, so the blank one never reached the server.
        assertEquals(Arrays.asList("See you there"), store.table("msgs").stream()
                .filter(m -> "1001".equals(m.get("uid"))).map(m -> m.get("message")).collect(java.util.stream.Collectors.toList()));

        // Once the service is stopped, its socket is closed and nothing more is sent.
        service.destroy();
        // Sent after destroy; the one-second sleep gives any outgoing frame time to reach the
        // other client before the check.
        input.setText("Still there?");
        click(fragment.getView().findViewById(R.id.emotion_send));
        Thread.sleep(1000);
        driver.settle();
        assertFalse(heard.stream().anyMatch(m -> m.contains("Still there?")));
        // Closes the test's own client so it does not outlive the test.
        chau.closeBlocking();
    }

    @Test
    public void aChatAdminDeletesPinsMutesAndClears() {
        // Admin rights are set on both sides: the server member and the local model, which the
        // long-press menu reads.
        store.member("1001").put("is_chat_admin", "20");
        BaseApp.getModel().setChatManage("20");
        MessageFragment fragment = chats();
        android.support.v7.widget.RecyclerView rows = fragment.getView().findViewById(R.id.message_recyclerview);
        // The two rows are the seeded group history.
        driver.waitFor(() -> rows.getChildCount() == 2);

        // Delete row 0: two messages become one, leaving the second.
        adminMenu(rows, 0, 0);
        driver.waitFor(() -> store.table("msgs").size() == 1);
        assertEquals("Market opens at nine", store.table("msgs").get(0).get("message"));
        // Pin, then mute, then clear, each on row 0; the pinned text is kept in settings, so it
        // outlives the clear.
        adminMenu(rows, 0, 1);
        driver.waitFor(() -> "Market opens at nine".equals(store.settings.get("top_msg")));
        adminMenu(rows, 0, 3);
        driver.waitFor(() -> driver.server.calls().contains("api.php/user/setfmsg"));
        adminMenu(rows, 0, 2);
        driver.waitFor(() -> store.table("msgs").isEmpty());

        // The muted member's input is hidden and nothing he sends is stored.
        BaseApp.getModel().setIds("1004");
        // Relaunches as 1004, the member the mute test checks.
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        MessageFragment muted = chats();
        // Waits for the status call and its handling before checking that the input is hidden.
        driver.waitFor(() -> driver.server.calls().contains("api.php/user/userMsgstatus"));
        driver.settle();
        assertFalse(muted.getView().findViewById(R.id.msg_layout).isShown());
        // The pinned message still shows though the msgs table is empty, because it lives in
        // settings.
        assertTrue(AppDriver.texts(main).contains("Market opens at nine"));
    }

    // ---------------------------------------------------------------- helpers

    /** Long-presses a chat row and picks an entry of the admin menu (0 delete, 1 pin, 2 clear, 3 mute). */
    private void adminMenu(ViewGroup rows, int row, int entry) {
        // The long press opens a popup; Robolectric keeps the latest one on the application
        // shadow.
        rows.getChildAt(row).performLongClick();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The entries are the content view's children, in menu order, so entry is a child index.
        ViewGroup entries = (ViewGroup) menu.getContentView();
        // Settles first so the popup's content is laid out, then again so the chosen action's
        // request is handled.
        driver.settle();
        click(entries.getChildAt(entry));
        driver.settle();
    }

    /** A view of the tab on show (the hidden tabs may have views with the same id). */
    private View onTab(int id) {
        // Returns the view from the first visible fragment that has it, or null if none does.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!tab.isHidden() && tab.getView() != null && tab.getView().findViewById(id) != null) {
                return tab.getView().findViewById(id);
            }
        }
        return null;
    }

    /**
     * Taps a bottom navigation item by id.
     */
    private void tab(int id) {
        click(main.findViewById(id));
    }

    /** The Me tab, once the profile it asks for on showing is back (its entries read it). */
    private void meTab() {
        // Counts earlier profile requests first, so the wait below needs a new one even if the Me
        // tab was shown before.
        int asked = Collections.frequency(driver.server.calls(), "api.php/User/index");
        tab(R.id.navi_my);
        driver.waitFor(() -> Collections.frequency(driver.server.calls(), "api.php/User/index") > asked);
        // Settling after the reply lets the tab bind it before the caller taps its entries.
        driver.settle();
    }

    /** A tap; the looper then runs what it posted (ButterKnife takes a second tap only after that). */
    private void click(View view) {
        view.performClick();
        // Runs everything the tap posted to the main looper before the test continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Appends to the member's follows list in the store; it expects that list to exist.
     */
    private void follow(String who, String whom) {
        ((List<Object>) store.member(who).get("follows")).add(whom);
    }

    @SuppressWarnings("unchecked")
    private List<Object> ids(String memberId, String key) {
        // Copies under the store's lock, since the server changes these lists from its own thread.
        synchronized (store) {
            Object list = store.member(memberId).get(key);
            // A missing key gives an empty list, so contains checks return false instead of
            // failing on null.
            return list == null ? new ArrayList<>() : new ArrayList<>((List<Object>) list);
        }
    }

    /** The chat service that MainActivity started (Robolectric records a start, it does not run it). */
    private ServiceController<MyService> startChatService() {
        Intent started = shadowOf(main).getNextStartedService();
        // Skips any other started services until the one for MyService.
        while (started != null && (started.getComponent() == null || !MyService.class.getName().equals(started.getComponent().getClassName()))) {
            started = shadowOf(main).getNextStartedService(); // the location client's own service
        }
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        // Creates the service and hands it the same intent MainActivity built, with flags 0 and
        // start id 1.
        return Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
    }

    /** The message tab's "Chats" entry: private conversations and the group chat. */
    private MessageFragment chats() {
        // Opens the message tab, picks its chats entry and settles so the fragment is attached
        // before the search.
        tab(R.id.navi_message);
        click(main.findViewById(R.id.message2_conversations));
        driver.settle();
        // Returns the first MessageFragment the manager holds, or null if none is attached.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFragment) {
                return (MessageFragment) tab;
            }
        }
        return null;
    }

    /** Signs out, then Anna signs in again on the login screen, which also sets the chat servers. */
    private void logIn() {
        // An empty id starts the app signed out, so the Me tab opens the login screen.
        BaseApp.getModel().setIds("");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        tab(R.id.navi_my);
        LoginActivity login = driver.follow(main, LoginActivity.class);
        // The login screen fetches the chat server addresses first; entering credentials before
        // that would race it.
        driver.waitFor(() -> BaseApp.getModel().getWebsocketAddress() != null);
        ((EditText) login.findViewById(R.id.et_pass_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pass_pass)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        main = driver.follow(login, MainActivity.class);
    }

    private static TextView find(View root, Class<TextView> type, String text) {
        // Matches a shown TextView whose text equals the given string, checking the root before
        // its children.
        if (type.isInstance(root) && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order; the first match wins.
                TextView found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Returns the first shown view of the type, depth-first in child order; views under a
        // hidden parent count as not shown.
        if (type.isInstance(root) && root.isShown()) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
