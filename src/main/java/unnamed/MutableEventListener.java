/*
 * Hands each event to the delegate through the executor, and once mute is called it stops
 * delivering events.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * 在执行器上将事件转发给委托监听器，调用 mute() 后不再转发
 */
public class MutableEventListener<T> implements EventListener<T> {
    public final Executor executor;
    public final EventListener<T> delegate;
    /**
     * volatile so that a mute call on one thread is seen by the executor thread.
     */
    public volatile boolean muted = false;

    public MutableEventListener(Executor executor, EventListener<T> delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onEvent(@Nullable final T value, @Nullable final com.google.firebase.firestore.FirebaseFirestoreException error) {
        executor.execute(() -> dispatchEvent(value, error));
    }

    public void mute() {
        muted = true;
    }

    public final void dispatchEvent(T value, com.google.firebase.firestore.FirebaseFirestoreException error) {
        // Checked at delivery, not in onEvent, so an event queued before mute but run after it is
        // dropped.
        if (!muted) {
            delegate.onEvent(value, error);
        }
    }
}
