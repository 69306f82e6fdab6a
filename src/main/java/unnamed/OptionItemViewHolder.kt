/*
 * Shows one option's image, name and selected background, and forwards taps on the image to the
 * option view model. setData checks whether the item changed since the last bind: a new item
 * redraws everything, while the same item only refreshes its selection.
 */
package unnamed

import unnamed.OptionItemUiData as OptionItem
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.TagChangeChecker as ViewDataChangeChecker

class OptionItemViewHolder(private val vBinding: OptionItemBinding, property: BaseUnitViewHolder.ViewHolderProperty) :
    RecyclerView.ViewHolder(vBinding.root) {

    var logData: ReactingLogData? = null

    init {
        // The item comes from the tag set in onDataChanged, so taps before the first bind do
        // nothing; a reacting log is sent first, then the view model is notified.
        vBinding.sdvOption.setOnClickListener {
            (itemView.tag as? OptionItem)?.let { optionItem ->
                sendReacting(
                    "t00060",
                    logData,
                    UnitTextInfo("tarea_addt_val", "\uc0c1\ud488\uc635\uc158\uc378\ub124\uc77c")
                )
                (property.customProperty as? OptionCustomProperty)?.iVM?.onOptionSelected(optionItem)
            }
        }
    }

    fun updateSelection(isSelected: Boolean) {
        // Resource 0 clears the background for unselected options.
        vBinding.vBackground.setBackgroundResource(if (isSelected) R.drawable.pd_shape_option_info_select else 0)
    }

    fun onDataChanged(data: OptionItem) {
        vBinding.sdvOption.tag = data
        showOptionUi(vBinding.sdvOption, data.optionImage)
        vBinding.tvOptionName.setTextWithVisibility(data.optionName)

        updateSelection(data.isSelected)
    }

    fun onDataDuplicated(data: OptionItem) {
        updateSelection(data.isSelected)
    }

    fun setData(data: OptionItem, logData: ReactingLogData?) {
        if (ViewDataChangeChecker.isChanged(itemView, data)) {
            onDataChanged(data)
        } else {
            onDataDuplicated(data)
        }
        // Stored after binding so the next tap logs with the latest data.
        this.logData = logData
    }
}
