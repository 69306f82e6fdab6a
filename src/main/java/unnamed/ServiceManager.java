package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs {@link BaseTask}s off the calling thread. A task's callbacks are delivered on the main
 * thread when the task was created there, otherwise on the worker thread that ran it. A removed
 * task that has not started never runs; one removed while running gets no callback.
 */
public class ServiceManager {

    private static volatile ServiceManager sInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Map<BaseTask, Future<?>> mTasks = new ConcurrentHashMap<>();

    public static ServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (ServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new ServiceManager();
                }
            }
        }
        return sInstance;
    }

    public void requestTask(BaseTask task) {
        FutureTask<Void> future = new FutureTask<>(task, null);
        // Registered before it is queued, so doExecuteTask always finds its own future.
        mTasks.put(task, future);
        mExecutor.execute(future);
    }

    public void removeExcuteTask(BaseTask task) {
        Future<?> future = mTasks.get(task);
        if (future != null) {
            future.cancel(false);
            mTasks.remove(task, future);
        }
    }

    /**
     * Runs the task on the current thread. A task run directly (not through requestTask) has no
     * future here and always gets its callback.
     */
    public void doExecuteTask(final BaseTask task) {
        Future<?> future = mTasks.get(task);
        BaseTask result;
        try {
            result = task.doTask();
            task.setTaskStatus(BaseTask.EXECUTE_TASK_SUCCESS);
        } catch (Exception e) {
            task.setTaskStatus(BaseTask.EXECUTE_TASK_ERROR);
            if (isLive(task, future)) {
                deliver(task, task::onTaskException);
            }
            return;
        }
        if (isLive(task, future)) {
            final BaseTask completed = result;
            deliver(task, () -> task.onTaskCompleted(completed));
        }
    }

    /**
     * Cancels every queued task and drops callbacks not yet delivered to the main thread. The
     * manager stays usable for later requests.
     */
    public void doDestroy() {
        for (Future<?> future : mTasks.values()) {
            future.cancel(false);
        }
        mTasks.clear();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private boolean isLive(BaseTask task, Future<?> future) {
        if (future == null) {
            return true;
        }
        mTasks.remove(task, future);
        return !future.isCancelled();
    }

    private void deliver(BaseTask task, Runnable callback) {
        if (task.isMainThread() && Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(callback);
        } else {
            callback.run();
        }
    }
}
