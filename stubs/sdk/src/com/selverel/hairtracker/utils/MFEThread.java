// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: a named
// looper thread with a handler; its messages go to the handler callback, and tasks can be run on it
// and waited for.
package com.selverel.hairtracker.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.FutureTask;

@SuppressWarnings("WeakerAccess")
public class MFEThread {

    public interface MFEThreadHandlerCallback {
        /** Handles a message sent to the thread's handler; true when it was handled. */
        boolean handleMessage(Message msg);
    }

    @NonNull private final HandlerThread thread;
    @NonNull private final Handler handler;
    @Nullable private volatile MFEThreadHandlerCallback handlerCallback;

    public MFEThread(@NonNull String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper(), msg -> {
            MFEThreadHandlerCallback callback = handlerCallback;
            return callback != null && callback.handleMessage(msg);
        });
    }

    public void setHandlerCallback(@Nullable MFEThreadHandlerCallback callback) {
        handlerCallback = callback;
    }

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    public void runAsync(@NonNull Runnable task) {
        handler.post(task);
    }

    /** Runs the task on the thread and waits for it (at once when already on the thread). */
    public void runSynchronously(@NonNull Runnable task) {
        if (Looper.myLooper() == thread.getLooper()) {
            task.run();
            return;
        }
        FutureTask<Void> future = new FutureTask<>(task, null);
        if (!handler.post(future)) return;
        try {
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    /** Lets the queued messages run, then ends the thread. */
    public void close() {
        thread.quitSafely();
    }
}
