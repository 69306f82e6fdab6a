package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

/**
 * Sets [text] with its layout measured off the main thread (PrecomputedTextCompat) where the view
 * supports it; a plain TextView gets the text directly. With [goneIfEmpty] an empty text hides
 * the view and any other shows it.
 */
@JvmOverloads
fun TextView.asyncText(text: CharSequence?, goneIfEmpty: Boolean = false) {
    val value = text ?: ""
    if (this is AppCompatTextView) {
        setTextFuture(PrecomputedTextCompat.getTextFuture(value, TextViewCompat.getTextMetricsParams(this), null))
    } else {
        setText(value)
    }
    if (goneIfEmpty) {
        visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** [TextView.asyncText] in the plain-argument form. */
@JvmOverloads
@JvmName("asyncTextOf")
fun asyncText(textView: TextView, text: CharSequence?, goneIfEmpty: Boolean = false) =
    textView.asyncText(text, goneIfEmpty)
