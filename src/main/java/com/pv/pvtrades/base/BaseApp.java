package com.pv.pvtrades.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pv.pvtrades.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application. It holds the one instance, the list of open activities (BaseActivity and
 * BaseV2Activity add themselves in onCreate and remove themselves in onDestroy) and gives access
 * to the app model. onCreate applies the language the user chose.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Sets the saved (or the system) locale on the application itself; for an Application
        // LanguageUtils.updateLanguage also swaps in a base context with that configuration.
        LanguageUtils.applyAppLanguage(this);
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppModel getModel() {
        return AppModel.init(instance);
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Takes a destroyed activity off the list.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }
}
