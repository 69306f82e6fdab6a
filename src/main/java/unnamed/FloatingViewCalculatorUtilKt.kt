/*
 * Decides whether a row of views fits inside a parent's width. Work is posted to the parent and
 * then launched in the given scope. Each target's visible width is summed in async jobs, and after
 * all of them finish the parent's usable width is compared with the sum. The callback receives the
 * width to use, the absolute gap and whether everything fits.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.absoluteValue

fun doFloatingCalculateWidth(
    workScope: CoroutineScope, parent: View, offset: Int, targets: Array<View>, onFinish: (width: Int, remainSpace: Int, isAdequateToFloat: Boolean) -> Unit
) {
    // Posting defers the work until the parent's queued layout runs, so parent.width is set.
    parent.post {
        workScope.launchFloatingWidthCalculation(parent = parent, offset = offset, targets = targets, onFinish = onFinish)
    }
}

private fun CoroutineScope.launchFloatingWidthCalculation(
    parent: View, offset: Int, targets: Array<View>, onFinish: (width: Int, remainSpace: Int, isAdequateToFloat: Boolean) -> Unit
) {
    val deferredJobs: ArrayList<Deferred<Unit>> = arrayListOf()
    var requiredWidth = 0

    this.launch {
        targets.forEach { target ->
            deferredJobs += this.async {
                // Each job adds one target's width to the shared total.
                requiredWidth += target.measureVisibleWidth()
            }
        }

        // The total is only read once every measurement has finished.
        deferredJobs.awaitAll()

        // Usable width is the parent width minus its start and end margins and the offset. For
        // example, 1000 - 20 - 20 - 60 = 900. A required width of 950 then reports (900, 50,
        // false).
        val allowWidth =
            parent.width - ((parent.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) - ((parent.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) - offset

        onFinish(
            minOf(allowWidth, requiredWidth), (allowWidth - requiredWidth).absoluteValue, allowWidth >= requiredWidth
        )
    }
}

// 보이는 뷰의 너비(마진 포함), 숨겨진 뷰는 0
private suspend fun View.measureVisibleWidth(): Int = suspendCancellableCoroutine { continuation ->
    val visibleWidth = if (this@measureVisibleWidth.visibility == View.VISIBLE) {
        // For a TextView, the full text's paint width plus margins is used, and padding is not
        // counted.
        if (this@measureVisibleWidth is TextView) {

            (this@measureVisibleWidth.paint?.measureText(this@measureVisibleWidth.text.toString())?.toInt() ?: 0) + ((this@measureVisibleWidth.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((this@measureVisibleWidth.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        } else if (this@measureVisibleWidth.width > 0) {
            // For a view that is already laid out, its width plus margins is used.
            this@measureVisibleWidth.width + ((this@measureVisibleWidth.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((this@measureVisibleWidth.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        } else {
            // For a view not yet laid out, it is measured with no constraint, and margins are not
            // added here.
            this@measureVisibleWidth.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            this@measureVisibleWidth.measuredWidth
        }
    } else {
        // INVISIBLE and GONE views both count as 0.
        0
    }
    // Measurement is synchronous, so the continuation resumes at once.
    continuation.resume(visibleWidth)
}
