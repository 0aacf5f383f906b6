/*
 * Stand-in for XPopup 1 (com.lxj:xpopup), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.lxj.xpopup.interfaces;

/** Told when a popup has shown and when it has gone. Both do nothing unless overridden. */
public class SimpleCallback {

    public void onShow() {
    }

    public void onDismiss() {
    }
}
