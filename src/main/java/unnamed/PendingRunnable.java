/*
 * Runnable that executes the owner's pendingAction, read when run is called, not when the runnable
 * is constructed.
 */
package unnamed;

public final class PendingRunnable implements Runnable {
    public final ActivityHost owner;

    public PendingRunnable(ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.pendingAction.execute();
    }
}
