/*
 * Completes a future by running one task once onAllCompleted is called, discarding the values of
 * the input futures passed to the base class. A CallableTask sets the result directly from a
 * Callable. An AsyncCallableTask gets a QueueItem from its callable and hands it to setFuture.
 * Both tasks are submitted to the executor given at construction. The future and its task share
 * the task field, which is cleared on success, on failure and when the output future is done, so
 * later calls to onAllCompleted or interruptTask find nothing to act on.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class AsyncCallableFuture<V extends Object> extends AggregateFutureBase<Object, V> {
    /**
     * Null once the task has finished or this future is done.
     */
    public AsyncCallableFuture<V>.ExecutionTask<?> task;

    public final class CallableTask extends AsyncCallableFuture<V>.ExecutionTask<V> {
        public final Callable<V> callable;

        public CallableTask(Callable<V> callable, Executor executor) {
            super(executor);
            Preconditions3.checkNotNull(callable);
            this.callable = callable;
        }

        @Override
        public V runTask() throws Exception {
            return this.callable.call();
        }

        @Override
        public String describe() {
            return this.callable.toString();
        }

        @Override
        public void setValue(V v) {
            AsyncCallableFuture.this.set(v);
        }
    }

    /**
     * Base for both task kinds: it holds the executor and turns the task's success or failure into
     * completion of the outer future.
     */
    public abstract class ExecutionTask<T extends Object> extends InterruptibleTaskBase<T> {
        public final Executor executor;

        public ExecutionTask(Executor executor) {
            Preconditions3.checkNotNull(executor);
            this.executor = executor;
        }

        @Override
        public final void onFailure(Throwable cause) {
            // Cleared first, so a later interruptTask or onAllCompleted no longer reaches this
            // finished task.
            task = null;
            // An ExecutionException is unwrapped so the future fails with its cause, a
            // CancellationException cancels the future without interrupting, and any other
            // throwable fails the future as it is.
            if (cause instanceof ExecutionException) {
                AsyncCallableFuture.this.setException(((ExecutionException) cause).getCause());
            } else if (cause instanceof CancellationException) {
                AsyncCallableFuture.this.cancel(false);
            } else {
                AsyncCallableFuture.this.setException(cause);
            }
        }

        @Override
        public final void onSuccess(T value) {
            task = null;
            setValue(value);
        }

        public abstract void setValue(T t);

        @Override
        public final boolean isFutureDone() {
            return AsyncCallableFuture.this.isDone();
        }

        /**
         * If the executor refuses the task, the future fails with the RejectedExecutionException
         * instead of the exception reaching the caller.
         */
        public final void executeTask() {
            try {
                this.executor.execute(this);
            } catch (RejectedExecutionException e) {
                AsyncCallableFuture.this.setException(e);
            }
        }
    }

    public final class AsyncCallableTask extends AsyncCallableFuture<V>.ExecutionTask<QueueItem<V>> {
        public final AsyncValueCallable<V> asyncCallable;

        public AsyncCallableTask(AsyncValueCallable<V> callable, Executor executor) {
            super(executor);
            Preconditions3.checkNotNull(callable);
            this.asyncCallable = callable;
        }

        @Override
        public String describe() {
            return this.asyncCallable.toString();
        }

        @Override
        public QueueItem<V> runTask() throws Exception {
            // Rejects a null result from the callable, naming the callable in the message, rather
            // than passing null on to setFuture.
            return Preconditions3.checkNotNull(this.asyncCallable.call(), "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", this.asyncCallable);
        }

        @Override
        public void setValue(QueueItem<V> queueItem) {
            AsyncCallableFuture.this.setFuture(queueItem);
        }
    }

    public AsyncCallableFuture(ReadOnlyCollection<? extends QueueItem<?>> futures, boolean allMustSucceed, Executor listenerExecutor, Callable<V> callable) {
        super(futures, allMustSucceed, false);
        CallableTask task = new CallableTask(callable, listenerExecutor);
        this.task = task;
        // The task is stored before init, so it is already in place if onAllCompleted runs during
        // or after init.
        init();
    }

    public AsyncCallableFuture(ReadOnlyCollection<? extends QueueItem<?>> futures, boolean allMustSucceed, Executor listenerExecutor, AsyncValueCallable<V> callable) {
        super(futures, allMustSucceed, false);
        AsyncCallableTask task = new AsyncCallableTask(callable, listenerExecutor);
        this.task = task;
        init();
    }

    /**
     * Input values are dropped; only the point at which onAllCompleted runs matters here.
     */
    @Override
    public void collectValue(int index, Object newValue) {
    }

    @Override
    public void onAllCompleted() {
        // Reads the field once into a local, so a concurrent clear cannot turn it null between the
        // check and the call.
        ExecutionTask<?> localTask = task;
        if (localTask != null) {
            localTask.executeTask();
        }
    }

    @Override
    public void releaseResources(AggregateFutureBase.ReleaseReason reason) {
        super.releaseResources(reason);
        // The task is dropped only when the output future itself is done, so this future no longer
        // keeps it reachable.
        if (reason == AggregateFutureBase.ReleaseReason.OUTPUT_FUTURE_DONE) {
            task = null;
        }
    }

    @Override
    public void interruptTask() {
        InterruptibleTaskBase localTask = task;
        if (localTask != null) {
            localTask.interrupt();
        }
    }
}
