/*
 * Hands out consecutive section numbers from zero for non-empty holder lists; resetSection
 * restarts numbering.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import unnamed.SectionInfoFactory as SectionInfoConverter

/* Section 시작 번호 셋팅 */
class SectionCounter {
    private var initialSection: Int = 0 //시작 section 값

    private val sectionCounter = AtomicInteger(initialSection)

    fun getSectionInfo(holderInfoList: ArrayList<HolderInfo>): SectionData? {
        return if (holderInfoList.isEmpty()) {
            null
        } else {
            // getAndIncrement gives the first call 0 and the next 1; empty lists take no number.
            SectionInfoConverter.toSectionInfo(holderInfoList, sectionCounter.getAndIncrement())
        }
    }

    fun resetSection() {
        sectionCounter.set(initialSection)
    }
}
