/*
 * Shows a vertical radio group for choosing which react history entries to show by action. It maps
 * the checked button to mode 0, 1 or 2 and passes that mode to the registered listener. The first
 * checked button comes from the saved ReactingLogSettings mode, and every check change repaints
 * the buttons so that only the selected one is highlighted.
 */
package com.minolio.base.infrastructure.analytics.logManager.capture.reacting.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.RadioGroup
import kr.co.minolio.R
import unnamed.ResourceUtil as ColorUtils
import unnamed.ReactHistoryActionFilterBinding
import unnamed.ReactingLogSettings
import unnamed.ViewUtils

class ReactHistoryActionFilterView(context: Context?) : RadioGroup(context) {
    private val binding: ReactHistoryActionFilterBinding
    private var callback: ActionCheckListener? = null

    interface ActionCheckListener {
        fun onCheckChanged(mode: Int)
    }

    init {
        binding = ReactHistoryActionFilterBinding.inflate(ViewUtils.getInflater(this), this)
        orientation = VERTICAL
        // Restored before the change listener is attached, so this initial check reports nothing
        // to the callback; saved modes other than 1 and 2 fall back to btnAll.
        when (ReactingLogSettings.getNewReactingLogMode()) {
            1 -> check(binding.btnOnlyImpression.id)
            2 -> check(binding.btnExceptImpression.id)
            else -> check(binding.btnAll.id)
        }
        updateButtonColors()
        setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            callback?.let {
                // 0 is the default, so btnAll or any other id yields mode 0; 1 and 2 match the
                // debugMode values that ReactHistoryManager.getData filters on.
                var mode = 0
                if (checkedId == binding.btnOnlyImpression.id) {
                    mode = 1
                } else if (checkedId == binding.btnExceptImpression.id) {
                    mode = 2
                }
                it.onCheckChanged(mode)
            }
            // Runs even when no callback is set, so the highlight always follows the check.
            updateButtonColors()
        }
    }

    fun updateButtonColors() {
        // Every child is cast to CompoundButton, so the inflated layout may hold only such
        // buttons; the checked one gets primary text and tint, and the others get gray900 text and
        // a null tint.
        for (i in 0..<childCount) {
            val rb = getChildAt(i) as CompoundButton
            rb.setTextColor(if (rb.id == checkedRadioButtonId) ColorUtils.getColor(R.color.primary) else ColorUtils.getColor(
                R.color.gray900))
            rb.buttonTintList = (if (rb.id == checkedRadioButtonId) ColorStateList.valueOf(ColorUtils.getColor(R.color.primary)) else null)
        }
    }

    /**
     * Replaces any earlier listener; only changes made after this call are reported to it.
     */
    fun setCallback(callback: ActionCheckListener) {
        this.callback = callback
    }
}
