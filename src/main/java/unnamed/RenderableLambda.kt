/*
 * Serializable function base with fixed arity, rendered by LambdaRenderer for toString.
 */
package unnamed

import java.io.Serializable

abstract class RenderableLambda<R>(override val arity: Int): ArityFunction<R>, Serializable {
    override fun toString(): String = LambdaRenderer.renderLambdaToString(this)
}
