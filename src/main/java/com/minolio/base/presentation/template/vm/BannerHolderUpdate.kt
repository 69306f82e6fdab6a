/*
 * Swaps one body item of a section for the banner holder carried by an OnAir result, as a suspend
 * action the model runs later. It finds the section and its matching body entry, registers banner
 * logging, then hands back an edited copy of the list.
 */
package com.minolio.base.presentation.template.vm

import unnamed.BannerLogBuilder
import unnamed.HolderInfo
import unnamed.OnAirResult
import unnamed.ItemCreator as ReactingHelper
import unnamed.StoreCommonUtil.Companion as SectionBodyHelper

class BannerHolderUpdate(
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo,
    private val onAir: OnAirResult
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.findSection(indexInfo.sectionKey)?.let { section ->
            SectionBodyHelper.findFirstSectionBodyList(section, indexInfo)?.let {
                // The log builder is built only when bannerList is non-null; otherwise null goes
                // with the holder.
                ReactingHelper.setReacting(
                    onAir.bannerHolderInfo,
                    onAir.bannerList?.let { list ->
                        BannerLogBuilder(model.bridgeCallback)
                            .makeBannerListReactBuilder(
                                it.logData?.tarea_cd,
                                list
                            ).setImpression(false, true)
                            .get()
                    }
                )

                //기존 항목을 배너 홀더로 교체, 실패는 무시.
                try {
                    // A copy is edited, so section.bodyList is not mutated, and the index comes
                    // from the found entry. Example: [A, B, C] with itemIndex 1 becomes [A,
                    // banner, C]. An out-of-range index makes removeAt throw before
                    // setHolderInfoList runs.
                    val list: ArrayList<HolderInfo> = arrayListOf()
                    list.addAll(section.bodyList)
                    list.removeAt(it.indexInfo.itemIndex)
                    list.add(
                        it.indexInfo.itemIndex,
                        onAir.bannerHolderInfo
                    )

                    model.setHolderInfoList(list, indexInfo.sectionKey)
                } catch (e: Exception) {
                }
            }
        }
    }
}
