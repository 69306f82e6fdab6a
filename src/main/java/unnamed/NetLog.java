package unnamed;

import android.util.Log;

/**
 * Log output of the network layer. Debug and warning lines are written only while NetConfig.DEBUG
 * is on; errors are always written.
 */
public class NetLog {

    public static final String TAG = "SsgNetApi";

    public static void d(String message) {
        if (NetConfig.DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void w(String message) {
        if (NetConfig.DEBUG) {
            Log.w(TAG, String.valueOf(message));
        }
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
