/*
 * Runs doBackground as a task, keeps either its value or a failure flag, and reports the outcome
 * to the listener handed to request. request stores the listener and signals ready before starting
 * the base task, and onTaskCompleted later picks the success or error callback from the flag.
 */
package unnamed;

public abstract class BackgroundTask<RET> extends BaseTask implements CommTaskListener {

    private CommTaskListener mCommTaskListener;

    private RET mResult;

    private boolean bFail;

    public abstract RET doBackground();

    @Override
    public BaseTask doTask() {
        try {
            // Any Exception is caught here, so a failure reaches callers only through bFail and
            // the error callback.
            mResult = doBackground();
        } catch (Exception e) {
            bFail = true;
            e.printStackTrace();
        }
        return this;
    }

    public RET getResult() {
        return mResult;
    }

    @Override
    public void onCommTaskError(BackgroundTask task) {
        if (mCommTaskListener != null)
            mCommTaskListener.onCommTaskError(task);
    }

    @Override
    public void onCommTaskReady(BackgroundTask task) {
        if (mCommTaskListener != null)
            mCommTaskListener.onCommTaskReady(task);
    }

    @Override
    public void onCommTaskSuccess(BackgroundTask task, Object result) {
        if (mCommTaskListener != null)
            mCommTaskListener.onCommTaskSuccess(task, result);
    }

    @Override
    public void onTaskCompleted(BaseTask task) {
        super.onTaskCompleted(task);
        // The task argument must be a BackgroundTask; its own result is what is passed to the
        // success callback.
        if (!bFail) onCommTaskSuccess((BackgroundTask) task, ((BackgroundTask) task).getResult());
        else onCommTaskError((BackgroundTask) task);
    }

    @Override
    public void onTaskException() {
        super.onTaskException();
        onCommTaskError(this);
    }

    public void request(CommTaskListener listener) {
        mCommTaskListener = listener;
        onCommTaskReady(this);
        super.request();
    }

}
