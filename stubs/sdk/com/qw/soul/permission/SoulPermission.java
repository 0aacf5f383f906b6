/*
 * Stand-in for SoulPermission (com.qw.soul.permission).
 * Why: no registry serves it. Written from the app's callers. It only checks: it shows no
 * dialog and starts no request of its own.
 */
package com.qw.soul.permission;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks permissions against the running application. The real library initialises itself from
 * a content provider; this stand-in finds the application through ActivityThread instead, so the
 * app needs no init call either.
 */
public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /**
     * Calls onAllPermissionOk with every permission when all are granted, else onPermissionDenied
     * with the refused ones.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Context context = currentApplication();
        String[] names = permissions.getPermissionNames();
        Permission[] all = new Permission[names.length];
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int result = context.checkSelfPermission(names[i]) == PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            all[i] = new Permission(names[i], result);
            if (!all[i].isGranted()) {
                refused.add(all[i]);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all);
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    private static Context currentApplication() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("no running application");
            }
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reach the running application", e);
        }
    }
}
