/*
 * A shared continuation whose then ignores the finished task, never reads its result, and always
 * returns null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class NullTaskContinuation implements TaskContinuation {
    public static final NullTaskContinuation instance = new NullTaskContinuation();

    @Override // unnamed.TaskContinuation
    public final Object then(Task task) {
        return null;
    }
}
