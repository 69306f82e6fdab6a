/*
 * Maps template popup data into UI models. A popup unit's banner list becomes PopupItemDiData
 * entries of TEMPLATE type, and a reservation shipping popup becomes an RsvtPopup with titles and
 * up to two buttons. Missing strings become empty strings, and button colors fall back to fixed
 * default colors, so the UI models carry no null titles or labels.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.api.launch.option.data.PopupItemDiData
import com.minolio.feature.template.data.entity.unit.popup.TPopupUnitDiData
import com.minolio.feature.template.data.entity.unit.popup.TRsvtShppImpPopupButtonDiData
import com.minolio.feature.template.data.entity.unit.popup.TRsvtShppImpPopupDiData

private fun TRsvtShppImpPopupButtonDiData?.toButtonUiData(): ItemData.RsvtPopup.Button? {
    if (this == null) return null

    val buttonType = findButtonType(this.type)
    return ItemData.RsvtPopup.Button(
        buttonType,
        this.title ?: "",
        StringUtils2.toColorIntSafe(this.bakgrndColrCdVal, Color.parseColor("#e5e5e5")),
        StringUtils2.toColorIntSafe(this.textColrCdVal, Color.parseColor("#222222")),
        this.lnkdUrl ?: "",
    )
}

/**
 * An unknown or null type falls back to DELIVERY rather than failing.
 */
private fun findButtonType(type: String?): ItemData.RsvtPopup.ButtonType {
    return ItemData.RsvtPopup.ButtonType.entries.firstOrNull { it.type == type } ?: ItemData.RsvtPopup.ButtonType.DELIVERY
}

private fun BannerList.toPopupItem(): PopupItemDiData {
    return PopupItemDiData().also {
        it.type = PopupItemDiData.POPUP_TYPE.TEMPLATE
        it.title = this.title
        it.desc = this.desc
        it.endDts = this.endDts
        it.imgFileNm = this.imgFileNm
        it.lnkdType = this.lnkdType
        it.lnkdUrl = this.lnkdUrl
        it.newYn = this.newYn
        it.bakgrndColrCdVal = this.bakgrndColrCdVal
        it.banrRplcTextNm = this.banrRplcTextNm
        it.maiTitleNm1 = this.maiTitleNm1
        it.maiTitleNm2 = this.maiTitleNm2
        it.subtitlNm1 = this.subtitlNm1
        it.subtitlNm2 = this.subtitlNm2
    }
}

fun getTPopupUnitUiData(areaItem: TPopupUnitDiData, logData: ReactingLogData? = null): ItemData.PopupUnit? {
    // Returns null both for a missing or empty banner list and for a list holding only null
    // entries, so callers never receive an empty unit.
    if (areaItem.banrList.isNullOrEmpty()) {
        return null
    }
    val popupItems = ArrayList<PopupItemDiData>()
    areaItem.banrList.forEach { node ->
        node?.let {
            popupItems.add(node.toPopupItem())
        }
    }

    if (popupItems.isEmpty()) {
        return null
    }

    return ItemData.PopupUnit(
        items = popupItems,
        logData = logData,
    )
}

fun getTRsvtShppImpPopupUiData(areaItem: TRsvtShppImpPopupDiData?, logData: ReactingLogData? = null): ItemData.RsvtPopup? {
    if (areaItem == null) return null
    // Buttons come from the first two btnList slots. Each safeGet result passes through
    // toButtonUiData, which turns a null entry into a null button.
    return ItemData.RsvtPopup(
        areaItem.maiTitleNm1 ?: "",
        areaItem.maiTitleNm2 ?: "",
        areaItem.subtitlNm1 ?: "",
        areaItem.btnList.safeGet(0).toButtonUiData(),
        areaItem.btnList.safeGet(1).toButtonUiData(),
        logData,
    )
}
