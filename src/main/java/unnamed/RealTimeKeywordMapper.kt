/*
 * Maps real-time keyword data to UI items, padding each list to full rows of six, and picks the
 * selected category's keywords into TKeywordUiData.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.keyword.RealTimeKeyword
import com.minolio.feature.template.data.entity.unit.keyword.TKeywordDiData
import unnamed.TKeywordUiData as TkeywordUiData

fun toKeywordUiList(dataList: ArrayList<RealTimeKeyword>?): ArrayList<KeywordUiItem> {
    val list = arrayListOf<KeywordUiItem>()
    dataList?.let { it ->
        it.forEach { item ->
            list.add(KeywordUiItem.getKeywordUiItem(item))
        }
    }
    // Pad with empty keywords up to a multiple of six items
    val modCnt = list.size % 6
    // For example, 14 items give 14 % 6 = 2, so 4 blank keywords are added to reach 18; a null or
    // empty input stays empty.
    if (modCnt != 0) {
        for (i in 1..6 - modCnt) {
            list.add(KeywordUiItem.getKeywordUiItem(RealTimeKeyword()))
        }
    }
    return list
}

fun getTKeywordUiData(data: TKeywordDiData?): TkeywordUiData? {
    data ?: return null
    data.cateList?.let { cateList ->
        var index = 0
        // index tracks the position in cateList, and the first entry matching both selectedType
        // and selectedValue wins; if none matches, the function returns null.
        cateList.forEach { item ->
            if (item.type == data.selectedType && item.value == data.selectedValue) {
                return TkeywordUiData( data.cateList,
                    index,
                    toKeywordUiList(item.rltimeSrchwdBestList),
                    24,
                    data.hasImgRightAngle.isTrueY().not())
            }
            index++
        }
    }
    return null
}
