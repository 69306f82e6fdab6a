/*
 * Converts family-mall banner entities into UI data. A "width:height" string from the first banner
 * is turned into one Float aspect ratio, and every item uses that ratio.
 */
package unnamed

import com.api.obsano.data.entity.FamilyMallDiData

object FamilyMallMapper {

/**
 * "가로:세로" 형태의 비율 문자열을 계산, 실패 시 기본 비율 반환
 * @param vodPlyRtVal : "2:1" 형태의 비율 값
 */
fun parseRatio(vodPlyRtVal: String?): Float {
    // This default is returned when the input is null, has no second part, or does not parse.
    var ratio: Float = 2.419355f
    if (vodPlyRtVal == null) return ratio

    val tokens: List<String> = vodPlyRtVal.split(":")
    if (tokens.isEmpty()) return ratio

    val a = tokens.safeGet(0)
    val b = tokens.safeGet(1)
    if (a == null || b == null) return ratio

    try {
        // Only the first two tokens are used, so "2:1" gives 2.0 and "2:1:5" also gives 2.0.
        // Non-numeric text throws, and the default is kept.
        ratio = a.toFloat() / b.toFloat()
    } catch (_: Exception) {
    }
    return ratio
}

fun getFamilyMallListUiData(familyMallList: ArrayList<FamilyMallDiData>?): ObsaNoFamilyMallUiData? {
    // Returns null for both a null list and an empty list.
    if (familyMallList.isNullOrEmpty()) return null

    val list = ArrayList<ObsaNoFamilyMallContentUiData>()
    val firstItem = familyMallList.safeGet(0)
    // Only the first item's banrSize is parsed, and that one ratio is shared by all entries.
    val ratio = parseRatio(firstItem?.banrSize)

    for (data in familyMallList) {
        // Null strings become empty, and a literal backslash-n in the title becomes a real line
        // break.
        list.add(
            ObsaNoFamilyMallContentUiData(
                banrRplcText = data.banrRplcText ?: "",
                linkUrl = data.linkUrl ?: "",
                advertYn = data.advertYn.isTrueY(),
                banrId = data.banrId ?: "",
                banrImgNm = data.banrImgNm ?: "",
                banrTitleNm = (data.banrTitleNm ?: "").replace("\\n", "\n"),
                aspectRatio = ratio
            )
        )
    }

    return ObsaNoFamilyMallUiData(list)
}
}
