/*
 * Robolectric tests of the app's start: launching WelcomeActivity, following it to MainActivity
 * and checking the server calls, the model's signed-in id, toasts and dialogs. Each test gets a
 * fresh AppDriver, may seed the model or the server's store before start, then waits on recorded
 * calls before asserting.
 */
package com.pv.pvtrades;

import com.hyphenate.chat.EMClient;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, session check, home screen with its four tabs, and the Me tab's profile and
 * device-bound session check, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Built in setUp and closed in tearDown, so each test starts from a fresh server.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Launches the splash and returns the home screen it opens.
     */
    private MainActivity start() {
        WelcomeActivity welcome = driver.launch(WelcomeActivity.class);
        return driver.follow(welcome, MainActivity.class);
    }

    @Test
    public void splashLeadsToTheHomeScreenWithItsFourTabs() {
        MainActivity main = start();
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Home", "Shop", "Messages", "Me")));
        assertTrue(driver.server.calls().contains("api.php/Video/look_video"));
        assertTrue(driver.server.calls().contains("api.php/Video/videoList"));
        // A visitor is shown the feeds with no error.
        driver.waitFor(() -> driver.server.calls().containsAll(java.util.Arrays.asList(
                "api.php/Video/focusVideoList", "api.php/Video/isHasPlayReward")));
        driver.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberTheServerKnowsStaysSignedIn() {
        BaseApp.getModel().setIds("1001");
        start();
        // The session check goes to the server, which keeps the known id.
        assertTrue(driver.server.calls().contains("api.php/Regist/getsign"));
        assertEquals("1001", BaseApp.getModel().getIds());
    }

    @Test
    public void theHomeScreenPromptsAnUpdateOnlyForANewerServerVersion() {
        BaseApp.getModel().setIds("1001");
        start();
        // The splash and the home screen each ask once.
        driver.waitFor(() -> java.util.Collections.frequency(driver.server.calls(), "api.php/Regist/getsign") == 2);
        driver.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Raising the server's version code and text makes the next start offer an update with
        // that text.
        driver.server.store.settings.put("version_code", 2);
        driver.server.store.settings.put("version_text", "Faster feed");
        MainActivity main = start();
        driver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Faster feed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(main.getString(R.string.other_sfsjdzxbanben), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aMemberTheServerDoesNotKnowIsCleared() {
        BaseApp.getModel().setIds("9999");
        // Marks the chat SDK signed in, so the test can see the start sign it out.
        driver.chatSignedIn("13800000009");
        start();
        // After clearing, the id may read as null or empty; nullToEmpty accepts both.
        assertEquals("", nullToEmpty(BaseApp.getModel().getIds()));
        driver.waitFor(() -> EMClient.getInstance().getCurrentUser() == null);
    }

    @Test
    public void aSessionBoundToAnotherDeviceIsSignedOut() {
        BaseApp.getModel().setIds("1001");
        // A different device id on the member makes the server reject this device's session.
        driver.server.store.member("1001").put("imei", "another-device");
        MainActivity main = start();
        // The Me tab runs the device check; the result is the home screen finishing and
        // LoginActivity starting.
        main.findViewById(R.id.navi_my).performClick();
        driver.waitFor(() -> main.isFinishing());
        assertEquals("", nullToEmpty(BaseApp.getModel().getIds()));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Maps null to empty so one assertion covers both ways of clearing an id.
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
