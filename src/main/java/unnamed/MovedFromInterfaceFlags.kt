/*
 * Holds flags built with BitFlags; only IS_MOVED_FROM_INTERFACE_COMPANION is public.
 */
package unnamed

object MovedFromInterfaceFlags {

    private val BOOLEAN_FIRST_FLAG = BitFlags.booleanFirst()

    val IS_MOVED_FROM_INTERFACE_COMPANION = BitFlags.booleanFirst()

    private val BOOLEAN_AFTER_FLAG = BitFlags.booleanAfter(BOOLEAN_FIRST_FLAG)
}
