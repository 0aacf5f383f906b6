/*
 * Defines the codes for the selectable app languages and builds the list of choices shown for
 * them. Each code is a numeric string from "1" to "8" paired with a Locale, while
 * LANGUAGE_FOLLOW_SYSTEM is an int 0.
 */
package com.pv.pvtrades.utils.language;

import android.content.Context;

import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.LanguageChoiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语言类型
 */
public class LanguageType {

    /**
     * An int, unlike the string codes below, so it cannot be compared to them with equals; 0 also
     * lies outside the range 1 to 8 that they use.
     */
    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    /**
     * 1:英语
     * 2:西班牙语
     * 3:印尼语
     * 4:葡萄牙语
     * 5:泰语
     * 6:越南语
     * 7:简体中文
     * 8:繁体中文
     */
    public static final String LANGUAGE_1 = "1";
    public static final String LANGUAGE_2 = "2";
    public static final String LANGUAGE_3 = "3";
    public static final String LANGUAGE_4 = "4";
    public static final String LANGUAGE_5 = "5";
    public static final String LANGUAGE_6 = "6";
    public static final String LANGUAGE_7 = "7";
    public static final String LANGUAGE_8 = "8";

    /**
     * Builds a new list on each call, with every entry unselected and in code order 1 to 8. The
     * labels are read from string resources through the given Context, so they follow that
     * Context's current locale.
     */
    public static List<LanguageChoiceInfo> getLanguageChoiceInfoList(Context context) {
        List<LanguageChoiceInfo> list = new ArrayList<>();
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_en_rus), LANGUAGE_1, Locale.ENGLISH));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_es_res), LANGUAGE_2, new Locale("es", "ES")));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_in_rid), LANGUAGE_3, new Locale("in", "ID")));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_pt_rpt), LANGUAGE_4, new Locale("pt", "PT")));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_th_rth), LANGUAGE_5, new Locale("th", "TH")));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_vi_rvn), LANGUAGE_6, new Locale("vi", "VN")));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_zh_rcn), LANGUAGE_7, Locale.SIMPLIFIED_CHINESE));
        list.add(new LanguageChoiceInfo(false, context.getString(R.string.language_zh_rtw), LANGUAGE_8, Locale.TRADITIONAL_CHINESE));
        return list;
    }

}
