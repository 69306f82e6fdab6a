// Stand-in for the PCI beacon SDK, not served by any registry; only the members this app calls.
package com.pci.service.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "PCI";

    private LogUtil() {
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
