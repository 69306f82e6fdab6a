/*
 * A vertical radio group that switches the reacting log between ad-only entries and all entries.
 * It checks btnOnlyAd or btnAll from the stored ad-only flag and repaints the buttons. Each later
 * user change is reported as a Boolean to the single registered AdOnlyListener, and then the
 * colours are repainted.
 */
package com.admin.feature.log.reacting.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.RadioGroup
import kr.co.minolio.R
import unnamed.ReactHistoryTypeFilterBinding
import unnamed.ReactingLogSettings
import unnamed.ResourceUtil
import unnamed.getInflater

class ReactHistoryTypeFilterView(context: Context?) : RadioGroup(context) {
    private val binding = ReactHistoryTypeFilterBinding.inflate(getInflater(), this)
    private var listener: AdOnlyListener? = null

    init {
        orientation = VERTICAL

        with(binding) {
            if (ReactingLogSettings.isNewReactingLogAdOnly()) {
                btnOnlyAd
            } else {
                btnAll
            }.also {
                // The listener is attached only after this check, so the restored choice is not
                // reported.
                check(it.id)
            }
        }

        updateButtonColors()

        setOnCheckedChangeListener { radioGroup, id ->
            onCheckChanged(radioGroup, id)
        }
    }

    /**
     * The checked child gets primary text and tint, and the others get gray900 text and no tint
     * list. A child that is not a CompoundButton makes the cast throw.
     */
    private fun updateButtonColors() {
        for (i in 0 until childCount) {
            (getChildAt(i) as CompoundButton).apply {
                setTextColor(
                    if (id == checkedRadioButtonId) ResourceUtil.getColor(
                        R.color.primary
                    ) else ResourceUtil.getColor(
                        R.color.gray900
                    )
                )

                buttonTintList =
                    if (id == checkedRadioButtonId) ColorStateList.valueOf(
                        ResourceUtil.getColor(
                            R.color.primary
                        )
                    ) else null
            }
        }
    }


    private fun onCheckChanged(group: RadioGroup, id: Int) {
        // This is true only for btnOnlyAd; any other checked id, including btnAll, reports false.
        listener?.onCheckChanged(
            id == binding.btnOnlyAd.id
        )

        updateButtonColors()
    }

    fun setCallback(callback: AdOnlyListener) {
        listener = callback
    }

    interface AdOnlyListener {
        fun onCheckChanged(isAdOnly: Boolean)
    }
}
