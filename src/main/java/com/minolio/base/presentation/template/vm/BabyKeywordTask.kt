package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo
import unnamed.SectionInfo as TemplateSection

/***
 * 베이비 키워드 클릭 작업.
 * @param location: 클릭한 키워드 아이템 인덱스 및 섹션 위치 정보,
 * @param sections: 추가 또는 갱신할 섹션 목록.
 **/
internal fun TemplateViewModel.BabyKeywordTask(
    location: HolderInfo.IndexInfo, sections: ArrayList<TemplateSection>
) {
    /***
     * 클릭한 아이템 이후의 아이템은 모두 삭제
     * */
    val parentSection = findSection(key = location.sectionKey)
    // If no section matches the key, nothing is trimmed, but the sections are still added below.
    parentSection?.bodyList?.let { bodyList ->

        for (index in bodyList.size - 1 downTo 0) {
            // Walks from the end so each removal never shifts indexes still to be visited.
            val it = bodyList.elementAt(index = index)
            if (index > location.itemIndex) {
                parentSection.bodyList.remove(element = it)
            }
        }
    }


    /**섹션 아이템 추가*/
    addOrUpdateSectionList(sectionList = sections)
}
