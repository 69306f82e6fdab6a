/*
 * Callbacks for selecting or removing an option item, and for requesting a cart call.
 */
package unnamed

import unnamed.OptionItemUiData as OptionItem

interface OptionSelectionHandler {
    fun onOptionSelected(data: OptionItem)
    fun removeOption(indexInfo: HolderInfo.IndexInfo, data: OptionItem)
    fun requestCartApi(optionItem: OptionItem, tareaCd: String?, timeStamp: Long)
}
