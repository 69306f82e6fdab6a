package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread-safe Executor that can be paused and resumed.
 *
 * <p>New tasks can be submitted while this Executor is paused, but they will not run until [resume] is called. Tasks
 * submitted while the Executor is running are executed immediately I.E. the same behavior as using a delegate
 * Executor directly.
 */
public final class PausableExecutor implements PausableTaskExecutor {
    public final Executor executor;

    @VisibleForTesting public final LinkedBlockingQueue<Runnable> tasks;

    public volatile boolean paused;

    public PausableExecutor(boolean initialPaused, Executor executor) {
        tasks = new LinkedBlockingQueue<>();
        this.paused = initialPaused;
        this.executor = executor;
    }

    /**
     * Does nothing while paused. Otherwise it hands queued tasks to the delegate one by one until
     * the queue is empty or a pause is seen.
     */
    public final void drainQueue() {
        if (paused) {
            return;
        }

        Runnable task = tasks.poll();
        while (task != null) {
            executor.execute(task);
            // Paused is checked again after each hand-off, so a pause() stops the drain before the
            // next task. The rest stay queued for resume().
            task = paused ? null : tasks.poll();
        }
    }

    @Override
    public void execute(Runnable command) {
        // Commands always go through the queue. When not paused, they are drained at once on the
        // calling thread.
        tasks.offer(command);
        drainQueue();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        this.paused = true;
    }

    @Override
    public void resume() {
        this.paused = false;
        drainQueue();
    }
}
