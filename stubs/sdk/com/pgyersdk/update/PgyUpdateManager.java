/*
 * Stand-in for the Pgyer SDK (com.pgyer:sdk), which no Maven registry serves; its update checks
 * are a service of the Pgyer site. The app only unregisters, and nothing registers in this build.
 */
package com.pgyersdk.update;

public final class PgyUpdateManager {

    private PgyUpdateManager() {
    }

    /** Stops update checks; there are none in this build, so there is nothing to stop. */
    public static void unRegister() {
    }
}
