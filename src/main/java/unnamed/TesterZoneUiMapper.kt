/*
 * Converts tester-zone display data into UI data. getTTesterZoneUiData checks the promotion list
 * and decides on horizontal scrolling. It then passes each promotion, with the zone-level image
 * and text colour, to createPromUi. createPromUi works out the end time, the open flag and the
 * date text, and prefers the zone image over the promotion's own button image when it is valid.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneContentDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneDiData
import unnamed.ImageUiData as ImageData
import unnamed.StringUtils.isValid
import unnamed.StringUtils.toColorIntSafe

private fun createPromUi(
    prom: TTesterZoneContentDiData,
    btnBgImgServer: String,
    btnTextColor: Int,
    isSwipe: Boolean,
    index: Int,
    reactingLogData: ((Int, TTesterZoneContentDiData) -> ReactingLogData?)
): TesterZoneContentUiData {

    /**
     * Expire 유효한 시간값
     */
    val enfcEndMillis = TesterZoneContentUiData.getEndMillis(prom.promEnfcEndDts)

    // isOpen takes this value, which is true only when getRemainMillis gives more than zero.
    val isExpire = TesterZoneContentUiData.getRemainMillis(enfcEndMillis) > 0L

    /**
     * Expire 시간 노출
     */
    val enfcEndDate = TesterZoneContentUiData.makeDate(enfcEndMillis)

    /**
     * Prom 데이터
     */
    val promData = TesterZoneContentUiData(
        endMillis = enfcEndMillis,
        endDate = enfcEndDate,
        isOpen = isExpire,
        isSwipe = isSwipe,
        btnNm = prom.btnNm.orEmpty(),

        imgFileNm = ImageData.createBuilder(prom.imgFileNm)
            .useRandomPlaceHolder()
            .removeDefaultReplaceText()
            .build(),
        btnBgImg = ImageData.createBuilder(if (isValid(btnBgImgServer)) btnBgImgServer else prom.btnBgImg).build(),
        btnTextColor = btnTextColor,
        lnkdUrl = prom.lnkdUrl.orEmpty(),
        promId = prom.promId.orEmpty(),
        promNm = prom.promNm.orEmpty(),
        imgRplcTextNm = prom.imgRplcTextNm.orEmpty(),
    )
    // Log data is set after the item is built, from the caller's function with the item's index,
    // and may be null.
    promData.logData = reactingLogData.invoke(index, prom)

    return promData
}

fun getTTesterZoneUiData(data: TTesterZoneDiData, defaultSwipe: Boolean, reactingLogData: ((Int, TTesterZoneContentDiData) -> ReactingLogData?)): TTesterZoneUiData? {

    val prompList = data.prompList
    // A null or empty promotion list yields no UI data at all.
    if (prompList.isNullOrEmpty()) {
        return null
    }

    val result = ArrayList<TesterZoneContentUiData>()
    val isSwipe = defaultSwipe || data.hasHoriScroll.isTrueY()
    // True only when swipe is wanted, either by the caller or by the data's hasHoriScroll flag,
    // and there are at least two promotions. For example, a swipe request with one promotion gives
    // false. Each item receives this value as its isSwipe.
    val horizontalScroll = isSwipe && prompList.size > 1

    prompList.forEachIndexed { index, prom ->
        result.add(createPromUi(prom, data.imgFileNm.orEmpty(), toColorIntSafe(data.textColrCdVal, -1), horizontalScroll, index, reactingLogData))
    }

    // One entry is added per promotion, so after the early return the list here is never empty.
    return if (result.isNotEmpty()) TTesterZoneUiData(result, horizontalScroll) else null
}
