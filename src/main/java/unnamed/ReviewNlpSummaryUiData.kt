/*
 * Pairs a styled summary title with its plain-text summary content.
 */
package unnamed

import android.text.SpannableString

data class ReviewNlpSummaryUiData(
        val title: SpannableString,
        val summaryContent: String
)
