package com.pv.pvtrades.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Input checks of the account forms.
 */
public class TextUtil {

    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 16;

    /**
     * A password must have 6 to 16 characters.
     */
    public static boolean isPasswordLengthLegal(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH && password.length() <= PASSWORD_MAX_LENGTH;
    }

    /**
     * Toasts msg when value is empty. Returns true when it was empty.
     */
    public static boolean checkNull(Context context, String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            ToolsUtils.toast(context, msg);
            return true;
        }
        return false;
    }
}
