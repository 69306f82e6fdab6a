/*
 * Base executor whose submit methods return QueueItem futures rather than plain Futures.
 * AbstractExecutorService.submit wraps each task through newTaskFor, which here delegates to
 * FutureTasks, and the submit overrides cast that result to QueueItem. Subclasses still have to
 * supply execute and the shutdown methods.
 */
package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public abstract class FutureExecutorService extends AbstractExecutorService implements ListeningExecutor {
    @Override // java.util.concurrent.AbstractExecutorService
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        // Final, so subclasses cannot change which task type reaches the QueueItem casts below.
        return FutureTasks.fromRunnable(runnable, t);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return FutureTasks.fromCallable(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public QueueItem<?> submit(Runnable runnable) {
        // super.submit returns the task that newTaskFor built, after passing it to execute, and
        // that task is what is cast here.
        return (QueueItem) super.submit(runnable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public <T> QueueItem<T> submit(Callable<T> callable) {
        return (QueueItem) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public <T> QueueItem<T> submit(Runnable runnable, T t) {
        return (QueueItem) super.submit(runnable, t);
    }
}
