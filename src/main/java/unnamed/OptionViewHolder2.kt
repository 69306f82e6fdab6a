/*
 * Shows one option name whose background reflects its selected state. setData chooses a full
 * rebind or a background-only refresh, then stores the log data that later clicks send. A click
 * reads the item from the view's tag, sends a log event and forwards the item to the view model
 * held in the holder's custom property.
 */
package unnamed

import unnamed.OptionItemUiData as OptionItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.TagChangeChecker as ViewDataChecker

class OptionViewHolder2(
    private val vBinding: PdViewOptionInfoTextBinding,
    property: ViewHolderProperty
) : RecyclerView.ViewHolder(vBinding.root) {

    var logData: ReactingLogData? = null

    companion object {
        fun onOptionClick(holder: OptionViewHolder2,property: ViewHolderProperty, it: View) {
            // When the tag is unset or not an option item, the click sends no log and selects
            // nothing.
            val item = holder.itemView.tag as? OptionItem
            if (item != null) {
                sendReacting(
                    "t00060", holder.logData,
                    UnitTextInfo(
                        "tarea_addt_val", "상품옵션썸네일"
                    )
                )
                // The log has already been sent at this point, so a missing custom property or
                // view model only skips the selection.
                val customProperty = property.customProperty as? OptionCustomProperty
                customProperty?.iVM?.onOptionSelected(item)
            }
        }
    }

    init {
        // Shows the unselected background until the first bind.
        vBinding.tvOption.updateBackground(false)
        vBinding.tvOption.setOnClickListener { onOptionClick(this, property, it) }
    }

    fun onDataChanged(data: OptionItem) {
        vBinding.tvOption.text = data.optionName
        vBinding.tvOption.updateBackground(data.isSelected)
    }

    fun onDataDuplicated(data: OptionItem) {
        vBinding.tvOption.updateBackground(data.isSelected)
    }

    fun setData(data: OptionItem, logData: ReactingLogData?) {
        // A changed item gets its text and background updated. Otherwise only the background is
        // refreshed, so a selection change still shows.
        if (ViewDataChecker.isChanged(this.itemView, data)) {
            onDataChanged(data)
        } else {
            onDataDuplicated(data)
        }
        // This is stored after the rebind, and later clicks read it. A null value is passed to
        // sendReacting as it is.
        this.logData = logData
    }
}
