/*
 * Holds the review screen's premium-comment state as one ReviewPremiumUiData in premiumUiData.
 * createAndSavePremiumUiData builds that data from the register or modify mode and a minimum text
 * length taken from the alert info, then stores and returns it. updateData replaces the stored
 * data and passes its selection to a callback. isCheckPremium reads the stored selection and is
 * false until one of those two has run.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.PostngCnttAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewModInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel

class PremiumUiStateHolder {
    var premiumUiData: ReviewPremiumUiData? = null

    fun createAndSavePremiumUiData(
        postingType: String,
        regiModType: ReviewArgument.RegiModType,
        regiInfo: ReviewRegiCommonInfo
    ): ReviewPremiumUiData {
        // In MODIFY both flags come from isPremCommentEntryYn; a REGISTER, or modify info that is
        // not a ReviewModInfo, gives false for both.
        val (isCheckEntry, isPremiumEntry) = when (regiModType) {
            ReviewArgument.RegiModType.MODIFY -> {
                val modInfo = regiInfo as? ReviewModInfo
                if (modInfo != null) Pair(modInfo.isPremCommentEntryYn, modInfo.isPremCommentEntryYn) else Pair(false, false)
            }
            ReviewArgument.RegiModType.REGISTER -> Pair(false, false)
        }

        val premiumMinLength = getPremiumMinLength(regiInfo.postngCnttAlertList, postingType)

        val premiumUiData = ReviewPremiumUiData(isCheckEntry, isPremiumEntry, premiumMinLength)
        this.premiumUiData = premiumUiData

        return premiumUiData
    }

    fun getPremiumMinLength(
        alertInfoList: ArrayList<PostngCnttAlertInfo>?,
        postngClsCd: String?
    ): Int {
        // 500 is returned when there is no matching alert, premium message or check list.
        var minCheckMessageLength = 500
        val warningInfo = with(ProdReviewViewModel) { alertInfoList.filterByPostType(postngClsCd) }
        if (warningInfo != null) {
            val premiumInfo = warningInfo.premiumMsg
            if (null != premiumInfo) {
                val reviewChecks = premiumInfo.checkList
                if (null != reviewChecks) {
                    for (reviewCheck in reviewChecks) {
                        // Each txtLength is parsed, and unparsable text counts as 0. The loop
                        // keeps the smaller value, e.g. "300" then "200" gives 200.
                        val len = StringUtils2.toIntDef(reviewCheck.txtLength, 0)
                        if (minCheckMessageLength == 0 || minCheckMessageLength > len) {
                            minCheckMessageLength = len
                        }
                    }
                }
            }
        }
        return minCheckMessageLength
    }

    fun isCheckPremium(): Boolean {
        return premiumUiData?.isSelect ?: false
    }

    fun updateData(data: ReviewPremiumUiData, callback: ParamFunction<Boolean, Unit>) {
        this.premiumUiData = data
        // The data is stored before the callback runs, so isCheckPremium called from inside the
        // callback already sees the new selection.
        callback.invoke(data.isSelect)
    }

}
