/*
 * Pairs an icon name with an integer icon resource id.
 */
package unnamed

data class ComponentIconUiData(
    val iconNm: String,
    val iconResId: Int
)
