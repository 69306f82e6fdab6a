package unnamed

/**
 * Sections of the product review list, in display order, and the view types of the rows that the
 * review presenter puts into them.
 */
object ReviewSection {
    enum class Section {
        BASIC_INFO,
        GPT,
        MEDIA_LIST,
        STATISTIC,
        NLP_FILTER,
        FILTER,
        POST,
    }

    const val TYPE_BASIC_INFO = 0
    const val TYPE_REVIEW_GPT = 1
    const val TYPE_MEDIA_LIST = 2
    const val TYPE_STATISTIC = 3
    const val TYPE_NLP_FILTER = 4
    const val TYPE_NLP_SUMMARY = 5
    const val TYPE_FILTER = 6
    const val TYPE_POST = 7
    const val TYPE_NO_POST = 8
    const val TYPE_NO_SUPPORT = 9
    const val TYPE_LOADING = 10
    const val TYPE_REFRESH = 11
    const val TYPE_BLANK = 12
    const val TYPE_SPACE = 13

    /** Display names keyed by view type, for the adapter's holder logging. */
    val reviewTypeNameMap = hashMapOf(
        TYPE_BASIC_INFO to "TYPE_BASIC_INFO",
        TYPE_REVIEW_GPT to "TYPE_REVIEW_GPT",
        TYPE_MEDIA_LIST to "TYPE_MEDIA_LIST",
        TYPE_STATISTIC to "TYPE_STATISTIC",
        TYPE_NLP_FILTER to "TYPE_NLP_FILTER",
        TYPE_NLP_SUMMARY to "TYPE_NLP_SUMMARY",
        TYPE_FILTER to "TYPE_FILTER",
        TYPE_POST to "TYPE_POST",
        TYPE_NO_POST to "TYPE_NO_POST",
        TYPE_NO_SUPPORT to "TYPE_NO_SUPPORT",
        TYPE_LOADING to "TYPE_LOADING",
        TYPE_REFRESH to "TYPE_REFRESH",
        TYPE_BLANK to "TYPE_BLANK",
        TYPE_SPACE to "TYPE_SPACE"
    )
}
