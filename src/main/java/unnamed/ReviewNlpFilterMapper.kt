package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.review.NlpEntityItem

/**
 * More chips than this fit the collapsed row, so only then does the expand button show.
 */
private const val NLP_FILTER_COLLAPSED_COUNT = 5

/**
 * [NlpEntityItem] list -> the NLP filter row. Each entity with an id and a name becomes a chip for
 * the screen [inflowType] ("PROD", "CMPT", "DEAL") and the deal component [dealCmptIndex];
 * [reviewScreenType] 1 opens all reviews on a click and 2 filters in place. The chip whose id is
 * [selectedFilterId] starts selected. Null when no entity makes a chip.
 */
fun getReviewNLPFilterUiData(
    nlpList: ArrayList<NlpEntityItem>?,
    inflowType: String,
    dealCmptIndex: Int = 0,
    reviewScreenType: Int = 1,
    selectedFilterId: String? = null,
): NlpFilterUiData? {
    val filterList = ArrayList<NlpFilterItem>()
    nlpList?.forEach { entity ->
        val id = entity.nlpEntyId?.takeIf { it.isNotEmpty() } ?: return@forEach
        val name = entity.nlpEntyNm?.takeIf { it.isNotEmpty() } ?: return@forEach
        filterList.add(NlpFilterItem(id, name).apply {
            this.inflowType = inflowType
            this.dealCmptIndex = dealCmptIndex
            this.reviewScreenType = reviewScreenType
            isSelected = !selectedFilterId.isNullOrEmpty() && id == selectedFilterId
        })
    }
    if (filterList.isEmpty()) return null
    return NlpFilterUiData(filterList, filterList.size > NLP_FILTER_COLLAPSED_COUNT).apply {
        selectedIndex = filterList.indexOfFirst { it.isSelected }
    }
}
