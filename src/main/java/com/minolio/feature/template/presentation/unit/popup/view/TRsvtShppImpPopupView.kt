/*
 * Shows a scrollable popup with up to three title lines and two optional link buttons. setData
 * stores the popup data in the binding root's tag and binds texts and buttons; each button's click
 * listener reads that tag back, logs the click, opens the button's link and then runs the callback
 * passed to setData.
 */
package com.minolio.feature.template.presentation.unit.popup.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.RsvtShppImpPopupBinding
import unnamed.ItemData.RsvtPopup as PopupData
import unnamed.UrlOpener
import unnamed.inflater
import unnamed.sendReacting
import unnamed.setRoundCorner
import unnamed.setTextWithVisibility

class TRsvtShppImpPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ScrollView(context, attrs, defStyle) {
    private val binding = RsvtShppImpPopupBinding.inflate(inflater, this)
    /**
     * No-op until setData supplies the callback run after each button click.
     */
    private var onAfterClick: () -> Unit = {}

    /**
     * 8dp converted to pixels once, with the display density at construction, for both buttons'
     * rounded backgrounds.
     */
    private val cornerRadiusPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        resources.displayMetrics
    )

    init {
        binding.tvButton1.setOnClickListener {
            // Clicks before setData do nothing, as the tag is not yet popup data.
            val data = binding.root.tag as? PopupData
            data?.let { handleButtonClick(it.firstButton, it.logData) }
        }
        binding.tvButton2.setOnClickListener {
            val data = binding.root.tag as? PopupData
            data?.let { handleButtonClick(it.secondButton, it.logData) }
        }
    }

    private fun handleButtonClick(buttonData: PopupData.Button?, logData: ReactingLogData?) {
        // The log event carries the clicked button's title; it is sent before the link opens, and
        // onAfterClick runs last.
        sendReacting(
            "t00060",
            logData,
            UnitTextInfo("tarea_addt_val", buttonData?.title),
        )
        UrlOpener.openUrl(buttonData?.linkUrl)
        onAfterClick()
    }

    private fun bindButton(tv: TextView, buttonData: PopupData.Button?) {
        // A null button hides its view, so the popup can show two, one or no buttons.
        if (buttonData != null) {
            tv.visibility = View.VISIBLE
            tv.text = buttonData.title
            tv.setTextColor(buttonData.textColor)
            tv.setRoundCorner(cornerRadiusPx, buttonData.backgroundColor)
        } else {
            tv.visibility = View.GONE
        }
    }

    fun setData(data: PopupData, onAfterClick: () -> Unit) {
        this.onAfterClick = onAfterClick
        // The tag must be set here, since the click listeners read the data from it rather than
        // from a field.
        binding.root.tag = data
        binding.apply {
            tvTitle1.setTextWithVisibility(data.mainTitle1)
            tvTitle2.setTextWithVisibility(data.mainTitle2)
            tvSubTitle.setTextWithVisibility(data.subTitle1)

            bindButton(tvButton1, data.firstButton)
            bindButton(tvButton2, data.secondButton)
        }
    }
}
