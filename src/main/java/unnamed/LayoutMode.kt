/*
 * Two layout modes whose toString returns the short labels Normal and Tablet.
 */
package unnamed

sealed class LayoutMode {
    data object NormalMode : LayoutMode() {
        override fun toString(): String = "Normal"
    }

    data object TabletMode : LayoutMode() {
        override fun toString(): String = "Tablet"
    }
}
