/*
 * Forwards the download library's running, failure and completion callbacks for a DownloadTask to
 * the matching methods of the GVideoFragment passed to setListener, which must be set before any
 * callback arrives.
 */
package com.pv.pvtrades.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class GVideoFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private GVideoFragment obj;

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (GVideoFragment) obj;
  }
}
