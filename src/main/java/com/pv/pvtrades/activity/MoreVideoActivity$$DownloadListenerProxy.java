/*
 * Relays Aria download task events to a MoreVideoActivity: setListener stores the target, then
 * running, failure and completion callbacks forward to its running, taskFail and taskComplete
 * methods.
 */
package com.pv.pvtrades.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class MoreVideoActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private MoreVideoActivity obj;

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception error) {
    obj.taskFail(task, error);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (MoreVideoActivity) obj;
  }
}
