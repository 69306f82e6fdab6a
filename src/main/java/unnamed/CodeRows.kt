package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a list row whose views are built in code: a full-width [row] that stacks them one
 * below the other.
 */
internal class CodeRowHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {
    val row = itemView as LinearLayout

    /** The row emptied, without a click and with the rows' padding, to be built again. */
    fun clearRow(): LinearLayout = row.apply {
        removeAllViews()
        setOnClickListener(null)
        setPadding(dp(this, 16), dp(this, 10), dp(this, 16), dp(this, 10))
    }
}

/**
 * A text of a row built in code: [value] (the view gone without one) in [sizeSp] sp of the rows'
 * text colour, bold if asked, 4dp below the view above it.
 */
internal fun rowText(row: ViewGroup, value: String?, sizeSp: Float, bold: Boolean) = TextView(row.context).apply {
    text = value.orEmpty()
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    setTextColor(ROW_TEXT_COLOR)
    if (bold) setTypeface(typeface, Typeface.BOLD)
    setPadding(0, dp(row, 4), 0, 0)
}

/** [content] scrolled sideways, without a scroll bar. */
internal fun rowScroll(row: ViewGroup, content: View) = HorizontalScrollView(row.context).apply {
    isHorizontalScrollBarEnabled = false
    addView(content)
}

/** [value] dp in whole pixels (the fraction dropped) on the screen of [view]. */
internal fun dp(view: View, value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()

/**
 * A layer of all [names] to show over a list built in code, the [selected] one bold. Picking a
 * name (or tapping outside them) closes it; [onPick] then gets the name's index.
 */
internal fun categoryLayer(row: ViewGroup, names: List<String?>, selected: Int, onPick: (Int) -> Unit): View {
    val layer = LinearLayout(row.context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(dp(row, 16), dp(row, 10), dp(row, 16), dp(row, 10))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val close = { (layer.parent as? ViewGroup)?.removeView(layer) }
    layer.setOnClickListener { close() }
    names.forEachIndexed { index, name ->
        layer.addView(rowText(row, name, 16f, bold = index == selected).apply {
            setPadding(0, dp(row, 8), 0, dp(row, 8))
            setOnClickListener {
                close()
                onPick(index)
            }
        })
    }
    return layer
}

/** Opens [url] in the web view; nothing without one. */
internal fun openLink(url: String?) {
    if (url.isNullOrEmpty()) return
    WebViewManager.get().loadUrl(url)
}

private val ROW_TEXT_COLOR = Color.parseColor("#222222")
