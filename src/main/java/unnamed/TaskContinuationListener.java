/*
 * Forwards task outcomes to a continuation object: success, failure and cancellation each call a
 * different method on continuation. A finished Task passed to zzd is wrapped together with this
 * instance and run on the executor rather than the calling thread. No instance method reads
 * listener; the static accessors expose both fields to other code.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult, TContinuationResult> implements ihc<TContinuationResult>, jgc, wfc, q1o {

    public final Executor executor;

    public final vv3 listener;

    public final k5o continuation;

    public TaskContinuationListener(@NonNull Executor executor, @NonNull vv3 callable, @NonNull k5o continuation) {
        this.executor = executor;
        this.listener = callable;
        this.continuation = continuation;
    }

    public static vv3 getListener(TaskContinuationListener owner) {
        return owner.listener;
    }

    public static k5o getContinuation(TaskContinuationListener owner) {
        return owner.continuation;
    }

    @Override
    public final void onCanceled() {
        this.continuation.zzc();
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        this.continuation.zza(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.continuation.zzb(result);
    }

    @Override
    public final void zzc() {
        // This entry point always throws, so it must not be called on this type.
        throw new UnsupportedOperationException();
    }

    // Runs the continuation for the finished task on the executor.
    @Override
    public final void zzd(@NonNull Task task) {
        this.executor.execute(new i7n(this, task));
    }
}
