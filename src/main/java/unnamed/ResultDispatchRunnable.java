/*
 * A deferred call: when run, it passes its stored AtomicReference, name and value to
 * dispatchResult on the object returned by libraryCard.delegate.zzr(), with null as the second
 * argument. The constructor only stores its inputs, and run fetches that target again each time it
 * executes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatchRunnable implements Runnable {
    public final AtomicReference resultReference;
    public final String scope;
    public final String name;
    public final String value;
    public final LibraryCard libraryCard;

    public ResultDispatchRunnable(LibraryCard libraryCard, AtomicReference resultReference, String scope, String name, String value) {
        this.resultReference = resultReference;
        // the scope argument is not kept
        this.scope = null;
        this.name = name;
        this.value = value;
        this.libraryCard = libraryCard;
    }

    @Override
    public final void run() {
        libraryCard.delegate.zzr().dispatchResult(resultReference, null, name, value);
    }
}
