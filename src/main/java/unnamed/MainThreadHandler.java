package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass that keeps a reference to the main looper.
 */
public class MainThreadHandler extends Handler {
	/**
	 * Always the main looper, whichever looper this handler was built with.
	 */
	private final Looper mainLooper = Looper.getMainLooper();

	public MainThreadHandler() {
		super();
	}

	public MainThreadHandler(Looper looper) {
		super(looper);
	}

	public MainThreadHandler(Looper looper, Callback callback) {
		super(looper, callback);
	}

}
