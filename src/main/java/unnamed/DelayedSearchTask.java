package unnamed;

import android.text.Editable;

/**
 * A search posted to run after a typing pause. It keeps the live {@link Editable}, so it reads the
 * text as it is when it runs, and the time it was queued, so a newer keystroke can tell it apart.
 */
public abstract class DelayedSearchTask implements Runnable {
    public final Editable editable;
    public final long time;

    /** Queued now. */
    public DelayedSearchTask(Editable editable) {
        this(editable, System.currentTimeMillis());
    }

    public DelayedSearchTask(Editable editable, long time) {
        this.editable = editable;
        this.time = time;
    }
}
