package com.pv.pvtrades.utils;

/**
 * One cell of the emoji keyboard: the code put into the text, e.g. "[a_1]", and the drawable shown
 * for it.
 */
public class EmojiBean {
    public String emoji;
    public int icon;
}
