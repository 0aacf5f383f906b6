package com.pv.pvtrades;

import android.app.Activity;

import com.pv.pvtrades.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, as the README's start command runs it (not a test: surefire
 * runs it only when named): the server stand-in on loopback, the splash, then the home screen.
 * Prints what each screen shows and writes target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            WelcomeActivity welcome = driver.launch(WelcomeActivity.class);
            show(welcome, "welcome");
            MainActivity main = driver.follow(welcome, MainActivity.class);
            show(main, "main");
        } finally {
            driver.close();
        }
    }

    private static void show(Activity screen, String name) {
        System.out.println("== " + screen.getClass().getSimpleName() + " shows: " + AppDriver.texts(screen));
        if (AppDriver.snapshot(screen, name)) {
            System.out.println("   picture: target/screens/" + name + ".png");
        }
    }
}
