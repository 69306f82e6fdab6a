/*
 * Extensions on PrdInfoItem that read its txtInfoList to derive a box or timer flag, a view type,
 * text UI data and spannable text, plus a list wrapper into UI data.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoTxtItem

/**
 * A null txtInfoList counts as not a box.
 */
fun PrdInfoItem.isTxtBox(): Boolean =
    txtInfoList?.findTxtType("box") ?: false

fun PrdInfoItem.getTxtBoxUrl(): PrdInfoTxtItem? =
    txtInfoList?.searchTxtBoxUrl()

fun PrdInfoItem.getViewType(): Int {
    // The box flag alone picks 215 over 115.
    return if( isTxtBox() ) 215 else
        115
}

fun PrdInfoItem.isTimer(): Boolean =
    txtInfoList?.findTxtTypeAll("timer") ?: false

fun PrdInfoItem.toTimerTxtUiData(): CountdownDisplay.TimerTextUiData =
    getTimerTxtUiData(txtInfoList)

fun PrdInfoItem.spanFullTxt(textUnit : Int = 2) =
    makeSpannable(fullTxt, txtInfoList, textUnit)

/**
 * Every element gets the same reactingTxt.
 */
fun ArrayList<PrdInfoItem>.getUiDatas(reactingTxt: String = ""): ArrayList<PrdInfoUiData>? {
    val uiArray = arrayListOf<PrdInfoUiData>()
    for (info in this) {
        uiArray.add(PrdInfoUiData(info.getViewType(), info, reactingTxt))
    }
    // An empty receiver yields null rather than an empty list.
    return if(uiArray.size <= 0) null else uiArray
}
