package unnamed

/**
 * Collection kinds. The first group names the full-case test data sets on the CDN: [key] is the
 * data file that ReqCdnProdFullCase fetches (full_case_data/{key}.json); deal variants add "_deal"
 * through getApiKey. The second group tags the collections of the search result list.
 */
enum class CollectionType {
    ItemView,
    DealItemView,
    AdUnit,
    SsgCollection,
    Review,
    ReviewMore,
    PhotoReview,
    QnA,
    QnAMore,
    RecommendItem,
    RecommendItemEndless,

    AD,
    GIFT_TAG,
    TASTE,
    TASTE_LIST,
    CROSS_RECOM,
    PNSHOP;

    val key: String
        get() = name

    /** Area name of a search collection in its reacting codes ("컬렉션_레이어_" + type). */
    val type: String
        get() = name

    /** Start of the click label of a search collection's items (prefix + "_클릭"). */
    val prefix: String
        get() = name
}
