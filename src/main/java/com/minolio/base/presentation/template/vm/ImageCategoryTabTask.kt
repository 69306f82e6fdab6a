package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo
import unnamed.SectionInfo as TemplateSection

/***
 * 섹션 클릭 작업.
 * @param location: 클릭한 아이템 인덱스 및 섹션 위치 정보,
 * @param sections: 추가 또는 갱신할 섹션 목록
 **/
internal fun TemplateViewModel.ImageCategoryTabTask(
    location: HolderInfo.IndexInfo, sections: ArrayList<TemplateSection>
) {


    /***
     * 클릭한 아이템 아래로 변경된 범위 갱신
     * */
    rangeChangedSectionBodyList(indexInfo = location)


    /***
     * 선택된 섹션에서 클릭한 아이템 이후의 아이템은 모두 삭제
     * */
    val parentSection = findSection(key = location.sectionKey)
    // The footer copied below comes from this section, so a missing section leaves the last new
    // section with a null footer.
    parentSection?.bodyList?.let { bodyList ->

        for (index in bodyList.size - 1 downTo 0) {
            // Reverse order keeps pending indexes valid while items are removed.
            val it = bodyList.elementAt(index = index)
            if (index > location.itemIndex) {
                parentSection.bodyList.remove(element = it)
            }
        }
    }


    /**마지막 섹션에 기존 섹션의 footer 정보 이어붙임*/
    sections.lastOrNull()?.let { lastSection ->
        lastSection.footerInfo = parentSection?.footerInfo
    }

    /**섹션 아이템 추가*/
    addOrUpdateSectionList(sectionList = sections)
}
