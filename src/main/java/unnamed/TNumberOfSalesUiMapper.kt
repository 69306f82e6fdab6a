/*
 * Turns the sales-count entity into UI data by splitting an all-digit label into single digits.
 * Background and text colors come from hex codes, with fixed fallbacks. It returns null for null
 * input, or when the label is missing, not all digits, or empty.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import com.minolio.feature.template.data.entity.unit.numberofsales.TNumberOfSalesDiData
import unnamed.TNumberOfSalesUiData as NumberOfSalesUiData

fun getTNumberOfSalesUiData(data: TNumberOfSalesDiData?): NumberOfSalesUiData? {
    return data?.let { diData ->
        val numberList: ArrayList<Int> = arrayListOf()
        // For example, "1203" yields [1, 2, 0, 3], while "12a" fails the digit check and leaves
        // the list empty.
        diData.labelText?.takeIf { TextUtils.isDigitsOnly(it) }?.let { digiStr ->
            repeat(digiStr.length) {
                numberList.add(digiStr[it].digitToInt())
            }
        }
        if (numberList.isNotEmpty()) {
            NumberOfSalesUiData(
                counts = numberList,
                backColor = diData.bakgrndColrCdVal.toColorIntSafe(Color.parseColor("#222222")),
                textColor = diData.textColrCdVal.toColorIntSafe(Color.parseColor("#FFFFFF")),
                hasAnimation = diData.hasUiAni.isTrueY()
            ).also {
                it.isCornerRound = MallManager.getTopDisplayMall().isEmartMallOrGrocery()
            }
        } else {
            null
        }
    }
}
