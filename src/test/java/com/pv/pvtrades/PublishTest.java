package com.pv.pvtrades;

import android.app.Activity;
import android.widget.EditText;

import com.pv.pvtrades.activity.AuthorityActivity;
import com.pv.pvtrades.activity.CoverChooseActivity;
import com.pv.pvtrades.activity.EditRecordActivity;
import com.pv.pvtrades.activity.PlayPreviewActivity;
import com.pv.pvtrades.activity.PrepareRecordActivity;
import com.pv.pvtrades.activity.PublishActivity;
import com.pv.pvtrades.activity.UserListActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording, editing and publishing videos and photo posts, choosing music, the anchor
 * application and the live set-up, from the app's start against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        BaseApp.getModel().setIds("1001");
        main = driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private PrepareRecordActivity recorder() {
        main.findViewById(R.id.iv_publish).performClick();
        return driver.follow(main, PrepareRecordActivity.class);
    }

    /** Records a section of at least the given length: the record (or stop) button opens it, stop closes it. */
    private void section(PrepareRecordActivity rec, int open, long ms) {
        rec.findViewById(open).performClick();
        long end = System.currentTimeMillis() + ms;
        driver.waitFor(() -> System.currentTimeMillis() > end);
        rec.findViewById(R.id.iv_stop).performClick();
        driver.settle();
    }

    private EditRecordActivity recordTwoSections() {
        PrepareRecordActivity rec = recorder();
        section(rec, R.id.iv_record, 600);
        section(rec, R.id.iv_stop, 600);
        rec.findViewById(R.id.iv_next).performClick();
        return driver.follow(rec, EditRecordActivity.class);
    }

    private PublishActivity edited() {
        EditRecordActivity edit = recordTwoSections();
        edit.findViewById(R.id.bt_next).performClick();
        return driver.follow(edit, PublishActivity.class);
    }

    /** Follows a screen opened for a result, lets `act` pick in it, and hands its result back. */
    private <T extends Activity> T pick(Activity from, int opener, Class<T> screen, java.util.function.Consumer<T> act) {
        from.findViewById(opener).performClick();
        T child = driver.follow(from, screen);
        act.accept(child);
        driver.waitFor(child::isFinishing);
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.settle();
        return child;
    }

    @Test
    public void recordsAVideoInSections() {
        EditRecordActivity edit = recordTwoSections();
        System.out.println("EXTRAS " + edit.getIntent().getExtras());
    }

    @Test
    public void publishesAVideo() {
        Map<String, Object> chi = new LinkedHashMap<>();
        chi.put("memberId", "1003");
        chi.put("nickName", "Chi");
        driver.server.store.members.put("1003", chi);
        ((List<Object>) driver.server.store.member("1001").get("follows")).add("1003");
        PublishActivity publish = edited();
        System.out.println("PUB " + AppDriver.texts(publish));
        publish.findViewById(R.id.iv_cover).performClick();
        driver.follow(publish, PlayPreviewActivity.class);
        pick(publish, R.id.miv_see, AuthorityActivity.class, a -> a.findViewById(R.id.tv_friends).performClick());
        for (int i = 0; i < 2; i++) {
            int row = i;
            pick(publish, R.id.miv_select_haoyou, UserListActivity.class, u -> {
                driver.waitFor(() -> ((android.widget.ListView) u.findViewById(R.id.listView)).getCount() == 2);
                shadowOf((android.widget.ListView) u.findViewById(R.id.listView)).performItemClick(row);
            });
        }
        System.out.println("TEXT " + ((EditText) publish.findViewById(R.id.et_content)).getText());
        ((EditText) publish.findViewById(R.id.et_content)).append(" market day ");
        publish.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(publish::isFinishing);
        System.out.println("CALLS " + driver.server.calls());
        System.out.println("VIDEOS " + driver.server.store.videos);
    }
}
