/*
 * Drives the account screens end to end under Robolectric. Each test runs real activities through
 * AppDriver against its StubServer, then checks the UI (toasts, texts, finishing state) and the
 * server's store. A new AppDriver is made before each test and closed after it, so store changes
 * stay within one test. The helpers build on each other: start follows WelcomeActivity to
 * MainActivity, openLogin and meTab start from there, and type, tap, requestCode and pick act on
 * one screen. SMS codes are read back from the store's sms_codes table, not guessed.
 */
package com.pv.pvtrades;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.hyphenate.chat.EMClient;
import com.pv.pvtrades.activity.BindActivity;
import com.pv.pvtrades.activity.BindSecondActivity;
import com.pv.pvtrades.activity.ChangeNameActivity;
import com.pv.pvtrades.activity.ChangeNewActivity;
import com.pv.pvtrades.activity.ChangePhoneActivity;
import com.pv.pvtrades.activity.ChangePwdActivity;
import com.pv.pvtrades.activity.ChangePwdPayActivity;
import com.pv.pvtrades.activity.ChangeSpreadActivity;
import com.pv.pvtrades.activity.EditInfoActivity;
import com.pv.pvtrades.activity.FeedBackActivity;
import com.pv.pvtrades.activity.FeedBackListActivity;
import com.pv.pvtrades.activity.LanguageChoiceActivity;
import com.pv.pvtrades.activity.MoreActivity;
import com.pv.pvtrades.activity.TeenagerModeActivity;
import com.pv.pvtrades.activity.UserInfoActivity;
import com.pv.pvtrades.activity.TeenagerOpenActivity;
import com.pv.pvtrades.activity.TeenagerPwdActivity;
import com.pv.pvtrades.activity.TeenagerPwdChangeActivity;
import com.pv.pvtrades.activity.TeenagerPwdCloseActivity;
import com.pv.pvtrades.activity.TeenagerPwdForgetActivity;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.web.WebViewActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pv.pvtrades.activity.SettingActivity;
import com.pv.pvtrades.activity.ForgetSecondActivity;
import com.pv.pvtrades.activity.LoginActivity;
import com.pv.pvtrades.activity.RegSecondActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account area from the app's start against the server stand-in: area and server choice,
 * login by password and by SMS code, registration, password reset, phone binding, the Me tab and
 * what it leads to (profile editing, passwords, teenager mode, language, settings, feedback, More,
 * another user's profile).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppDriver driver;
    private int port;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The server port is kept so tests can build the exact base and privacy URLs they expect.
        port = driver.server.port;
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so each driver is closed before the next
        // test makes its own.
        driver.close();
    }

    private MainActivity start() {
        // Launches the welcome screen and returns the MainActivity it leads to.
        return driver.follow(driver.launch(WelcomeActivity.class), MainActivity.class);
    }

    /** From the start, the Me tab of a signed-out user leads to the login screen, its lists loaded. */
    private LoginActivity openLogin() {
        MainActivity main = start();
        main.findViewById(R.id.navi_my).performClick();
        LoginActivity login = driver.follow(main, LoginActivity.class);
        // The login screen is returned only after the server list and websocket address are in the
        // model. The area spinner checks and the logins rely on them.
        driver.waitFor(() -> BaseApp.getModel().getServerIPList() != null && BaseApp.getModel().getWebsocketAddress() != null);
        return login;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Each click is followed by the driver's settle step, so checks after tap see its effect.
        // Clicks that open a new screen use performClick and follow instead.
        driver.settle();
    }

    private String toast() {
        // Only the newest toast is visible, so tests that wait on a server reply poll it with
        // waitFor until the expected text appears.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Passes the image check of the "get code" button and returns the SMS code the stand-in sent. */
    private String requestCode(Activity screen, int button, String tel) {
        tap(screen, button);
        // The captcha dialog opened by the button is taken as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_captcha)).setText((String) ReflectionHelpers.getField(dialog, "code"));
        dialog.findViewById(R.id.tv_captcha_submit).performClick();
        // Waits both for the store row and for the "code sent" toast, so the screen has finished
        // handling the reply before the caller checks the button state.
        driver.waitFor(() -> sentCode(tel) != null && screen.getString(R.string.bind_yzmyfasong).equals(toast()));
        return sentCode(tel);
    }

    private String sentCode(String tel) {
        // The table is scanned under the store's lock.
        synchronized (driver.server.store) {
            // The first row for the number wins; null is returned when no code was sent to it.
            for (Map<String, Object> row : driver.server.store.table("sms_codes")) {
                if (tel.equals(row.get("tel"))) {
                    return (String) row.get("code");
                }
            }
        }
        return null;
    }

    private MainActivity loginWithPassword(LoginActivity login, String tel, String password) {
        type(login, R.id.et_pass_phone, tel);
        type(login, R.id.et_pass_pass, password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        return driver.follow(login, MainActivity.class);
    }

    @Test
    public void choosingAnAreaPointsTheAppAtThatAreasServers() {
        LoginActivity login = openLogin();
        Spinner areas = login.findViewById(R.id.sp_pass_area_code);
        assertEquals(2, areas.getCount());
        // The spinner lists exactly two areas, with China first.
        assertEquals("China:+86", areas.getItemAtPosition(0));
        // The websocket entry names the group chat socket, not the HTTP port.
        int socket = java.net.URI.create((String) driver.server.store.settings.get("websocket_address")).getPort();
        assertEquals("ws://127.0.0.1:" + socket, BaseApp.getModel().getWebsocketAddress());
        // Vietnam has no websocket server of its own: the area "0" servers are used.
        areas.setSelection(1);
        driver.waitFor(() -> ("ws://localhost:" + socket).equals(BaseApp.getModel().getWebsocketAddress()));
        assertEquals("http://127.0.0.1:" + port + "/", BaseApp.getModel().getBaseUrl());
        areas.setSelection(0);
        driver.waitFor(() -> ("ws://127.0.0.1:" + socket).equals(BaseApp.getModel().getWebsocketAddress()));
        loginWithPassword(login, "13800000001", "123456");
        assertEquals("1001", BaseApp.getModel().getIds());
    }

    @Test
    public void aMemberLogsInWithPassword() {
        LoginActivity login = openLogin();
        loginWithPassword(login, "13800000001", "123456");
        assertEquals("1001", BaseApp.getModel().getIds());
        assertEquals("Anna", BaseApp.getModel().getUsername());
        assertEquals("13800000001", BaseApp.getModel().getUserPhone());
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginIsRefusedWithoutAgreementOrWithAWrongPasswordOrPhone() {
        LoginActivity login = openLogin();
        type(login, R.id.et_pass_phone, "13800000001");
        type(login, R.id.et_pass_pass, "123456");
        tap(login, R.id.tv_login);
        // The missing agreement is caught locally, before any request. The later refusals come
        // from the server: first the wrong password, then an unknown phone with that same wrong
        // password.
        assertEquals(login.getString(R.string.other_qxydbtysyxieyi), toast());
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.et_pass_pass, "wrong");
        tap(login, R.id.tv_login);
        driver.waitFor(() -> "Wrong password".equals(toast()));
        type(login, R.id.et_pass_phone, "13899999999");
        tap(login, R.id.tv_login);
        driver.waitFor(() -> "This phone number is not registered".equals(toast()));
        // No session is stored after any of the refusals.
        assertTrue(BaseApp.getModel().getIds() == null || BaseApp.getModel().getIds().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aMemberLogsInWithAnSmsCode() {
        // Chat starts signed out, so the final wait proves this login signed the chat client in
        // under the phone number.
        driver.chatSignedOut();
        LoginActivity login = openLogin();
        tap(login, R.id.btn_login_code);
        type(login, R.id.et_code_phone, "13800000002");
        String code = requestCode(login, R.id.btn_get_code, "13800000002");
        // After a code is sent, the button stays disabled.
        assertFalse(login.findViewById(R.id.btn_get_code).isEnabled());
        type(login, R.id.et_code_code, code);
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        driver.follow(login, MainActivity.class);
        assertEquals("1002", BaseApp.getModel().getIds());
        driver.waitFor(() -> "13800000002".equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        LoginActivity login = openLogin();
        tap(login, R.id.btn_login_code);
        type(login, R.id.et_code_phone, "13800000002");
        String code = requestCode(login, R.id.btn_get_code, "13800000002");
        // Picks a code sure to differ from the one sent: 222222 if the sent code is 111111,
        // otherwise 111111.
        type(login, R.id.et_code_code, code.equals("111111") ? "222222" : "111111");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login, R.id.tv_login);
        driver.waitFor(() -> "Wrong verification code".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewUserRegistersAndIsSignedIn() {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        RegSecondActivity reg = driver.follow(login, RegSecondActivity.class);
        type(reg, R.id.et_phone, "13812345678");
        String code = requestCode(reg, R.id.btn_get_code, "13812345678");
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_password, "abc12345");
        type(reg, R.id.et_confirm, "abc12345");
        type(reg, R.id.et_transaction, "112233");
        type(reg, R.id.et_transaction_confirm, "112233");
        // The invite code 1001 must end up in the new member's spreadId1.
        type(reg, R.id.et_invite, "1001");
        reg.findViewById(R.id.tv_register).performClick();
        driver.follow(reg, MainActivity.class);
        String id = BaseApp.getModel().getIds();
        Map<String, Object> member = driver.server.store.member(id);
        assertEquals("13812345678", member.get("tel"));
        assertEquals("1001", member.get("spreadId1"));
        assertEquals("13812345678", BaseApp.getModel().getUserPhone());
        // The IM profile is the new member's, not the one signed in before.
        String[] nick = new String[1];
        driver.waitFor(() -> {
            com.tencent.imsdk.TIMFriendshipManager.getInstance().getUsersProfile(java.util.Collections.singletonList(id), false,
                    new com.tencent.imsdk.TIMValueCallBack<java.util.List<com.tencent.imsdk.TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(java.util.List<com.tencent.imsdk.TIMUserProfile> profiles) {
                            nick[0] = profiles.get(0).getNickName();
                        }
                    });
            return "User5678".equals(nick[0]);
        });
    }

    @Test
    public void registrationChecksItsFieldsInOrder() {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        RegSecondActivity reg = driver.follow(login, RegSecondActivity.class);
        tap(reg, R.id.tv_register);
        // The checks run in a fixed order: code, then phone (its message ends with "!"), then
        // password match, and only then the server check of the code.
        assertEquals(reg.getString(R.string.bind_qsryanzhengma), toast());
        type(reg, R.id.et_code, "123456");
        tap(reg, R.id.tv_register);
        assertEquals(reg.getString(R.string.bind_sjhbnweikong) + "!", toast());
        type(reg, R.id.et_phone, "13812345678");
        type(reg, R.id.et_password, "abc12345");
        type(reg, R.id.et_confirm, "abc99999");
        tap(reg, R.id.tv_register);
        assertEquals(reg.getString(R.string.bind_dlmmssbuyizhi), toast());
        type(reg, R.id.et_confirm, "abc12345");
        tap(reg, R.id.tv_register);
        // 123456 was never sent to this phone, so the server refuses it and the screen stays open.
        driver.waitFor(() -> "Wrong verification code".equals(toast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_login_forgot);
        ForgetSecondActivity forget = driver.follow(login, ForgetSecondActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        String code = requestCode(forget, R.id.btn_get_code, "13800000001");
        type(forget, R.id.et_code_code, code);
        type(forget, R.id.et_pass, "newpass1");
        type(forget, R.id.et_pass_confirm, "newpass2");
        tap(forget, R.id.tv_sure);
        // The mismatched confirmation is caught locally, before the reset request.
        assertEquals(forget.getString(R.string.bind_lcsrdmmbyizhi), toast());
        type(forget, R.id.et_pass_confirm, "newpass1");
        forget.findViewById(R.id.tv_sure).performClick();
        driver.waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.bind_mmczchenggong), toast());
        // The reset stores newpass1 as member 1001's password.
        assertEquals("newpass1", driver.server.store.member("1001").get("password"));
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneAfterLogin() {
        LoginActivity login = openLogin();
        // Member 1090 has no phone and logs in by id. It is sent to BindActivity instead of the
        // main screen.
        type(login, R.id.et_pass_phone, "1090");
        type(login, R.id.et_pass_pass, "wx1090");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        BindActivity bind = driver.follow(login, BindActivity.class);
        type(bind, R.id.et_phone, "13855556666");
        tap(bind, R.id.tv_next);
        BindSecondActivity second = driver.follow(bind, BindSecondActivity.class);
        // The number is shown with its middle four digits masked: 13855556666 becomes 138****6666.
        assertTrue(AppDriver.texts(second).contains("138****6666"));
        tap(second, R.id.tv_get);
        // A two-digit code is refused locally with a toast; the four-digit code below is accepted.
        type(second, R.id.et_code, "12");
        tap(second, R.id.ll_next);
        assertEquals("2131820979!", toast());
        type(second, R.id.et_code, "1234");
        second.findViewById(R.id.ll_next).performClick();
        driver.follow(second, MainActivity.class);
        // After binding, the store holds the new phone for 1090 and the session is 1090's.
        assertEquals("13855556666", driver.server.store.member("1090").get("tel"));
        assertEquals("1090", BaseApp.getModel().getIds());
    }

    /** A signed-in member (stored session) at the start, on the Me tab with the profile loaded. */
    private MainActivity meTab(String memberId, String nickName) {
        // Putting the id and phone into the model before start makes the app treat the member as
        // already signed in.
        BaseApp.getModel().setIds(memberId);
        BaseApp.getModel().setUserPhone((String) driver.server.store.member(memberId).get("tel"));
        MainActivity main = start();
        main.findViewById(R.id.navi_my).performClick();
        // The Me tab counts as loaded once the nickname shows.
        driver.waitFor(() -> AppDriver.texts(main).contains(nickName));
        return main;
    }

    /** A view of the Me tab (other tabs bind the same ids). */
    private static View me(MainActivity main, int id) {
        // Looks up MyFragment among the fragments because other tabs reuse the same view ids. It
        // fails the test when no Me tab has been added.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.pv.pvtrades.fragment.MyFragment) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError("no Me tab");
    }

    private <T extends Activity> T openFromMe(MainActivity main, int id, Class<T> screen) {
        me(main, id).performClick();
        return driver.follow(main, screen);
    }

    private <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return driver.follow(from, screen);
    }

    @Test
    public void theMeTabShowsProfileCountsAndPagesAndALogoutFallsBackToTheBuiltInServer() {
        // Member 1002 is set to follow 1001, so the fan count below is not zero.
        driver.server.store.member("1002").put("follows", new java.util.ArrayList<>(java.util.Arrays.asList("1001")));
        MainActivity main = meTab("1001", "Anna");
        java.util.List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("Hello there"));
        assertEquals(R.mipmap.nv, shadowOf(((android.widget.ImageView) me(main, R.id.iv_gender)).getDrawable()).getCreatedFromResId());
        // The expected fan count is the number of store members whose follows list contains 1001.
        long fans = driver.server.store.members.values().stream()
                .filter(m -> ((java.util.List<?>) m.getOrDefault("follows", new java.util.ArrayList<>())).contains("1001")).count();
        assertEquals(String.valueOf(fans), ((android.widget.TextView) me(main, R.id.tv_fans_num)).getText().toString());
        assertEquals(String.valueOf(((java.util.List<?>) driver.server.store.member("1001").get("follows")).size()),
                ((android.widget.TextView) me(main, R.id.tv_gz_num)).getText().toString());
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) me(main, R.id.vg);
        // The Me tab has three pages, and titles 1 and 2 must be filled in.
        assertEquals(3, pages.getAdapter().getCount());
        assertFalse(String.valueOf(pages.getAdapter().getPageTitle(1)) + pages.getAdapter().getPageTitle(2),
                (String.valueOf(pages.getAdapter().getPageTitle(1)) + pages.getAdapter().getPageTitle(2)).contains("null"));
        // The session is refused on a later check: logged out, every setting cleared, and the login
        // screen reaches the server at the built-in base URL.
        BaseApp.getModel().setBaseUrl("http://localhost:" + port + "/");
        // Changing the stored device id makes the server refuse the session at the next request,
        // which the click on this Me tab entry causes.
        driver.server.store.member("1001").put("imei", "another-device");
        me(main, R.id.mys_jys_layout).performClick();
        driver.waitFor(main::isFinishing);
        assertEquals(main.getString(R.string.base_url), BaseApp.getModel().getBaseUrl());
        LoginActivity login = driver.follow(main, LoginActivity.class);
        // An area list of two entries shows the new login screen reached the server at the
        // built-in URL.
        driver.waitFor(() -> ((Spinner) login.findViewById(R.id.sp_pass_area_code)).getCount() == 2);
    }

    @Test
    public void theProfileEditorChangesNicknameAndInviteCode() {
        MainActivity main = meTab("1001", "Anna");
        EditInfoActivity edit = openFromMe(main, R.id.tv_edit, EditInfoActivity.class);
        ChangeNameActivity name = open(edit, R.id.ll_nickname, ChangeNameActivity.class);
        type(name, R.id.et_nickname, "Annie");
        name.findViewById(R.id.tv_edit).performClick();
        driver.waitFor(name::isFinishing);
        assertEquals("Annie", driver.server.store.member("1001").get("nickName"));
        ChangeSpreadActivity spread = open(edit, R.id.ll_spread, ChangeSpreadActivity.class);
        // An unknown invite code is refused with a toast. An existing member id, 1002, is accepted
        // and stored as spreadId1.
        type(spread, R.id.et_nickname, "9999");
        tap(spread, R.id.tv_edit);
        driver.waitFor(() -> "No such invite code".equals(toast()));
        type(spread, R.id.et_nickname, "1002");
        spread.findViewById(R.id.tv_edit).performClick();
        driver.waitFor(spread::isFinishing);
        assertEquals("1002", driver.server.store.member("1001").get("spreadId1"));
    }

    @Test
    public void theLoginPasswordIsChangedWithTheOldOne() {
        MainActivity main = meTab("1001", "Anna");
        SettingActivity settings = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        ChangePwdActivity change = open(settings, R.id.mit_pwd, ChangePwdActivity.class);
        tap(change, R.id.bt_ok);
        // An empty old password is caught locally, before any request.
        assertEquals(change.getString(R.string.bind_jmmbnweikong), toast());
        type(change, R.id.et_pwd, "000000");
        type(change, R.id.et_new_pwd, "abcdef");
        tap(change, R.id.bt_ok);
        driver.waitFor(() -> "Wrong old password".equals(toast()));
        type(change, R.id.et_pwd, "123456");
        change.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(change::isFinishing);
        assertEquals("abcdef", driver.server.store.member("1001").get("password"));
    }

    @Test
    public void thePaymentPasswordIsChangedNotTheLoginPassword() {
        MainActivity main = meTab("1001", "Anna");
        SettingActivity settings = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        ChangePwdPayActivity change = open(settings, R.id.miv_pay_psd, ChangePwdPayActivity.class);
        // 654321 is typed as the current payment password. The checks below show only payword
        // changed and password stayed 123456.
        type(change, R.id.et_pwd, "654321");
        type(change, R.id.et_new_pwd, "111222");
        change.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(change::isFinishing);
        assertEquals("111222", driver.server.store.member("1001").get("payword"));
        assertEquals("123456", driver.server.store.member("1001").get("password"));
    }

    /** Answers the picture picker that `screen` opened with pictures the test writes. */
    private void pick(Activity screen, String... names) throws Exception {
        // Answers the activity the screen started for a result with LocalMedia entries for files
        // written to the screen's cache directory. The driver then settles, so the upload has
        // started when this returns.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File file = new java.io.File(screen.getCacheDir(), name);
            java.nio.file.Files.write(file.toPath(), ("picture " + name).getBytes());
            picked.add(new LocalMedia(file.getPath(), file.getPath(), PictureMimeType.ofImage()));
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        driver.settle();
    }

    @Test
    public void theProfileBackgroundIsReplacedByAPickedPicture() throws Exception {
        MainActivity main = meTab("1001", "Anna");
        me(main, R.id.fun_image_view).performClick();
        tap(main, R.id.tv_choose);
        pick(main, "back.jpg");
        // Waits until the store holds a non-empty back_image for the member, then for the success
        // toast.
        driver.waitFor(() -> !"".equals(driver.server.store.member("1001").get("back_image")));
        driver.waitFor(() -> main.getString(R.string.bind_ghchenggong).equals(toast()));
    }

    @Test
    public void teenagerModeIsSetChangedResetAndClosed() {
        MainActivity main = meTab("1001", "Anna");
        SettingActivity settings = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        TeenagerModeActivity mode = open(settings, R.id.miv_teenager, TeenagerModeActivity.class);
        TeenagerPwdActivity set = open(mode, R.id.btn_ok, TeenagerPwdActivity.class);
        type(set, R.id.et_pwd, "1234");
        type(set, R.id.et_pwd_new, "1243");
        tap(set, R.id.ll_next);
        // Mismatched entries are refused locally. Matching ones open TeenagerOpenActivity and set
        // the member's type to 2.
        assertEquals(set.getString(R.string.bind_lcmmbuyizhi), toast());
        type(set, R.id.et_pwd_new, "1234");
        TeenagerOpenActivity on = open(set, R.id.ll_next, TeenagerOpenActivity.class);
        Map<String, Object> member = driver.server.store.member("1001");
        assertEquals("2", String.valueOf(member.get("type")));
        SettingActivity again = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        // A Settings screen opened again shows the mode as On.
        driver.waitFor(() -> AppDriver.texts(again).contains("On"));
        // The change, forget and close screens are all opened from the same TeenagerOpenActivity.
        TeenagerPwdChangeActivity change = open(on, R.id.btn_change, TeenagerPwdChangeActivity.class);
        type(change, R.id.et_pwd_old, "1234");
        type(change, R.id.et_pwd_new, "5678");
        type(change, R.id.et_pwd_confirm, "5678");
        change.findViewById(R.id.ll_next).performClick();
        driver.waitFor(change::isFinishing);
        assertEquals("5678", member.get("teen_password"));
        TeenagerPwdForgetActivity forget = open(on, R.id.btn_forget, TeenagerPwdForgetActivity.class);
        tap(forget, R.id.tv_get);
        type(forget, R.id.et_code, "4321");
        type(forget, R.id.et_pwd, "99");
        tap(forget, R.id.ll_next);
        // A two-digit new password is refused locally and the stored one stays 5678. The six-digit
        // one is then accepted.
        assertEquals(forget.getString(R.string.bind_shuoming08), toast());
        assertEquals("5678", member.get("teen_password"));
        type(forget, R.id.et_pwd, "999999");
        forget.findViewById(R.id.ll_next).performClick();
        driver.waitFor(() -> "999999".equals(member.get("teen_password")));
        TeenagerPwdCloseActivity close = open(on, R.id.btn_close, TeenagerPwdCloseActivity.class);
        // Closing with the replaced password 1234 is refused by the server. Closing with 999999
        // finishes the screen and sets type back to 0.
        type(close, R.id.et_pwd, "1234");
        tap(close, R.id.ll_next);
        driver.waitFor(() -> "Wrong teenager mode password".equals(toast()));
        type(close, R.id.et_pwd, "999999");
        close.findViewById(R.id.ll_next).performClick();
        driver.waitFor(on::isFinishing);
        assertEquals("0", String.valueOf(member.get("type")));
    }

    @Test
    public void aChosenLanguageIsKeptForTheScreensThatFollow() {
        MainActivity main = meTab("1001", "Anna");
        SettingActivity settings = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        LanguageChoiceActivity choice = open(settings, R.id.mit_language, LanguageChoiceActivity.class);
        tap(choice, R.id.language_choice_submit);
        // Submitting with no language chosen only shows a toast.
        assertEquals(choice.getString(R.string.language_choice_please), toast());
        android.support.v7.widget.RecyclerView list = choice.findViewById(R.id.language_choice_recyclerview);
        // The list is measured and laid out by hand so its rows exist as children and the second
        // one can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(1).performClick();
        tap(choice, R.id.language_choice_submit);
        assertTrue(choice.isFinishing());
        // The chosen row is saved as preference "2", and the screens that follow use the "es"
        // locale.
        assertEquals("2", LanguageUtils.getPrefAppLocaleLanguage());
        // The open screens start again from the home screen, in the chosen language.
        MainActivity home = driver.follow(main, MainActivity.class);
        assertEquals("es", home.getResources().getConfiguration().locale.getLanguage());
        home.findViewById(R.id.navi_my).performClick();
        driver.waitFor(() -> AppDriver.texts(home).contains("Anna"));
        SettingActivity later = openFromMe(home, R.id.mys_sz_layout, SettingActivity.class);
        assertEquals("es", later.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void settingsOpenTheirLinksClearTheCacheAndLogOut() throws Exception {
        MainActivity main = meTab("1001", "Anna");
        driver.chatSignedIn("13800000001");
        // 2048 bytes in the cache directory are shown as 2048/1024 = 2.00K.
        java.nio.file.Files.write(new java.io.File(main.getCacheDir(), "cached").toPath(), new byte[2048]);
        SettingActivity settings = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        assertTrue(AppDriver.texts(settings).contains("2.00K"));
        WebViewActivity agreement = open(settings, R.id.miv_xieyi, WebViewActivity.class);
        // The agreement link only has to carry a lang query, while the privacy link must be the
        // exact path on the test port.
        assertTrue(agreement.getIntent().getStringExtra("url").contains("Detail/protocol?lang="));
        WebViewActivity privacy = open(settings, R.id.miv_yinsi, WebViewActivity.class);
        assertEquals("http://127.0.0.1:" + port + "/api.php/Detail/yinsi", privacy.getIntent().getStringExtra("url"));
        tap(settings, R.id.mit_clear);
        // Clearing the cache needs the confirm button of the dialog that mit_clear opens.
        tap(settings, R.id.tv_affirm);
        driver.waitFor(() -> settings.getString(R.string.other_qcchenggong).equals(toast()));
        // After clearing, the size shows 0K.
        assertTrue(AppDriver.texts(settings).contains("0K"));
        settings.findViewById(R.id.tv_quit).performClick();
        // Quitting clears the id at once and finishes the main screen. The chat sign-out is
        // awaited, and another member then logs in on the new login screen.
        assertTrue(android.text.TextUtils.isEmpty(BaseApp.getModel().getIds()));
        assertTrue(main.isFinishing());
        driver.waitFor(() -> EMClient.getInstance().getCurrentUser() == null);
        LoginActivity login = driver.follow(settings, LoginActivity.class);
        driver.waitFor(() -> ((Spinner) login.findViewById(R.id.sp_pass_area_code)).getCount() == 2);
        loginWithPassword(login, "13800000002", "123456");
        assertEquals("1002", BaseApp.getModel().getIds());
        driver.waitFor(() -> "13800000002".equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void feedbackIsSentWithPicturesAndListedInTheHistory() throws Exception {
        MainActivity main = meTab("1001", "Anna");
        SettingActivity settings = openFromMe(main, R.id.mys_sz_layout, SettingActivity.class);
        FeedBackActivity feedback = open(settings, R.id.miv_advice, FeedBackActivity.class);
        tap(feedback, R.id.btn_ok);
        assertEquals(feedback.getString(R.string.shopping_qsrfkyijian), toast());
        type(feedback, R.id.et_yijian, "Videos stop after a call");
        tap(feedback, R.id.btn_ok);
        assertEquals(feedback.getString(R.string.shopping_qsctupian), toast());
        tap(feedback, R.id.iv_upload);
        tap(feedback, R.id.tv_choose);
        pick(feedback, "one.jpg", "two.jpg");
        // A refused send closes its progress dialog, so the member can send again.
        StubServer.Handler change = driver.server.handler("api.php/User/doChange");
        driver.server.route("api.php/User/doChange", call -> { throw new StubServer.Refusal(0, "Busy"); });
        feedback.findViewById(R.id.btn_ok).performClick();
        driver.waitFor(() -> "Busy".equals(toast()));
        // After the refusal the progress dialog must be closed, so the member can send again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        driver.server.route("api.php/User/doChange", change);
        feedback.findViewById(R.id.btn_ok).performClick();
        driver.waitFor(feedback::isFinishing);
        Map<String, Object> sent = driver.server.store.table("feedback").get(0);
        assertEquals("Videos stop after a call", sent.get("content"));
        // The first stored feedback row holds the text and both picked pictures.
        assertEquals(2, ((java.util.List<?>) sent.get("image")).size());
        FeedBackActivity again = open(settings, R.id.miv_advice, FeedBackActivity.class);
        FeedBackListActivity history = open(again, R.id.tv_edit, FeedBackListActivity.class);
        android.widget.ListView list = history.findViewById(R.id.listView);
        // The history is loaded asynchronously, so the test waits for the adapter to show two
        // entries before checking the reply text.
        driver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(AppDriver.texts(history).contains("Fixed in the next version"));
    }

    @Test
    public void theMorePageShowsGrowthAndBeansAndLeadsToSettings() {
        MainActivity main = meTab("1001", "Anna");
        MoreActivity more = openFromMe(main, R.id.iv_more, MoreActivity.class);
        // Growth value and bean count are checked as text on the More page.
        assertEquals("35", ((android.widget.TextView) more.findViewById(R.id.tv_base_power)).getText().toString());
        assertEquals("120", ((android.widget.TextView) more.findViewById(R.id.tv_my_yuandou)).getText().toString());
        open(more, R.id.miv_setting, SettingActivity.class);
    }

    @Test
    public void thePhoneNumberIsChangedInTwoCodeSteps() {
        MainActivity main = meTab("1001", "Anna");
        EditInfoActivity edit = openFromMe(main, R.id.tv_edit, EditInfoActivity.class);
        ChangePhoneActivity current = open(edit, R.id.ll_phone, ChangePhoneActivity.class);
        // The current number is shown masked: 13800000001 becomes 138****0001.
        assertTrue(AppDriver.texts(current).contains("138****0001"));
        tap(current, R.id.bt_ok);
        // Continuing without a code is refused locally.
        assertEquals(current.getString(R.string.bind_qsryanzhengma), toast());
        tap(current, R.id.tv_get_code);
        // Requesting a code disables the button. The first step then accepts 1234.
        assertFalse(current.findViewById(R.id.tv_get_code).isEnabled());
        type(current, R.id.et_ver_code, "1234");
        ChangeNewActivity next = open(current, R.id.bt_ok, ChangeNewActivity.class);
        type(next, R.id.et_new_tel, "13877778888");
        tap(next, R.id.tv_get_code);
        driver.waitFor(() -> sentCode("13877778888") != null);
        assertFalse(next.findViewById(R.id.tv_get_code).isEnabled());
        // A code the new number was not sent changes nothing.
        type(next, R.id.et_ver_code, "5678");
        next.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(() -> "Wrong verification code".equals(toast()));
        assertEquals("13800000001", driver.server.store.member("1001").get("tel"));
        // The code the store recorded for the new number completes the change in both the store
        // and the model.
        type(next, R.id.et_ver_code, sentCode("13877778888"));
        next.findViewById(R.id.bt_ok).performClick();
        driver.waitFor(next::isFinishing);
        assertEquals("13877778888", driver.server.store.member("1001").get("tel"));
        assertEquals("13877778888", BaseApp.getModel().getUserPhone());
    }

    @Test
    public void anotherMembersProfileIsShownFollowedAndBlocked() {
        BaseApp.getModel().setIds("1001");
        // Member 1002 gets sex 2 before start, and the profile must then show the R.mipmap.nv
        // gender icon.
        driver.server.store.member("1002").put("sex", 2);
        MainActivity main = start();
        // The test waits until a head picture on the home screen is shown before tapping it.
        driver.waitFor(() -> main.findViewById(R.id.iv_headPic) != null && main.findViewById(R.id.iv_headPic).isShown());
        UserInfoActivity user = open(main, R.id.iv_headPic, UserInfoActivity.class);
        driver.waitFor(() -> AppDriver.texts(user).contains("Binh"));
        assertTrue(AppDriver.texts(user).contains("Street food every day"));
        assertEquals(R.mipmap.nv, shadowOf(((android.widget.ImageView) user.findViewById(R.id.iv_gender)).getDrawable()).getCreatedFromResId());
        // The follow status text starts as voide_qxguanzhu. The click below must turn it into
        // voide_jguanzhu.
        assertEquals(user.getString(R.string.voide_qxguanzhu), ((android.widget.TextView) user.findViewById(R.id.tv_att_status)).getText().toString());
        user.findViewById(R.id.ll_attention).performClick();
        driver.waitFor(() -> user.getString(R.string.voide_jguanzhu).equals(((android.widget.TextView) user.findViewById(R.id.tv_att_status)).getText().toString()));
        assertFalse(driver.server.store.member("1001").get("follows").toString().contains("1002"));
        // Blocking goes through a confirm dialog, and the test waits until 1002 appears in 1001's
        // blacks entry.
        tap(user, R.id.ll_lahei);
        user.findViewById(R.id.tv_affirm).performClick();
        driver.waitFor(() -> String.valueOf(driver.server.store.member("1001").get("blacks")).contains("1002"));
    }
}
