package unnamed

import com.minolio.feature.product.review.data.entity.RegExpListItem
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewInfoTxt
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData
import unnamed.MediaInputHelper as ReviewMediaManager

/**
 * 리뷰 스페셜 스텝 데이터 제어 처리 Helper
 */
class SpecialStepDataHelper(
    val myStepPos: Int,
    var regiModType: ReviewArgument.RegiModType
    , val stepData: ReviewRecomAttrList
    , val stepCmmData: ReviewStepCommonUiData
    , val attrMap: HashMap<String, ReviewCommonGrp>?) {

    /** 리뷰 텍스트 정보(상품 리뷰 문구, 꾸미기 문구) 컨트롤 */
    private val textHelper = ReviewTextController()
    /** 리뷰용 미디어 컨트롤 */
    private val mediaHelper = ReviewMediaManager()
    /** 추천 속성 그룹 및 사용자 정보 입력(추가 꾸미기) 컨트롤 */
    private val recomAttrHelper = ReviewAttrGroupManager()
    /** 필수 항목 입력 여부 체크 처리 핸들링 */
    val regiValidHelper = RequiredFieldValidator(myStepPos, textHelper, mediaHelper, recomAttrHelper)
    /** 리뷰 진행 중 재진입 시 기존 데이터 사용하도록 재사용 */
    private val restoreCache = RestoreDataHolder()

    fun addMedias(uploadList:ArrayList<MediaUriHolder>?, type:Int, mediaDataCallback: ParamFunction<in ArrayList<ListItemData>, Unit>) {
        // myStepPos is passed along with the media so that added items are tied to this step.
        mediaHelper.addMedias(uploadList, type, myStepPos, mediaDataCallback::invoke)
    }

    fun checkMediaMaxSize(type:Int): Boolean {
        return mediaHelper.checkMaxSize(type)
    }

    fun checkRealtimeTxt(data: ReviewTextUiData, popupCallback: (Pair<String, String>) -> Unit) {
        textHelper.checkRealtimeTxt(data, popupCallback::invoke)
    }

    fun getGuideInfoItems(reviewRegInfoTxt: ReviewInfoTxt?,reviewBenefitInfoTxt: ReviewInfoTxt?) : ArrayList<ListItemData> {
        return textHelper.createGuideInfoItems(reviewRegInfoTxt, reviewBenefitInfoTxt)
    }

    /**
     * On the first call this builds the list and stores it in restoreCache before returning. While
     * restoreData stays set, later calls return it without rebuilding, so later changes to
     * regiModType or attrMap are not reflected.
     */
    val items: ArrayList<ListItemData> get() {
        // 제품 리뷰에서 재진입 시 기존 데이터 반환하도록 처리
        restoreCache.restoreData?.let {
            LogUtil.i("JDOE_CHECK : SpecialStepDataHelper >> stepPos = $myStepPos >> Restore data")
            return it
        }

        val itemList = arrayListOf<ListItemData>()

        LogUtil.i("JDOE_CHECK : SpecialStepDataHelper >> stepPos = $myStepPos >> Create data")

        // 글자 텍스트 header
        itemList.add(ListItemData(17, textHelper.createAndSaveSpecialTextUiData(regiModType, "80", stepData, stepCmmData.maxCnttCnt)))
        // 글자 텍스트 아래 스페이스
        itemList.add(ListItemData(28, null))

        // 사진 header
        itemList.add(ListItemData(27, mediaHelper.createAndSaveSpecialMediaUiData(regiModType, stepData, stepCmmData.tipNm, stepCmmData.maxPhotoCnttCnt)))
        // 사진 아래 스페이스(30dp)
        itemList.add(ListItemData(18, 30)) // 꾸미기 하단 margin

        // 추천 속성 그룹 생성
        var existAttrItem = false // 꾸미기 항목(추천속성, 입력정보) 항목 추가 여부

        // A null or empty attrMap skips both attribute groups. existAttrItem then stays false, and
        // the shorter 20dp margin is used below.
        attrMap?.let {
            if(!it.isNullOrEmpty()) {
                // 추천 속성 그룹 Key(52) 관련 항목 생성
                val recomItemList = recomAttrHelper.createAndSaveSpecialRecomItems(it["52"])
                // 입력 정보 그룹 Key(60) 관련 항목 생성
                val customInfo = recomAttrHelper.createAndSaveCustomInfoItems(it["60"])

                // 추천 속성 항목이 존재하면 추가
                if(recomItemList.isNotEmpty()) {
                    // Recommended attribute items always come before custom info items. Either
                    // group may be empty on its own.
                    itemList.addAll(recomItemList)
                    existAttrItem = true
                }

                // 입력 정보 항목이 존재하면 추가
                if(customInfo.isNotEmpty()) {
                    itemList.addAll(customInfo)
                    existAttrItem = true
                }
            }
        }

        // 추천 속성이 없는 경우, 추천 속성 Top margin 추가
        if(!existAttrItem) {
            // The margin depends on whether any attribute item was added. It is 20dp when none
            // were added and 30dp otherwise.
            itemList.add(ListItemData(18, 20)) // 추천속성 Top margin(20dp) 추가
        } else {
            itemList.add(ListItemData(18, 30)) // 입력정보 Top margin(30dp) 추가
        }

        // 리뷰 미션 Data 추가
        if(StringUtils.isValid(stepCmmData.rewardGuideTxt)) {
            // The mission row is added only when rewardGuideTxt is valid. The banner row below is
            // always added.
            itemList.add(ListItemData(39, stepCmmData.rewardGuideTxt))
        }
        // 리뷰 배너 Data 추가
        itemList.add(ListItemData(36, stepCmmData.reviewBannerUiData))
        // 리뷰 status 아래 스페이스(10dp)
        itemList.add(ListItemData(18, 10))

        // 생성된 Data 캐싱용 처리
        restoreCache.restoreData = itemList

        return itemList
    }

    fun getMediaDatasToUpload(): ArrayList<BaseMediaItem> {
        return mediaHelper.getMediaUiDatasForUpload()
    }

    /**
     * Returns an empty string when everything passes. The text is checked first, and a null text
     * is treated as "". Photo texts are checked only when the text has no error.
     */
    fun getRegularExpMsg(postngCnttRegExpList: java.util.ArrayList<RegExpListItem>?): String {
        var errorMsg = ""

        // 글자 데이터 정규식 확인
        val checkMsg = RegExpMessageChecker.check(textHelper.getPostngCntt() ?: "", postngCnttRegExpList)
        // 글자 데이터 에러 메시지 생성
        if (checkMsg.isNotEmpty()) {
            errorMsg =  "${ResourceUtil.getString(R.string.prod_review_special_step_click_cntt_error_msg, stepName)} ${checkMsg}"
        } else { // 정상 케이스
            // 사진 데이터 확인
            for((i, v) in mediaHelper.getPhotoCntts().withIndex()) {
                // Stops at the first failing photo. The number shown is 1-based, so a failure at
                // index 0 reports photo 1.
                RegExpMessageChecker.check(v, postngCnttRegExpList).apply {
                    if(isNotEmpty()) {
                        // 해당 사진 번호에 에러 메시지 존재 시 반환 처리
                        errorMsg =  "${ResourceUtil.getString(R.string.prod_review_special_step_click_photocntt_error_msg, stepName, i+1)} $this"
                        return errorMsg
                    }
                }
            }
        }

        return errorMsg
    }

    fun getRequiredMissingMsg(): String {
        // 누락된 필수 항목에 대한 메시지 반환
        return regiValidHelper.getRequiredMissingMsg(stepData.postngCnttAlertList)
    }

    val stepName: String get() {
        // Never null. A missing recomAttrNm gives "", which then appears as-is in the error
        // messages.
        return stepData.recomAttrNm.orEmpty()
    }

    fun isExistInputData(): Boolean {
        return regiValidHelper.isExistInputData()
    }

    /** 지정한 필수 인자값만 충족되었는지 여부 판별
     * @param type 충족 여부를 판별할 타입 **/
    fun passRequiredField(type: String): Boolean {
        LogUtil.i("JDOE_REGI : updateRegiState $type")
        // Checks only the given type. The no-argument overload checks every required field, and
        // both use the same postngCnttAlertList.
        return regiValidHelper.passRequiredField(type, stepData.postngCnttAlertList)
    }

    fun removeMedia(data: BaseMediaItem, uiCallback: ParamFunction<in Int, Unit>) {
        mediaHelper.removeItem(data, uiCallback::invoke)
    }

    fun updateAttr(recomAttrGrpCd: String, recomAttrGrpId: String?, obj: Any?) {
        recomAttrHelper.updateAttr(recomAttrGrpCd, recomAttrGrpId, obj)
    }

    fun updateCustomInfo(data: ReviewCustomInfoInputUiData) {
        recomAttrHelper.updateCustomInfo(data)
    }

    fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData) {
        recomAttrHelper.updateCustomInfo(data)
    }

    /** 모든 필수 인자값을 충족되었는지 여부 판별 **/
    fun passRequiredField(): Boolean {
        LogUtil.i("JDOE_REGI : changeRegiState ")
        return regiValidHelper.passRequiredField(stepData.postngCnttAlertList)
    }

    companion object
}
