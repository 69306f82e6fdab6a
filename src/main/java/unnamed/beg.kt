/*
 * Declares a generic contract for trying clauses, registering results and disposal.
 */
package unnamed

interface beg<R> {
    val context: tx3

    fun trySelect(clauseObject: Any, result: Any?): Boolean

    fun selectInRegistrationPhase(internalResult: Any?)

    fun disposeOnCompletion(disposableHandle: iy4)
}
