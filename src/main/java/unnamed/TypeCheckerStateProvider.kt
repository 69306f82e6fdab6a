/*
 * Declares how to create a TypeCheckerState configured by the fast-failing, context-reset and
 * inline-types flags.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState

interface TypeCheckerStateProvider {

    fun newTypeCheckerState(fastFailing: Boolean, resetContext: Boolean, inlineTypesEnabled: Boolean): TypeCheckerState
}
