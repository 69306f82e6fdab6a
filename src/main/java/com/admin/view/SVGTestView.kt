/*
 * Provides a test view that finds a drawable named from a typed term and previews it at every
 * ComponentIconSize. Both the keyboard search action and the search icon call searchSvg. searchSvg
 * hides the keyboard and resolves the id through findSvgResId. It then either shows one labelled
 * GlobalComponent per size in svgContainer, or clears it and shows a toast.
 */
package com.admin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tool.component.GlobalComponent
import com.tool.component.constants.ComponentIconSize
import kr.co.minolio.R
import unnamed.KeyboardUtils as KeyboardHelper
import java.util.Locale
import kotlin.math.roundToInt

class SVGTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val searchInput: EditText
    private val svgContainer: LinearLayout

    init {
        View.inflate(context, R.layout.layout_admin_svg_test, this)
        orientation = VERTICAL

        searchInput = findViewById(R.id.etSearch)
        svgContainer = findViewById(R.id.vSvgContainer)

        searchInput.setOnEditorActionListener(::onSearchAction)
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(::onSearchButtonClick)

        // 10dp is converted to pixels and rounded, so 10dp becomes 25px at density 2.5.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).roundToInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundColor(Color.WHITE)
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchSvg(v.text.toString())
            return true
        }
        // Other IME actions return false, so the system still handles them.
        return false
    }

    private fun onSearchButtonClick(v: View) {
        searchSvg(searchInput.text.toString())
    }

    fun findSvgResId(name: String): Int {
        // Spaces become underscores and the name is lowercased with the root locale, e.g. "Arrow
        // Right" becomes "svg_arrow_right".
        val resName = "svg_${name.replace(" ", "_").lowercase(Locale.ROOT)}"
        // getIdentifier returns 0 when no drawable matches, and exceptions are also mapped to 0.
        // searchSvg treats 0 as not found.
        return try {
            resources.getIdentifier(resName, "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }
    }

    fun searchSvg(inputTxt: String) {
        KeyboardHelper.hide(context, searchInput, null)
        val resId = findSvgResId(inputTxt)
        if (resId != 0) {
            showSvgIcons(resId)
        } else {
            // Clears the previous preview so a failed search never leaves an old icon on screen.
            svgContainer.removeAllViews()
            Toast.makeText(context, "해당 SVG를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    fun showSvgIcons(resId: Int) {
        svgContainer.removeAllViews()
        // Adds one view per size, in enum order, each with layout weight 1 in svgContainer.
        ComponentIconSize.values().forEach { iconSize ->
            val svgView = GlobalComponent(context).apply {
                setComponentIconSize(iconSize)
                // The drawable goes in the top slot, above the label that names the size.
                setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(Color.BLACK)
                compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).roundToInt()
                gravity = Gravity.CENTER_HORIZONTAL
                text = iconSize.name
            }
            svgContainer.addView(svgView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            })
        }
    }
}
