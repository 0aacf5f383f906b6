/*
 * Relays Aria download events (running, failed, complete) to the matching AttentionFragment
 * methods. setListener must run first to store the fragment, since every callback calls it.
 */
package com.pv.pvtrades.fragment;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * 将下载任务的事件转发给 AttentionFragment
 */
public final class AttentionFragment$$DownloadListenerProxy
        extends NormalTaskListener<DownloadTask> {
  private AttentionFragment fragment;

  @Override public void onTaskRunning(DownloadTask task) {
    fragment.running(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    fragment.taskFail(task, e);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    fragment.taskComplete(task);
  }

  @Override public void setListener(Object listener) {
    fragment = (AttentionFragment) listener;
  }
}
