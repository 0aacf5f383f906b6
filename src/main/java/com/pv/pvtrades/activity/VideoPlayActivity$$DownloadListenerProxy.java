/*
 * Relays download-task callbacks to a VideoPlayActivity: running, failure and completion go to its
 * running, taskFail and taskComplete methods.
 */
package com.pv.pvtrades.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class VideoPlayActivity$$DownloadListenerProxy  extends NormalTaskListener<DownloadTask>{
  private VideoPlayActivity activity;

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.running(task);
  }

  @Override
  public void onTaskFail(DownloadTask task,Exception e) {
    activity.taskFail(task,e);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override
  public void setListener(Object obj) {
    // setListener must run before any task callback, because activity is null until then; the cast
    // fails for any object that is not a VideoPlayActivity.
    activity = (VideoPlayActivity) obj;
  }
}
