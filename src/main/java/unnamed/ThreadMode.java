/*
 * Chooses the RxJava scheduler for a request from its configured thread mode: the single-thread
 * scheduler for SINGLE, the Android main thread otherwise.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public enum ThreadMode {
    MAIN_THREAD,
    SINGLE;

    public static Scheduler getScheduler(RequestConfig requestConfig) {
        switch (requestConfig.getThreadMode()) {
            case SINGLE:
                return Schedulers.single();
            case MAIN_THREAD:
            default:
                return AndroidSchedulers.mainThread();
        }
    }
}
