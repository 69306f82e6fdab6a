/*
 * Joins a name and a descriptor either directly or with a colon between them; toString is final
 * and always returns asString.
 */
package unnamed

sealed class Descriptor {
    abstract fun asString(): String

    final override fun toString() = asString()

    data class ConcatDescriptor(val name: String, val desc: String) : Descriptor() {
        override fun asString() = name + desc
    }

    data class ColonDescriptor(val name: String, val desc: String) : Descriptor() {
        override fun asString() = "$name:$desc"
    }
}
