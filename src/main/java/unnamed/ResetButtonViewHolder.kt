/*
 * Shows a filter description with a reset button. A click sends the t00060 reacting event with an
 * extra text value, then resets the filters through the filter manager.
 */
package unnamed

import android.view.ViewGroup

import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ReactingSender
import unnamed.FilterProvider2 as FilterProvider

class ResetButtonViewHolder(
    parent: ViewGroup,
    property: ReactingSender.ViewHolderProperty
) : BaseViewHolder7<ItemFilterResetBinding, FilterDescriptionUiData>(
    ItemFilterResetBinding.inflate(parent.inflater, parent, false),
    property
) {

    init {
        binding.btnReset.setOnClickListener {
            sendReacting(
                "t00060",
                *arrayOf(UnitTextInfo("tarea_addt_val", "초기화"))
            )
            (property.customProperty as? FilterProvider)?.filterManager?.apply {
                resetAndNotify()
            }
        }
    }

    override fun onDataChanged(data: FilterDescriptionUiData, position: Int) {
        binding.tvContent.text = data.dispTxt
        binding.btnReset.text = data.btnText
    }
}
