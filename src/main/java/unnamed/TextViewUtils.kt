package unnamed

import android.view.View
import android.widget.TextView

/**
 * Static forms of the TextView extensions in TextViewExtensions.kt, for callers that pass the view
 * as the first argument (Java classes and the Kotlin code written in that style).
 */
object TextViewUtils {

    /** Gothic base typeface, bold when [bold] is true and normal otherwise; a null view is skipped. */
    @JvmStatic
    fun setBold(textView: TextView?, bold: Boolean) {
        textView.setBold(bold)
    }

    /**
     * Shows [txt] and makes the view visible; null or empty text only sets [exceptionVisibility]
     * and keeps the previous text.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextWithVisibility(textView: TextView, txt: CharSequence?, exceptionVisibility: Int = View.GONE) {
        textView.setTextWithVisibility(txt, exceptionVisibility)
    }
}
