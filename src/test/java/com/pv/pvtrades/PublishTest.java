/*
 * Drives the app under Robolectric from WelcomeActivity into MainActivity, then taps through real
 * screens and checks what reached the driver's server store. Each test gets a fresh AppDriver and
 * MainActivity from setUp, and tearDown closes the driver. Helpers build on each other in order:
 * recorder opens the recorder, section and recordTwoSections fill it, and edited carries the clip
 * on to PublishActivity. pick and pickAndUpload hand a child screen's result back to the screen
 * that opened it. row and find search view trees for the views to tap. Some tests change the store
 * first, such as follows, anchor state or a removed member, to shape what the server answers.
 */
package com.pv.pvtrades;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.activity.AuthorityActivity;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.activity.Cast1Activity;
import com.pv.pvtrades.activity.Cast2Activity;
import com.pv.pvtrades.activity.Cast3Activity;
import com.pv.pvtrades.activity.Cast4Activity;
import com.pv.pvtrades.activity.CastPreviewActivity;
import com.pv.pvtrades.activity.CoverChooseActivity;
import com.pv.pvtrades.activity.EditRecordActivity;
import com.pv.pvtrades.activity.LiveHallActivity;
import com.pv.pvtrades.activity.MusicListActivity;
import com.pv.pvtrades.activity.PlayPreviewActivity;
import com.pv.pvtrades.activity.PrepareRecordActivity;
import com.pv.pvtrades.activity.PublishActivity;
import com.pv.pvtrades.activity.PublishDynamicActivity;
import com.pv.pvtrades.activity.UserListActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.chat.liveroom.MLVBLiveRoom;
import com.pv.pvtrades.chat.liveroom.anchor.TCCameraAnchorActivity;
import com.pv.pvtrades.fragment.MusicBottomFragment;
import com.pv.pvtrades.widget.AudioMixSettingDialog;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording, editing and publishing videos and photo posts, choosing music, the anchor
 * application, the live set-up and the live room's music, from the app's start against the server
 * stand-in. The anchor screens reach Cast1, Cast2 and the preview through the live hall's go-live
 * button; Cast1 and Cast3 upload their photos and video to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Every helper goes through this driver to launch screens, follow from one screen to the next,
     * wait on conditions and reach the server store and its call log.
     */
    private AppDriver driver;
    /**
     * The home screen reached in setUp; recorder and goLive both start from here.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Set before launch so the screens that follow act as member 1001, whose record in the
        // store the tests read and change (follows, anchor_state, removal).
        BaseApp.getModel().setIds("1001");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
    }

    @After
    public void tearDown() {
        // Runs after every test, so the next setUp builds a new driver rather than reusing this
        // one.
        driver.close();
    }

    private PrepareRecordActivity recorder() {
        // The publish button on the home screen opens the recorder; follow returns that new
        // activity.
        main.findViewById(R.id.iv_publish).performClick();
        return driver.follow(main, PrepareRecordActivity.class);
    }

    /** Records a section of at least the given length: `open` starts it, stop ends it. */
    private void section(PrepareRecordActivity rec, int open, long ms) {
        rec.findViewById(open).performClick();
        // Uses wall-clock time rather than SystemClock, so the section lasts at least ms of real
        // time while waitFor keeps the app running; the frame-count check depends on this real
        // length.
        long end = System.currentTimeMillis() + ms;
        driver.waitFor(() -> System.currentTimeMillis() > end);
        rec.findViewById(R.id.iv_stop).performClick();
        // Lets the stop finish before the caller taps again, so sections do not overlap.
        driver.settle();
    }

    private EditRecordActivity recordTwoSections(PrepareRecordActivity rec) {
        section(rec, R.id.iv_record, 600);
        // The second section is opened with iv_stop rather than iv_record, as in
        // recordsAVideoInTwoSectionsAndOpensTheEditor.
        section(rec, R.id.iv_stop, 600);
        rec.findViewById(R.id.iv_next).performClick();
        return driver.follow(rec, EditRecordActivity.class);
    }

    private PublishActivity edited() {
        EditRecordActivity edit = recordTwoSections(recorder());
        // bt_next in the editor leads to PublishActivity, so publish tests can skip the editing
        // steps.
        edit.findViewById(R.id.bt_next).performClick();
        return driver.follow(edit, PublishActivity.class);
    }

    /** Taps the opener, lets `act` choose in the screen it opens for a result, and hands the result back. */
    private <T extends Activity> T pick(Activity from, int opener, Class<T> screen, Consumer<T> act) {
        from.findViewById(opener).performClick();
        T child = driver.follow(from, screen);
        act.accept(child);
        // The child must finish itself; waiting on isFinishing means act made a choice that closes
        // the screen.
        driver.waitFor(child::isFinishing);
        // Robolectric does not pass a finished child's result back on its own, so the result code
        // and intent are delivered to from through its shadow; settle then lets that handling
        // complete.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.settle();
        return child;
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and one point (x, 1) with no move between them, so the
        // view reads a tap at x.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** The first view under root whose texts include the text. */
    private static View row(View root, String text) {
        // Matches only when a TextView's whole text equals text, not a part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    // Inside a RecyclerView this returns the item view that holds the match, not
                    // the TextView. For example, a "City Lights" label nested in a row layout
                    // gives back the whole row, so performClick reaches the row's click listener.
                    return root instanceof RecyclerView ? ((ViewGroup) root).getChildAt(i) : found;
                }
            }
        }
        // Null when nothing matches; started waits until row stops returning null.
        return null;
    }

    private void addFriend(String id, String name) {
        Map<String, Object> friend = new LinkedHashMap<>();
        friend.put("memberId", id);
        friend.put("nickName", name);
        // Adds the friend's member record, then appends the id to member 1001's follows list. The
        // unchecked cast requires follows to hold a List.
        driver.server.store.members.put(id, friend);
        ((List<Object>) driver.server.store.member("1001").get("follows")).add(id);
    }

    @Test
    public void recordsAVideoInTwoSectionsAndOpensTheEditor() {
        PrepareRecordActivity rec = recorder();
        section(rec, R.id.iv_record, 600);
        section(rec, R.id.iv_stop, 600);
        // Cancel after two sections removes one, so once the third is recorded the clip holds the
        // two sections the frame check below counts.
        rec.findViewById(R.id.iv_cancel).performClick();
        driver.settle();
        section(rec, R.id.iv_stop, 600);
        rec.findViewById(R.id.iv_next).performClick();
        EditRecordActivity edit = driver.follow(rec, EditRecordActivity.class);
        // The editor receives the joined clip's file path in the MP4_PATH extra.
        String path = edit.getIntent().getStringExtra("MP4_PATH");
        // Two sections of 600 ms or more, written at a frame each 100 ms, joined in one file.
        assertTrue(new PLMediaFile(path).getVideoFrameCount(false) >= 12);
    }

    /** The track names the music list holds. */
    private static List<String> tracks(MusicListActivity music) {
        List<String> names = new ArrayList<>();
        // Takes the first RecyclerView in the window, which on this screen is the track list.
        RecyclerView list = find(music.getWindow().getDecorView(), RecyclerView.class);
        // Reads the adapter's data instead of the rows on screen, so tracks not laid out yet still
        // count.
        for (Object track : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((MusicListBean.MusicList) track).name);
        }
        return names;
    }

    @Test
    public void choosesMusicByStyleAndSearch() {
        PrepareRecordActivity rec = recorder();
        pick(rec, R.id.iv_music, MusicListActivity.class, music -> {
            // The list is ready once the Pop and Folk style tags show and all three tracks have
            // loaded.
            driver.waitFor(() -> AppDriver.texts(music).containsAll(Arrays.asList("Pop", "Folk")) && tracks(music).size() == 3);
            // Tapping the Folk tag narrows the list to its one track.
            row(music.findViewById(R.id.id_flowlayout), "Folk").performClick();
            driver.waitFor(() -> tracks(music).equals(Collections.singletonList("Mountain Song")));
            ((EditText) music.findViewById(R.id.et_search)).setText("city");
            music.findViewById(R.id.tv_ok).performClick();
            // The search word "city" plus tv_ok replaces the list with its single match.
            driver.waitFor(() -> tracks(music).equals(Collections.singletonList("City Lights")));
            // Tapping the row chooses the track and closes the list, which pick waits for.
            row(find(music.getWindow().getDecorView(), RecyclerView.class), "City Lights").performClick();
        });
        EditRecordActivity edit = recordTwoSections(rec);
        // The chosen track's id "2" travels on into the editor's intent.
        assertEquals("2", edit.getIntent().getStringExtra("musicId"));
        edit.findViewById(R.id.bt_next).performClick();
        PublishActivity publish = driver.follow(edit, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("With a song");
        publish.findViewById(R.id.bt_ok).performClick();
        driver.follow(publish, MainActivity.class);
        // The last stored video is the one just published, and it carries the chosen music's name.
        assertEquals("City Lights", driver.server.store.videos.get(driver.server.store.videos.size() - 1).get("music_name"));
    }

    /**
     * Searches depth-first and checks root itself before its children, so it returns the first
     * match in layout order, or null.
     */
    private static <V> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editsTheClipAndSavesIt() {
        EditRecordActivity edit = recordTwoSections(recorder());
        edit.findViewById(R.id.iv_mute).performClick();
        driver.settle();
        // Tapping iv_mute must open the audio mix dialog; it is dismissed with no change before
        // moving on.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AudioMixSettingDialog);
        ShadowDialog.getLatestDialog().dismiss();
        edit.findViewById(R.id.bt_next).performClick();
        PublishActivity publish = driver.follow(edit, PublishActivity.class);
        File saved = new File(publish.getIntent().getStringExtra("file"));
        // With the mix left unchanged, the file handed to PublishActivity must have the same byte
        // size as the recorded MP4.
        assertEquals(new File(edit.getIntent().getStringExtra("MP4_PATH")).length(), saved.length());
    }

    @Test
    public void publishesAVideoThatThenShowsInTheWorks() {
        // A second followed member, so the user list below offers two people.
        addFriend("100", "Chi");
        PublishActivity publish = edited();
        publish.findViewById(R.id.iv_cover).performClick();
        // Tapping the cover opens the play preview; the test only checks that it opens.
        driver.follow(publish, PlayPreviewActivity.class);
        pick(publish, R.id.tv_cover_choose, CoverChooseActivity.class, c -> c.findViewById(R.id.save_button).performClick());
        // Choosing friends-only here is what later stores look_type "2".
        pick(publish, R.id.miv_see, AuthorityActivity.class, a -> a.findViewById(R.id.tv_friends).performClick());
        for (int i = 0; i < 2; i++) {
            // A copy the lambda can capture, because i changes across iterations.
            int position = i;
            pick(publish, R.id.miv_select_haoyou, UserListActivity.class, u -> {
                ListView people = (ListView) u.findViewById(R.id.listView);
                driver.waitFor(() -> people.getCount() == 2);
                // The first pass picks position 0 and the second picks position 1, each in a new
                // user list.
                shadowOf(people).performItemClick(position);
            });
        }
        ((EditText) publish.findViewById(R.id.et_content)).append(" market day");
        publish.findViewById(R.id.bt_ok).performClick();
        MainActivity home = driver.follow(publish, MainActivity.class);
        Map<String, Object> video = driver.server.store.videos.get(driver.server.store.videos.size() - 1);
        assertEquals("1001", video.get("memberId"));
        assertEquals("2", video.get("look_type"));
        // The mentioned ids join with commas in the order they were picked: position 0 gives 1002,
        // then position 1 gives 100.
        assertEquals("1002,100", video.get("ait_member"));
        assertTrue(String.valueOf(video.get("video_title")).endsWith("market day"));
        Map<String, Object> upload = driver.server.store.table("uploads").get(0);
        // The video's path is the key of the first upload, and that upload's size equals the
        // published file's length.
        assertEquals(upload.get("key"), video.get("video_path"));
        assertEquals(new File(publish.getIntent().getStringExtra("file")).length(), ((Number) upload.get("size")).longValue());
        home.findViewById(R.id.navi_my).performClick();
        // Waits for the My tab to show the works count as "Videos 2".
        driver.waitFor(() -> AppDriver.texts(home).contains("Videos 2"));
    }

    @Test
    public void anEmptyTitleOrARefusalPublishesNothing() {
        PublishActivity publish = edited();
        // Count before publishing, to show that neither attempt adds a video.
        int stored = driver.server.store.videos.size();
        ((EditText) publish.findViewById(R.id.et_content)).setText("   ");
        publish.findViewById(R.id.bt_ok).performClick();
        driver.settle();
        assertEquals(publish.getString(R.string.other_fbnrbnweikong), ShadowToast.getTextOfLatestToast());
        // A whitespace-only title is refused before any getToken call, so no upload starts.
        assertTrue(!driver.server.calls().contains("api.php/Video/getToken"));
        // The server no longer knows the member: addVideo is refused, and the screen stays.
        driver.server.store.members.remove("1001");
        ((EditText) publish.findViewById(R.id.et_content)).setText("Too late");
        publish.findViewById(R.id.bt_ok).performClick();
        // Waits for both the addVideo call and its refusal toast, then settles, so the check on
        // finishing sees the screen after the refusal was handled.
        driver.waitFor(() -> driver.server.calls().contains("api.php/Video/addVideo")
                && "User does not exist".equals(ShadowToast.getTextOfLatestToast()));
        driver.settle();
        assertTrue(!publish.isFinishing());
        assertEquals(stored, driver.server.store.videos.size());
    }

    @Test
    public void anEmptySearchWordIsRefused() {
        PrepareRecordActivity rec = recorder();
        rec.findViewById(R.id.iv_music).performClick();
        MusicListActivity music = driver.follow(rec, MusicListActivity.class);
        driver.waitFor(() -> tracks(music).size() == 3);
        // No search word is typed before tv_ok.
        music.findViewById(R.id.tv_ok).performClick();
        driver.settle();
        assertEquals(music.getString(R.string.voide_yymcbnweikong), ShadowToast.getTextOfLatestToast());
        // The list keeps its three tracks after the refusal.
        assertEquals(3, tracks(music).size());
    }

    @Test
    public void publishesAPhotoPost() throws Exception {
        // A fresh start: the app's folder is not there yet (earlier tests may have made it).
        File folder = new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH);
        if (folder.exists()) {
            // Reverse order deletes children before their parent folders, since a folder can only
            // be deleted once it is empty.
            Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        PrepareRecordActivity rec = recorder();
        View picker = rec.findViewById(R.id.ssPicker);
        // Two taps at the picker's left edge; after them, iv_record leads to
        // PublishDynamicActivity instead of the video editor.
        tap(picker, 0);
        tap(picker, 0);
        rec.findViewById(R.id.iv_record).performClick();
        PublishDynamicActivity post = driver.follow(rec, PublishDynamicActivity.class);
        ((EditText) post.findViewById(R.id.et_content)).setText("Lunch break");
        post.findViewById(R.id.bt_ok).performClick();
        driver.follow(post, MainActivity.class);
        Map<String, Object> video = driver.server.store.videos.get(driver.server.store.videos.size() - 1);
        assertEquals("Lunch break", video.get("video_title"));
        // A photo post stores an empty video_path, and its cover_size equals the picked image's
        // file size.
        assertEquals("", video.get("video_path"));
        assertEquals(new File(post.getIntent().getStringExtra("img")).length(), ((Number) video.get("cover_size")).longValue());
    }

    /** The live hall from the Home tab's feed, and its go-live button, which leads by the member's anchor status. */
    private <T extends Activity> T goLive(Class<T> screen) {
        // Which screen tv_edit opens depends on the member's anchor state in the store, so each
        // caller names the screen it expects.
        LiveHallActivity hall = driver.liveHall(main);
        hall.findViewById(R.id.tv_edit).performClick();
        return driver.follow(hall, screen);
    }

    /** Answers the picker that `screen` opened with a file the test writes, then waits for its upload. */
    private void pickAndUpload(Activity screen, String name) throws Exception {
        // Upload count before answering, so the wait below ends on exactly one new upload.
        int uploads = driver.server.store.table("uploads").size();
        File file = new File(screen.getCacheDir(), name);
        // Writes a small file whose bytes are "media " plus the name, in the screen's cache
        // folder.
        Files.write(file.toPath(), ("media " + name).getBytes());
        // Every pick is typed as an image, including the video passed by Cast3.
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(new LocalMedia(file.getPath(), file.getPath(), PictureConfig.TYPE_IMAGE)));
        // getNextStartedActivity removes the next started intent from the shadow's queue and
        // answers it as the picker's result.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        driver.waitFor(() -> driver.server.store.table("uploads").size() == uploads + 1);
        driver.settle();
    }

    @Test
    public void anchorApplicationRunsFromTheLiveHallToSubmitted() throws Exception {
        Cast1Activity cast1 = goLive(Cast1Activity.class);
        ((EditText) cast1.findViewById(R.id.et_name)).setText("Anna Tran");
        ((EditText) cast1.findViewById(R.id.et_num)).setText("079195000123");
        // For each photo slot: tap it, settle, tap tv_choose, then answer the picker. The file
        // name comes from the view id's number.
        for (int photo : new int[]{R.id.iv_front, R.id.iv_observe, R.id.iv_sfz}) {
            cast1.findViewById(photo).performClick();
            driver.settle();
            cast1.findViewById(R.id.tv_choose).performClick();
            // The three photo uploads land in the uploads table in the order of this array.
            pickAndUpload(cast1, photo + ".jpg");
        }
        cast1.findViewById(R.id.bt_ok).performClick();
        Cast2Activity cast2 = driver.follow(cast1, Cast2Activity.class);
        ((EditText) cast2.findViewById(R.id.et_choose)).setText("Singing");
        ((EditText) cast2.findViewById(R.id.et_des)).setText("Folk songs from the south");
        cast2.findViewById(R.id.bt_ok).performClick();
        Cast3Activity cast3 = driver.follow(cast2, Cast3Activity.class);
        cast3.findViewById(R.id.iv_video).performClick();
        pickAndUpload(cast3, "talent.mp4");
        cast3.findViewById(R.id.bt_ok).performClick();
        driver.follow(cast3, Cast4Activity.class);
        // The first stored application is the one submitted by this test.
        Map<String, Object> sent = driver.server.store.table("anchor_applications").get(0);
        List<Map<String, Object>> uploads = driver.server.store.table("uploads");
        assertEquals(Arrays.asList("Anna Tran", "079195000123", "Singing"), Arrays.asList(sent.get("trueName"), sent.get("card"), sent.get("skill")));
        assertEquals(uploads.get(0).get("key"), sent.get("card_frond"));
        // Upload index 0 is the front photo and index 2 is the iv_sfz photo; index 1 is not
        // checked.
        assertEquals(uploads.get(2).get("key"), sent.get("card_head"));
        // Index 3 is the video uploaded from Cast3.
        assertEquals(uploads.get(3).get("key"), sent.get("video_path"));
        // Submitted: the hall's entry now leads, through Cast2, to the waiting screen.
        driver.follow(goLive(Cast2Activity.class), Cast4Activity.class);
    }

    /** An approved anchor goes live from the hall: beauty panel, a tag and a title, then the start. */
    private CastPreviewActivity started() {
        // Both are written to the store before goLive so the hall's button opens
        // CastPreviewActivity and the preview finds room 501.
        driver.server.store.member("1001").put("anchor_state", 10);
        driver.server.store.member("1001").put("roomId", "501");
        CastPreviewActivity preview = goLive(CastPreviewActivity.class);
        // The preview loads room 501 from the server before the taps below.
        driver.waitFor(() -> driver.server.calls().contains("api.php/Room/roomInfo"));
        preview.findViewById(R.id.ll_beauty).performClick();
        driver.settle();
        // ll_beauty is tapped twice with a settle after each; nothing here checks the panel
        // itself.
        preview.findViewById(R.id.ll_beauty).performClick();
        driver.settle();
        preview.findViewById(R.id.ll_icon).performClick();
        // Waits until the tag list opened by ll_icon shows "Food", then taps that row in the first
        // RecyclerView.
        driver.waitFor(() -> row(preview.getWindow().getDecorView(), "Food") != null);
        row(find(preview.getWindow().getDecorView(), RecyclerView.class), "Food").performClick();
        driver.settle();
        ((EditText) preview.findViewById(R.id.et_name)).setText("Night market live");
        preview.findViewById(R.id.tv_ok).performClick();
        // peek leaves the started intent in the queue, so callers can still take it or follow it.
        driver.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return preview;
    }

    @Test
    public void anApprovedAnchorPreparesALiveBroadcast() {
        Intent anchor = shadowOf(started()).getNextStartedActivity();
        // The push address ends with the room id 501 set in started.
        assertEquals("rtmp://127.0.0.1/live/501", anchor.getStringExtra("pushUrl"));
        Map<String, Object> room = driver.server.store.table("rooms").stream()
                .filter(r -> "501".equals(String.valueOf(r.get("roomId")))).findFirst().get();
        assertEquals("Night market live", room.get("name"));
        assertEquals("Food", room.get("style_name"));
    }

    @Test
    public void theAnchorPlaysDownloadedMusicAndMovesTheMix() throws Exception {
        // follow opens the anchor screen from the intent that started queued.
        TCCameraAnchorActivity anchor = driver.follow(started(), TCCameraAnchorActivity.class);
        anchor.findViewById(R.id.anchor_btn_music).performClick();
        driver.settle();
        // The music sheet is the fragment added with the tag "music".
        View sheet = ((MusicBottomFragment) anchor.getSupportFragmentManager().findFragmentByTag("music")).getView();
        RecyclerView list = (RecyclerView) sheet.findViewById(R.id.recycle_view);
        // Waits for the adapter to be set and for all three tracks to load.
        driver.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        row(list, "Summer Rain").performClick();
        File track = new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH, "Summer Rain.mp3");
        // The download is done once the first data item is marked chosen, so the tapped track must
        // be first in the list.
        driver.waitFor(() -> ((MusicListBean.MusicList) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).is_choose);
        // The downloaded file in the cache folder holds the track's bytes.
        assertEquals("ID3 Summer Rain", new String(Files.readAllBytes(track.toPath())));
        // Reads the private mLiveRoom field by reflection, to check what the screen passed to the
        // live room.
        Field room = TCCameraAnchorActivity.class.getDeclaredField("mLiveRoom");
        room.setAccessible(true);
        MLVBLiveRoom live = (MLVBLiveRoom) room.get(anchor);
        // The live room's background music path is the downloaded file.
        assertEquals(track.getPath(), live.getBGMPath());
        ((SeekBar) sheet.findViewById(R.id.sb_voice)).setProgress(40);
        ((SeekBar) sheet.findViewById(R.id.sb_bg)).setProgress(70);
        row(list, "Summer Rain").performClick();
        // A second tap on the same track clears the background music path.
        assertNull(live.getBGMPath());
    }
}
