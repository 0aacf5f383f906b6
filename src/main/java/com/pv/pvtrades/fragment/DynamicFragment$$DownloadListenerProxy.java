/*
 * Relays download-task callbacks for running, failure and completion to the DynamicFragment passed
 * to setListener. setListener has to run before any callback arrives, because obj starts out null.
 */
package com.pv.pvtrades.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * Download Listener 的代理类
 */
public final class DynamicFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DynamicFragment obj;

  @Override public void onTaskRunning(DownloadTask task) {
      obj.running(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
      obj.taskFail(task,e);
    }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object object) {
    obj = (DynamicFragment) object;
  }
}
