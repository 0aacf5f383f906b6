/*
 * Stand-in for Aria core before 3.8 (com.arialyy.aria:aria-core): the only served build,
 * me.laoyuyu.aria:core 3.8.16, has another API. Written from the app's calls; the annotations
 * come from the served me.laoyuyu.aria:annotations.
 */
package com.arialyy.aria.core.scheduler;

/**
 * Receives the events of tasks. The app's generated "<Class>$$DownloadListenerProxy" classes
 * extend it and forward each event to the object given to setListener.
 */
public abstract class NormalTaskListener<TASK> {

    /** Progress of a running task, about once a second. */
    public abstract void onTaskRunning(TASK task);

    public abstract void onTaskFail(TASK task, Exception e);

    public abstract void onTaskComplete(TASK task);

    /** The registered object that gets the events. */
    public abstract void setListener(Object obj);
}
