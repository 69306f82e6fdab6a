/*
 * Previews a drawable looked up by its typed name at every ComponentIconSize value. The keyboard's
 * search action and the search icon both call showSvg, which hides the keyboard and maps the name
 * to a drawable id. When the id is found, svgContainer is filled with one GlobalComponent per
 * size; otherwise the container is cleared and a toast is shown.
 */
package com.minolio.base.infrastructure.admin.view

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
import com.minolio.base.presentation.common.widget.component.GlobalComponent
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.ComponentIconSize as IconSize
import kr.co.minolio.R
import unnamed.KeyboardUtils

class SVGTestView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {
    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_admin_svg_test, this)
        orientation = VERTICAL
    }

    private val searchInput: EditText = findViewById(R.id.etSearch)
    private val svgContainer: LinearLayout = findViewById(R.id.vSvgContainer)

    /**
     * Spaces become underscores and the text is lowercased before the svg_ prefix is added; for
     * example, "Arrow Left" is looked up as svg_arrow_left. getIdentifier gives 0 when nothing
     * matches, and errors also map to 0, so 0 is the only "not found" value.
     */
    private fun findSvgResource(name: String) =
        try {
            resources.getIdentifier(
                "svg_${name.replace(" ", "_").lowercase(Locale.ROOT)}", "drawable", context.packageName
            )
        } catch (e: Exception) {
            0
        }


    /**
     * Consumes only the search action and returns false for all others, so they keep their default
     * handling.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showSvg(view.text.toString())
            return true
        }
        return false
    }

    private fun onSearchClick(view: View) {
        showSvg(searchInput.text.toString())
    }

    private fun showSvg(name: String) {
        KeyboardUtils.hide(context, searchInput, null)
        val resId = findSvgResource(name)
        if (resId != 0) {
            showIcons(resId)
        } else {
            // Clears the container so icons from an earlier search are not left under a name that
            // failed.
            svgContainer.removeAllViews()
            Toast.makeText(context, "해당 SVG를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showIcons(resId: Int) {
        IconSize.values().let { sizeValues ->
            svgContainer.removeAllViews()
            sizeValues.forEach {
                val view = GlobalComponent(context).also { view ->
                    view.setComponentIconSize(it)
                    view.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    view.setTextColor(Color.BLACK)
                    view.compoundDrawablePadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15f, view.resources.displayMetrics
                    ).roundToInt()
                    view.gravity = Gravity.CENTER_HORIZONTAL
                    // Labels each preview with the enum constant's name, so each size can be
                    // identified on screen.
                    view.text = it.name
                }
                // Each view wraps its content, and weight 1 gives every size an equal share of any
                // space left over along the container's orientation.
                svgContainer.addView(
                    view, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).also { param ->
                        param.weight = 1f
                    }
                )
            }
        }
    }

    init {
        // The method references match the listener signatures, so both search paths go through
        // showSvg.
        searchInput.setOnEditorActionListener(this::onSearchAction)
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this::onSearchClick)

        // Applies 10dp of padding on every side of this view, converted to pixels using the
        // display density, and sets a white background.
        context.resources.run {
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics
            ).roundToInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
    }
}
