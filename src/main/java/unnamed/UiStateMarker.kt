/*
 * Provides two singleton markers whose toString and hashCode are both derived from the class's
 * simple name.
 */
package unnamed

abstract class UiStateMarker {
    object StartMarker : UiStateMarker()

    object EndMarker : UiStateMarker()

    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String {
        return this::class.simpleName!!
    }
}
