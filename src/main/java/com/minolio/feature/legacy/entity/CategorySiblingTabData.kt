/*
 * Holds a list of category tabs, the selected index and item, and an optional background color
 * code.
 */
package com.minolio.feature.legacy.entity

import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import java.util.ArrayList

class CategorySiblingTabData(var selectedCtgIndex: Int, var selectedCtgItem: CategoryTabItem? , val dispCtgList: ArrayList<CategoryTabItem>?) {

    var wholeBakgrndColrCdVal: String? = null

    /**
     * Leaves selectedCtgItem null; only the index marks the selection.
     */
    constructor(dispCtgList: ArrayList<CategoryTabItem>, selectedCtgIndex: Int) : this(
        selectedCtgIndex,
        null,
        dispCtgList
    )

}
