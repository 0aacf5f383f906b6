/*
 * Drives the app's live room as a signed-in viewer under Robolectric, through AppDriver and the
 * StubServer it starts, and checks both the screen and the server's stored rows. setUp builds two
 * extra MLVBLiveRoom members (one creates the room, one joins later), then walks the viewer from
 * splash through home and the live hall into the room, so each test starts inside it. What those
 * members receive is logged by Heard into anchorHeard and viewer2Heard, and tests wait on those
 * lists, on screen texts and on store rows. tearDown makes both members leave before AppDriver
 * closes the screens and the server.
 */
package com.pv.pvtrades;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pv.pvtrades.activity.GoodDetailActivity;
import com.pv.pvtrades.activity.LiveHallActivity;
import com.pv.pvtrades.activity.PostersActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.adapter.RankListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.chat.liveroom.IMLVBLiveRoomListener;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;
import com.pv.pvtrades.chat.liveroom.audience.TCAudienceActivity;
import com.pv.pvtrades.chat.liveroom.common.msg.TCChatEntity;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AnchorInfo;
import com.pv.pvtrades.chat.liveroom.roomutil.commondef.AudienceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room as a viewer: from the home feed's live entry through the live hall
 * into a room, against the server stand-in. Other members of the room (the anchor, a second
 * viewer) are MLVBLiveRoom members in the same process, so what the viewer sends they hear, and
 * what they send the viewer sees.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * The room id the anchor creates; the PK messages and the timed red packet row name it too, so
     * they point at this room.
     */
    private static final String ROOM = "20261218100000001";

    private AppDriver driver;
    private TCAudienceActivity room;
    private MLVBLiveRoom anchor;
    private MLVBLiveRoom viewer2;
    /**
     * Filled by Heard on whatever thread delivers room messages; tests only read them inside
     * waitFor or after settle.
     */
    private final List<String> anchorHeard = new ArrayList<>();
    private final List<String> viewer2Heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        anchor = member("1003", "Chi", anchorHeard);
        // A failure to create the room ends setUp with an AssertionError carrying the error text.
        anchor.createRoom(ROOM, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess(String roomID) {
            }
        });
        viewer2 = member("1002", "Binh", viewer2Heard);
        // member() sets the model's id to its own member's id before building it, so the viewer's
        // id and name are set only after both members exist.
        BaseApp.getModel().setIds("1001");
        BaseApp.getModel().setUsername("Anna");
        // The test tops up the viewer's live wallet, as a paid recharge would.
        driver.server.store.member("1001").put("wallet", "100");
        // The splash screen starts the home screen; follow fails unless MainActivity is what it
        // started.
        MainActivity main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
        // Home's own live icon, beside its search icon; each feed page has one of its own.
        ((View) main.findViewById(R.id.iv_search).getParent()).findViewById(R.id.iv_cast).performClick();
        assertEquals(main.getString(R.string.bind_zbgnkfazhong), ShadowToast.getTextOfLatestToast());
        // The hall is reached through a feed page's own live icon, after the toast check above
        // shows Home's icon leads nowhere.
        LiveHallActivity hall = driver.liveHall(main);
        RecyclerView rooms = (RecyclerView) hall.findViewById(R.id.rv_rooms);
        // Both counts are needed: the adapter having two rooms does not mean the rows are laid
        // out, and getChildAt(0) needs a laid-out row to click.
        driver.waitFor(() -> rooms.getAdapter().getItemCount() == 2 && rooms.getChildCount() == 2);
        rooms.getChildAt(0).performClick();
        room = driver.follow(hall, TCAudienceActivity.class);
    }

    @After
    public void tearDown() {
        // The members leave first and settle lets their exit messages and any replies run before
        // the screens and server go away.
        viewer2.exitRoom();
        anchor.exitRoom();
        driver.settle();
        driver.close();
    }

    @Test
    public void aViewerWatchesChatsLikesGivesFollowsAndLeaves() {
        // Held from the start so the last line can check the same row's member list after the
        // viewer leaves.
        Map<String, Object> stored = driver.server.store.table("rooms").get(0);
        assertTrue(AppDriver.texts(room).contains("Chi"));
        assertTrue(((List<?>) stored.get("members")).contains("1001"));
        // The anchor must have heard the viewer's entry before anything else is sent.
        assertTrue(anchorHeard.contains("enter 1001"));

        viewer2.enterRoom(ROOM, null, entered());
        driver.waitFor(() -> chat().contains("Binh进入直播间"));
        // Two in the count once the second member has joined alongside the viewer.
        assertEquals("2", text(R.id.anchor_tv_member_counts));
        viewer2.sendRoomTextMsg("Hello Anna", textSent());
        driver.waitFor(() -> chat().contains("Hello Anna"));
        // Command 6 carries a gift as JSON; the room shows it with the sender's name and a count
        // of x1.
        viewer2.sendRoomCustomMsg("6", "{\"giftId\":\"2\",\"name\":\"Sports car\",\"image\":\"\"}", customSent());
        driver.waitFor(() -> AppDriver.texts(room).containsAll(Arrays.asList("Binh", "送出 Sports car", "x1")));

        // A plain line goes out as a text message, heard as "text Anna Hi all" by both members.
        say("Hi all", false);
        driver.waitFor(() -> viewer2Heard.contains("text Anna Hi all") && anchorHeard.contains("text Anna Hi all"));
        // With danmaku on, the same input goes out as custom command 5 instead of a text message.
        say("So tasty", true);
        driver.waitFor(() -> viewer2Heard.contains("custom 5 So tasty"));

        // A like needs the confirm button in its dialog; once confirmed it is broadcast as custom
        // command 4 with an empty message.
        room.findViewById(R.id.btn_like).performClick();
        driver.waitFor(() -> room.findViewById(R.id.tv_affirm) != null);
        room.findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> viewer2Heard.contains("custom 4 "));
        // The like cost one coin: the wallet of 100 set in setUp drops to 99.
        assertEquals("99", driver.server.store.member("1001").get("wallet"));

        room.findViewById(R.id.btn_gift).performClick();
        driver.waitFor(() -> room.findViewById(R.id.view_pager) != null
                && ((ViewPager) room.findViewById(R.id.view_pager)).getChildCount() > 0);
        // The first page of the gift pager is a grid; item 0 is the gift these asserts expect to
        // be named Rose.
        GridView grid = (GridView) ((ViewPager) room.findViewById(R.id.view_pager)).getChildAt(0);
        grid.getAdapter().getView(0, null, grid).performClick();
        room.findViewById(R.id.bt_send).performClick();
        // The Rose costs 10, so the room's earnings read 11: the 1 from the like plus 10.
        driver.waitFor(() -> viewer2Heard.contains("text Anna 送出了一个 Rose") && text(R.id.tv_shouyi).equals("直播币：11"));
        assertTrue(viewer2Heard.stream().anyMatch(heard -> heard.startsWith("custom 6 ") && heard.contains("Rose")));
        // 99 after the like, minus the Rose's 10, leaves 89.
        assertEquals("89", driver.server.store.member("1001").get("wallet"));
        assertTrue(chat().contains("送出了一个 Rose"));

        room.findViewById(R.id.tv_rank).performClick();
        driver.waitFor(() -> room.findViewById(R.id.recycle_view) != null);
        RankListAdapter ranking = (RankListAdapter) ((RecyclerView) room.findViewById(R.id.recycle_view)).getAdapter();
        // The viewer is the only giver so far, so tops the ranking with the same 11 coins.
        assertEquals("1001", ranking.getData().get(0).memberId);
        assertEquals("11", ranking.getData().get(0).total);

        room.findViewById(R.id.anchor_iv_head_icon).performClick();
        driver.waitFor(() -> room.findViewById(R.id.tv_nickname) != null
                && "Chi".contentEquals(((TextView) room.findViewById(R.id.tv_nickname)).getText()));

        room.findViewById(R.id.iv_gz).performClick();
        // Waits on the stored follows list rather than the screen, so the check is that the server
        // recorded the follow of member 1003.
        driver.waitFor(() -> ((List<?>) driver.server.store.member("1001").get("follows")).contains("1003"));

        room.findViewById(R.id.ll_show).performClick();
        // getNextStartedActivity removes the intent it returns, so this read must come before the
        // share click below.
        assertEquals(GoodDetailActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        room.findViewById(R.id.btn_share1).performClick();
        // Polling pops each started intent in turn until the posters screen shows up, skipping any
        // others started before it.
        driver.waitFor(() -> {
            Intent next = shadowOf(room).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(PostersActivity.class.getName());
        });

        room.findViewById(R.id.btn_back).performClick();
        // The exit is checked at three levels: the screen finishes, the other member hears it, and
        // the server drops the viewer from the row held above.
        driver.waitFor(() -> room.isFinishing());
        driver.waitFor(() -> viewer2Heard.contains("exit 1001"));
        assertFalse(((List<?>) stored.get("members")).contains("1001"));
    }

    /**
     * Nothing is expected to happen, so the test settles for a fixed time instead of waiting on a
     * condition.
     */
    @Test
    public void anEmptyMessageIsNotSent() {
        int lines = chat().size();
        say("", false);
        driver.settle();
        assertEquals(lines, chat().size());
        assertFalse(anchorHeard.stream().anyMatch(heard -> heard.startsWith("text ")));
    }

    @Test
    public void aLikeOrGiftTheServerRefusesIsNotBroadcast() {
        // With an empty wallet both the like and the gift are refused by the server with the same
        // toast.
        driver.server.store.member("1001").put("wallet", "0");
        room.findViewById(R.id.btn_like).performClick();
        driver.waitFor(() -> room.findViewById(R.id.tv_affirm) != null);
        room.findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        room.findViewById(R.id.btn_gift).performClick();
        driver.waitFor(() -> room.findViewById(R.id.view_pager) != null
                && ((ViewPager) room.findViewById(R.id.view_pager)).getChildCount() > 0);
        GridView grid = (GridView) ((ViewPager) room.findViewById(R.id.view_pager)).getChildAt(0);
        // Gift item 1 here, a different gift from the earlier Rose.
        grid.getAdapter().getView(1, null, grid).performClick();
        // Clearing toasts is needed because the like already left the same text as the latest
        // toast, which would end the next wait at once.
        ShadowToast.reset();
        room.findViewById(R.id.bt_send).performClick();
        driver.waitFor(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        driver.settle();
        // A refused like or gift must not reach the anchor as any custom message, and neither
        // wallet moves.
        assertFalse(anchorHeard.stream().anyMatch(heard -> heard.startsWith("custom ")));
        assertEquals("0", driver.server.store.member("1001").get("wallet"));
        assertEquals("0", driver.server.store.table("rooms").get(0).get("room_wallet"));
    }

    @Test
    public void aRedPacketTheAnchorAnnouncesIsClaimedOnce() {
        // Command 7 announces a red packet by id; the popup's claim button appears once it
        // arrives.
        anchor.sendRoomCustomMsg("7", "1", customSent());
        driver.waitFor(() -> room.findViewById(R.id.iv_get) != null);
        room.findViewById(R.id.iv_get).performClick();
        driver.waitFor(() -> "恭喜你抢到了10直播币！".equals(ShadowToast.getTextOfLatestToast()));
        // The claim paid 10 coins onto the 100 from setUp.
        assertEquals("110", driver.server.store.member("1001").get("wallet"));

        // The same packet announced again: the second claim is refused and the wallet stays at
        // 110.
        anchor.sendRoomCustomMsg("7", "1", customSent());
        driver.waitFor(() -> room.findViewById(R.id.iv_get) != null);
        room.findViewById(R.id.iv_get).performClick();
        driver.waitFor(() -> "很遗憾，手慢了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("110", driver.server.store.member("1001").get("wallet"));

        // A packet that opens in 90 s shows on the badge, counting down.
        Map<String, Object> timed = new LinkedHashMap<>();
        timed.put("packetId", "2");
        timed.put("roomId", ROOM);
        timed.put("amount", "20");
        timed.put("num", "2");
        // Start time in epoch seconds, 90 s from now.
        timed.put("start_time", System.currentTimeMillis() / 1000 + 90);
        driver.server.store.table("room_packets").add(timed);
        anchor.sendRoomCustomMsg("7", "2", customSent());
        // 90 s left shows as a value starting 01:, which holds for any time left from 60 to 119 s.
        driver.waitFor(() -> room.findViewById(R.id.ll_red).isShown() && text(R.id.tv_red).startsWith("01:"));
        // Closed with a tap outside, the announcement's popup is opened again from the badge, still
        // counting down: its claim button takes nothing yet.
        ((View) room.findViewById(R.id.iv_get).getParent().getParent()).performClick();
        // The outside tap removed the popup, claim button included, from the window.
        assertNull(room.findViewById(R.id.iv_get));
        room.findViewById(R.id.ll_red).performClick();
        driver.waitFor(() -> room.findViewById(R.id.iv_get) != null && ((TextView) ((View) room.findViewById(R.id.iv_get)
                .getParent()).findViewById(R.id.tv_time)).getText().toString().startsWith("01:"));
        // Tapped before the packet opens, the claim leaves the popup up and pays nothing.
        room.findViewById(R.id.iv_get).performClick();
        driver.settle();
        assertNotNull(room.findViewById(R.id.iv_get));
        assertEquals("110", driver.server.store.member("1001").get("wallet"));
    }

    @Test
    public void aPkRoundEndsWithTheSideThatTookMoreAsTheWinner() {
        // The room row gets a PK entry naming the opposing room, which the app's PK requests read.
        Map<String, Object> pk = new LinkedHashMap<>();
        pk.put("roomId2", "20261218100000002");
        driver.server.store.table("rooms").get(0).put("pk", pk);
        // Command 8 starts a PK; its JSON names both rooms and the opponent shown on screen.
        anchor.sendRoomCustomMsg("8", "{\"roomId1\":\"" + ROOM + "\",\"roomId2\":\"20261218100000002\",\"nickName\":\"Dung\",\"image_head\":\"\"}", customSent());
        driver.waitFor(() -> "Dung".equals(text(R.id.tv_opposite)) && room.findViewById(R.id.rl_progress).isShown());

        room.findViewById(R.id.btn_gift).performClick();
        driver.waitFor(() -> room.findViewById(R.id.view_pager) != null
                && ((ViewPager) room.findViewById(R.id.view_pager)).getChildCount() > 0);
        GridView grid = (GridView) ((ViewPager) room.findViewById(R.id.view_pager)).getChildAt(0);
        grid.getAdapter().getView(0, null, grid).performClick();
        room.findViewById(R.id.bt_send).performClick();
        // The Rose sent during the PK is heard by the anchor like any gift, then counted for the
        // viewer's side: 10 against 0.
        driver.waitFor(() -> anchorHeard.contains("text Anna 送出了一个 Rose"));
        driver.waitFor(() -> "我方 10".equals(text(R.id.tv_me_score)) && "0 对方".equals(text(R.id.tv_him_score)));

        // Advances the main looper's clock by 61 s without real waiting, so timers the room posted
        // within that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        driver.waitFor(() -> chat().contains("我方获得胜利，本次PK收益10直播币"));
        // After the round the status label changes, checked here by its exact text.
        assertEquals("交流时间", text(R.id.tv_des));
    }

    @Test
    public void aPkTheAnchorEndsEarlyShowsNoResult() {
        // A PK message without room ids; command 9 then ends it, which hides the progress bar.
        anchor.sendRoomCustomMsg("8", "{\"nickName\":\"Dung\",\"image_head\":\"\"}", customSent());
        driver.waitFor(() -> room.findViewById(R.id.rl_progress).isShown());
        anchor.sendRoomCustomMsg("9", "", customSent());
        driver.waitFor(() -> !room.findViewById(R.id.rl_progress).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        driver.settle();
        assertFalse(chat().toString(), chat().stream().anyMatch(line -> line.contains("PK收益")));
        // Ending early must also skip the server request that pays out PK earnings.
        assertFalse(driver.server.calls().contains("api.php/Room/getpkwallet"));
    }

    @Test
    public void theViewerIsToldWhenTheAnchorClosesTheRoom() {
        // The anchor leaving closes the room; the viewer gets an alert whose positive button
        // finishes the screen.
        anchor.exitRoom();
        driver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ended = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("直播已结束", shadowOf(ended).getMessage().toString());
        ended.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(() -> room.isFinishing());
    }

    /** Types a line into the room's input dialog and sends it, as danmaku or as chat. */
    private void say(String line, boolean danmaku) {
        // The input dialog is the latest dialog shown once the input button is clicked; its text
        // is set directly rather than typed.
        room.findViewById(R.id.btn_message_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.liveroom_input_text)).setText(line);
        if (danmaku) {
            // The danmaku toggle must be clicked before send so the line goes as a custom message.
            input.findViewById(R.id.liveroom_input_danmu).performClick();
        }
        input.findViewById(R.id.liveroom_input_send).performClick();
    }

    /**
     * Reads the chat adapter's entries, not its views, so lines scrolled out of sight still count.
     */
    private List<String> chat() {
        ListView list = (ListView) room.findViewById(R.id.im_msg_listview);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add(((TCChatEntity) list.getAdapter().getItem(i)).getContent());
        }
        return lines;
    }

    private String text(int id) {
        // Throws if the id has no view in the room at the time of the call.
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /** Another member of the room, with the given id; what it hears goes into the list. */
    private MLVBLiveRoom member(String id, String name, List<String> heard) {
        // The model's id is set before the member is built; setUp resets it to the viewer's id
        // afterward.
        BaseApp.getModel().setIds(id);
        MLVBLiveRoom member = new MLVBLiveRoom();
        member.setSelfProfile(name, "");
        member.setListener(new Heard(heard));
        return member;
    }

    /**
     * Each callback factory turns a reported error into an AssertionError with the error text;
     * success needs no action.
     */
    private static IMLVBLiveRoomListener.EnterRoomCallback entered() {
        return new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        };
    }

    private static IMLVBLiveRoomListener.SendRoomTextMsgCallback textSent() {
        return new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        };
    }

    private static IMLVBLiveRoomListener.SendRoomCustomMsgCallback customSent() {
        return new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        };
    }

    /** Writes down what a member hears: "text NAME MSG", "custom CMD MSG", "enter ID", "exit ID". */
    private static class Heard implements IMLVBLiveRoomListener {
        /**
         * The shared list the test reads; entries are appended in the order the member's callbacks
         * fire.
         */
        private final List<String> heard;

        Heard(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
            // Text messages are logged by sender name, so "text Anna Hi all" is the viewer saying
            // "Hi all".
            heard.add("text " + userName + " " + message);
        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
            // Custom messages are logged by command number and raw payload, e.g. "custom 4 " for a
            // like with an empty payload.
            heard.add("custom " + cmd + " " + message);
        }

        @Override
        public void onAudienceEnter(AudienceInfo audienceInfo) {
            heard.add("enter " + audienceInfo.userID);
        }

        @Override
        public void onAudienceExit(AudienceInfo audienceInfo) {
            heard.add("exit " + audienceInfo.userID);
        }

        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {
        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {
        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
        }

        @Override
        public void onKickoutJoinAnchor() {
        }

        @Override
        public void onRoomPacket() {
        }

        @Override
        public void onRoomPk() {
        }

        @Override
        public void onRoomDestroy(String roomID) {
            // Room destruction is logged as a bare "destroy"; the callbacks below it are ignored.
            heard.add("destroy");
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        }

        @Override
        public void onDebugLog(String log) {
        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchorInfo) {
        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchorInfo) {
        }
    }
}
