/*
 * Carries one int language type, set by the constructor, in a public field.
 */
package com.pv.pvtrades.utils.language;

public class OnChangeLanguageEvent {
    public int languageType;

    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }
}
