/*
 * Stand-in for XPopup 1 (com.lxj:xpopup), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class XPopup {

    private XPopup() {
    }

    /** Collects the options, then hands them to the popup given to asCustom. */
    public static class Builder {
        private final Context context;
        private boolean autoOpenSoftInput;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Focuses the popup's first EditText and raises the keyboard when it shows. */
        public Builder autoOpenSoftInput(boolean autoOpen) {
            this.autoOpenSoftInput = autoOpen;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(autoOpenSoftInput, callback);
            return popupView;
        }
    }
}
