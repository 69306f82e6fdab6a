package unnamed

import android.graphics.Color
import android.text.TextUtils
import com.minolio.feature.template.data.entity.unit.numberofsales.TNumberOfSalesDiData

fun getTNumberOfSalesUiData(data: TNumberOfSalesDiData?): NumberOfSalesUiData? {
    return data?.let { diData ->
        val numberList: MutableList<Int> = mutableListOf()
        // Only an all-digit label is split into digits, e.g. "1203" becomes [1, 2, 0, 3]. Any
        // other label adds nothing.
        diData.labelText?.takeIf { TextUtils.isDigitsOnly(it) }?.let { digiStr ->
            repeat(digiStr.length) {
                numberList.add(digiStr[it].digitToInt())
            }
        }
        // A null input, a missing or non-numeric label, or an empty label all return null.
        if (numberList.isNotEmpty()) {
            NumberOfSalesUiData(
                numberList = numberList,
                bgColor = diData.bakgrndColrCdVal.toColorIntSafe(Color.parseColor("#222222")),
                textColor = diData.textColrCdVal.toColorIntSafe(Color.parseColor("#FFFFFF")),
                hasUiAnim = diData.hasUiAni.isTrueY()
            ).also {
                it.cornerRound = MallManager.getTopDisplayMall().isEmartMallOrGrocery()
            }
        } else {
            null
        }
    }
}
