/*
 * Handler that also records the main thread's Looper, whatever looper it runs on; the no-argument
 * form uses the calling thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {

    public final Looper mainLooper;

    public MainHandler() {
        mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        mainLooper = Looper.getMainLooper();
    }

}
