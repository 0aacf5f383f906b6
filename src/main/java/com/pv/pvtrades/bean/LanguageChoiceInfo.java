package com.pv.pvtrades.bean;

import java.util.Locale;

public class LanguageChoiceInfo {

    public boolean isChoice;//是否选择
    public String name;//语言名称
    public Locale locale;//语言locale
    public String code;//语言标识

    /**
     * Parameter order is code then locale, the reverse of the field declarations.
     */
    public LanguageChoiceInfo(boolean isChoice, String name, String code, Locale locale) {
        this.isChoice = isChoice;
        this.name = name;
        this.code = code;
        this.locale = locale;
    }
}
