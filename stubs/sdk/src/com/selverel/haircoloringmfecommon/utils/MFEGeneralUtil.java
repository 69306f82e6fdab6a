// Stand-in for the Selverel MFE hair-colouring SDK's common utilities (haircoloringmfecommon), which
// no registry serves: thread helpers the SDK's camera and view classes use.
package com.selverel.haircoloringmfecommon.utils;

import android.graphics.Rect;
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
    /**
     * The largest rectangle of the source's aspect ratio that fits centred inside a destination of
     * dstWidth x dstHeight (in the destination's pixels); empty when a size is not positive.
     */
    @NonNull
    public static Rect getCenterInsideDstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        if (srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0) return new Rect();
        float scale = Math.min(dstWidth / (float) srcWidth, dstHeight / (float) srcHeight);
        int width = Math.round(srcWidth * scale);
        int height = Math.round(srcHeight * scale);
        int left = (dstWidth - width) / 2;
        int top = (dstHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The rectangle (pixels of a dstWidth x dstHeight area, y down) as GL vertices (-1..1, y up) in
     * the order left bottom, right bottom, left top, right top.
     */
    @NonNull
    public static float[] rectToVertices(@NonNull Rect rect, int dstWidth, int dstHeight) {
        float left = rect.left * 2f / dstWidth - 1f;
        float right = rect.right * 2f / dstWidth - 1f;
        float top = 1f - rect.top * 2f / dstHeight;
        float bottom = 1f - rect.bottom * 2f / dstHeight;
        return new float[] { left, bottom, right, bottom, left, top, right, top };
    }
}
