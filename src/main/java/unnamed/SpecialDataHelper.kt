/*
 * Holds the input state of a review written in numbered steps, with one SpecialStepDataHelper per
 * step position and one star rating shared by all steps. getItems must run first. It builds the
 * header items, creates every step helper and selects step 0, which sets curStepHelper; until then
 * any member that reads curStepHelper throws. Editing calls for text, attributes, media and
 * required-field checks go only to the current step. videoItems, photoItems, mediaDatasToUpload
 * and createParameter walk all steps in position order, and changeStep switches the current step
 * while keeping the step tab's selected position in sync.
 */
package unnamed

import android.util.ArrayMap

import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import com.minolio.feature.product.review.data.entity.ReviewModInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.data.entity.ReviewRegiInfo
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.uidata.ReviewSpecialStepUiData
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData

class SpecialDataHelper (
    override val myPostingType : String,
    val regiModType : ReviewArgument.RegiModType,
    val regiInfo : ReviewRegiCommonInfo,
    val promId : String?
) : ReviewMediaView {

    private val starHelper = ReviewStarStateHolder() // 별점 데이터 담당하는 객체

    /**
     * Keyed by step position, from 0 to stepSize-1. ArrayMap keeps Int keys in ascending order, so
     * values iterate step by step.
     */
    private val stepHelpers = ArrayMap<Int, SpecialStepDataHelper>() // 특가 스텝별 데이터
    /**
     * Set only by selectStep. Reading it before getItems has built the steps throws
     * UninitializedPropertyAccessException.
     */
    lateinit var curStepHelper : SpecialStepDataHelper

    /**
     * Created in getItems. selectStep writes the chosen position into it so the step tab follows
     * changeStep.
     */
    var stepUiData : ReviewSpecialStepUiData? = null

    /**
     * Set in getItems to the header size, which is 2, so the current step's items start at index 2
     * of the returned list.
     */
    var stepDataStartPos = 0 // 전문 데이터의 집합이 위치하는 포지션 인덱스

    /**
     * Counted once at construction from the same step list that buildStepHelpers walks, and 0 when
     * that list is missing. buildStepHelpers compares against stepSize-1 to find the final step.
     */
    val stepSize = ReviewAttrHelper.getStepAttrList(ReviewAttrHelper.getSpecialAttr(regiInfo))?.size ?: 0

    /**
     * Shares starHelper, so the rating set through updateStar is read when the request is built.
     */
    private val parameterHelper = ReviewJsonBuilder(starHelper)
    private val restoreHolder = RestoreDataHolder()

    fun nextStepName() : String {
        // Returns the following step's name, or an empty string when there is no next position.
        // For example, at position 2 of 3 steps it returns an empty string.
        return if(stepHelpers.containsKey(getCurStepPos()+1)){
             stepHelpers[getCurStepPos()+1]?.stepName ?: ""
        }else ""
    }

    /**
     * With 3 steps, this is true only when the current position is 2.
     */
    fun isCurSpecialLastStep() = curStepHelper.myStepPos == stepSize-1

    fun changeStep(stepPos : Int){ // 현재 등록화면의 스텝을 변경하는 메소드
        selectStep(stepPos)
    }

    fun getStepName(pos : Int) : String {
        return if(stepHelpers.containsKey(pos)){
             stepHelpers[pos]?.stepName ?: ""
        }else ""
    }

    /**
     * Unknown positions are ignored, which leaves the current step and the tab selection
     * unchanged.
     */
    private fun selectStep(stepPos : Int){
        if(stepHelpers.containsKey(stepPos)){
            stepHelpers[stepPos]?.let {
                curStepHelper = it
                stepUiData?.curSelectedPos = it.myStepPos
            }
        }
    }

    override val guideInfoItems: ArrayList<ListItemData> get() {
        return curStepHelper.getGuideInfoItems(regiInfo.reviewRegInfoTxt, regiInfo.reviewBenefitInfoTxt)
    }

    override fun getCurStepPosition() = getCurStepPos()

    /**
     * Fixed values for this review type: no premium minimum length, no reward data, recommend
     * exposure on and star-only registration off.
     */
    override val premiumMinLen get() = 0

    override val rewardData: RewardData? get() = null

    override val isRecomExpsrYn get() = true

    override val isRegiOnlyStar get() = false

    override val mediaGuideImgUrl: String get() {
       return ReviewAttrHelper.getSpecialAttr(regiInfo)?.especImgVodBanrUrl ?: ""
    }

    override val postingType get() = myPostingType

    /**
     * Keyed by step name, so if two steps share a name only the later step's list remains.
     * photoItems below is built the same way.
     */
    override val videoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>
        get() =  LinkedHashMap<String, ArrayList<BaseMediaItem>>().apply {
            stepHelpers.values.forEach {
                put(it.stepName, it.regiValidHelper.mediaHelper.videoItems)
            }
        }

    override val photoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>
            get() =  LinkedHashMap<String, ArrayList<BaseMediaItem>>().apply {
        stepHelpers.values.forEach {
            put(it.stepName, it.regiValidHelper.mediaHelper.photoItems)
        }
    }

    override fun updateCustomInfo(data: ReviewCustomInfoInputUiData) {
        curStepHelper.updateCustomInfo(data)
    }

    override fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData)  = curStepHelper.updateCustomInfo(data)

    override val isExistInputData: Boolean get() {
        return curStepHelper.isExistInputData()
    }

    /**
     * frechhItemClm is null in modify mode, so in that mode the star helper receives no fresh-item
     * column.
     */
    override fun updateStar(data: Int , freshCallback : ParamFunction<ReviewFreshItemClm, Unit>) {
        starHelper.updateStar(data, frechhItemClm){
            freshCallback.invoke(it)
        }
    }

    /**
     * Creates one helper per step attribute, with positions counted from 0, and gives each the
     * same common UI data taken from the special attribute group. It does nothing when the group
     * or list is missing or empty, in which case curStepHelper stays unset.
     */
    private fun buildStepHelpers() {
        ReviewAttrHelper.getSpecialAttr(regiInfo)?.let { specialAttrGrp ->
            ReviewAttrHelper.getStepAttrList(specialAttrGrp)?.let { stepAttrList ->
                if (stepAttrList.size > 0) {
                    var pos = 0
                    for (i in stepAttrList) {
                        // Only the final step receives the groups "52" and "60", and each is added
                        // only if present; earlier steps get null.
                        val targetDataInLevel : HashMap<String, ReviewCommonGrp>?
                        if(pos == stepSize-1){ // 최종단계에서만 사용하는 데이터 필터
                            targetDataInLevel = HashMap<String, ReviewCommonGrp>().apply {
                                ReviewAttrHelper.getAttrGroup(regiInfo, "52")?.let {
                                    put("52", it)
                                }
                                ReviewAttrHelper.getAttrGroup(regiInfo, "60")?.let {
                                    put("60", it)
                                }
                            }
                        }else{
                            targetDataInLevel = null
                        }
                        val stepHelper = SpecialStepDataHelper(
                            myStepPos = pos,
                            regiModType = regiModType,
                            stepData = i,
                            stepCmmData = ReviewStepCommonUiData(
                                specialAttrGrp.selftipTitleNm,
                                regiInfo.maxPostngCnttCnt,
                                specialAttrGrp.selftipMaxCnttCnt,
                                specialAttrGrp.especReviewNoCreditTxt,
                                ReviewBannerUiData.valueOf(specialAttrGrp)
                            ),
                            attrMap = targetDataInLevel)

                        when(stepHelper.regiModType){
                            ReviewArgument.RegiModType.REGISTER -> {
                            }
                            ReviewArgument.RegiModType.MODIFY -> {
                                stepHelper.items
                            }
                        }

                        stepHelpers[pos] = stepHelper // 스텝별 상품평데이터 객체 등록
                        pos++
                    }
                    // 초기상태는 1단계로 원복
                    selectStep(0)
                }
            }
        }
    }



    // 모든 레벨의 데이터를 하나의 리스트로 모은다.
    override fun createParameter(): RequestParams2{
        // Collects the text, media and attribute helpers of every step in position order, not just
        // those of the current step.
        return parameterHelper.createParameter(
            specialAttr = ReviewAttrHelper.getSpecialAttr(regiInfo),
            textHelpers = stepHelpers.values.map { it.regiValidHelper.textHelper },
            mediaHelpers = stepHelpers.values.map{ it.regiValidHelper.mediaHelper },
            attrHelpers = stepHelpers.values.map{ it.regiValidHelper.attrHelper },
            regiArg =  RequiredFieldChecker.RegiArgument(
                postingType = myPostingType,
                siteNo = regiInfo.siteNo,
                recomExpsrYn = regiInfo.recomExpsrYn,
                itemId = regiInfo.itemId,
                uitemId = regiInfo.uitemId,
                inqSalestrNo = regiInfo.inqSalestrNo,
                infloSiteNo = regiInfo.infloSiteNo,
                promId = promId
            ).apply {
                // Register mode sends the order number and item sequence. Modify mode sends the
                // posting id, using an empty string when it is null, and leaves it unset if
                // regiInfo is not a ReviewModInfo.
                when(regiModType){
                    ReviewArgument.RegiModType.REGISTER -> {
                        ordNo = regiInfo.ordNo
                        ordItemSeq = regiInfo.ordItemSeq
                    }
                    ReviewArgument.RegiModType.MODIFY -> {
                        (regiInfo as? ReviewModInfo)?.let {
                            postngId = it.postngId ?: ""
                        }
                    }
                }
            }
        )
    }

    override fun updatePremium(data: ReviewPremiumUiData, callback : ParamFunction<Boolean, Unit>) {
        // 미사용
    }

    override fun updatePremium(selected: Boolean): Nothing? = null

    override fun addMedias(uploadList : ArrayList<MediaUriHolder>?, type : Int , mediaDataCallback : ParamFunction<ArrayList<ListItemData>, Unit>){
        curStepHelper.addMedias(uploadList, type){
            mediaDataCallback.invoke(it)
        }
    }

    override fun removeMedia(data: BaseMediaItem, uiCallback : ParamFunction<Int, Unit>){
        curStepHelper.removeMedia(data){
            uiCallback.invoke(it)
        }
    }

    override fun updateAttr(recomAttrGrpCd : String, recomAttrGrpId : String?, input: Any?) {
        curStepHelper.updateAttr(recomAttrGrpCd, recomAttrGrpId, input)
    }

    override fun checkRealtimeTxt(data : ReviewTextUiData,
                                  popupCallback : ParamFunction<Pair<String, String>, Unit>){
        curStepHelper.checkRealtimeTxt(data){
            popupCallback.invoke(it)
        }
    }

    /**
     * Joins each step's pending uploads in step order.
     */
    override val mediaDatasToUpload : ArrayList<BaseMediaItem> get() {
        val medias = ArrayList<BaseMediaItem>()
        stepHelpers.values.forEach { helper->
            medias.addAll(helper.getMediaDatasToUpload())
        }
        return medias
    }

    override val starPosition get() = starHelper.getStarPosition()

    /**
     * Yields a value only in register mode with a ReviewRegiInfo; every other case gives null.
     */
    override val frechhItemClm: ReviewFreshItemClm? get() {
        return when(regiModType){
            ReviewArgument.RegiModType.REGISTER -> {
                (regiInfo as? ReviewRegiInfo)?.freshItemClm
            }
            ReviewArgument.RegiModType.MODIFY -> null
        }
    }

    override fun getItems(selectedStarPos: Int): ArrayList<ListItemData> {
        LogUtil.verboseDefault("DEVLOG_CHECK : SpecialDataHelper.getItems" )

        // After the first call the cached header is reused and the step helpers are not rebuilt,
        // so data already entered survives. On this path selectedStarPos is ignored and
        // stepDataStartPos is left as it was.
        if(restoreHolder.restoreData != null){
            LogUtil.verboseDefault("DEVLOG_CHECK : SpecialDataHelper >> restore data" )
            return ArrayList<ListItemData>().apply {
                addAll(restoreHolder.restoreData ?: ArrayList())
                addAll(curStepHelper.items)
            }
        }
        // 별점 탭과 스텝 탭으로 구성된 상단 데이터 (복원용으로 보관)
        val headerItems = ArrayList<ListItemData>().apply {
            val specialAttrGrp = ReviewAttrHelper.getSpecialAttr(regiInfo)
            // Built before buildStepHelpers so that its selectStep(0) call can mark position 0 as
            // selected in this object.
            stepUiData = ReviewSpecialStepUiData.valueOf(
                ReviewAttrHelper.getStepAttrList(specialAttrGrp),
                regiModType
            )
            // The star item comes first and the step tab second, which fixes the header size at 2.
            add(ListItemData(16, starHelper.getStarUiData(regiModType, regiInfo, selectedStarPos)))
            add(ListItemData(37, stepUiData))
        }
        buildStepHelpers()
        // 스텝별 객체가 생성되기 전 ui 데이터를 반환하면, 속성/이미지 데이터가 없는 상태로 데이터가 구성됨.
        return ArrayList<ListItemData>().apply {
            addAll(headerItems)
            stepDataStartPos = this.size
            addAll(curStepHelper.items)
        }.also {
            // This cached header is what the restore branch above returns on later calls.
            restoreHolder.restoreData = headerItems
        }
    }

    /**
     * Checks only the current step, so other steps may still have missing fields.
     */
    override fun passRequiredField(): Boolean {
       return curStepHelper.passRequiredField().also {
            LogUtil.infoDefault("DEVLOG_REGI : changeRegiState pass "+it)
        }
    }

    override fun passRequiredField(type: String)
            = curStepHelper.passRequiredField(type = type).also {
        LogUtil.infoDefault("DEVLOG_REGI : passRequiredField "+type+" #return "+it)
    }

    override val requiredMissingMsg: String get() = curStepHelper.getRequiredMissingMsg()

    /**
     * Looks up a step by position and returns an empty string for unknown positions.
     */
    fun getRequiredMissingMsg(pos : Int) : String{
        return if(stepHelpers.containsKey(pos)){
             stepHelpers[pos]?.getRequiredMissingMsg() ?: ""
        }else ""
    }

    /**
     * Validates the current step's text against the pattern list held in regiInfo.
     */
    override val regularExpMsg: String get() = curStepHelper.getRegularExpMsg(regiInfo.postngCnttRegExpList)

    fun getRegularExpMsg(pos : Int) : String{
        return if(stepHelpers.containsKey(pos)){
             stepHelpers[pos]?.getRegularExpMsg(regiInfo.postngCnttRegExpList) ?: ""
        }else ""
    }

    override fun checkMediaMaxSize(type : Int) = curStepHelper.checkMediaMaxSize(type)

    /**
     * Throws if called before getItems has selected a step.
     */
    fun getCurStepPos() = curStepHelper.myStepPos

    /**
     * Returns the items of the current step only.
     */
    fun getCurStepAttrGrp() = curStepHelper.items
}
