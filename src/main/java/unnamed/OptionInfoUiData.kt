/*
 * Bundles option entries with a layer-button flag that defaults to hidden.
 */
package unnamed

data class OptionInfoUiData(
        val optionList: ArrayList<OptionUiData>,
        val showLayerBtn: Boolean = false
)
