/*
 * Holds the limits, guide texts and current text of the review text input. Two factories fill it:
 * one from the common registration info, the other from a single recommended attribute. Both start
 * from the constructor defaults and set the limits, hint and guide texts. Only modify mode loads
 * existing text; register mode leaves postngCntt as an empty string.
 */
package com.minolio.feature.product.review.presentation.uidata

import android.text.SpannableStringBuilder

import com.minolio.feature.product.review.data.entity.ReviewModInfo
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument.RegiModType
import unnamed.ReviewTextFormatter
import unnamed.toIntDef

data class ReviewTextUiData(
    var maxPostngCnttCnt: Int = DEFAULT_MAX_INPUT_CNT,
    var minPostngCnttCnt: String? = null,
    var hintTxt: SpannableStringBuilder? = null,
    var reviewTopTxt: ArrayList<String>? = null,
    var reviewBottomTxt: ArrayList<String>? = null,
    var isRecomExpsrYn: Boolean = true,
    var recomExpsrYnMsg: String? = null,
    var recomExpsrYnEmphasisMsg: String? = null,
    var postingType: String = "10",
    var postngCntt: String = "",
    var isInitialize: Boolean = false,
) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; neither
     * factory sets it, so it stays 0 unless a caller assigns it.
     */
    var minPremiumCnttCnt: Int = 0

    companion object {

        const val DEFAULT_MAX_INPUT_CNT = 2000

        // Minimum length taken from the first check item of the first alert entry.
        fun ReviewRecomAttrList.getMinCnttCnt(): String? = postngCnttAlertList?.takeIf { it.isNotEmpty() }?.let { cnttAlertList ->
            cnttAlertList[0]?.pubilcMsg?.checkList?.takeIf { it.isNotEmpty() }?.let {
                // A null or empty alert list or check list, or a null first entry at either level,
                // gives null.
                it[0]?.txtLength
            }
        }

        fun valueOf(regiModType: RegiModType, postingType: String, regInfo: ReviewRegiCommonInfo, isCheckPremium: Boolean, premiumMinLength: Int) =
            ReviewTextUiData().also {
                it.maxPostngCnttCnt = regInfo.getMaxPostngCnttCnt(DEFAULT_MAX_INPUT_CNT)
                // With the premium check on, the caller's premium length replaces the server
                // minimum: premiumMinLength 300 gives "300" whatever regInfo holds.
                it.minPostngCnttCnt = if (isCheckPremium) premiumMinLength.toString() else regInfo.minPostngCnttCnt
                it.hintTxt = ReviewTextFormatter.convertUiHintTxt(regInfo.placeholderList)
                it.reviewTopTxt = regInfo.reviewTopTxt
                it.reviewBottomTxt = regInfo.reviewBottomTxt
                it.isRecomExpsrYn = regInfo.recomExpsrYnFlag
                it.recomExpsrYnMsg = regInfo.recomExpsrYnMsg
                it.recomExpsrYnEmphasisMsg = regInfo.recomExpsrYnEmphasisMsg
                it.postingType = postingType

                when (regiModType) {
                    RegiModType.REGISTER -> {}
                    RegiModType.MODIFY -> {
                        // Only a ReviewModInfo carries existing text; any other info type in
                        // modify mode leaves postngCntt empty.
                        if (regInfo is ReviewModInfo) {
                            it.postngCntt = regInfo.postngCntt ?: ""
                        }
                    }
                }
            }


        fun valueOf(regiModType: RegiModType, postingType: String, attr: ReviewRecomAttrList, maxCnttCnt: String?) =
            ReviewTextUiData().also {
                // The maximum comes from the caller's string, with DEFAULT_MAX_INPUT_CNT (2000)
                // passed as the fallback, not from the attribute.
                it.maxPostngCnttCnt = maxCnttCnt.toIntDef(DEFAULT_MAX_INPUT_CNT)
                it.minPostngCnttCnt = attr.getMinCnttCnt()
                it.hintTxt = ReviewTextFormatter.convertUiHintTxt(attr.placeholderList)
                // The attribute description, when present, becomes the only top text. Bottom text
                // and the exposure fields keep their defaults: null bottom text and isRecomExpsrYn
                // true.
                it.reviewTopTxt = attr.recomAttrDesc?.let { desc -> arrayListOf(desc) }
                it.postingType = postingType

                when (regiModType) {
                    RegiModType.REGISTER -> {}
                    RegiModType.MODIFY -> {
                        // Modify mode preloads the text already written for this attribute, using
                        // an empty string when it is null.
                        it.postngCntt = attr.especRecomWrtCntt ?: ""
                    }
                }
            }
    }
}
