/*
 * Holds review screen data: keywords, attribute groups, filter categories, a review page, banner
 * and ranking info. Only selectedCtgId and querydata are var, so only they can change after
 * construction.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem

data class SsgBabyReview(
        val placeholderText: String?,
        val keywordList: ArrayList<String>?,
        val recomAttr: ArrayList<recomAttrGrp>?,
        val recomFilterName: String? = "",
        val filterCategories: ArrayList<CategoryTabItem>?,
        val itemAddInfoIndexDateTime: String?,
        val reviewPage: SsgBabyReviewData?,
        val totalCount: String,
        val reviewBannerInfo: reviewBannerInfo,
        val rankingInfo: SsgBabyReviewRankInfo?,
        var selectedCtgId: String? = null,
        val checkFilterInfo: ArrayList<CheckFiletrInfo>?,
        var querydata: String? = ""
)

/**
 * Builds an SsgBabyCategoryTab from filterCategories alone, and passes it along even when it is
 * null.
 */
fun SsgBabyReview.toSearchBarData(): SsgBabyCategoryTab {
    return SsgBabyCategoryTab(filterCategories)
}
