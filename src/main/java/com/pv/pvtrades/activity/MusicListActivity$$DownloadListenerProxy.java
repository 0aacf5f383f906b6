/*
 * Forwards Aria download callbacks for running, failure and completion to the MusicListActivity
 * given through setListener; setListener must run first, since every callback dereferences that
 * field.
 */
package com.pv.pvtrades.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class MusicListActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private MusicListActivity activity;

  public void onTaskRunning(DownloadTask task) {
    activity.running(task);
  }

  public void onTaskFail(DownloadTask task, java.lang.Exception e) {
    activity.taskFail(task, e);
  }

  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  public void setListener(Object object) {
    activity = (MusicListActivity) object;
  }
}
