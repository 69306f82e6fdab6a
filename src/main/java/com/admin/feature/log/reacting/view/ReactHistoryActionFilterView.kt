/*
 * A vertical radio group that lets the user pick which reacting-log entries to see by action. On
 * construction it checks the button matching the stored mode and repaints every button. After
 * that, each user check becomes a mode number, which goes to the one registered ModeListener
 * before the colours are repainted. The view only reports the choice and does not write it back to
 * ReactingLogSettings.
 */
package com.admin.feature.log.reacting.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.RadioGroup
import kr.co.minolio.R
import unnamed.ReactHistoryActionFilterBinding
import unnamed.ReactingLogSettings
import unnamed.ResourceUtil
import unnamed.getInflater

class ReactHistoryActionFilterView(context: Context?) : RadioGroup(context) {
    private val binding = ReactHistoryActionFilterBinding.inflate(getInflater(), this)
    private var listener: ModeListener? = null

    init {
        orientation = VERTICAL

        // Mode 1: only impressions, 2: all except impressions, anything else: all
        binding.run {
            when (ReactingLogSettings.getNewReactingLogMode()) {
                1 -> {
                    btnOnlyImpression.id
                }
                2 -> {
                    btnExceptImpression.id
                }
                else -> {
                    btnAll.id
                }
            }.also {
                // The check happens before the change listener is attached, so restoring the
                // stored mode never fires the callback.
                check(it)
            }
        }

        updateButtonColors()

        setOnCheckedChangeListener { radioGroup, id ->
            onCheckChanged(radioGroup, id)
        }
    }

    /**
     * Every child must be a CompoundButton, or the cast throws. Only the checked child gets
     * primary text and a primary tint; the rest get gray900 text and no tint list.
     */
    private fun updateButtonColors() {
        for (i in 0 until childCount) {
            (getChildAt(i) as CompoundButton).apply {
                setTextColor(
                    if (id == checkedRadioButtonId) ResourceUtil.getColor(R.color.primary) else ResourceUtil.getColor(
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
        // Any id other than the two impression buttons, such as btnAll, reports 0.
        when (id) {
            binding.btnOnlyImpression.id -> {
                1
            }
            binding.btnExceptImpression.id -> {
                2
            }
            else -> {
                0
            }
        }.also {
            listener?.onCheckChanged(it)
        }

        updateButtonColors()
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one, and checks made before
     * any call are not reported.
     */
    fun setCallback(callback: ModeListener) {
        listener = callback
    }

    interface ModeListener {
        fun onCheckChanged(mode: Int)
    }
}
