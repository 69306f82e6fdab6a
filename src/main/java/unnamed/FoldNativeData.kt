/*
 * Pairs a list of rows with a fold size, both kept as given.
 */
package unnamed

data class FoldNativeData(
    val foldSize: Int,
    val items: ArrayList<ListItemData>
)
