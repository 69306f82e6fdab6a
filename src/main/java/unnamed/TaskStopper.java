/*
 * Shared Closeable whose close calls w8d.stopTask, so a try-with-resources block ends the task on
 * exit.
 */
package unnamed;

import java.io.Closeable;

public final class TaskStopper implements Closeable {
    public static final TaskStopper INSTANCE = new TaskStopper();

    @Override
    public void close() {
        w8d.stopTask();
    }
}
