/*
 * Stand-in for Aria core before 3.8 (com.arialyy.aria:aria-core): the only served build,
 * me.laoyuyu.aria:core 3.8.16, has another API. Written from the app's calls; the annotations
 * come from the served me.laoyuyu.aria:annotations.
 */
package com.arialyy.aria.core.download;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads for one object. register() finds the object's "<Class>$$DownloadListenerProxy"
 * class, hands it the object and adds it to the listeners; every task's events go to all
 * registered listeners on the main thread, as with Aria. A registered activity that has been
 * destroyed, or a fragment no longer attached to one, gets no more events.
 */
public class DownloadReceiver {

    private static final String TAG = "Aria";
    private static final String PROXY_SUFFIX = "$$DownloadListenerProxy";
    private static final long RUNNING_INTERVAL_MS = 1000;

    private static final List<Registration> REGISTERED = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final Object target;

    private static final class Registration {
        final Object target;
        final NormalTaskListener<DownloadTask> listener;

        Registration(Object target, NormalTaskListener<DownloadTask> listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    public DownloadReceiver(Object target) {
        this.target = target;
    }

    /** Makes target receive the events of all downloads. */
    @SuppressWarnings("unchecked")
    public void register() {
        NormalTaskListener<DownloadTask> listener = null;
        for (Class<?> c = target.getClass(); c != null && listener == null; c = c.getSuperclass()) {
            try {
                Class<?> proxy = Class.forName(c.getName() + PROXY_SUFFIX, true, c.getClassLoader());
                listener = (NormalTaskListener<DownloadTask>) proxy.newInstance();
            } catch (ClassNotFoundException e) {
                // Try the superclass.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create the listener proxy of " + c.getName(), e);
            }
        }
        if (listener == null) {
            Log.w(TAG, "No " + PROXY_SUFFIX + " class for " + target.getClass().getName());
            return;
        }
        listener.setListener(target);
        unRegister();
        synchronized (REGISTERED) {
            REGISTERED.add(new Registration(target, listener));
        }
    }

    /** Makes target receive no more download events. */
    public void unRegister() {
        synchronized (REGISTERED) {
            for (int i = REGISTERED.size() - 1; i >= 0; i--) {
                if (REGISTERED.get(i).target == target) {
                    REGISTERED.remove(i);
                }
            }
        }
    }

    /** A download of url. */
    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    static void startTask(final DownloadTask task) {
        // Each started download gets its own new thread, with no queue and no limit on how many
        // run at once; Aria queues tasks and runs only up to its configured maximum.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(task);
                    dispatch(task, 2, null);
                } catch (final Exception e) {
                    Log.w(TAG, "Download failed: " + task.getUrl(), e);
                    new File(task.getFilePath()).delete();
                    dispatch(task, 1, e);
                }
            }
        }, "Aria-download").start();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static void fetch(DownloadTask task) throws IOException {
        File file = new File(task.getFilePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        Request request = new Request.Builder().url(task.getUrl()).build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + task.getUrl());
            }
            long total = body.contentLength();
            long done = 0;
            long lastTime = System.currentTimeMillis();
            long lastDone = 0;
            // The file is opened from its start and overwritten, and no Range header is sent, so
            // every start fetches all bytes again; Aria resumes an interrupted download from its
            // recorded position instead.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= RUNNING_INTERVAL_MS) {
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        task.update(percent, (done - lastDone) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastDone = done;
                        dispatch(task, 0, null);
                    }
                }
            }
            task.update(100, 0);
        }
    }

    /** kind: 0 running, 1 failed, 2 complete. */
    private static void dispatch(final DownloadTask task, final int kind, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<Registration> targets;
                synchronized (REGISTERED) {
                    for (int i = REGISTERED.size() - 1; i >= 0; i--) {
                        Object t = REGISTERED.get(i).target;
                        if (t instanceof Activity && ((Activity) t).isDestroyed()
                                || t instanceof Fragment && ((Fragment) t).getActivity() == null) {
                            REGISTERED.remove(i);
                        }
                    }
                    targets = new ArrayList<>(REGISTERED);
                }
                for (Registration r : targets) {
                    if (kind == 0) {
                        r.listener.onTaskRunning(task);
                    } else if (kind == 1) {
                        r.listener.onTaskFail(task, e);
                    } else {
                        r.listener.onTaskComplete(task);
                    }
                }
            }
        });
    }
}
