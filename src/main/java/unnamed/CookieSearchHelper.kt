/*
 * Finds a query in the text shown by vJson, highlights it with yellow spans and scrolls to the
 * matching lines, showing a blocking spinner overlay while it works. The search runs in a
 * coroutine on the main dispatcher, and its results in matchLines and highlightSpans are what
 * scrollToMatch and reset later read. Call search and scrollToMatch while the binding is set, then
 * onDestroyView when the view goes away.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CookieSearchHelper(
    context: Context,
    var vBinding: CookieFragmentBinding?
): CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private var query = ""
    private val matchLines = ArrayList<Int>()
    private val highlightSpans = ArrayList<BackgroundColorSpan>()
    /**
     * Setting this shows or hides the overlay, so true must always be followed by false or the
     * spinner stays up.
     */
    private var isProcessing by Delegates.observable(false) { _, _, new ->
        if (new)
            overlay.visibility = View.VISIBLE
        else
            overlay.visibility = View.GONE
    }
    /**
     * A full-size clickable frame with a centred spinner, added to the binding root so it swallows
     * touches to the content below while visible.
     */
    private val overlay = FrameLayout(context).apply {
        val progress = ProgressBar(context).apply {
            isIndeterminate = true
        }
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        addView(progress, lp)
        isClickable = true
        vBinding?.root?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        visibility = View.GONE
    }

    /**
     * position is a line index, and -1 picks the first match line whose top lies below the current
     * scroll; with lh=40, sy=100 and matches [1,3,7] it picks 3, because 120 > 100. Both branches
     * end at pos*lh: an absolute scroll for the first match, and a scroll by the 20-pixel
     * difference otherwise.
     */
    fun scrollToMatch(position: Int) {
        vBinding?.run {
            val lh = vJson.lineHeight
            val sy = vJson.scrollView.scrollY
            val pos =
                if (position == -1)
                    matchLines.find { it * lh > sy } ?: -1
                else position
            if (pos != -1) {
                val isFrontLocated = matchLines.indexOf(pos) == 0
                if (isFrontLocated)
                    vJson.smoothScrollTo(pos * lh)
                else
                    vJson.smoothScrollBy(pos * lh - sy)
            }
        }
    }

    fun reset() {
        vBinding?.run {
            // Clearing the query makes the next search run again, even for the same text.
            query = ""
            val builder = vJson.text
            if (builder is SpannableStringBuilder) {
                highlightSpans.forEach { span ->
                    builder.removeSpan(span)
                }
                vJson.setText(builder)
            }
        }
    }

    fun search(query: String) {
        vBinding?.run {
            // The same query skips the work and only scrolls back to the first match.
            if (this@CookieSearchHelper.query != query) {
                this@CookieSearchHelper.query = query
                isProcessing = true
                launch {
                    // vJson must hold a SpannableStringBuilder here, or the cast throws.
                    val builder = vJson.text as SpannableStringBuilder
                    highlightSpans.forEach { span ->
                        builder.removeSpan(span)
                    }
                    highlightSpans.clear()
                    matchLines.clear()
                    if (query.isNotEmpty()) {
                        var lineOffset = 0
                        vJson.text.toString().lines().forEachIndexed { idx, rawTxt ->
                            if (idx > 0) {
                                lineOffset++
                            }
                            if (rawTxt.contains(this@CookieSearchHelper.query)) {
                                // Only the part before the first colon counts, so lines without a
                                // colon never match a non-empty query.
                                val key = if (rawTxt.contains(":")) rawTxt.substringBefore(":") else ""
                                if (key.contains(this@CookieSearchHelper.query)) {
                                    // At most one highlight per line, at the first occurrence,
                                    // which starts inside the key.
                                    val index = rawTxt.indexOf(this@CookieSearchHelper.query)
                                    if (index > -1) {
                                        matchLines.add(idx)
                                        val span = BackgroundColorSpan(Color.YELLOW)
                                        val start = index + lineOffset
                                        builder.setSpan(span, start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        highlightSpans.add(span)
                                    }
                                }
                            }
                            lineOffset += rawTxt.length
                        }
                    }
                    withContext(Dispatchers.Main) {
                        vJson.setText(builder)
                        if (matchLines.isEmpty())
                            Toast.makeText(root.context, "일치하는 결과가 없습니다.", Toast.LENGTH_SHORT).show()
                        else
                            vJson.post { scrollToMatch(matchLines.getOrNull(0) ?: -1) }
                        isProcessing = false
                    }
                }
            } else {
                vJson.post { scrollToMatch(matchLines.getOrNull(0) ?: -1) }
            }
        }
    }

    fun onDestroyView() {
        // Later calls do nothing, because every method runs through vBinding?.run.
        vBinding = null
        coroutineContext.cancel()
    }
}
