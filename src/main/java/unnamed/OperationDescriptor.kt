/*
 * Runs an operation in two phases, prepare then complete. The first decision stored in the
 * volatile field wins, and every caller completes with that same decision. decide publishes a
 * candidate with compare-and-set, and perform only calls prepare while no decision exists yet.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal abstract class OperationDescriptor<T> : OperationBase() {

	@Volatile private var `_consensus$volatile`: Any? = NO_DECISION

	abstract fun prepare(affected: T): Any?

	abstract fun complete(affected: T, failure: Any?)

	/**
	 * Returns any decision already stored; if the compare-and-set loses a race, it returns the
	 * value the winner stored instead of its own.
	 */
	fun decide(decision: Any?): Any? {
		consensusUpdater.get(this).run {
			if (this !== NO_DECISION) return this
		}
		if (consensusUpdater.compareAndSet(this, NO_DECISION, decision)) {
			return decision
		}
		return consensusUpdater.get(this)
	}

	override val atomicOp: OperationDescriptor<*> get() = this

	@Suppress("UNCHECKED_CAST")
	final override fun perform(affected: Any?): Any? {
		var decision = consensusUpdater.get(this)
		if (decision === NO_DECISION) {
			decision = decide(prepare(affected as T))
		}
		complete(affected as T, decision)
		return decision
	}

	companion object {
		// The field is looked up by name, so it must match the volatile property above
		private val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(OperationDescriptor::class.java, Any::class.java, "_consensus\$volatile")
	}
}
