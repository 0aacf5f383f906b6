/*
 * Forwards Aria's running, failure and completion callbacks for download tasks to the matching
 * methods of VideoInfoActivity. setListener supplies the target activity, and it must be called
 * before any callback arrives, because the forwarding methods use the stored activity directly.
 */
package com.pv.pvtrades.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class VideoInfoActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private VideoInfoActivity activity;

  @Override public void onTaskRunning(DownloadTask task) {
    activity.running(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    activity.taskFail(task,e);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override public void setListener(Object target) {
    activity = (VideoInfoActivity) target;
  }
}
