/*
 * Defines a unit of background work that hands itself to the ServiceManager singleton instead of
 * running its own logic: run passes the task to doExecuteTask, request passes it to requestTask
 * and remove passes it to removeExcuteTask. Subclasses supply doTask and may override the
 * completion and exception callbacks, which are empty here. Each task carries a mode, unique id,
 * identifier, parameter map and status for the manager to read and set.
 */
package unnamed;

import android.os.Looper;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseTask implements Runnable, Serializable, TaskCallback2 {
    public static final int EXECUTE_TASK_ERROR = -1;
    public static final int EXECUTE_TASK_SUCCESS = 0;
    private String mIdentifier;
    private int mMode = 1;
    private int mUniqueId;
    /**
     * Captured once at construction: true only when the constructing thread is the one running the
     * main Looper; setIsMainThread can overwrite it later.
     */
    private boolean mIsMainThread = (Looper.myLooper() == Looper.getMainLooper()) ? true : false;
    private Map mTaskParams;
    /**
     * Starts at 0, the same value as EXECUTE_TASK_SUCCESS.
     */
    protected int mTaskStatus = 0;

    @Override // java.lang.Runnable
    public void run() {
        ServiceManager.getInstance().doExecuteTask(this);
    }

    public void request() {
        ServiceManager.getInstance().requestTask(this);
    }

    public void remove() {
        ServiceManager.getInstance().removeExcuteTask(this);
    }

    @Override // unnamed.TaskCallback2
    public void onTaskCompleted(BaseTask task) {
    }

    @Override // unnamed.TaskCallback2
    public void onTaskException() {
    }

    public abstract BaseTask doTask();

    public int getTaskStatus() {
        return this.mTaskStatus;
    }

    public void setTaskStatus(int status) {
        this.mTaskStatus = status;
    }

    public int getMode() {
        return this.mMode;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public int getUniqueId() {
        return this.mUniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public boolean isMainThread() {
        return this.mIsMainThread;
    }

    public void setIsMainThread(boolean isMainThread) {
        this.mIsMainThread = isMainThread;
    }

    public String getIdentifier() {
        return this.mIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }

    public Map getTaskParams() {
        return this.mTaskParams;
    }

    public void setTaskParams(Map taskParams) {
        this.mTaskParams = taskParams;
    }
}
