package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Price filter the user types in: a minimum and a maximum field, a clear button for each and an
 * apply button. Applying writes the typed bounds into the filter's value ("min,max", as priced
 * filters carry them) and name, then selects it.
 */
class UserMadeFilterHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseCardDepthViewHolder<FilterDetailUserMadeFilterBinding, UserMadeFilterUiData>(
        FilterDetailUserMadeFilterBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    private var currentData: UserMadeFilterUiData? = null

    init {
        // Typed values are kept on the data so a rebind after scrolling shows them again.
        binding.etMin.doAfterTextChanged {
            currentData?.inputMinPrc = it?.toString().toPrice()
            updateClearButtons()
        }
        binding.etMax.doAfterTextChanged {
            currentData?.inputMaxPrc = it?.toString().toPrice()
            updateClearButtons()
        }
        binding.btnClearMin.setOnClickListener { binding.etMin.text = null }
        binding.btnClearMax.setOnClickListener { binding.etMax.text = null }
        binding.btnApply.setOnClickListener { onApply() }
    }

    /**
     * Nothing happens while both fields are empty. A missing minimum counts as 0 and a missing
     * maximum leaves the range open upwards. A minimum above the maximum is ignored.
     */
    private fun onApply() {
        val data = currentData ?: return
        val minPrc = data.inputMinPrc
        val maxPrc = data.inputMaxPrc
        if (minPrc == null && maxPrc == null) return
        val lower = minPrc ?: 0
        if (maxPrc != null && lower > maxPrc) return

        data.origin.value = "$lower,${maxPrc ?: ""}"
        data.origin.name = PriceFormatter.getConvertedPriceRange(lower, maxPrc)

        itemView.findFocus()?.clearFocus()
        status?.addFilterAndNotify(data.origin)
        sendReacting("t00027", data.origin.getSelectionUnitText(status))
    }

    private fun updateClearButtons() {
        binding.btnClearMin.visibility = binding.etMin.clearVisibility()
        binding.btnClearMax.visibility = binding.etMax.clearVisibility()
    }

    private fun EditText.clearVisibility() = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    /** Digits only, so "12,000" reads as 12000; null when no digit is left or it overflows Int. */
    private fun String?.toPrice(): Int? = this?.filter { it.isDigit() }?.toIntOrNull()

    private fun bindInputs(data: UserMadeFilterUiData) {
        itemView.isSelected = data.isSelected
        binding.vFilterUnit.isSelected = data.isSelected
        binding.etMin.hint = data.hintMinPrc
        binding.etMax.hint = data.hintMaxPrc
        binding.etMin.setText(data.inputMinPrc?.toString())
        binding.etMax.setText(data.inputMaxPrc?.toString())
        updateClearButtons()
    }

    override fun onDataChanged(data: UserMadeFilterUiData, position: Int) {
        // Cleared first so restoring the saved inputs does not write them back onto old data.
        currentData = null
        binding.vFilterUnit.setData(data.unitData)
        bindInputs(data)
        currentData = data
    }

    /**
     * A rebind of the same data refreshes selection and inputs; an unselected filter has had its
     * inputs cleared by onChangeStatusData.
     */
    override fun onDataDuplicated(data: UserMadeFilterUiData, position: Int) {
        currentData = null
        bindInputs(data)
        currentData = data
    }
}
