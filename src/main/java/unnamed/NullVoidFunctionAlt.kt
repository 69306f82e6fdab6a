/*
 * A second singleton no-argument function whose invoke always yields a null Void.
 */
package unnamed

internal object NullVoidFunctionAlt : Function0<Void?> {
    override fun invoke(): Void? = null
}
