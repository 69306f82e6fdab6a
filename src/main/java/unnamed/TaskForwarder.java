/*
 * Bridges task listener callbacks to a ContinuationCallback. Success, failure and cancellation go
 * straight to result, error and cancel on the calling thread, while completion is posted to the
 * executor as a TaskCompletionRunnable holding this forwarder and the task.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Forwards the outcome of a task to a completion callback, running the work on the given executor.
 */
public final class TaskForwarder<TResult, TContinuationResult> implements Successful<TContinuationResult>, Failable,
        Cancelable,
        Completable {
    public final Executor executor;
    public final TaskSource source;
    public final ContinuationCallback completionSource;

    public TaskForwarder(@NonNull Executor executor,
                  @NonNull TaskSource source,
                  @NonNull ContinuationCallback completionSource) {
        this.executor = executor;
        this.source = source;
        this.completionSource = completionSource;
    }
    /**
     * Static accessor for source that takes the forwarder as an argument.
     */
    public static TaskSource getSource(TaskForwarder forwarder) {
        return forwarder.source;
    }

    @Override
    public final void cancelUnsupported() {
        // Always throws UnsupportedOperationException and forwards nothing to completionSource.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        completionSource.cancel();
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        completionSource.error(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.result(result);
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Only this callback is deferred to executor; the other callbacks call completionSource
        // directly.
        executor.execute(new TaskCompletionRunnable(this, task));
    }
}
