package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo
import unnamed.SectionInfo as TemplateSection

/***
 * 최근본 상품 카테고리 클릭 작업.
 * @param location: 클릭한 아이템 인덱스 및 섹션 위치 정보,
 * @param sections: 추가 또는 갱신할 섹션 목록
 **/
internal fun TemplateViewModel.HistoryCategoryTabTask(
    location: HolderInfo.IndexInfo,
    sections: ArrayList<TemplateSection>
) {
    /***
     * 클릭한 아이템 아래로 변경된 범위 갱신
     * */
    rangeChangedSectionBodyList(indexInfo = location)

    /***
     * 선택된 섹션에서 클릭한 아이템 이후의 아이템은 모두 삭제
     * */
    val parentSection = findSection(key = location.sectionKey)
    // Trimming follows the range update, so that call still sees the untrimmed body list.
    parentSection?.bodyList?.let { bodyList ->
        for (index in bodyList.size - 1 downTo 0) {
            val it = bodyList.elementAt(index = index)
            // Example: itemIndex 1 in four items removes item 3, then item 2.
            if (index > location.itemIndex) {
                parentSection.bodyList.remove(element = it)
            }
        }
    }


    /**섹션 아이템 추가*/
    addOrUpdateSectionList(sectionList = sections)
}
