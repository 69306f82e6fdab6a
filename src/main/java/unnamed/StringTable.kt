/*
 * Index-based lookup of strings, qualified class names and local-class flags.
 */
package unnamed

interface StringTable {
    fun isLocalClassName(index: Int): Boolean

    fun getString(index: Int): String

    fun getQualifiedClassName(index: Int): String
}
