/*
 * Holds an optional, mutable list of mall content items for display.
 */
package unnamed

data class MallListUiData(
    var contents: ArrayList<ObsaNoContentUiData>? = null
)
