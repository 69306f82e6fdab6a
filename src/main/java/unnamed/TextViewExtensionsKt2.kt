/*
 * Underlines a TextView's whole text by replacing it with a plain string copy carrying one
 * UnderlineSpan.
 */
package unnamed

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * 텍스트에 밑줄을 긋는다
 */
fun TextView.underLine() {
    val content = SpannableString(this.text.toString())
    content.setSpan(UnderlineSpan(), 0, content.length, 0)
    this.text = content
}
