/*
 * Runs a wrapped task between begin and end calls on a shared session, so the session brackets
 * each execution.
 */
package unnamed;

public final class ScopedRunnable implements Runnable {
    public final Runnable task;
    public final TaskSession taskCoroutine;

    public ScopedRunnable(TaskOwner taskOwner, TaskSession taskCoroutine, Runnable runnable) {
        this.taskCoroutine = taskCoroutine;
        this.task = runnable;
    }

    @Override
    public final void run() {
        taskCoroutine.begin();
        taskCoroutine.run(task);
        taskCoroutine.end();
    }
}
