/*
 * Keeps the review text UI data most recently built by either factory method, so later queries
 * such as the current text and whether input exists read from it. It also warns through a callback
 * when the typed text reaches the maximum length. It flattens the registration and benefit guide
 * texts into list items.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.review.data.entity.ReviewInfoTxt
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData

class ReviewTextController {
    /**
     * Null until one of the createAndSave methods runs; until then getPostngCntt returns null.
     */
    private var textUiData: ReviewTextUiData? = null

    // 후기 등록 실시간 글자수 체크
    fun checkRealtimeTxt(txtUiData: ReviewTextUiData, popupCallback: (Pair<String, String>) -> Unit) {
        val reviewTxt = txtUiData.postngCntt
        // Fires only on exact equality: with a max of 1000, 1000 characters triggers the popup,
        // while 999 or 1001 do not.
        if (reviewTxt.length == txtUiData.maxPostngCnttCnt) {
            val context = SsgApplication.getContext()
            val popupMsg = context.getString(R.string.product_premium_review_input_limit_cnt, txtUiData.maxPostngCnttCnt)
            popupCallback.invoke(Pair("", popupMsg))
        }
    }

    fun createAndSaveReviewTextUiData(regiModType: ReviewArgument.RegiModType, postingType: String, regiInfo: ReviewRegiCommonInfo, isCheckPremium: Boolean, premiumMinLength: Int): ReviewTextUiData {
        val textUiData = ReviewTextUiData.valueOf(regiModType, postingType, regiInfo, isCheckPremium, premiumMinLength)
        this@ReviewTextController.textUiData = textUiData
        return textUiData
    }

    fun createAndSaveSpecialTextUiData(regiModType: ReviewArgument.RegiModType, postingType: String, attr: ReviewRecomAttrList, maxCnttCnt: String?): ReviewTextUiData {
        val textUiData = ReviewTextUiData.valueOf(regiModType, postingType, attr, maxCnttCnt)
        this@ReviewTextController.textUiData = textUiData
        return textUiData
    }


    fun getPostngCntt() = textUiData?.postngCntt

    // 가이드 아이템 생성 (16: 제목, 17: 설명)
    fun createGuideInfoItems(reviewRegInfoTxt: ReviewInfoTxt?, reviewBenefitInfoTxt: ReviewInfoTxt?): ArrayList<ListItemData> {
        // Order is registration title, its lines, then benefit title and its lines; a null block
        // or field adds nothing, so two null inputs give an empty list.
        val guideList = arrayListOf<ListItemData>()

        // 후기 등록 가이드
        reviewRegInfoTxt?.apply {
            title?.let { guideList.add(ListItemData(16, it)) }
            infoTxt?.let { infoList ->
                for (guide in infoList) {
                    guideList.add(ListItemData(17, guide))
                }
            }
        }
        // 혜택 가이드
        reviewBenefitInfoTxt?.apply {
            title?.let { guideList.add(ListItemData(16, it)) }
            infoTxt?.let { infoList ->
                for (guide in infoList) {
                    guideList.add(ListItemData(17, guide))
                }
            }
        }
        return guideList
    }

    fun isExistInputData() = getPostngCntt().isValid()
}
