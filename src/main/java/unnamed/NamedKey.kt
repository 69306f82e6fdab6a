/*
 * Typed key whose only behaviour is printing its name through toString.
 */
package unnamed

class NamedKey<T: Any>
internal constructor(
    private val name: String,
) {
    override fun toString(): String = name
}
