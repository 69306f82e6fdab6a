/*
 * Pairs a view type number with a ChipItem; toString prints it as PUColorChipUiData.
 */
package unnamed

import unnamed.StableBase as ChipItem

data class ColorChipUiData(val viewType: Int, val item: ChipItem) {

    override fun toString(): String {
        return "PUColorChipUiData(viewType=$viewType, item=$item)"
    }
}
