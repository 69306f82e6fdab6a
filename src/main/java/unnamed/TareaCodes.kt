/*
 * Maps inflow types and review sections to the string codes passed on for logging. getTareaCd
 * picks a code from the inflow type and the review section, and getTareaCdHeader does the same for
 * the header. getReviewLogData wraps one fixed code into request log data through
 * ReactingLogHelper2.
 */
package unnamed

import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData

class TareaCodes {

    companion object {
        /**
         * dealPDState defaults to null so callers without a deal state can omit it.
         */
        fun getReviewLogData(pdState: ProductFilterState?,
                             dealPDState: ProductFilterState? = null) : PDReqLogData = ReactingLogHelper2.getPDReqLogData("00247_000000985", pdState, dealPDState)

        @JvmStatic
        fun getTareaCd(inflowType: String?, section: ReviewSection.Section): String {
            // The prefix follows inflowType (PROD 00007, DEAL 00008, CMPT 00009) and the suffix
            // follows the section, e.g. DEAL with STATISTIC gives 00008_000000003. Any other or
            // null inflowType yields an empty string.
            return when (section) {
                ReviewSection.Section.BASIC_INFO -> when (inflowType) {
                    "PROD" -> "00007_000000005"
                    "DEAL" -> "00008_000000005"
                    "CMPT" -> "00009_000000005"
                    else -> ""
                }
                ReviewSection.Section.GPT -> when (inflowType) {
                    "PROD" -> "00007_000000961"
                    "DEAL" -> "00008_000000961"
                    "CMPT" -> "00009_000000961"
                    else -> ""
                }
                ReviewSection.Section.MEDIA_LIST -> when (inflowType) {
                    "PROD" -> "00007_000000002"
                    "DEAL" -> "00008_000000002"
                    "CMPT" -> "00009_000000002"
                    else -> ""
                }
                ReviewSection.Section.STATISTIC -> when (inflowType) {
                    "PROD" -> "00007_000000003"
                    "DEAL" -> "00008_000000003"
                    "CMPT" -> "00009_000000003"
                    else -> ""
                }
                // NLP_FILTER and FILTER share one code.
                ReviewSection.Section.NLP_FILTER, ReviewSection.Section.FILTER -> when (inflowType) {
                    "PROD" -> "00007_000000004"
                    "DEAL" -> "00008_000000004"
                    "CMPT" -> "00009_000000004"
                    else -> ""
                }
                ReviewSection.Section.POST -> when (inflowType) {
                    "PROD" -> "00007_000000006"
                    "DEAL" -> "00008_000000006"
                    "CMPT" -> "00009_000000006"
                    else -> ""
                }
            }
        }

        @JvmStatic
        fun getTareaCdHeader(inflowType : String?) : String {
            // Uses suffix 000000001 with the same prefixes; unknown or null inflow types give an
            // empty string.
            return when(inflowType) {
                "PROD" -> "00007_000000001"
                "DEAL" -> "00008_000000001"
                "CMPT" -> "00009_000000001"
                else -> ""
            }
        }
    }

}
