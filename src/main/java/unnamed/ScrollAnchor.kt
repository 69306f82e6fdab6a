/*
 * Source-only annotation whose companion holds the Int values DEFAULT (0) and ANCHOR (1).
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class ScrollAnchor {
    companion object {
        var DEFAULT: Int = 0
        var ANCHOR: Int = 1
    }
}
