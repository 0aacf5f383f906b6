/*
 * Decides which Locale the app should use and writes it into a Resources configuration. The chosen
 * language code is kept in the "i18n" SharedPreferences file under "locale_language".
 * getCurrentAppLocale maps that code to a Locale through LanguageType's list, and falls back to
 * the device locale when the code is unset or unmatched. applyAppLanguage and setConfiguration
 * push that locale into a context's resources, and isHaveSameLanguage lets an activity check
 * whether its resources already match. getAppLanguage turns the current resources locale into a
 * language-country tag.
 */
package com.pv.pvtrades.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.LanguageChoiceInfo;
import com.pv.pvtrades.utils.language.LanguageType;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class LanguageUtils {

    public static final String SYSTEM_LANGUAGE_TGA = "systemLanguageTag";
    public static final String I18N = "i18n";
    public static final String LOCALE_LANGUAGE = "locale_language";

    /**
     *判断当前界面语言和app设置的语言是否一样
     */
    public static boolean isHaveSameLanguage(Activity activity) {
        // Only language and country are compared, so locales that differ just in variant count as
        // the same.
        Locale appLanguage = getCurrentAppLocale(activity);
        return isSameLocale(activity.getResources().getConfiguration().locale, appLanguage);
    }

    /**
     * Returns early when language and country already match, which skips the resource update;
     * otherwise it edits the live Configuration object in place before applying it.
     */
    public static void updateLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (isSameLocale(configuration.locale, locale)) {
            return;
        }

        DisplayMetrics dm = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        // For the Application, reflection swaps ContextWrapper's private mBase for a context built
        // from the new configuration, so later calls on the application context see the new
        // locale. A reflection failure is printed and swallowed, and updateConfiguration below
        // still runs.
        if (context instanceof Application) {
            Context configurationContext = context.createConfigurationContext(configuration);
            try {
                // 替换Application的mBase为新配置的Context
                Field field = ContextWrapper.class.getDeclaredField("mBase");
                field.setAccessible(true);
                field.set(context, configurationContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        resources.updateConfiguration(configuration, dm);
    }

    public static void applyAppLanguage(Context context) {

        Locale appLanguage = getCurrentAppLocale(context);

        // Logs only the country, which is empty for a language-only locale such as "en".
        OkLogger.e("-------------------------语言："+appLanguage.getCountry());
        updateLanguage(context, appLanguage);
    }

    /**
     * Unlike updateLanguage, this always applies the locale, with no same-locale check and no
     * mBase swap. Below API 17 it sets the public locale field, because setLocale does not exist
     * there.
     */
    public static void setConfiguration(Context context){

        Locale appLanguage = getCurrentAppLocale(context);
        Configuration config = context.getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(appLanguage);
        } else {
            config.locale = appLanguage;
        }

        Resources resources = context.getResources();
        resources.updateConfiguration(config,resources.getDisplayMetrics());
    }

    public static Locale getSystemLocale() {
        // Resources.getSystem() reports the device locale and is not affected by the app's own
        // configuration changes.
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * 获取已保存的Locale语言简码
     */
    public static String getPrefAppLocaleLanguage() {
        // Returns an empty string when no code has been saved, which getPrefAppLocale treats as
        // unset.
        return BaseApp.getContext().getSharedPreferences(I18N, Activity.MODE_PRIVATE).getString(LOCALE_LANGUAGE, "");
    }

    /**
     * 获取运用设置的Locale语言
     */
    public static Locale getPrefAppLocale(Context context) {
        String localeLanguage = getPrefAppLocaleLanguage();
        OkLogger.e("-------------------------语言code："+localeLanguage);
        // The match is an exact, case-sensitive comparison, and the first matching entry wins. An
        // unknown saved code returns null, just as an unset one does.
        if (!TextUtils.isEmpty(localeLanguage)) {
            List<LanguageChoiceInfo> languageList = LanguageType.getLanguageChoiceInfoList(context);
            for (LanguageChoiceInfo languageChoiceInfo : languageList) {
                if (languageChoiceInfo.code.equals(localeLanguage)) {
                    return languageChoiceInfo.locale;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前应用全局正预使用的语言
     *
     * @param context Context
     * @return locale
     */
    public static Locale getCurrentAppLocale(Context context) {
        Locale preferLocale = getPrefAppLocale(context);
        if (preferLocale == null) {
            preferLocale = getSystemLocale();
        }
        return preferLocale;
    }

    /**
     * 保存语言的简码
     *
     * @param localeLanguage
     */
    public static void saveAppLocaleLanguage(String localeLanguage) {
        SharedPreferences sharedPreferences = BaseApp.getContext().getSharedPreferences(I18N, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LOCALE_LANGUAGE, localeLanguage);
        // apply() writes to disk in the background, but the in-memory value is visible at once to
        // getPrefAppLocaleLanguage.
        edit.apply();
    }

    /**
     * Locale.equals also compares variant and script, so this check is stricter than isSameLocale.
     */
    public static boolean isSimpleLanguage(Context context, Locale locale) {
        Locale locale2 = context.getResources().getConfiguration().locale;

        return locale2.equals(locale);
    }

    public static String getAppLanguage(){
        Resources resources = BaseApp.getContext().getResources();
        Configuration configuration = resources.getConfiguration();

        Locale appLanguage = configuration.locale;

        // For example, zh_CN gives "zh-CN", "en" with no country gives "en", and an empty locale
        // gives "".
        String language = appLanguage.getLanguage();
        String country = appLanguage.getCountry();

        StringBuilder locello = new StringBuilder();

        if (!TextUtils.isEmpty(language)) {
            locello.append(language);
        }
        if (!TextUtils.isEmpty(country)) {
            locello.append("-").append(country);
        }

        return locello.toString();
    }

    private static boolean isSameLocale(Locale l1, Locale l2) {
        // Both arguments must be non-null; only getLanguage() and getCountry() take part.
        return equals(l2.getLanguage(), l1.getLanguage())
                && equals(l2.getCountry(), l1.getCountry());
    }

    /**
     * 判断两个字符序列是否相同
     */
    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        // Identity also covers two nulls, which gives true. A single null gives false, and
        // differing lengths end the check before any characters are compared.
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }

        int length = cs1.length();
        if (length != cs2.length())
            return false;

        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }

        // Step-by-step comparison. This is the most general case.
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
