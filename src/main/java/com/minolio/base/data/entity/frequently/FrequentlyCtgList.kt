/*
 * Groups display categories, shipping filters and sort options into one mutable value, where any
 * list may be null rather than empty.
 */
package com.minolio.base.data.entity.frequently

import com.minolio.base.data.entity.DispCtgList
import com.minolio.base.data.entity.SortList
import java.util.ArrayList

data class FrequentlyCtgList(
    var dispCtgList: ArrayList<DispCtgList>?,
    var shppfilterList: ArrayList<FrequentlyFilterDiData>?,
    var sortList: ArrayList<SortList>?
)
