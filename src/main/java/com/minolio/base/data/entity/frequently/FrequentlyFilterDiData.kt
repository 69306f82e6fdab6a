/*
 * Wraps one shipping filter entry as a GlobalFilterView.FilterItem, keeping all five fields as
 * nullable strings.
 */
package com.minolio.base.data.entity.frequently

import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

data class FrequentlyFilterDiData(val filterNm:String?,
                                  val shppType:String?,
                                  val itemType:String?,
                                  val filterType:String?,
                                  val filterValue:String?):GlobalFilterView.FilterItem{
    /**
     * The label is read from filterNm on each access, so it is null whenever filterNm is null.
     */
    override val dispTxt: String? get() = filterNm
}
