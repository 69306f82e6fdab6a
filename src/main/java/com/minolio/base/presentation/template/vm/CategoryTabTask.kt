package com.minolio.base.presentation.template.vm

import unnamed.RequestItem as CategoryFilter
import unnamed.CategoryIndexUpdater
import unnamed.TemplateItem
import unnamed.TemplateSection

internal fun TemplateViewModel.CategoryTabTask(
    location: TemplateItem.Location,
    sections: ArrayList<TemplateSection>,
    ctgFilter: CategoryFilter,
    updateCtg: Boolean,
    onUpdateCtgIndex: CategoryIndexUpdater?
) {
    // 매칭된 ctg 필터만 사용

    // 현재 탭의 섹션 body에서 ctgFilter와 매칭되는 아이템만 새 섹션 하위로 들어감
    findSection(sectionKey = location.sectionKey)?.let { section ->

        // 현재 섹션 이후의 섹션들 제거
        removeSectionAfter(sectionKey = section.sectionKey)

        // filteredSections: section의 필터링 결과
        val filteredSections = arrayListOf<TemplateItem>()
        // Example: with itemIndex 2 and five items, items 0 to 2 are always kept, and items 3 and
        // 4 only if their data equals the filter reference.
        section.bodyList.forEachIndexed { index, templateItem ->
            when {

                // 현재 위치 위쪽 아이템 무조건 통과
                index <= location.itemIndex -> {
                    filteredSections.add(templateItem)
                }

                // 현재 위치 보다 아래: ctgFilter의 filterRef와 data가 같은 아이템만 통과
                templateItem.data == ctgFilter.filterRef?.get() -> {
                    // When filterRef or its get() is null, only later items whose data is null
                    // pass.
                    filteredSections.add(templateItem)
                }
            }
        }

        // 삽입되는 섹션 1개임.
        (sections.firstOrNull())?.let { parentSection ->

            // 섹션이므로 여기서 비움.
            section.clear()

            // 클릭한 섹션 삭제.
            removeSection(sectionKey = location.sectionKey)

            // 필터링 결과 출력이므로, var filteredSections 내부의 아이템이 전부 변경된 TemplateItem 이므로
            // changed 활성화함.
            filteredSections.forEach {
                // These items are moved into the new section, so they are marked changed before
                // insertion.
                it.changed = true
            }

            // 필터링 결과를 새 섹션 bodyList 앞에 삽입
            parentSection.bodyList.addAll(index = 0, elements = filteredSections)

            // filteredSections 제거
            filteredSections.clear()

            // Index info is sent only when the flag is set and a callback is given.
            if (updateCtg && onUpdateCtgIndex != null) {
                // 카테고리 인덱스 정보 갱신.
                onUpdateCtgIndex.updateCtgIndexInfo(
                    TemplateItem.Location(
                        parentSection.sectionKey, location.sectionIndex, location.itemIndex
                    )
                )
            }
        }

        // With empty sections, later sections are already removed but the clicked section is left
        // uncleared.
        addOrUpdateSectionList(sections = sections)
    }

}
