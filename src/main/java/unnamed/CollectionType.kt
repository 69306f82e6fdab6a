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
    PNSHOP,
    GIFT,
    MY_TASTE,
    EVENT,
    STORE,
    POST,
    FOR_YOU_BRAND;

    val key: String
        get() = name

    /** Area name of a search collection in its reacting codes ("컬렉션_레이어_" + type). */
    val type: String
        get() = name

    /** Start of the click label of a search collection's items (prefix + "_클릭"). */
    val prefix: String
        get() = name

    /** Text (string id) of a search collection's group header; 0 where the collection has none. */
    val label: Int
        get() = when (this) {
            AD -> R.string.search_result_advertise_title
            CROSS_RECOM -> R.string.search_cross_recommend
            else -> 0
        }

    /** Title (string id) of the layer that shows a whole search collection; 0 where none is set. */
    val layerTitle: Int
        get() = when (this) {
            CROSS_RECOM -> R.string.search_cross_recommend
            else -> 0
        }
}
