/*
 * Narrows ParamFunction to a single-parameter invoke returning R.
 */
package unnamed

interface UnaryFunction<P, R> : ParamFunction<P, R> {

    override fun invoke(param: P): R
}
