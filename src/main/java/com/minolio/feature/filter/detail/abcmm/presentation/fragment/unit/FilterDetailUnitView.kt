/*
 * Shows one selectable filter option as a row: a check box or a radio button, the option name, an
 * optional bracketed item count and an optional badge. setData decides which control is visible
 * and fills the texts. setSelected then checks whichever control is visible, so setData should
 * come before setSelected. The row itself takes clicks, focus and accessibility; the inner
 * controls are kept from doing so.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.tool.component.constants.checkbox.CheckBoxCornerType
import unnamed.MallManager as DisplayMallProvider
import unnamed.AccessibilityUtils as FilterAccessibility
import unnamed.ToggleUiState
import unnamed.ViewFilterDetailUnitBinding
import unnamed.findViewTreeBridgeCallback
import unnamed.setBold
import unnamed.toCommaFormat

class FilterDetailUnitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Display values derived once from the origin item; dispTxt defaults to origin.name but can be
     * overridden.
     */
    data class FilterDetailUnitData(
        val origin: FilterUnitItemDiData,
        val dispTxt: String? = origin.name
    ) {
        val labelText = origin.badgeText ?: ""
        /**
         * Empty when the count is null, empty or contains any non-digit character; otherwise the
         * comma-formatted count wrapped in parentheses.
         */
        val itemCount = origin.itemCount.let {
            if (it.isNullOrEmpty() || TextUtils.isDigitsOnly(origin.itemCount).not()) {
                ""
            } else {
                "(${it.toCommaFormat()})"
            }
        }
    }

    private val binding: ViewFilterDetailUnitBinding =
        ViewFilterDetailUnitBinding.inflate(LayoutInflater.from(context), this)

    private var data: FilterDetailUnitData? = null

    /**
     * Chooses by visibility, so the result reflects the control shown by the last setData call.
     */
    private fun getTargetCheckable(): Checkable = if (binding.cbArray.isVisible) binding.cbArray else binding.rbUnique

    init {
        // 클릭은 ConstraintLayout에서 처리하므로 내부 요소는 클릭되지 않도록 한다.
        binding.rbUnique.isClickable = false
        binding.cbArray.isClickable = false

        // If no bridge callback is found from this view, the top display mall from the provider is
        // used instead; the method is public so it can be run again later.
        updateCornerType()
        // Only the row is announced; its selected state is exposed through setSelected.
        binding.rbUnique.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.cbArray.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // 자식 뷰가 포커스를 가져가지 않도록 막는다.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun updateCornerType() {
        val callback = findViewTreeBridgeCallback(this)
        val displayMall = callback?.displayMall ?: DisplayMallProvider.getTopDisplayMall()

        val cornerType = when (displayMall.isEmartMallOrGrocery()) {
            true -> CheckBoxCornerType.ROUND_RECT
            false -> CheckBoxCornerType.RECT
        }
        binding.cbArray.cornerType = cornerType
    }

    fun setData(data: FilterDetailUnitData) {
        this.data = data
        // ARRAY options show the check box; any other attribute shows the radio button, and
        // exactly one of the two is visible.
        if (data.origin.attribute == FilterUnitItemDiData.FilterAttribute.ARRAY) {
            binding.cbArray.isVisible = true
            binding.rbUnique.isVisible = false
        } else {
            binding.rbUnique.isVisible = true
            binding.cbArray.isVisible = false
        }
        binding.tvName.text = data.dispTxt
        // The count view is hidden rather than showing an empty string.
        binding.tvItemCount.isVisible = data.itemCount.isNotEmpty()
        binding.tvItemCount.text = data.itemCount

        // The badge follows the same rule: hidden when the badge text is null or empty.
        binding.lcBadge.isVisible = data.labelText.isNotEmpty()
        binding.lcBadge.setText(data.labelText)
    }

    override fun setSelected(selected: Boolean) {
        // The content description reads the current name text, so it is only meaningful after
        // setData.
        FilterAccessibility.setAccessibility(
            view = this,
            contentDescription = binding.tvName.text?.toString(),
            toggleUiState = ToggleUiState.Selected(selected)
        )
        super.setSelected(selected)
        getTargetCheckable().isChecked = selected
        binding.tvName.setBold(selected)
        binding.tvItemCount.setBold(selected)
    }
}
