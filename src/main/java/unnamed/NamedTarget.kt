/*
 * Prints as the name plus the version description in parentheses, e.g. "app (x)", or just "app"
 * when that description is empty.
 */
package unnamed

abstract class NamedTarget {

    lateinit var name: String

    open lateinit var targetPlatformVersion: Describable

    open val targetName: String
        get() = targetPlatformVersion.description

    override fun toString(): String {
        val target = targetName
        return if (target.isNotEmpty()) "$name ($target)" else name
    }

}
