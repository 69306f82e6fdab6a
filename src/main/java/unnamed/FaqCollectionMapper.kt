package unnamed

import com.minolio.feature.search.result.data.entity.unit.faqcollection.FaqCollectionDiData
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The FAQ collection of a search result: its title, the "view all" link and one row per question,
 * each row carrying the collection's log for its click. Null when there is no question to show.
 */
fun getFaqCollectionUiData(data: FaqCollectionDiData, reacting: ReactingLogData?): FaqCollectionUiData? {
    val faqList = data.faqList.orEmpty().mapTo(ArrayList()) { item ->
        FaqCollectionItemUiData(item.postngTitleNm, item.linkUrl).apply { this.reacting = reacting }
    }
    if (faqList.isEmpty()) return null
    return FaqCollectionUiData(data.title, data.viewAllUrl, faqList)
}
