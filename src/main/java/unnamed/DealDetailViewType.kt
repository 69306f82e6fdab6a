package unnamed

/**
 * Sections of the deal detail list, in display order, and the view types of the rows that
 * DealDetailPresenter puts into them.
 */
object DealDetailViewType {
    /**
     * Sections compare by declaration order: the sticky tab bar (StickyHeaderListener) picks its
     * tab from the ranges ITEM_INFO, REVIEW_TITLE and RECOM_NON_ENDLESS.
     */
    enum class Section {
        GNB,
        INIT,
        ITEM_INFO,
        CMPT_ITEM,
        ETC_INFO,
        REVIEW_TITLE,
        REVIEW_INFO,
        REVIEW_MEDIA_LIST,
        REVIEW_POST,
        QNA_TITLE,
        RECOM_NON_ENDLESS,
        RECOM_ENDLESS,
        FOOTER,
    }

    /**
     * Adapter view types; they must stay distinct. They start at 200, clear of the view types the
     * presenter passes as literals (7, 8, 100 and the footer's 700). A name shares its value with
     * the same name in ProdStickyConstants and CmptViewTypes.
     */
    const val TYPE_INTRO = 200
    const val TYPE_ITEM_INIT = 201
    const val TYPE_ITEM_LIVE_MSG = 208
    const val TYPE_AD_UNIT = 230
    const val TYPE_PURCH_GUIDE = 231
    const val TYPE_DETAIL_DESC = 232
    const val TYPE_DETAIL_CMPT_ITEM = 233
    const val TYPE_REVIEW_CMPT_LIST = 251
    const val TYPE_REVIEW_EVENTS = 252
    const val TYPE_REVIEW_BASIC_INFO = 253
    const val TYPE_REVIEW_GPT = 254
    const val TYPE_REVIEW_STATISTIC = 255
    const val TYPE_REVIEW_EXTRA_INFO = 256
    const val TYPE_REVIEW_POST_TITLE = 257
    const val TYPE_REVIEW_NLP_FILTER = 258
    const val TYPE_REVIEW_POST = 259
    const val TYPE_REVIEW_NO_POST = 260
    const val TYPE_REVIEW_NO_SUPPORT = 261
    const val TYPE_REVIEW_LOADING = 262
    const val TYPE_REVIEW_REFRESH = 263
    const val TYPE_QNA_TITLE = 264
    const val TYPE_MARKETING_BANNER = 270
    const val TYPE_MARKETING_BANNER_THUMBNAIL = 271
    const val TYPE_RECOM_DIVIDER = 278
    const val TYPE_RECOM_HEADER = 279
    const val TYPE_RECOM_ITEM = 280
    const val TYPE_RECOM_EVENT = 281
    const val TYPE_RECOM_MORE = 282
    const val TYPE_RECOM_CONTENTS_STANDARD = 283

    private val dealTypeNameMap = hashMapOf(
        TYPE_INTRO to "TYPE_INTRO",
        TYPE_ITEM_INIT to "TYPE_ITEM_INIT",
        TYPE_ITEM_LIVE_MSG to "TYPE_ITEM_LIVE_MSG",
        TYPE_AD_UNIT to "TYPE_AD_UNIT",
        TYPE_PURCH_GUIDE to "TYPE_PURCH_GUIDE",
        TYPE_DETAIL_DESC to "TYPE_DETAIL_DESC",
        TYPE_DETAIL_CMPT_ITEM to "TYPE_DETAIL_CMPT_ITEM",
        TYPE_REVIEW_CMPT_LIST to "TYPE_REVIEW_CMPT_LIST",
        TYPE_REVIEW_EVENTS to "TYPE_REVIEW_EVENTS",
        TYPE_REVIEW_BASIC_INFO to "TYPE_REVIEW_BASIC_INFO",
        TYPE_REVIEW_GPT to "TYPE_REVIEW_GPT",
        TYPE_REVIEW_STATISTIC to "TYPE_REVIEW_STATISTIC",
        TYPE_REVIEW_EXTRA_INFO to "TYPE_REVIEW_EXTRA_INFO",
        TYPE_REVIEW_POST_TITLE to "TYPE_REVIEW_POST_TITLE",
        TYPE_REVIEW_NLP_FILTER to "TYPE_REVIEW_NLP_FILTER",
        TYPE_REVIEW_POST to "TYPE_REVIEW_POST",
        TYPE_REVIEW_NO_POST to "TYPE_REVIEW_NO_POST",
        TYPE_REVIEW_NO_SUPPORT to "TYPE_REVIEW_NO_SUPPORT",
        TYPE_REVIEW_LOADING to "TYPE_REVIEW_LOADING",
        TYPE_REVIEW_REFRESH to "TYPE_REVIEW_REFRESH",
        TYPE_QNA_TITLE to "TYPE_QNA_TITLE",
        TYPE_MARKETING_BANNER to "TYPE_MARKETING_BANNER",
        TYPE_MARKETING_BANNER_THUMBNAIL to "TYPE_MARKETING_BANNER_THUMBNAIL",
        TYPE_RECOM_DIVIDER to "TYPE_RECOM_DIVIDER",
        TYPE_RECOM_HEADER to "TYPE_RECOM_HEADER",
        TYPE_RECOM_ITEM to "TYPE_RECOM_ITEM",
        TYPE_RECOM_EVENT to "TYPE_RECOM_EVENT",
        TYPE_RECOM_MORE to "TYPE_RECOM_MORE",
        TYPE_RECOM_CONTENTS_STANDARD to "TYPE_RECOM_CONTENTS_STANDARD"
    )

    /** Display names keyed by view type, for the adapter's holder logging. */
    fun getDealTypeNameMap(): HashMap<Int, String> = dealTypeNameMap
}
