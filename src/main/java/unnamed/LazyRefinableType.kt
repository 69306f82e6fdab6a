/*
 * Wraps a type whose value is computed on first access through the storage manager's lazy value.
 * Refinement is deferred too: it chains a new lazy wrapper around a refining computation instead
 * of computing anything now.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazyRefinableType(
    val storageManager: StorageManager,
    val computation: Producer<KotlinType>
) : DelegatingType2() {
    /**
     * Built once at construction; the computation runs only when type is first read.
     */
    val lazyValue: LazyTypeValue<KotlinType> = storageManager.createLazyValue(computation)

    override val type: KotlinType get() = lazyValue.invoke()

    override fun isComputed(): Boolean = lazyValue.isComputed()

    /**
     * Does not read type here; the new wrapper shares the storage manager and defers its work to
     * RefiningComputation.
     */
    override fun refine(kotlinTypeRefiner: ActionEvent): LazyRefinableType {
        return LazyRefinableType(storageManager, RefiningComputation(kotlinTypeRefiner, this))
    }

    companion object {
        fun refineLazily(kotlinTypeRefiner: ActionEvent, lazyType: LazyRefinableType) =
            lazyType.computeRefinedType(kotlinTypeRefiner)

        /**
         * Invokes the original computation again rather than reading lazyValue, so any cached
         * value is bypassed.
         */
        fun LazyRefinableType.computeRefinedType(kotlinTypeRefiner: ActionEvent): KotlinType {
            return kotlinTypeRefiner.refineType(computation.invoke())
        }
    }
}
