package com.pv.pvtrades;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pv.pvtrades.activity.LiveHallActivity;
import com.pv.pvtrades.activity.WelcomeActivity;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.fragment.RVideoFragment;
import butterknife.internal.DebouncingOnClickListener;
import com.pv.pvtrades.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a user does, under Robolectric: starts the server stand-in at the address
 * the app's base URL setting names (loopback), launches screens from the intents the app sends,
 * and waits on the main looper while the app's requests are answered.
 */
public class AppDriver {

    public final StubServer server;
    /** The location clients the splash screens of this test started (the process's end stops them). */
    private final List<AMapLocationClient> locationClients = new ArrayList<>();
    /** The screens this test launched, destroyed at its end as a process's end would. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    public AppDriver() throws Exception {
        // ButterKnife's click debounce is one static flag that a click re-enables through View.post;
        // a new test starts as a new process would, with it enabled.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // So is the feed's energy countdown, which resumes from Const.Progress: a new process starts it at 0.
        com.pv.pvtrades.Const.Const.Progress = 0;
        Application app = RuntimeEnvironment.getApplication();
        // A process's start creates the content providers that the manifest declares (Facebook's
        // init provider among them); Robolectric creates one only when it is first resolved.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        server = new StubServer().start(Uri.parse(BaseApp.getModel().getBaseUrl()).getPort());
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
    }

    public void close() {
        for (AMapLocationClient client : locationClients) {
            client.stopLocation();
        }
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        server.stop();
    }

    public <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        settle();
        if (controller.get() instanceof WelcomeActivity) {
            locationClients.add(((WelcomeActivity) controller.get()).mLocationClient);
        }
        return controller.get();
    }

    /** Follows the screen that `from` started last, or fails if it started none within the time. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return launch(expected, started[0]);
    }

    /**
     * Opens the live hall as a user does: the live icon in the title bar of the Home tab's feed
     * page (RVideoFragment); Home's own live icon only toasts.
     */
    public LiveHallActivity liveHall(MainActivity main) {
        RVideoFragment[] feed = new RVideoFragment[1];
        waitFor(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab == null ? new ArrayList<Fragment>() : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof RVideoFragment && page.getView() != null) {
                        feed[0] = (RVideoFragment) page;
                    }
                }
            }
            return feed[0] != null;
        });
        feed[0].getView().findViewById(R.id.iv_cast).performClick();
        return follow(main, LiveHallActivity.class);
    }

    /**
     * The chat service's session of a member who signed in on this device earlier, which the chat
     * SDK keeps across the app's starts until a sign-out.
     */
    public void chatSignedIn(String user) {
        EMClient.getInstance().login(user, "", IGNORED);
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
    }

    /** No chat session, as on a device where no member has signed in yet. */
    public void chatSignedOut() {
        EMClient.getInstance().logout(true, IGNORED);
        waitFor(() -> EMClient.getInstance().getCurrentUser() == null);
    }

    private static final EMCallBack IGNORED = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** Runs the main looper until the condition holds, with the server answering meanwhile. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; calls so far: " + server.calls());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause(20);
        }
    }

    /** Lets the requests in flight come back and the looper run what they post. */
    public void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(30);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen's window into target/screens/NAME.png; false where it can't be drawn. */
    public static boolean snapshot(Activity screen, String name) {
        try {
            View root = screen.getWindow().getDecorView();
            int width = Math.max(1, root.getWidth());
            int height = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
