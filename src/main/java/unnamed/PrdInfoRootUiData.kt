/*
 * Holds a titled list of product info items and its top margin.
 */
package unnamed

data class PrdInfoRootUiData(
    val title: String,
    val infoList: ArrayList<PrdInfoUiData>,
    val topMargin: Int,
)
