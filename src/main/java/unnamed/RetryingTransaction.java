/*
 * Runs a Firestore transaction with retries and exposes the outcome as one Task. run starts the
 * first attempt through retry, so that attempt also uses up an attempt and waits on the backoff.
 * Each attempt creates a transaction, applies updateFunction, and commits, with every continuation
 * running on the firestore executor. A failed apply or commit is retried while attempts remain and
 * the error is retryable; otherwise the task fails with it. A successful commit completes the task
 * with the apply step's result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;

public class RetryingTransaction<TResult> {
    public ResultTaskSource<TResult> taskSource = new ResultTaskSource<>();
    public RetryBackoff backoff;
    /**
     * Decremented before every attempt, including the first. With maxAttempts 3: run leaves 2, and
     * two retries leave 0. After the third attempt fails, 0 > 0 is false and the task fails.
     */
    public int remainingAttempts;

    public WorkQueue firestore;
    public TransactionFactory transactionCreator;
    public TaskFunction<PendingTransaction, Task<TResult>> updateFunction;

    public RetryingTransaction(WorkQueue firestore,
                                      TransactionFactory transactionCreator,
                                      RetryOptions options,
                                      TaskFunction<PendingTransaction, Task<TResult>> updateFunction) {
        this.firestore = firestore;
        this.transactionCreator = transactionCreator;
        this.updateFunction = updateFunction;

        this.remainingAttempts = options.getMaxAttempts();
        this.backoff = new RetryBackoff(firestore, WorkQueue.TimerKind.RETRY_TRANSACTION);
    }

    public static boolean isRetryableException(Exception e) {
        if (e instanceof FirebaseFirestoreException) {
            FirebaseFirestoreException firestoreException = (FirebaseFirestoreException) e;

            // Aborted, already-exists and failed-precondition codes are retried whatever
            // isPermanentError says; every other code is retried only when it is not permanent.
            return firestoreException.getCode() == FirebaseFirestoreException.Code.ABORTED ||
                    firestoreException.getCode() == FirebaseFirestoreException.Code.ALREADY_EXISTS ||
                    firestoreException.getCode() == FirebaseFirestoreException.Code.FAILED_PRECONDITION ||
                    !FirestoreErrors.isPermanentError(firestoreException.getCode());
        }
        // Exceptions that are not FirebaseFirestoreException, and a null exception, are never
        // retried.
        return false;
    }

    public final void onFailure(Task task) {
        if (this.remainingAttempts > 0 && isRetryableException(task.getException())) {
            this.retry();
        } else {
            this.taskSource.setException(task.getException());
        }
    }

    public final void onCommitted(Task transactionTask, Task commitTask) {
        if (commitTask.isSuccessful()) {
            // The result is taken from the apply task, not the commit task; the commit only
            // decides success or failure.
            this.taskSource.setResult((TResult) transactionTask.getResult());
        } else {
            this.onFailure(commitTask);
        }
    }

    public final void onTransactionApplied(PendingTransaction transaction, Task applyTask) {
        if (!applyTask.isSuccessful()) {
            this.onFailure(applyTask);
        } else {
            RetryingTransaction<TResult> self = this;
            // Commit starts only after the update function succeeded; its completion is handled on
            // the same executor as the other steps.
            transaction.commit().addOnCompleteListener(
                    this.firestore.getExecutor(),
                    task -> self.onCommitted(applyTask, task)
            );
        }
    }

    public final void attemptTransaction() {
        PendingTransaction transaction = this.transactionCreator.createTransaction();

        RetryingTransaction<TResult> self = this;
        this.updateFunction.apply(transaction).addOnCompleteListener(
                this.firestore.getExecutor(),
                task -> self.onTransactionApplied(transaction, task)
        );
    }

    public final void retry() {
        this.remainingAttempts--;
        RetryingTransaction<TResult> self = this;
        // attemptTransaction runs only after the backoff's delay, and a fresh transaction is
        // created on every attempt.
        this.backoff.backoffAndRun(() -> self.attemptTransaction());
    }

    public Task<TResult> run() {
        this.retry();
        return this.taskSource.getTask();
    }
}
