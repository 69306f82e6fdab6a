/*
 * Lambda continuation with a fixed arity; without a completion it renders itself through
 * ReflectionFactory.
 */
package unnamed

public abstract class ArityLambda(override val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion), ArityFunction<Any?> {
    constructor(arity: Int) : this(arity, null)

    public override fun toString(): String = if (completion == null)
        ReflectionFactory.renderLambdaToString(this) else super.toString()
}
