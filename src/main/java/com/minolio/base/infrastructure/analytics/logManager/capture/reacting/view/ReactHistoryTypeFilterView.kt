/*
 * Shows a vertical radio group for choosing between all react history entries and advertise-only
 * ones, and reports the choice as a boolean to the registered listener. The starting button
 * follows ReactingLogSettings.isNewReactingLogAdOnly, and each change re-highlights the checked
 * button.
 */
package com.minolio.base.infrastructure.analytics.logManager.capture.reacting.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.RadioGroup
import kr.co.minolio.R
import unnamed.ResourceUtil as ColorUtils
import unnamed.ReactHistoryTypeFilterBinding
import unnamed.ReactingLogSettings
import unnamed.ViewUtils

class ReactHistoryTypeFilterView(context: Context?) : RadioGroup(context) {
    private val binding: ReactHistoryTypeFilterBinding
    private var callback: TypeCheckListener? = null

    interface TypeCheckListener {
        fun onCheckChanged(isAdOnly: Boolean)
    }

    init {
        binding = ReactHistoryTypeFilterBinding.inflate(ViewUtils.getInflater(this), this)
        orientation = VERTICAL
        // Checked before the listener is set, so restoring the saved choice fires no callback.
        check(if (ReactingLogSettings.isNewReactingLogAdOnly()) binding.btnOnlyAd.id else binding.btnAll.id)
        updateButtonColors()

        setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            callback?.let {
                // Only btnOnlyAd gives true; any other id, including btnAll, gives false, which
                // matches the isAdvertiseOnly flag of ReactHistoryManager.getData.
                val isAdOnly = checkedId == binding.btnOnlyAd.id
                it.onCheckChanged(isAdOnly)
            }
            updateButtonColors()
        }
    }

    fun updateButtonColors() {
        // All children must be CompoundButtons; the checked one takes the primary color for text
        // and tint, and the rest get gray900 text and no tint.
        for (i in 0..<childCount) {
            val rb = getChildAt(i) as CompoundButton
            rb.setTextColor(if (rb.id == checkedRadioButtonId) ColorUtils.getColor(R.color.primary) else ColorUtils.getColor(
                R.color.gray900))
            rb.buttonTintList = (if (rb.id == checkedRadioButtonId) ColorStateList.valueOf(ColorUtils.getColor(R.color.primary)) else null)
        }
    }

    fun setCallback(callback: TypeCheckListener) {
        this.callback = callback
    }
}
