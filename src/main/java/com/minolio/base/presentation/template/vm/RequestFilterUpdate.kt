/*
 * Rebuilds sections after a filter request at one item. For an endless category tab, items up to
 * that index move to the front of the first incoming section, and the old section and all later
 * ones are removed. Otherwise the old section is trimmed after the index. The incoming sections
 * are then added or updated.
 */
package com.minolio.base.presentation.template.vm

import com.minolio.base.data.entity.template.unit.ctgtab.TCategoryTabDiData
import unnamed.CategoryState as CategoryTabState
import unnamed.HolderInfo
import unnamed.SectionInfo as TemplateSection

class RequestFilterUpdate(
    private val categoryTab: CategoryTabState,
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo,
    private val sections: ArrayList<TemplateSection>


) : suspend () -> Unit {
    override suspend fun invoke() {
        val origin = categoryTab.ctgRef?.get()?.origin

        if (origin is TCategoryTabDiData && origin.isEndless()){
            //무한스크롤 상품 리스트
            //섹션찾고
            model.findSection(indexInfo.sectionKey)?.let {
                //이후섹션 모두 제거
                model.removeSectionAfter(it.sectionKey)

                val list = arrayListOf<HolderInfo>()
                // Keeps indexes 0 through itemIndex inclusive, so itemIndex 2 with five items
                // keeps the first three.
                it.bodyList.forEachIndexed { index, holderInfo ->
                    if (index <= indexInfo.itemIndex) {
                        list.add(holderInfo)
                    }
                }
                //첫섹션 앞에 붙임.
                sections.firstOrNull()?.run {
                    // If sections is empty this block is skipped, so the found section stays in
                    // the model.
                    it.clear()
                    model.removeSection(this@RequestFilterUpdate.indexInfo.sectionKey)
                    list.onEach { hinfo ->
                        hinfo.isChanged = true
                    }
                    this.bodyList.addAll(0, list)
                    list.clear()
                }

                //이후 섹션 추가
                model.addOrUpdateSectionList(sectionList = sections)
            }


        } else {

            //기존 섹션찾고.
            model.findSection(indexInfo.sectionKey)?.let { section ->
                //기존 섹션의 index 아래부터 지움.
                section.bodyList?.let { bodyList ->
                    for (i in bodyList.size - 1 downTo 0) {
                        // Walking from the end keeps unvisited indexes stable during removal. With
                        // size 5 and itemIndex 1, indexes 4, 3 and 2 go.
                        val item = bodyList.elementAt(i)
                        if (i > indexInfo.itemIndex) {
                            section.bodyList.remove(item)
                        }
                    }
                }
            }

            // Unlike the endless branch, this runs even when no section matches the key.
            model.addOrUpdateSectionList(sectionList = sections)
        }
    }
}
