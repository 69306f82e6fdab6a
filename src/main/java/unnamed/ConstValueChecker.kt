/*
 * Forwards a type to pp3's canBeUsedForConstVal check and exposes it as a JVM static method.
 */
package unnamed

object ConstValueChecker {
    @JvmStatic
    fun canBeUsedForConstVal(type: t3a): Boolean {
        return pp3.canBeUsedForConstVal(type)
    }
}
