/*
 * Maps a QnA inflow type ("CMPT", "PROD" or "DEAL") to fixed code strings for the registration
 * parameters and to a screen label for the review depth. Each inflow type has its own code prefix,
 * and the header, title and post codes differ only in their suffix. A null or unknown inflow type,
 * and the SPACE section, give an empty string instead of an error.
 */
package unnamed

//regist param
internal class QnaTareaCodes {
    companion object {
        @JvmStatic
        fun getTareaCd(inflowType: String?, section: QnaSection.SectionType): String {
            // Because this when is used as an expression over the enum, a new SectionType value
            // will not compile until it gets a branch here.
            return when (section) {
                QnaSection.SectionType.TITLE -> {
                    // A null inflowType falls through to the else branch and gives "".
                    when (inflowType) {
                        "CMPT" -> {
                            "00012_000000002"
                        }
                        "PROD" -> {
                            "00010_000000002"
                        }
                        "DEAL" -> {
                            "00011_000000002"
                        }
                        else -> ""
                    }
                }
                QnaSection.SectionType.POST -> {

                    when (inflowType) {
                        "CMPT" -> "00012_000000003"
                        "PROD" -> "00010_000000003"
                        "DEAL" -> "00011_000000003"
                        else -> ""
                    }
                }
                QnaSection.SectionType.SPACE -> {
                    ""
                }
            }
        }

        /**
         * Codes for the QnA header, keyed only by inflow type, with no section.
         */
        @JvmStatic
        fun getTareaCdHeader(inflowType: String?): String {
            return when (inflowType) {
                "CMPT" -> {
                    "00012_000000001"
                }
                "PROD" -> {
                    "00010_000000001"
                }
                "DEAL" -> {
                    "00011_000000001"
                }
                else -> ""
            }
        }


        /**
         * Returns a Korean screen label per inflow type, not a code; any other value gives "".
         */
        @JvmStatic
        fun getReviewDepth1(inflowType: String?): String {
            return when (inflowType) {
                "CMPT" -> {
                    "딜자세히보기_QnA"
                }
                "PROD" -> {
                    "상품상세_QnA"
                }
                "DEAL" -> {
                    "딜상품상세_QnA"
                }
                else -> ""
            }
        }
    }
}
