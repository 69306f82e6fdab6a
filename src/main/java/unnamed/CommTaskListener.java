package unnamed;

/**
 * Hears how a {@link BackgroundTask} went: ready before it runs, then success with its result or
 * error. Written in Java so that implementations may take the result as nullable or not.
 */
public interface CommTaskListener<RET> {

    void onCommTaskReady(BackgroundTask task);

    void onCommTaskSuccess(BackgroundTask task, RET result);

    void onCommTaskError(BackgroundTask task);

    /**
     * A listener that only needs the result: the ready and error callbacks do nothing unless
     * overridden.
     */
    abstract class Callback<RET> implements CommTaskListener<RET> {

        @Override
        public void onCommTaskReady(BackgroundTask task) {
        }

        @Override
        public void onCommTaskError(BackgroundTask task) {
        }
    }
}
