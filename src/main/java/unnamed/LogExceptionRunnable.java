/*
 * Runnable wrapper that runs a task and logs anything it throws at SEVERE level with the task's
 * string form, then rethrows.
 */
package unnamed;

import com.google.common.base.Throwables;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable task;

    public LogExceptionRunnable(Runnable runnable) {
        // Rejects a null task at construction, before it can fail at run time.
        this.task = Preconditions7.checkNotNull(runnable, "task");
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            Logger exceptionLogger = logger;
            Level level = Level.SEVERE;
            StringBuilder sb = new StringBuilder();
            sb.append("Exception while executing runnable ");
            sb.append(this.task);
            exceptionLogger.log(level, sb.toString(), th);
            // Unchecked throwables are rethrown as they are; only a checked one reaches the
            // AssertionError wrapper below.
            Throwables.throwIfUnchecked(th);
            throw new AssertionError(th);
        }
    }

    @Override
    public final String toString() {
        // Includes the wrapped task's toString, for example LogExceptionRunnable(task).
        StringBuilder sb = new StringBuilder();
        sb.append("LogExceptionRunnable(");
        sb.append(this.task);
        sb.append(")");
        return sb.toString();
    }
}
