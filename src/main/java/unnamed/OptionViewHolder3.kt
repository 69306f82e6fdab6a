/*
 * Shows a single option thumbnail. Tapping an option marked clickable sends a reacting log and
 * passes the option to optionUiHandle. The option data is read from itemView.tag at click time.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.talmetec.reacting.dao.UnitTextInfo

class OptionViewHolder3(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<ItemOptionThumbnailBinding, OptionItemUiData, WebPageHost, ItemListener>(
    ItemOptionThumbnailBinding.inflate(parent.getInflater(), parent, false), property
) {

    /**
     * When null, a clickable tap still sends the log but nothing else happens.
     */
    var optionUiHandle: ((OptionItemUiData) -> Unit)? = null

    init {
        binding.sdvOption.setOnClickListener(this::onOptionClick)
    }

    private fun onOptionClick(view: View) {
        // Data comes from the bound row's tag; any other tag makes the click do nothing.
        val optionItemUiData = itemView.tag as? OptionItemUiData ?: return
        // A non-clickable option sends no log and does not call the handler.
        if (optionItemUiData.isClickable) {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", "상품옵션썸네일"))
            optionUiHandle?.invoke(optionItemUiData)
        }
    }

    override fun onDataChanged(itemData: OptionItemUiData, position: Int) {
        showOptionUi(binding.sdvOption, itemData.optionImage)
        // Sets the option name as the content description for accessibility services.
        binding.sdvOption.setContentDescription(itemData.optionName)
    }
}
