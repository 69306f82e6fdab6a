/*
 * Receives tab items, hides loading, puts one sticky tab holder into the tab section, then calls
 * the model's API load.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

import unnamed.HolderInfo
import unnamed.ItemViewFactory as HolderInfoFactory
import unnamed.TabHolder
import unnamed.TabItem

class TabListCallback(private val model: SsgLifeMagazineViewModel) : (ArrayList<TabItem>?) -> Unit {
    override fun invoke(tabItems: ArrayList<TabItem>?) {
        model.hideLoading()
        model.setHolderInfoList(arrayListOf<HolderInfo>().apply {
            // Null tab items go to the factory unchanged.
            add(HolderInfoFactory.create(TabHolder::class.java, tabItems).apply {
                isSticky = true
            })
        }, SsgLifeMagazineViewModel.SectionType.TAB.ordinal)
        // Called only after the tab section is set.
        model.loadApi()
    }
}
