/*
 * Builds the compact swipe product unit for a brand from the brand's item list, the presenter's
 * bridge callback, an optional more button wrapping a BrandDataLinkAction, and a
 * UnitHolderBindAction that attaches reacting log data to each holder as it is bound.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.BrandData
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import unnamed.StringUtils as ColorUtils
import unnamed.LinkItem as MoreButtonHolder
import unnamed.SwipeProductUnit as SwipeUnitData
import unnamed.ProductUnitDataBuilder as UnitDataFactory

class SwipeUnitDataProvider(
    private val brandData: BrandData,
    private val presenter: VariableTemplatePresenter<*>,
    private val item: VariableTemplateAreaItem
) : (ArrayList<*>?) -> SwipeUnitData? {
    override operator fun invoke(p: ArrayList<*>?): SwipeUnitData? {
        return UnitDataFactory.getSwipeProductUnitData(
            brandData.itemList,
            presenter.bridgeCallback,
            "COMPACT",
            // The "more" button is only shown when the brand has a link
            if (ColorUtils.isValid(brandData.lnkdUrl)) MoreButtonHolder(BrandDataLinkAction(brandData)) else null,
            UnitHolderBindAction(presenter, item, brandData)
        )
    }
}
