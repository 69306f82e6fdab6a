/*
 * Holds a category tab strip's shown items, its selection by index and by item, and background
 * colour codes.
 */
package com.minolio.base.data.entity.varialbletemplate

import java.util.ArrayList

interface IStoreCategoryTab {
    val dispCtgList: ArrayList<CategoryTabItem?>?
    var selectedCtgIndex: Int
    var wholeBakgrndColrCdVal: String?
    var bakgrndColrCdVal: String?
    var selectedCtgItem: CategoryTabItem?
}
