/*
 * Producer side of a Task: it owns one ResultTask created with the source, exposes it as a Task,
 * and forwards results and exceptions to it. The set methods return nothing, while the try
 * variants return the task's boolean answer.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class ResultTaskSource<TResult> {
    public final ResultTask<TResult> taskSource = new ResultTask();

    public ResultTaskSource() {
    }

    /**
     * Static accessor to the backing task, reading the field directly.
     */
    public static ResultTask getTaskSource(ResultTaskSource source) {
        return source.taskSource;
    }

    /**
     * Registers a CancelTaskListener holding this source so a cancel request on the token reaches
     * it.
     */
    public ResultTaskSource(@NonNull CancelToken cancellationToken) {
        cancellationToken.onCanceledRequested(new CancelTaskListener(this));
    }

    @NonNull
    public Task<TResult> getTask() {
        return this.taskSource;
    }

    public void setException(@NonNull Exception exception) {
        this.taskSource.setException(exception);
    }

    public void setResult(@Nullable TResult result) {
        this.taskSource.setResult(result);
    }

    public boolean trySetException(@NonNull Exception exception) {
        return this.taskSource.trySetException(exception);
    }

    public boolean trySetResult(@Nullable TResult result) {
        return this.taskSource.trySetResult(result);
    }
}
