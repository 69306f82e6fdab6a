/*
 * Defers a call that asks the owner's service to fill the held AtomicReference, passing the stored
 * flag along; all three fields are fixed at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceRunnable implements Runnable {
	public final ActivityHost owner;
	public final AtomicReference reference;
	public final boolean notifyOnly;
	
	public ReferenceRunnable(ActivityHost owner, AtomicReference elapsedReference, boolean emittedEvent) {
		this.reference = elapsedReference;
		this.notifyOnly = emittedEvent;
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		this.owner.getService().fillReference(this.reference, this.notifyOnly);
	}
}
