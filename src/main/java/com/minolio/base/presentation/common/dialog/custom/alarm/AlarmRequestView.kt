/*
 * Shows an alarm-request block with a title and an optional night-agreement group, both chosen
 * through setData. Each tap on the night-agree text flips isAgree and copies it into that view's
 * selected state, so callers read the user's choice from isAgree.
 */
package com.minolio.base.presentation.common.dialog.custom.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.AlarmRequestBinding
import unnamed.setTextWithVisibility

class AlarmRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AlarmRequestBinding
    var isAgree: Boolean = false

    init {
        binding = AlarmRequestBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvNightAgree.setOnClickListener(::onAgreeClicked)
    }

    private fun onAgreeClicked(view: View) {
        // Starts false, so the first tap selects the view and the next tap clears it again.
        isAgree = !isAgree
        view.isSelected = isAgree
    }

    fun setData(title: String?, showNightAgreement: Boolean) {
        with(binding) {
            tvTitle.setTextWithVisibility(title)
            groupNight.isVisible = showNightAgreement
        }
    }

}
