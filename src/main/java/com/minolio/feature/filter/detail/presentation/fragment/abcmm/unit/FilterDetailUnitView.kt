/*
 * Renders one filter option row: a checkbox when the option's attribute is ARRAY and a radio
 * button otherwise, plus its display name and a count in parentheses. setData chooses which
 * control is visible, and setSelected later checks whichever one is visible and bolds both texts,
 * so setData must run before setSelected.
 */
package com.minolio.feature.filter.detail.presentation.fragment.abcmm.unit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

import unnamed.AppConfig
import com.tool.component.constants.checkbox.CheckBoxCornerType
import unnamed.ViewFilterDetailUnitBinding as FilterDetailUnitBinding
import unnamed.setBold
import unnamed.toCommaFormat

class FilterDetailUnitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private val binding = FilterDetailUnitBinding.inflate(LayoutInflater.from(context), this)
    private var data: Data? = null

    init {
        // Both controls are made non-clickable, so their checked state changes only through
        // setSelected.
        binding.rbUnique.isClickable = false
        binding.cbArray.isClickable = false
        applyCheckBoxStyle()
    }

    private fun getTargetCheckable(): Checkable {
        return if (binding.cbArray.visibility == VISIBLE) {
            binding.cbArray
        } else {
            binding.rbUnique
        }
    }

    fun applyCheckBoxStyle() {
        // The rounded checkbox corner applies only when AppConfig reports the grocery app.
        binding.cbArray.cornerType = when {
            AppConfig.isGroceryApp() -> CheckBoxCornerType.ROUND_RECT
            else -> CheckBoxCornerType.RECT
        }
    }

    fun setData(data: Data) {
        this.data = data
        when {
            data.origin.attribute == FilterUnitItemDiData.FilterAttribute.ARRAY -> {
                binding.cbArray.visibility = VISIBLE
                binding.rbUnique.visibility = GONE
            }

            else -> {
                binding.rbUnique.visibility = VISIBLE
                binding.cbArray.visibility = GONE
            }
        }
        binding.tvName.text = data.dispTxt
        binding.tvItemCount.text = data.itemCount
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The target control depends on the visibility set in setData, so calling this before
        // setData may check the wrong control.
        getTargetCheckable().isChecked = selected
        binding.tvName.setBold(selected)
        binding.tvItemCount.setBold(selected)
    }

    data class Data(
        val origin: FilterUnitItemDiData,
        val dispTxt: String? = origin.name
    ) {
        /**
         * Only an all-digit count is shown: "1234" becomes "(" + toCommaFormat result + ")", while
         * null, "", "12a" or "-5" give "".
         */
        val itemCount = when {
            !origin.itemCount.isNullOrEmpty() // 조건1. 개수값이 null 이 아니고 空 이 아니고
                && TextUtils.isDigitsOnly(origin.itemCount) // 조건2. 모든 문자가 숫자이면 TRUE 아니면 FALSE
            -> "(${origin.itemCount.toCommaFormat()})"

            else -> ""
        }
    }

}
