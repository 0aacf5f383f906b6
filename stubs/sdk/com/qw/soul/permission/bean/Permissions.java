/*
 * Stand-in for SoulPermission (com.qw.soul.permission).
 * Why: no registry serves it. Written from the app's callers. It only checks: it shows no
 * dialog and starts no request of its own.
 */
package com.qw.soul.permission.bean;

/**
 * The permission names to check together.
 */
public class Permissions {
    private final String[] permissionNames;

    private Permissions(String[] permissionNames) {
        this.permissionNames = permissionNames;
    }

    public static Permissions build(String... permissionNames) {
        return new Permissions(permissionNames.clone());
    }

    public String[] getPermissionNames() {
        return permissionNames.clone();
    }
}
