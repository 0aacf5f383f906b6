/*
 * Forwards Aria's running, fail and complete download callbacks to the matching methods of one
 * MusicBottomFragment. setListener supplies that fragment, and it must be called before any
 * callback arrives, because the target field starts out null.
 */
package com.pv.pvtrades.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class MusicBottomFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
    private com.pv.pvtrades.fragment.MusicBottomFragment obj;

    @Override public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    @Override public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task, e);
    }

    @Override public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override public void setListener(Object newObj) {
        obj = (com.pv.pvtrades.fragment.MusicBottomFragment) newObj;
    }
}
