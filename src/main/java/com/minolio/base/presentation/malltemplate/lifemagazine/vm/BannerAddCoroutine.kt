/*
 * Suspend function object that appends the given holder infos to the model's banner section.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

import unnamed.HolderInfo

class BannerAddCoroutine(
    private val list: ArrayList<HolderInfo>,
    private val model: SsgLifeMagazineViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Empty lists are skipped entirely.
        if (list.isNotEmpty()) model.addHolderInfoList(list, SsgLifeMagazineViewModel.SectionType.BANNER.ordinal)
    }
}
