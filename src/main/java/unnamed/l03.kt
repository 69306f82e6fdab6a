/*
 * Declares a disposable handle with an optional parent and a child-cancellation callback.
 */
package unnamed

@pp4(
    level = sp4.ERROR,
    message = "This is internal API and may be removed in the future releases"
)
public interface l03 : iy4 {
    public val parent: yl9?

    public fun childCancelled(cause: Throwable): Boolean

    override fun dispose()
}
