/*
 * Holds the prepared display values for one compact product row: image, adult badge type, styled
 * name, discount rate, price strings and layout flags, plus a log object that can be set after
 * construction.
 */
package unnamed

import android.text.SpannableStringBuilder

import com.talmetec.reacting.dao.ReactingLogData

data class TMiniItemListUiData(
    val productUnit: ProductUnit,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val itemImgData: ImageUiData,
    val adultDrawableType: OnlyAdultDrawable.DrawableType?,
    val itemNm : SpannableStringBuilder,
    val dcRate: String,
    val price: String,
    val useRounded: Boolean,
    val showOnlyItemPrice: Boolean
) {
    // Not part of equals/hashCode/toString/copy
    var logData:ReactingLogData? = null
}
