/*
 * Guards a one-time action. runAndClose runs the stored Runnable and then closes, while close
 * alone unregisters the guard from its GuardRegistry once and drops both references. Both methods
 * take the same lock, so a second runAndClose throws IllegalStateException instead of running the
 * action again.
 */
package unnamed;

import java.io.Closeable;

public class CloseOnceGuard implements Closeable {
    public GuardRegistry owner;
    public final Object lock = new Object();
    public boolean closed;
    public Runnable onClose;

    public CloseOnceGuard(GuardRegistry manager, Runnable onClose) {
        owner = manager;
        this.onClose = onClose;
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (!closed) {
                closed = true;
                owner.unregister(this);
                owner = null;
                onClose = null;
            }
        }
    }

    public void runAndClose() {
        synchronized (lock) {
            checkNotClosed();
            onClose.run();
            // Java locks are reentrant, so close can take the lock already held here.
            close();
        }
    }

    public final void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }
}
