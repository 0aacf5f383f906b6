/*
 * Stand-in for SoulPermission (com.qw.soul.permission).
 * Why: no registry serves it. Written from the app's callers. It only checks: it shows no
 * dialog and starts no request of its own.
 */
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

/**
 * Result of checking several permissions: either all are granted, or the refused ones.
 */
public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
