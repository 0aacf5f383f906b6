/*
 * Stand-in for Skeleton (com.ethanhua:skeleton), which no Maven registry serves.
 * Written from the app's calls: the app keeps a field of this type and calls hide() on it when
 * it is set; nothing in the app creates one.
 */
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;

/** Shows placeholder rows in a RecyclerView until hide() puts the real adapter back. */
public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;

    RecyclerViewSkeletonScreen(RecyclerView recyclerView, RecyclerView.Adapter actualAdapter) {
        this.recyclerView = recyclerView;
        this.actualAdapter = actualAdapter;
    }

    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }
}
