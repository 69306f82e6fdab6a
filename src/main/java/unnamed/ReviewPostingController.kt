/*
 * Adapts a review being registered or modified to the ReviewMediaView interface by forwarding each
 * call to one of five helpers: star, text, media, attribute group and premium. The required-field
 * checker is built over those same helper instances, so validation and request building see
 * whatever the update methods changed. getItems builds the screen's row list once and caches it in
 * dataStore; its createAndSave calls fill the helpers and it sets rewardData. The registration or
 * modification mode decides the fresh-item data and which identifiers go into the request.
 * Companion functions look up alert messages and attribute groups in lists from regiInfo.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.PostngCnttAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import com.minolio.feature.product.review.data.entity.ReviewModInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData
import unnamed.MediaInputHelper as ReviewMediaManager

internal class ReviewPostingController(
    override val myPostingType: String,
    val regiModType: ReviewArgument.RegiModType,
    val regiInfo: ReviewRegiCommonInfo,
    val promId: String?,
) : ReviewMediaView {
    private val starHelper = ReviewStarStateHolder()
    private val guideHelper = ReviewTextController()
    private val mediaHelper = ReviewMediaManager()
    private val customInfoHelper = ReviewAttrGroupManager()
    private val premiumHelper = PremiumUiStateHolder()

    /**
     * Shares the helper instances above instead of copying them, so checks and createParameter
     * read the live star, text, media, attribute and premium state.
     */
    private val fieldValidator = RequiredFieldChecker(starHelper, guideHelper, mediaHelper, customInfoHelper, premiumHelper)

    /**
     * Each read builds a new map holding the media helper's video list under one fixed key;
     * photoItems below does the same with the photo list.
     */
    override val videoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>
        get() = LinkedHashMap<String, ArrayList<BaseMediaItem>>().apply { put("", mediaHelper.videoItems) }

    override val photoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>
        get() = LinkedHashMap<String, ArrayList<BaseMediaItem>>().apply { put("", mediaHelper.photoItems) }

    override val starPosition: Int
        get() = starHelper.getStarPosition()

    /**
     * Falls back to 0 when the premium helper holds no UI data.
     */
    override val premiumMinLen: Int
        get() = premiumHelper.premiumUiData?.premiumMinLength ?: 0

    override val isExistInputData: Boolean
        get() = fieldValidator.isExistInputData()
    override val requiredMissingMsg: String
        get() = fieldValidator.getRequiredMissingMsg()

    override val guideInfoItems: ArrayList<ListItemData>
        get() = guideHelper.createGuideInfoItems(regiInfo.reviewRegInfoTxt, regiInfo.reviewBenefitInfoTxt)

    /**
     * Assigned only inside getItems when the list is first built, so it stays null until then and
     * is not reassigned when the cached list is returned.
     */
    override var rewardData: RewardData? = null
        private set

    override val mediaDatasToUpload: ArrayList<BaseMediaItem>
        get() = mediaHelper.getMediaUiDatasForUpload()

    override val postingType: String
        get() = myPostingType

    override val isRecomExpsrYn: Boolean
        get() = regiInfo.recomExpsrYnFlag
    override val regularExpMsg: String
        get() {
            // A missing text is checked as an empty string, so the regex message check always
            // receives a non-null value.
            val postngCntt = guideHelper.getPostngCntt() ?: ""
            return RegExpMessageChecker.check(
                postngCntt,
                regiInfo.postngCnttRegExpList
            )
        }

    /**
     * Only a registration whose info is a ReviewRegiInfo has fresh-item data; modification, or any
     * other info subtype, gives null. updateStar reads this on every call.
     */
    override val frechhItemClm: ReviewFreshItemClm?
        get() =
            when (regiModType) {
                ReviewArgument.RegiModType.REGISTER ->
                    (regiInfo as? ReviewRegiInfo)?.freshItemClm

                ReviewArgument.RegiModType.MODIFY ->
                    null
            }

    /**
     * Always -1.
     */
    override fun getCurStepPosition(): Int = -1

    override val isRegiOnlyStar: Boolean
        get() = regiInfo.evalOnlyYnFlag

    override val mediaGuideImgUrl: String
        get() = ""

    override fun addMedias(
        uploadList: ArrayList<MediaUriHolder>?,
        type: Int,
        mediaDataCallback: ParamFunction<ArrayList<ListItemData>, Unit>
    ) {
        mediaHelper.addMedias(uploadList, type) { mediaDataCallback.invoke(it) }
    }

    override fun checkMediaMaxSize(type: Int): Boolean {
        return mediaHelper.checkMaxSize(type)
    }

    override fun checkRealtimeTxt(
        data: ReviewTextUiData,
        popupCallback: ParamFunction<Pair<String, String>, Unit>
    ) {
        guideHelper.checkRealtimeTxt(data) { popupCallback.invoke(it) }
    }

    /**
     * Both when branches apply their fields to the same RegiArgument and return it. Registration
     * adds the order number and order item sequence. Modification adds postngId, using an empty
     * string for a null id, and leaves it unset if regiInfo is not a ReviewModInfo.
     */
    override fun createParameter(): RequestParams {
        return fieldValidator.createParameter(
            RequiredFieldChecker.RegiArgument(
                postingType = myPostingType,
                siteNo = regiInfo.siteNo,
                recomExpsrYn = regiInfo.recomExpsrYn,
                itemId = regiInfo.itemId,
                uitemId = regiInfo.uitemId,
                inqSalestrNo = regiInfo.inqSalestrNo,
                infloSiteNo = regiInfo.infloSiteNo,
                promId = promId,
            ).let { argument ->
                when (regiModType) {
                    ReviewArgument.RegiModType.REGISTER -> {
                        argument.apply {
                            this.ordNo = regiInfo.ordNo
                            this.ordItemSeq = regiInfo.ordItemSeq
                        }
                    }

                    ReviewArgument.RegiModType.MODIFY -> {
                        argument.apply {
                            (regiInfo as? ReviewModInfo)?.let {
                                postngId = it.postngId ?: ""
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Overload that also passes a field type to the checker, ahead of the same posting type,
     * star-only flag, recommendation flag and alert list that the no-argument overload sends.
     */
    override fun passRequiredField(type: String): Boolean {
        LogUtil.infoDefault("DEVTAG_REGI : updateRegiState $type")
        return fieldValidator.passRequiredField(
            type,
            myPostingType,
            isRegiOnlyStar,
            isRecomExpsrYn,
            regiInfo.postngCnttAlertList
        )
    }

    override fun removeMedia(data: BaseMediaItem, uiCallback: ParamFunction<Int, Unit>) {
        mediaHelper.removeItem(data) { uiCallback.invoke(it) }
    }

    override fun updateAttr(
        recomAttrGrpCd: String,
        recomAttrGrpId: String?,
        attrCodes: Any?,
    ) {
        customInfoHelper.updateAttr(recomAttrGrpCd, recomAttrGrpId, attrCodes)
    }

    override fun updateCustomInfo(data: ReviewCustomInfoInputUiData) {
        customInfoHelper.updateCustomInfo(data)
    }

    override fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData) {
        customInfoHelper.updateCustomInfo(data)
    }

    override fun updatePremium(
        selected: Boolean
    ): ReviewPremiumUiData? {
        // With no premium data this does nothing and returns null. Otherwise the selection flag is
        // set on the held object itself before it is returned.
        premiumHelper.premiumUiData?.isSelect = selected
        return premiumHelper.premiumUiData
    }

    override fun updatePremium(
        data: ReviewPremiumUiData,
        callback: ParamFunction<Boolean, Unit>
    ) {
        premiumHelper.updateData(data) { callback.invoke(it) }
    }

    override fun updateStar(
        data: Int,
        freshCallback: ParamFunction<ReviewFreshItemClm, Unit>
    ) {
        // The fresh-item data is recomputed from regiModType and regiInfo on each call and passed
        // along with the new star value.
        starHelper.updateStar(
            data,
            frechhItemClm,
            freshCallback = { freshCallback.invoke(it) })
    }

    override fun passRequiredField(): Boolean {
        LogUtil.infoDefault("DEVTAG_REGI : changeRegiState ")
        return fieldValidator.passRequiredField(
            myPostingType,
            isRegiOnlyStar,
            isRecomExpsrYn,
            regiInfo.postngCnttAlertList
        )
    }

    /*
    * 이전에 만든 목록이 있으면 그대로 반환하고, 없으면 새로 만들어 저장한 뒤 반환한다.
    * */
    override fun getItems(
        selectedStarPos: Int
    ): ArrayList<ListItemData> {
        // Once a list has been saved, later calls return it unchanged, even when selectedStarPos
        // differs from the first call.
        dataStore.restoreData?.let {
            LogUtil.verboseDefault("DEVTAG_CHECK : PostingDataHelper >> restore data")
            return it
        }

        // Both attribute groups are looked up in regiInfo by group code and stored in the
        // attribute helper; an empty result adds no rows below.
        val recomAttrs = customInfoHelper.createAndSaveRecomItems(ReviewAttrHelper.getAttrGroup(this.regiInfo, "20"))
        val customInfoItems= customInfoHelper.createAndSaveCustomInfoItems(ReviewAttrHelper.getAttrGroup(this.regiInfo, "60"))
        // Created before the text row because that row needs the premium selection flag and
        // minimum length.
        val premiumData = premiumHelper.createAndSavePremiumUiData(myPostingType, regiModType, regiInfo)
        this.rewardData = RewardData(regiInfo.rewardInfo)

        // Rows are added in a fixed order. The finished list is stored in dataStore by the
        // trailing apply, which is what makes later calls take the early return above.
        return ArrayList<ListItemData>().apply {
            // 1. 별점
            add(ListItemData(16, starHelper.getStarUiData(regiModType, regiInfo, selectedStarPos)))

            // 2. 추천 속성
            if (recomAttrs.isNotEmpty()) {
                addAll(recomAttrs)
            }

            // 3. 텍스트
            add(ListItemData(17, guideHelper.createAndSaveReviewTextUiData(
                regiModType, myPostingType, regiInfo, premiumData.isSelect, premiumData.premiumMinLength
            )))

            // 4. 첨부
            if (this@ReviewPostingController.isRecomExpsrYn) {
                // Both media rows are added only when the recommendation exposure flag is set.
                add(ListItemData(28, null))
                add(ListItemData(27, mediaHelper.createAndSaveMediaUiDatas(regiModType, regiInfo)))

            }

            // 5. 구분선 (맞춤 정보가 있으면 31, 없으면 20)
            val lineValue = if (customInfoItems.isNotEmpty()) 31 else 20
            add(ListItemData(18, lineValue))

            // 5-1. 특화 속성
            if (customInfoItems.isNotEmpty()) {
                addAll(customInfoItems)
            }

            // 6. 프리미엄 상품평 정보
            if (isRecomExpsrYn && isPremiumEntryPossible()) {
                add(
                    ListItemData(
                        29,
                        premiumData
                    )
                )
            }

            // 7. 프리미엄 리뷰 코너 배너
            regiInfo.prmReviewCornr?.let { prmReviewCornr ->
                if (prmReviewCornr.bnrImg.isNullOrEmpty().not()) {
                    // The banner row is skipped when the corner is null or its image is null or
                    // empty.
                    add(ListItemData(30, prmReviewCornr))
                }
            }

            // 8. eventList
            regiInfo.eventList?.let {
                // The single else branch keeps the list only if it is non-empty, so an empty or
                // null event list adds no rows.
                val eventData = when {
                    else -> it.takeIf {
                        it.isNotEmpty()
                    }
                }
                eventData?.forEach {
                    add(ListItemData(31, it))
                }

            }

            // 9. EndCell
            add(ListItemData(18, 20))
        }.apply { dataStore.restoreData = this }
    }

    /**
     * Holds the saved row list between getItems calls. It is initialized during construction,
     * before any method can run.
     */
    private val dataStore = RestoreDataHolder()

    fun isPremiumEntryPossible(): Boolean {
        return regiInfo.isPremCommEntryPsblYn
    }

    companion object {
        /**
         * Finds the first alert whose postngClsCd matches postType, then returns its premium
         * message when isPremium is true and its public message otherwise. A null list or no match
         * gives null.
         */
        fun filter(
            list: ArrayList<PostngCnttAlertInfo>?,
            postType: String?,
            isPremium: Boolean
        ): ReviewAlertInfo? {
            return if (isPremium) findPostngCnttAlert(list, postType)?.premiumMsg
            else findPostngCnttAlert(list, postType)?.pubilcMsg
        }

        fun filter(
            list: ArrayList<ReviewCommonGrp>?,
            attrGroup: String
        ): ReviewCommonGrp? {
            // Returns the first group whose viewType equals attrGroup, or null for a null list or
            // no match.
            return list?.firstOrNull { it.viewType == attrGroup }
        }

        fun findPostngCnttAlert(
            list: ArrayList<PostngCnttAlertInfo>?,
            postType: String?
        ): PostngCnttAlertInfo? {
            // When several entries share the code, only the first one is ever returned.
            return list?.firstOrNull { it.postngClsCd == postType }
        }
    }
}
