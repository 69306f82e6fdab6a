/*
 * Base for suspend-lambda objects with a fixed arity. The one-argument constructor leaves
 * completion null, which makes toString use the lambda form.
 */
package unnamed

abstract class SuspendLambdaBase(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationInterceptDelegate(completion),
    ArityFunction<Any?> {
    constructor(arity: Int) : this(arity, null)

    // without a completion, render as a plain lambda
    override fun toString(): String =
        if (completion == null)
            p2f.renderLambdaToString(this)
        else
            super.toString()
}
