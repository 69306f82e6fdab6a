package unnamed

/**
 * 섹션 키 할당 및 리스트 아이템 섹션 그룹화 유틸리티.
 *
 * [assignSectionKey]를 호출하면 tareaCd 값을 기준으로 섹션 키를 반환한다.
 * 같은 tareaCd가 연속되면 동일 키, tareaCd가 바뀌면 새 키를 할당한다.
 *
 * [mapToSection]을 호출하면 holderList를 tareaCd 기준으로 [SectionData]로 묶어 반환한다.
 */
class SectionGrouper {
    private val sectionKeys: ArrayList<Int> = ArrayList()
    private var lastTareaCd: String = ""

    /**
     * [tareaCd] 값을 기준으로 섹션 키를 반환한다.
     * 같은 tareaCd가 연속되면 동일 키, tareaCd가 바뀌면 새 키를 할당한다.
     * tareaCd가 비어있으면 이전 섹션 키를 유지한다.
     */
    fun assignSectionKey(tareaCd: String): Int {
        val lastKey = sectionKeys.lastOrNull()
        val sectionKey = if (lastKey == null) {
            // 키가 없으면 섹션 0번 할당
            sectionKeys.add(0)
            0
        } else if (tareaCd.isNotEmpty() && lastTareaCd != tareaCd) {
            // tareaCd가 명시적으로 바뀌면 새 키 생성
            val newKey = lastKey + 1
            sectionKeys.add(newKey)
            newKey
        } else {
            // 같은 tareaCd이거나 tareaCd가 비어있으면 동일 섹션 유지
            lastKey
        }
        // tareaCd가 비어있지 않을 때만 lastTareaCd 업데이트
        if (tareaCd.isNotEmpty()) {
            lastTareaCd = tareaCd
        }
        return sectionKey
    }

    /**
     * [assignSectionKey]로 할당된 섹션 키 목록을 반환한다.
     */
    fun getSectionKeyList(): List<Int> = sectionKeys.toList()

    /**
     * [holderList]의 각 항목에서 [getTareaCd] 람다로 tareaCd를 추출하여
     * 섹션 키를 할당하고 [SectionData] 리스트로 변환한다.
     */
    fun mapToSection(
        holderList: ArrayList<HolderInfo>,
        getTareaCd: HolderInfo.() -> String?,
    ): ArrayList<SectionData> {
        // State carries over between calls; without reset() keys continue from the last run.
        val sectionDataList = ArrayList<SectionData>()
        for (holder in holderList) {
            // A null tareaCd counts as blank and joins the current section.
            val sectionKey = assignSectionKey(holder.getTareaCd() ?: "")
            // Keys never decrease, so any match is the last section.
            val sectionData = sectionDataList.find { it.sectionKey == sectionKey }
                ?: SectionData(ArrayList()).apply { this.sectionKey = sectionKey }.also { sectionDataList.add(it) }
            sectionData.bodyList.add(holder)
        }
        return sectionDataList
    }

    /**
     * 섹션 키 목록과 tareaCd 추적을 초기화한다.
     */
    fun reset() {
        sectionKeys.clear()
        lastTareaCd = ""
    }
}
