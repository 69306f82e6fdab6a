// Stand-in for the Selverel MFE hair-colouring SDK's common utilities (haircoloringmfecommon), which
// no registry serves: thread helpers the SDK's camera and view classes use.
package com.selverel.haircoloringmfecommon.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MFEGeneralUtil {
    /** A task that does nothing; submitting it waits until a single-threaded executor is idle. */
    @NonNull public static final Runnable kEmptyRunnable = () -> { };

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private MFEGeneralUtil() {
    }

    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task now when called on the UI thread, else posts it there. */
    public static void runOnUIThread(@NonNull Runnable task) {
        if (isUIThread()) task.run();
        else sMainHandler.post(task);
    }

    /** Waits for the future and returns its value, or null when it failed or the wait was interrupted. */
    @Nullable
    public static <T> T getSilently(@NonNull Future<T> future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
