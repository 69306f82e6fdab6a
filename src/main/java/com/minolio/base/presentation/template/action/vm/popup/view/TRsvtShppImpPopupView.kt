/*
 * Renders a popup inside a ScrollView with two titles, a subtitle and up to two buttons. setData
 * binds the texts and buttons, stores the content model on the root view's tag and keeps the
 * after-click action. Each button click reads the model back from the tag. It then sends a
 * "t00060" reacting log with the button type, opens the button's link and finally runs the
 * after-click action. Before setData is called, clicks do nothing.
 */
package com.minolio.base.presentation.template.action.vm.popup.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingLogger as ReactingSender
import unnamed.TRsvtShppImpModel
import unnamed.TRsvtShppImpPopupBinding
import unnamed.UrlUtils
import unnamed.inflater
import unnamed.setRoundCorner
import unnamed.setTextWithVisibility

class TRsvtShppImpPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {

    private val binding = TRsvtShppImpPopupBinding.inflate(inflater, this)

    /**
     * Default action so afterClickAction is never null before setData supplies one.
     */
    private object NoOpClickAction : () -> Unit {
        override fun invoke() = Unit
    }

    private var afterClickAction: () -> Unit = NoOpClickAction

    /**
     * Converts 8dp to pixels for the current screen; at a density of 2.0 this gives 16px.
     */
    private val roundCornerRadius =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F,
            resources.displayMetrics
        )

    init {
        binding.tvButton1.setOnClickListener(::onButton1Click)
        binding.tvButton2.setOnClickListener(::onButton2Click)
    }

    private fun onButton1Click(view: View) {
        // If the tag is missing or is not Content, the click is ignored and no log is sent.
        val content = binding.root.tag as? TRsvtShppImpModel.Content
        content?.let {
            handleButtonClick(it.button1, it.logData)
        }
    }

    private fun onButton2Click(view: View) {
        val content = binding.root.tag as? TRsvtShppImpModel.Content
        content?.let {
            handleButtonClick(it.button2, it.logData)
        }
    }

    private fun handleButtonClick(
        buttonData: TRsvtShppImpModel.Content.Button?,
        logData: ReactingLogData?
    ) {
        // Null when the button or its type is null; the log is still sent, with a null value.
        val trType = buttonData?.type?.unitTextValue

        // The log is sent before the link opens, and the after-click action runs last.
        ReactingSender.sendReacting(
            "t00060",
            logData,
            ReactingParam("tarea_addt_val", trType)
        )
        UrlUtils.openUrl(buttonData?.linkUrl)
        afterClickAction()
    }

    private fun bindButton(tv: TextView, buttonData: TRsvtShppImpModel.Content.Button?) {
        // A null button is hidden with GONE, so it also takes no space in the layout.
        if (buttonData != null) {
            tv.visibility = View.VISIBLE
            tv.text = buttonData.text
            tv.setTextColor(buttonData.textColor)
            tv.setRoundCorner(roundCornerRadius, buttonData.bgColor)
        } else {
            tv.visibility = View.GONE
        }
    }

    fun setData(data: TRsvtShppImpModel.Content, onAfterClick: () -> Unit) {
        afterClickAction = onAfterClick
        // The click handlers read their data only from this tag, so each call replaces what both
        // buttons act on.
        binding.root.tag = data

        binding.tvTitle1.setTextWithVisibility(data.mainTitle1)
        binding.tvTitle2.setTextWithVisibility(data.mainTitle2)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
        bindButton(binding.tvButton1, data.button1)
        bindButton(binding.tvButton2, data.button2)
    }
}
