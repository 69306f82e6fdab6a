/*
 * A scrolling popup that shows up to two titles, a subtitle and two optional buttons from a
 * PopupContent.Data. When a button is tapped, it sends a reaction log, loads the button's link
 * through WebViewManager and runs a caller-supplied callback. setData keeps the data as the root
 * view's tag and the callback in a field. The click listeners set up in init read that tag back,
 * so taps before setData do nothing.
 */
package com.minolio.base.presentation.variabletemplate.view.popup

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import unnamed.AccessibilityUtils
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.PopupBinding
import unnamed.PopupContent
import unnamed.ReactingLogger
import unnamed.WebViewManager
import unnamed.setTextWithVisibility

class TRsvtShppImpPopupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private val binding: PopupBinding = PopupBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Runs after every handled button tap. It is a no-op until setData replaces it.
     */
    private var onAfterClick: () -> Unit = {}
    /**
     * Converts 8 dp to pixels for the current display density, so at density 2.0 it is 16 px.
     */
    private val cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

    /**
     * A null button hides the view. Otherwise the view is shown with the button's text and text
     * colour, and gets rounded corners filled with the button's background colour.
     */
    fun bindButton(view: TextView, buttonData: PopupContent.Data.Button?) {
        view.let { tv ->
            buttonData?.let { data ->
                tv.visibility = View.VISIBLE
                tv.text = data.text
                tv.setTextColor(data.textColor)
                AccessibilityUtils.setRoundCorner(tv, cornerRadius, data.bgColor)
            } ?: run {
                tv.visibility = View.GONE
            }
        }
    }

    fun setData(data: PopupContent.Data, onAfterClick: () -> Unit) {
        this.onAfterClick = onAfterClick
        // The click handlers read the data from this tag, not from a field, so the tag must be set
        // for taps to have any effect.
        binding.root.tag = data

        binding.tvTitle1.setTextWithVisibility(data.mainTitle1)
        binding.tvTitle2.setTextWithVisibility(data.mainTitle2)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)

        bindButton(binding.tvButton1, data.button1)
        bindButton(binding.tvButton2, data.button2)
    }

    /**
     * The log uses the button type's depth3 as its id and unitTextValue under "tarea_addt_val". A
     * null button gives null values and a null link, and the callback still runs.
     */
    fun handleButtonClick(button: PopupContent.Data.Button?, logData: LogData?) {
        val tgstId = button?.type?.depth3
        val addtVal = button?.type?.unitTextValue
        ReactingLogger.sendReacting("t00060", logData, tgstId, "", LogParam("tarea_addt_val", addtVal))
        WebViewManager.get().loadUrl(button?.linkUrl)
        onAfterClick()
    }

    private fun onButton1Click(view: View) {
        // This is a safe cast: a missing tag, or a tag of any other type, makes the tap a no-op.
        val bindingData = binding.root.tag as? PopupContent.Data
        bindingData?.let {
            handleButtonClick(it.button1, it.logData)
        }
    }

    private fun onButton2Click(view: View) {
        val bindingData = binding.root.tag as? PopupContent.Data
        bindingData?.let {
            handleButtonClick(it.button2, it.logData)
        }
    }

    /**
     * The listeners are attached once at construction. Because they go through the tag, calling
     * setData again needs no re-registration.
     */
    init {
        binding.tvButton1.setOnClickListener { onButton1Click(it) }
        binding.tvButton2.setOnClickListener { onButton2Click(it) }
    }
}
