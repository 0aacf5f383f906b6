/*
 * Forwards Aria download events (task running, failed, completed) to the SVideoFragment given to
 * setListener, which must be called before any task event arrives.
 */
package com.pv.pvtrades.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class SVideoFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private SVideoFragment obj;

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object activity) {
    // The cast throws ClassCastException for any object that is not an SVideoFragment.
    this.obj = (SVideoFragment) activity;
  }
}
