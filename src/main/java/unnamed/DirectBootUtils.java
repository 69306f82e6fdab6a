/*
 * Reports whether credential-protected storage is usable by asking UserManager and caching a
 * positive answer in a volatile flag. isStorageLocked and isStorageAvailable are inverse checks
 * built on isDeviceUnlocked. That method reads the flag without locking and falls back to a
 * class-synchronized query. Once the device has been seen unlocked, later calls return true
 * without touching UserManager.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.os.UserManager;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Utilities for app functionality related to Direct Boot mode, which was introduced in Android API
 * 24.
 */
public class DirectBootUtils {
    /**
     * isDirectBootSupported returns true, so this starts false; despite its name it becomes true
     * once an unlock is observed.
     */
    public static volatile boolean belowApi24 = !isDirectBootSupported();

    @GuardedBy("DirectBootUtils.class")
    @Nullable
    public static UserManager userManager;

    @GuardedBy("DirectBootUtils.class")
    public static boolean fallbackEnabled = false;

    @ChecksSdkIntAtLeast(api = 24)
    public static boolean isDirectBootSupported() {
        return true;
    }

    public static boolean isStorageLocked(Context context) {
        return isDirectBootSupported() && !isDeviceUnlocked(context);
    }

    public static boolean isStorageAvailable(Context context) {
        return !isDirectBootSupported() || isDeviceUnlocked(context);
    }

    @RequiresApi(24)
    public static boolean isDeviceUnlocked(Context context) {
        boolean isUnlocked;
        if (belowApi24) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            // Rechecked under the lock because another thread may have recorded the unlock while
            // this one waited.
            if (belowApi24) {
                return true;
            }
            isUnlocked = checkUserUnlocked(context);
            if (isUnlocked) {
                belowApi24 = true;
            }
            return isUnlocked;
        }
    }

    @RequiresApi(24)
    @GuardedBy("DirectBootUtils.class")
    public static boolean checkUserUnlocked(Context context) {
        // Allows at most two attempts; a NullPointerException from the manager drops the cached
        // instance so the next attempt fetches a fresh one.
        int repeatCount = 1;
        boolean isUnlocked = false;
        // Retries once when the user manager throws a NullPointerException
        while (repeatCount <= 2) {
            if (userManager == null) {
                userManager = (UserManager) context.getSystemService(UserManager.class);
            }
            if (userManager == null) {
                // With no UserManager available, the storage is treated as unlocked.
                return true;
            }
            try {
                isUnlocked = userManager.isUserUnlocked() || !userManager.isUserRunning(Process.myUserHandle());
                break;
            } catch (NullPointerException e) {
                userManager = null;
                repeatCount++;
            }
        }
        if (isUnlocked) {
            // After an unlock the cached manager is released, because the flag short-circuits
            // every later call.
            userManager = null;
        }
        return isUnlocked;
    }
}
