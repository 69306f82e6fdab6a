package unnamed

import android.util.ArrayMap
import com.minolio.feature.product.review.data.entity.PostngCnttAlertInfo
import com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel
import unnamed.StringUtils2 as ValidUtil
import unnamed.MediaInputHelper as ReviewMediaManager

/**
 * 리뷰 등록 시 reqd 관련 체크 주요 Helper
 */
class RequiredFieldChecker(
    private val starHelper: ReviewStarStateHolder,
    private val textHelper: ReviewTextController,
    private val mediaHelper: ReviewMediaManager,
    private val attrHelper: ReviewAttrGroupManager,
    private val premiumHelper: PremiumUiStateHolder,
) {
    /**
     * Cache of missing-input messages keyed by the KEY_MSG_* constants, where an empty string
     * means that group is satisfied. It is filled once and then only the entry touched by an event
     * is rewritten, so stale entries persist until their event fires.
     */
    val messages = ArrayMap<String, String>()

    data class RegiArgument(
        val postingType: String,
        val siteNo: String?,
        val recomExpsrYn: String?,
        var ordNo: String? = null,
        var ordItemSeq: String? = null,
        val itemId: String?,
        val uitemId: String?,
        val inqSalestrNo: String?,
        val infloSiteNo: String?,
        var postngId: String = "",
        var promId: String? = null
    )

    /**
     * 리뷰 등록 정보를 담은 RequestParam 데이터를 생성하여 반환
     */
    fun createParameter(regiArg: RegiArgument): RequestParams2 {
        return RequestParams2.create().apply {
            put("postngClsCd", regiArg.postingType)
            put("siteNo", regiArg.siteNo)
            put("itemId", regiArg.itemId)
            put("uitemId", regiArg.uitemId)
            put("recomExpsrYn", regiArg.recomExpsrYn)

            // 널러블한 정보는 valid 체크를 넣어야 함
            if (ValidUtil.isValid(regiArg.inqSalestrNo)) put("inqSalestrNo", regiArg.inqSalestrNo)
            if (ValidUtil.isValid(regiArg.infloSiteNo)) put("infloSiteNo", regiArg.infloSiteNo)
            if (ValidUtil.isValid(regiArg.ordNo)) put("ordNo", regiArg.ordNo)
            if (ValidUtil.isValid(regiArg.ordItemSeq)) put("ordItemSeq", regiArg.ordItemSeq)
            if (ValidUtil.isValid(regiArg.postngId)) put("postngId", regiArg.postngId)
            if (ValidUtil.isValid(regiArg.promId)) put("promId", regiArg.promId)

            // The star position is zero-based, so position 0 is sent as "1" and position 4 as "5".
            put("qualityEval", (starHelper.getStarPosition() + 1).toString())
            if (ValidUtil.isValid(textHelper.getPostngCntt())) put("postngCntt", textHelper.getPostngCntt()) // 텍스트

            // 프리미엄 활성 체크 여부
            put("premCommentEntryYn", if (premiumHelper.isCheckPremium()) "Y" else "N")

            // 이미지가 있는 경우에만 추가
            mediaHelper.getPhotoParameter().also { photo ->
                put("imgBeingYn", photo.imgBeingYn)
                // Empty file name or URL lists are left out instead of sent empty.
                photo.fileNames?.takeIf { it.size() > 0 }?.let { put("fileNames", it) }
                photo.urls?.takeIf { it.size() > 0 }?.let { put("urls", it) }
            }

            // 동영상이 있는 경우는 vod_being 과 여러 url 이 전달 되어야 함
            mediaHelper.getVideoParameter().also { vod ->
                put("vodBeingYn", vod.vodBeingYn)
                if (ValidUtil.isValid(vod.vodUrl)) put("vodUrl", vod.vodUrl)
                if (ValidUtil.isValid(vod.vodThmnlImgUrl)) put("vodThmnlImgUrl", vod.vodThmnlImgUrl)
            }

            // 추천 속성 그룹이 있는 경우에만 추가
            attrHelper.getAttrGrpParameter().takeIf { it.size() > 0 }?.let { put("recomAttrGrp", it) }
        }
    }

    /** 가장 우선적으로 알려줘야 하는 메세지 부터 체크 */
    fun getRequiredMissingMsg(): String {
        // The list order is the display priority: text/media/premium first, then recommendation,
        // then custom info. The first non-empty message wins, and the result is "" when every
        // message is missing or empty.
        return arrayListOf(
            KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM,
            KEY_MSG_RECOM,
            KEY_MSG_CUSTOM_INFO,
        ).firstNotNullOfOrNull { messages[it]?.takeIf { msg -> msg.isNotEmpty() } }.orEmpty()
    }

    /** 리뷰 텍스트, 미디어, 추천 속성, 구매자 사용 정보 4가지 중에 하나라도 입력되어 있는지 체크 */
    fun isExistInputData(): Boolean {
        // Entering any one of these inputs cancels the skip in passRequiredField and forces full
        // validation.
        return textHelper.isExistInputData() || // text
                mediaHelper.isExistInputData() || // media
                attrHelper.isExistInputAttrData() || // recomAttr
                attrHelper.isExistCustomInfoAttrData() // 구매정보 내 구매자사용정보
    }


    /* 각각 이벤트 처리시 문구를 등록해야 한다면 어떤 메세지를 등록할지 로직 처리 */

    /**
     * 현재까지 입력 사항 중 reqd 파라미터가 들어왔는지 검사하여 파마리터가 누락되어 있는 상태라면 false 반환
     * @param type 이벤트(액션) 명
     * @param postingType 리뷰 타입
     * @param isRecomExpsrYn 추천 노출 여부
     * @param isEvalOnlyYn 평가만 등록하는지 여부
     * @param postngCnttAlertList 등록 가능 컨텐츠 정보들 (미디어, 글자수 등등)
     * @return reqd 파라미터 누락 여부 (누락되어 있으면 false 반환)
     */
    fun passRequiredField(
        type: String,
        postingType: String?,
        isEvalOnlyYn: Boolean,
        isRecomExpsrYn: Boolean,
        postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?,
    ): Boolean {
        // 필수 입력 값이 없음&&필수 체크 대상이 아님
        if (!isExistInputData() && isSkipValidation(isEvalOnlyYn, isRecomExpsrYn, premiumHelper.isCheckPremium())) {
            // 필수 체크 통과로 간주
            return true
        }

        // 필수 체크 누락 메세지를 넣는 것은 최대한 미루기
        if (messages.isEmpty()) fillMissingMessages(postingType, isRecomExpsrYn, postngCnttAlertList)

        // The cache is filled before this point, so each event overwrites only the message it can
        // change. An unknown type leaves every entry as it was.
        when (type) {
            "REMOVE_MEDIA" -> { // 미디어 삭제 시
                messages[KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM] = buildMediaMissingMsg(postingType, postngCnttAlertList)
            }

            /* 미디어 선택시 */
            "INSERT_MEDIA" -> {
                messages[KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM] = buildMediaMissingMsg(postingType, postngCnttAlertList)
            }

            /* 리뷰 텍스트 입력 시 */
            "WRITE_TXT" -> {
                messages[KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM] = buildMediaMissingMsg(postingType, postngCnttAlertList)
            }

            /* 프리미엄 선택 시 */
            "UPDATE_PREMIUM" -> {
                messages[KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM] = buildMediaMissingMsg(postingType, postngCnttAlertList)
            }

            /* 추천선택 시 */
            "RECOM_SELECT_RADIO" -> {
                messages[KEY_MSG_RECOM] = attrHelper.getAttrGrpMissingMsg(ATTR_GRP_CD_RECOM)
            }

            /* 추가정보 선택 시 */
            "CUSTOM_INFO_INPUT" -> {
                messages[KEY_MSG_CUSTOM_INFO] = attrHelper.getAttrGrpMissingMsg(ATTR_GRP_CD_CUSTOM_INFO)
            }
        }

        // The skip check and the lazy fill run again here. This is harmless because the cache is
        // now non-empty and the input state is unchanged.
        return passRequiredField(postingType, isEvalOnlyYn, isRecomExpsrYn, postngCnttAlertList)
    }

    /**
     * 현재까지 입력 사항 중 reqd 파라미터가 들어왔는지 검사하여 파마리터가 누락되어 있는 상태라면 false 반환
     * @param postingType 리뷰 타입
     * @param isRecomExpsrYn 추천 노출 여부
     * @param isEvalOnlyYn 평가만 등록하는지 여부
     * @param postngCnttAlertList 등록 가능 컨텐츠 정보들 (미디어, 글자수 등등)
     * @return reqd 파라미터 누락 여부 (누락되어 있으면 false 반환)
     */
    fun passRequiredField(
        postingType: String?,
        isEvalOnlyYn: Boolean,
        isRecomExpsrYn: Boolean,
        postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?,
    ): Boolean {
        // 필수 입력 값이 없음&&필수 체크 대상이 아님
        if (!isExistInputData() && isSkipValidation(isEvalOnlyYn, isRecomExpsrYn, premiumHelper.isCheckPremium())) {
            // 필수 체크 통과로 간주
            return true
        }

        // 필수 체크 누락 메세지를 넣는 것은 최대한 미루기
        if (messages.isEmpty()) fillMissingMessages(postingType, isRecomExpsrYn, postngCnttAlertList)

        // 비어있지 않은 누락 메세지만 남김
        val notPassedMessages = messages.filterValues { it.isNotEmpty() }

        // reqd 를 하나라도 만족하지 않는 경우 (false)
        var pass = true
        // Any single non-empty message fails the check. An empty cache, or one holding only empty
        // strings, passes.
        notPassedMessages.forEach { (type, msg) ->
            LogUtil.debugDefault("DEV_REGI : passRequired >> not pass >> $type, $msg")
            pass = false
        }

        LogUtil.debugDefault("DEV_REGI : passRequired >> ${messages.size} $pass")

        return pass // true -> 통과 / false -> 통과 x
    }

    /** 필수 체크를 건너뛰어도 되는지 여부 */
    fun isSkipValidation(
        isEvalOnlyYn: Boolean,
        isRecomExpsrYn: Boolean,
        isPremium: Boolean
    ) = run { (isEvalOnlyYn && !isPremium) || !isRecomExpsrYn }

    /**
     * When isRecomExpsrYn is false the text/media/premium entry is not written. It then stays
     * absent or keeps its earlier value, and getRequiredMissingMsg skips over it.
     */
    fun fillMissingMessages(
        postingType: String?,
        isRecomExpsrYn: Boolean,
        postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?,
    ) {
        if (isRecomExpsrYn) {
            messages[KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM] = buildMediaMissingMsg(postingType, postngCnttAlertList)
        }
        messages[KEY_MSG_RECOM] = attrHelper.getAttrGrpMissingMsg(ATTR_GRP_CD_RECOM)
        messages[KEY_MSG_CUSTOM_INFO] = attrHelper.getAttrGrpMissingMsg(ATTR_GRP_CD_CUSTOM_INFO)
    }

    /** 리뷰 텍스트 or 미디어를 입력 하라는 문구 */
    fun buildMediaMissingMsg(
        postingType: String?,
        postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?,
    ): String {
        // The alert key depends on the premium flag, so the message changes when premium is
        // toggled and UPDATE_PREMIUM rebuilds it.
        val key = with(ProdReviewViewModel) { postngCnttAlertList.filter(postingType, premiumHelper.isCheckPremium()) }
        // Null text is treated as length 0, so the media helper sees an empty review text.
        return mediaHelper.getRequiredMissingMsg(key, textHelper.getPostngCntt()?.length ?: 0)
    }

    companion object Const {
        private const val KEY_MSG_RECOM = "MSG_RECOM"
        private const val KEY_MSG_CUSTOM_INFO = "MSG_CUSTOM_INFO"
        private const val KEY_MSG_TXT_OR_MEDIA_OR_PREMIUM = "MSG_TXT_N_MEDIA_N_PREMIUM"
        /**
         * These are group codes passed to attrHelper.getAttrGrpMissingMsg, and they must match the
         * codes that helper looks up.
         */
        private const val ATTR_GRP_CD_RECOM = "20"
        private const val ATTR_GRP_CD_CUSTOM_INFO = "60"
    }
}
