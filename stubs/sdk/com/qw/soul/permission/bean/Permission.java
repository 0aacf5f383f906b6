/*
 * Stand-in for SoulPermission (com.qw.soul.permission).
 * Why: no registry serves it. Written from the app's callers. It only checks: it shows no
 * dialog and starts no request of its own.
 */
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

/**
 * One permission and whether it is granted.
 */
public class Permission {
    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }
}
