/*
 * Inflates a popup layout into itself, rounds the popup panel's corners in white, and fills it
 * from a DeliveryGuideData. setData first hands the data to data binding and flushes it, then sets
 * each title and button directly, so visibility ends up decided by these setters: a missing text
 * or button is hidden, a present one shown. Button clicks go through the companion onButtonClick,
 * which invokes the button's own onClickButton callback with the clicked view and the button.
 */
package com.minolio.base.presentation.variabletemplate.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import unnamed.BR
import unnamed.DeliveryGuideButton
import unnamed.DeliveryGuideData
import unnamed.DeliveryGuidePopupBinding
import unnamed.LayoutIds
import unnamed.setRoundCorner

class DeliveryGuidePopupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: DeliveryGuidePopupBinding =
        DeliveryGuidePopupBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )

    init {
        // 8dp converted for the screen density, e.g. 24px at density 3.
        val round = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8.0f,
            resources.displayMetrics
        )
        setRoundCorner(binding.layoutPopup, round, Color.WHITE)
    }

    fun setText(textView: TextView, s: String?) {
        // A null or empty string hides the view. Non-empty text restores visibility, so a
        // view hidden once shows again.
        if (s.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = s
        }
    }

    fun setButton(textView: TextView, db: DeliveryGuideButton?) {
        if(db == null) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = db.text
            textView.background = db.color
            // The listener is replaced on each bind, so rebinding with another button sends clicks
            // to the new button's callback.
            textView.setOnClickListener { onButtonClick(db, it) }
        }
    }

    fun setData(data: DeliveryGuideData) {
        binding.setVariable(BR.data, data)
        binding.executePendingBindings()
        binding.run {
            setText(tvTitle1, data.mainTitle1)
            setText(tvTitle2, data.mainTitle2)
            setText(tvSubTitle, data.suTitle)
            setButton(tvButton1, data.button1)
            setButton(tvButton2, data.button2)
        }
    }

    companion object {
        fun onButtonClick(db: DeliveryGuideButton, me: View) {
            db.onClickButton.invoke(me, db)
        }
    }
}
