package com.minolio.base.data.entity.ssgbaby

/**
 * Only filterCategories is carried into the tab; no other review field is passed on.
 */
fun SsgBabyReview.toSearchBarData(): SsgBabyCategoryTab {
    return SsgBabyCategoryTab(filterCategories)
}
