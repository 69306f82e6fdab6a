/*
 * A vertical radio group for picking which ad-tracking log entries to show: click, PV or all. On
 * construction it selects the button matching the stored showAdvertiseTrackingLogMode and colours
 * the buttons. Each later selection is turned back into a mode number and passed to the registered
 * callback, then the colours are refreshed. The first selection is made before the listener is
 * attached, so it never reaches the callback.
 */
package com.admin.capture.adpay.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.RadioGroup
import kr.co.minolio.R
import unnamed.LayoutAdpayAdviewerButtonsBinding
import unnamed.ResourceUtil
import unnamed.inflater
import unnamed.showAdvertiseTrackingLogMode

class AdPayHistoryActionFilterView(context: Context?) : RadioGroup(context) {

    interface ModeChangeCallback {
        fun onCheckChanged(mode: Int)
    }
    private var callback: ModeChangeCallback? = null
    /**
     * Inflated against this group; updateButtonColors relies on the buttons being its children.
     */
    private val binding = LayoutAdpayAdviewerButtonsBinding.inflate(inflater, this)

    init {
        orientation = VERTICAL
        // 1: click, 2: pv, else: all
        check(when(showAdvertiseTrackingLogMode) {
            1 -> binding.btnClick.id
            2 -> binding.btnPV.id
            else -> binding.btnAll.id
        })
        updateButtonColors()
        // Any id other than click or PV is reported as 0, so choosing all always sends 0.
        setOnCheckedChangeListener { group, i ->
            callback?.onCheckChanged(when(i) {
                binding.btnClick.id -> 1
                binding.btnPV.id -> 2
                else -> 0
            })
            updateButtonColors()
        }
    }

    fun setCallback(callback: ModeChangeCallback) {
        this.callback = callback
    }

    /**
     * Casts every child to CompoundButton. The checked button gets primary text and tint; the
     * others get gray900 text and a null tint list.
     */
    private fun updateButtonColors() {
        (0 until childCount).forEach {
            val btn: CompoundButton = getChildAt(it) as CompoundButton
            btn.setTextColor(if (btn.id == checkedRadioButtonId) ResourceUtil.getColor(R.color.primary) else ResourceUtil.getColor(R.color.gray900))
            btn.setButtonTintList(if (btn.id == checkedRadioButtonId) ColorStateList.valueOf(ResourceUtil.getColor(R.color.primary)) else null)
        }
    }
}
