/*
 * Hooks for fragment and host-activity pause, resume and destroy, plus back presses.
 */
package com.pv.pvtrades.interfaces;

public interface FragmentLifecycle {

    void onFragmentPause();

    void onFragmentResume();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();
}
