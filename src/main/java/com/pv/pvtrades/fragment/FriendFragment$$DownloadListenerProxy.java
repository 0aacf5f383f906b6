/*
 * Forwards Aria download callbacks for running, failed and completed tasks to FriendFragment's
 * running, taskFail and taskComplete, using the fragment stored by setListener, which must run
 * before any callback arrives.
 */
package com.pv.pvtrades.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class FriendFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask>{

    private FriendFragment obj;

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task, e);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void setListener(Object t) {
        obj = (FriendFragment) t;
    }
}
