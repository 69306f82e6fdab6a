/*
 * Maps related-search data to UI data, keeping only non-null entries with non-empty text. It
 * returns null when none remain, including when the source list is null.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.srchrelation.SrchRelationDiData

fun getSrchRelationUiData(data: SrchRelationDiData): SrchRelationUiData? {
    val list: ArrayList<SrchRelationItemUiData> = ArrayList<SrchRelationItemUiData>()
    data.srchrlList?.forEach {
        if (it != null && !it.text.isNullOrEmpty()) {
            list.add(SrchRelationItemUiData(it))
        }
    }
    return if (list.isNotEmpty()) {
        SrchRelationUiData(list)
    } else {
        null
    }
}
