package unnamed

/**
 * The comm types that the search, store and product screens log, under the name their Java
 * callers use; each constant is the [CommType] entry itself (Kotlin callers alias CommType).
 */
object SearchEventSection {
    @JvmField
    val ITEM = CommType.ITEM

    @JvmField
    val SPCSHOP = CommType.SPCSHOP

    @JvmField
    val SRCHWD = CommType.SRCHWD
}
