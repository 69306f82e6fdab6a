package unnamed;

/**
 * Told by {@link ServiceManager} how a {@link BaseTask} ended: with the task that doTask returned,
 * or with an exception thrown while it ran.
 */
public interface TaskCallback2 {

    void onTaskCompleted(BaseTask task);

    void onTaskException();
}
