/*
 * Contravariant interface whose invoke operators attach suspending blocks that produce R to pdg,
 * rdg and tdg receivers, plus a timeout hook.
 */
package unnamed

import unnamed.onTimeout as onTimeoutExtension

interface odg<in R> {
    operator fun pdg.invoke(block: suspend () -> R)
    operator fun <Q> rdg<Q>.invoke(block: suspend (Q) -> R)
    /**
     * Shorthand for a tdg whose parameter type is nullable, which passes null as the parameter.
     */
    operator fun <P, Q> tdg<P?, Q>.invoke(block: suspend (Q) -> R): Unit = invoke(null, block)
    operator fun <P, Q> tdg<P, Q>.invoke(param: P, block: suspend (Q) -> R)
    @pp4(
        level = sp4.ERROR,
        message = "Replaced with the same extension function",
        replaceWith = nef("onTimeout", imports = ["kotlinx.coroutines.selects.onTimeout"]),
    )
    /**
     * Calls the imported onTimeout through an alias, because a plain onTimeout call here would
     * resolve to this member and recurse.
     */
    fun onTimeout(timeMillis: Long, block: suspend () -> R) {
        onTimeoutExtension(timeMillis, block)
    }
}
