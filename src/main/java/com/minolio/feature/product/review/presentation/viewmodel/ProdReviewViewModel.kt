/*
 * Drives a product review screen for both new reviews and edits. loadReviewData records the
 * register-or-modify mode and asks regiInfoCallHelper to fetch data, handing it
 * createOnlyStarModeData and createFullModeData as builders. Each builder creates a posting helper
 * for the posting type, stores it in postingHelperMap, makes it curPostingHelper and publishes the
 * screen list through LiveData. Later UI edits arrive through the update, updateCustomInfo and
 * updateMedia overrides, which change curPostingHelper and then recheck required fields to toggle
 * lvActivateRegBtn. regiModType and curPostingHelper are lateinit, so loadReviewData and one
 * builder callback must run before almost any other member, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.minolio.feature.product.review.presentation.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.BaseViewModel
import com.minolio.feature.product.review.data.entity.PostngCnttAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import com.minolio.feature.product.review.data.entity.ReviewRegList
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.Review.ViewMode
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument.RegiModType as REGI_MOD_TYPE
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData
import com.minolio.feature.product.review.presentation.util.upload.data.IMedia
import unnamed.AppPreferences
import unnamed.ReviewCustomInfoDetailInputUiData as CustomFieldInfo
import unnamed.ReviewCustomInfoInputUiData as CustomInputInfo
import unnamed.setEnteredData
import unnamed.MainMenuRepository
import unnamed.Logger
import unnamed.Pair2
import unnamed.MediaUploadView as MediaInfoProvider
import unnamed.UploadMediaUseCase as MediaUploadUseCase
import unnamed.ReviewPostingController as NormalPostingHelper
import unnamed.ReviewMediaView as PostingHelper
import unnamed.ReviewPremiumUiData as PremiumInfo
import unnamed.ReviewCustomInfoProfileUiData as ProfileInfo
import unnamed.ReviewInfoRequester as RegiInfoCallHelper
import unnamed.ResultStateViewModel as ReviewCommonApi
import unnamed.ReviewRegiItemBuilder as ReviewCommonHelper
import unnamed.ListItemData as ReviewListItem
import unnamed.BaseMediaItem as ReviewMediaItem
import unnamed.ReviewRequester2 as ReviewRegiRepository
import unnamed.ReviewInfoSource as ReviewRepository
import unnamed.RewardData as ReviewRewardData
import unnamed.CustomInfoUpdater as ReviewUpdateListener
import unnamed.SpecialDataHelper as SpecialStepPostingHelper
import unnamed.GoogleStoreReviewHelper as StoreReviewHelper
import unnamed.MediaUriHolder as UploadMediaData
import unnamed.getDisplayMall

/**
 * The overrides below implement ReviewUpdateListener and MediaInfoProvider, and nearly all of them
 * pass straight through to whichever helper is current.
 */
class ProdReviewViewModel(
    private val repository: ReviewRepository,
    private val regiRepository: ReviewRegiRepository,
    private val uploadUseCase: MediaUploadUseCase
) : BaseViewModel(), ReviewUpdateListener, MediaInfoProvider {

    /**
     * The helpers here are extensions on nullable lists, so a null list returns null instead of
     * throwing.
     */
    companion object {
        const val NO_POSITION = -1 //초기 선택 값

        /**
         * 경고팝업 정보를 유형별로 가공
         */
        fun ArrayList<PostngCnttAlertInfo>?.filter(postType: String?, isPremium: Boolean): ReviewAlertInfo? {
            // Looks up the entry for postType, then takes premiumMsg when isPremium is true and
            // pubilcMsg otherwise. Returns null if the list is null or has no match.
            return if (isPremium) filterByPostType(postType)?.premiumMsg else filterByPostType(postType)?.pubilcMsg
        }

        fun ArrayList<PostngCnttAlertInfo>?.filterByPostType(postType: String?): PostngCnttAlertInfo? {
            // find returns the first matching entry, so later duplicates of the same postngClsCd
            // are ignored.
            return this?.find { it.postngClsCd == postType }
        }

        /**
         * viewType 이 attrGroup 과 같은 그룹 1개 반환.
         */
        fun ArrayList<ReviewCommonGrp>?.filter(attrGroup: String): ReviewCommonGrp? {
            // Only the first group whose viewType equals attrGroup is returned. Null if there is
            // none.
            return this?.find { it.viewType == attrGroup }
        }
    }

    /**
     * Set only in loadReviewData and read by the registration and star branches.
     */
    private lateinit var regiModType: REGI_MOD_TYPE

    /**
     * 개별 리뷰 ui 현 상태
     */
    private lateinit var curPostingHelper: PostingHelper

    /**
     * 의견 유형별 state (등록,수정)
     */
    private val postingHelperMap = ArrayMap<String, PostingHelper>()

    /**
     * 의견공통분야 state
     */
    private val commonHelper: ReviewCommonHelper = ReviewCommonHelper()

    /**
     * 공통 api
     */
    val commonVM: ReviewCommonApi = ReviewCommonApi()

    /**
     * 사용자 단일 통신
     */
    private val regiInfoCallHelper = RegiInfoCallHelper(repository, commonVM)

    /**
     * 의견등록&수정 경고팝업
     */
    private val _lvRegiErrorPopup = MutableLiveData<Pair<String, String>>()
    /**
     * Filled only through commonVM.dataCallback in requestRegi and requestMod.
     */
    val lvRegiErrorPopup: LiveData<Pair<String, String>> = _lvRegiErrorPopup

    /**
     * 의견 화면 데이터 (common+uploader)
     */
    private val _lvDataList = MutableLiveData<ArrayList<ReviewListItem>>()
    /**
     * Replaced as a whole by init, createOnlyStarModeData and createFullModeData.
     */
    val lvDataList: LiveData<ArrayList<ReviewListItem>> get() = _lvDataList

    /**
     * 개별의견 별점클릭후 화면 데이터
     */
    private val _lvPostingDataList = MutableLiveData<Pair<Int, ArrayList<ReviewListItem>>>() //pos, list
    /**
     * first is commonHelper.postingDataStartPos, the list index where the posting items begin.
     * second is the current helper's items.
     */
    val lvPostingDataList: LiveData<Pair<Int, ArrayList<ReviewListItem>>> get() = _lvPostingDataList

    /**
     * 개별의견 특정 step 리뷰 데이터
     */
    private val _lvSpecialStepDataList = MutableLiveData<Pair<Int, ArrayList<ReviewListItem>>>() //pos, list
    /**
     * first is the common start position plus the step's own start offset.
     */
    val lvSpecialStepDataList: LiveData<Pair<Int, ArrayList<ReviewListItem>>> get() = _lvSpecialStepDataList

    /**
     * 의견선택통합시트 클릭결과
     */
    private val _lvSelectedPosingType = MutableLiveData<String>()
    /**
     * Posted only from the SELECT_POSTING_TAB branch of update.
     */
    val lvSelectedPosingType: LiveData<String> get() = _lvSelectedPosingType

    /**
     * 신선식품 영수증 세팅
     */
    private val _lvFreshItemClm = MutableLiveData<ReviewFreshItemClm>()
    /**
     * Posted only in REGISTER mode, and only with the result from the current posting type's
     * helper.
     */
    val lvFreshItemClm: LiveData<ReviewFreshItemClm> get() = _lvFreshItemClm

    /**
     * 의견 등록/수정 버튼 클릭 가능 유무
     */
    private val _lvActivateRegBtn = MutableLiveData<Boolean>()
    /**
     * Holds the latest passRequiredField result, recomputed after almost every edit.
     */
    val lvActivateRegBtn: LiveData<Boolean> get() = _lvActivateRegBtn

    /**
     * 포토 프리미엄 힌트 클릭
     */
    private val _lvSelectedPremium = MutableLiveData<Boolean>()
    /**
     * The inverse of the isFreePremium flag that the helper reports.
     */
    val lvSelectedPremium: LiveData<Boolean> get() = _lvSelectedPremium

    /**
     * 사진 모두 삭제
     */
    private val _lvMediaCntZero = MutableLiveData<Boolean>()
    /**
     * True exactly when removing a medium leaves the count at zero.
     */
    val lvMediaCntZero: LiveData<Boolean> get() = _lvMediaCntZero

    /**
     * 의견 등록/수정 완료
     */
    private val _lvRegiList = MutableLiveData<ReviewRegList>()
    val lvRegiList: LiveData<ReviewRegList> get() = _lvRegiList

    /**
     * 수정 완료 팝업
     */
    private val _lvModSuccessPopup = MutableLiveData<Boolean>()
    /**
     * Set to true only by successMod.
     */
    val lvModSuccessPopup: LiveData<Boolean> get() = _lvModSuccessPopup

    /**
     * 특정 step 버튼 네이밍
     */
    private val _lvSpecialNextStepNm = MutableLiveData<String>()
    /**
     * Only updated while curPostingHelper is a SpecialStepPostingHelper.
     */
    val lvSpecialNextStepNm: LiveData<String> get() = _lvSpecialNextStepNm

    /**
     * 특정 step 완결 상태
     */
    private val _lvSpecialStepComplete = MutableLiveData<Pair<Int, Boolean>>()
    /**
     * Holds the current special step position and whether its required fields pass.
     */
    val lvSpecialStepComplete: LiveData<Pair<Int, Boolean>> get() = _lvSpecialStepComplete

    /**
     * 기타 노티
     */
    private val _notifyViewType = MutableLiveData<Int>()
    val notifyViewType: LiveData<Int> get() = _notifyViewType

    /**
     * 의견등록&수정 실패 알림
     */
    private val _lvRegiFail = MutableLiveData<Boolean>()
    /**
     * Handed to commonVM.dataCallback together with the error popup LiveData.
     */
    val lvRegiFail: LiveData<Boolean> = _lvRegiFail

    fun loadReviewData(postingType: String, vMode: ViewMode, reviewArgs: ReviewArgument) {
        Logger.v("JDOE : loadReviewData >> $postingType")
        // Must be assigned before the branch below and before any builder callback, since
        // createCurPostingHelper passes it into each helper.
        regiModType = reviewArgs.regiModType

        when (regiModType) {
            REGI_MOD_TYPE.REGISTER -> {
                // Passes both builders as function references; regiInfoCallHelper decides which
                // one runs.
                regiInfoCallHelper.requestReviewInfo(postingType, vMode, reviewArgs, bridgeCallback.getDisplayMall(), ::createOnlyStarModeData, ::createFullModeData)
            }

            REGI_MOD_TYPE.MODIFY -> {
                regiInfoCallHelper.requestModInfo(postingType, vMode, reviewArgs, bridgeCallback.getDisplayMall(), ::createOnlyStarModeData, ::createFullModeData)
            }
        }
    }

    /**
     * 더미데이터 생성
     */
    fun init(vMode: ViewMode) {
        // ONLY_STAR shows placeholder items from createEmptyItems right away. FULL leaves the list
        // unset until createFullModeData posts it.
        when (vMode) {
            ViewMode.ONLY_STAR -> {
                val tempList = mutableListOf<ReviewListItem>()
                tempList.addAll(commonHelper.createEmptyItems())
                _lvDataList.value = ArrayList(tempList)
            }

            ViewMode.FULL -> {}
            //do nothing
        }
    }

    /**
     * [개별 리뷰 단별 유형 등록/수정 모듈 - 특정 step] 라벨
     */
    fun getSpecialStepNm(stepPos: Int): String {
        // Returns an empty string for normal helpers.
        return if (curPostingHelper is SpecialStepPostingHelper)
            (curPostingHelper as SpecialStepPostingHelper).getStepName(stepPos)
        else
            ""
    }

    /**
     * [가이드정보로 data를 생성할 경우의 callback]
     */
    private fun createOnlyStarModeData(postType: String, userReview: ReviewRegiCommonInfo, promId: String?) {
        Logger.v("JDOE : create OnlyStarModeData")

        // The helper has to exist before the list is built, because later steps read
        // curPostingHelper.
        createCurPostingHelper(postType, userReview, promId)
        // Passes true as the third argument, while createFullModeData passes false. Posting items
        // are not appended here.
        _lvDataList.value = commonHelper.createItems(postType, userReview, true)
    }

    /**
     * [의견정보로 data를 생성할 경우의 callback]
     */
    private fun createFullModeData(postType: String, userReview: ReviewRegiCommonInfo, promId: String?) {
        Logger.v("JDOE : create FullModeData")

        // Creating the helper first makes curPostingHelper and the map ready for getItems and
        // getSelectedStarPos below.
        createCurPostingHelper(postType, userReview, promId)
        // 1. 공통정보 생성영역
        val tempList = mutableListOf<ReviewListItem>()
        // Common items go first and the current helper's items are appended after them.
        tempList.addAll(commonHelper.createItems(postType, userReview, false))
        // 2. 메인개별정보 생성영역
        tempList.addAll(curPostingHelper.getItems(getSelectedStarPos()))
        // The helper's items are built for the first non -1 star position in the map, or -1 if
        // none is selected yet.
        _lvDataList.value = ArrayList(tempList)

        // Refreshes the step label and button state once the full list is in place.
        changeNextStepName()
        changeRegiState()
    }

    /**
     * 실제 의견 정보 생성
     */
    private fun createCurPostingHelper(postType: String, regiInfo: ReviewRegiCommonInfo, promId: String? = null) {
        // Only the literal type "80" gets a SpecialStepPostingHelper; every other type gets a
        // NormalPostingHelper.
        val isSpecialPostType = postType == "80"
        if (isSpecialPostType) {
            val newQHelper = SpecialStepPostingHelper(postType, regiModType, regiInfo, promId)
            // The map is keyed by posting type, so loading the same type again replaces the
            // earlier helper and its entered state.
            postingHelperMap[postType] = newQHelper
            // Also copies the helper's type into commonHelper.curPostingType.
            setCurPostingHelper(postType)
        } else {
            val newQHelper = NormalPostingHelper(postType, regiModType, regiInfo, promId)
            postingHelperMap[postType] = newQHelper
            setCurPostingHelper(postType)
        }
    }

    //<editor-fold desc="Basic - 별점, 사진, 리뷰">
    //[별점 최초선택시 - 최초 follow 액션]
    private fun changeFullModeData() {
        // Unlike changePostingData(), this does not call changeRegiState, and its caller returns
        // before updateCompleteRequiredField runs, so the button state is left as it was.
        Logger.v("JDOE : change FullModeData")

        // setValue dispatches right away on the main thread, so active observers see true, then
        // the list, then false.
        _progressBar.value = true
        _lvPostingDataList.value = Pair(commonHelper.postingDataStartPos, curPostingHelper.getItems())
        _progressBar.value = false

        changeNextStepName()
    }

    //[별점 재선택시 - follow 액션]
    private fun changePostingData() {
        Logger.v("JDOE : change PostingData")

        _progressBar.value = true
        _lvPostingDataList.value = Pair(commonHelper.postingDataStartPos, curPostingHelper.getItems())
        _progressBar.value = false

        changeNextStepName()
        changeRegiState()
    }

    /**
     * [별점 클릭 follow action] - 선택별점 업데이트
     */
    fun updateStar(position: Int) {
        // Every stored helper gets the new star position, not just the current one.
        for ((type, helper) in postingHelperMap) {
            helper.updateStar(position) {
                when (regiModType) {
                    REGI_MOD_TYPE.REGISTER -> {
                        //별점유형별 액션 (의견등록) 현 유형만 - (full item)
                        if (type == curPostingType) {
                            // curPostingType reads the current helper's myPostingType, so results
                            // from the other helpers are dropped.
                            _lvFreshItemClm.value = it
                        }
                    }

                    REGI_MOD_TYPE.MODIFY -> {
                        //의견수정 시 액션 없음
                    }
                }
            }
        }
    }

    /**
     * Scans the helpers in map iteration order and returns the first starPosition that is not -1.
     * For example, positions -1 and 3 give 3; all -1 or null give -1.
     */
    private fun getSelectedStarPos(): Int {
        for ((_, helper) in postingHelperMap.entries) {
            // A null helper or null position is skipped the same way as -1.
            val tempPos = helper?.starPosition
            if (tempPos != null && tempPos != -1) {
                return tempPos
            }
        }
        return -1
    }

    /**
     * 깔끔실속(별점) 클릭시
     */
    fun changePostingData(postingType: String, vMode: ViewMode) {
        // Does nothing for an unknown type or for the helper that is already current (compared
        // with ==).
        if (!postingHelperMap.containsKey(postingType) || curPostingHelper == postingHelperMap[postingType]) return

        // The current helper switches even in ONLY_STAR mode; only FULL mode reposts the list.
        setCurPostingHelper(postingType)
        when (vMode) {
            ViewMode.FULL -> changePostingData()
            ViewMode.ONLY_STAR -> {} //action 없음
        }
    }

    /**
     * An unknown type leaves both curPostingHelper and commonHelper.curPostingType unchanged.
     */
    private fun setCurPostingHelper(type: String) {
        if (postingHelperMap.containsKey(type)) {
            postingHelperMap[type]?.let {
                curPostingHelper = it
                // The common type comes from the helper's myPostingType, not from the map key.
                commonHelper.curPostingType = it.myPostingType
            }
        }
    }

    /**
     * 리뷰 요청 - 특정 사용자 정의 step 유형일 경우, 특정 step 변경
     */
    fun changeSpecialStepData(selectedStepPos: Int) {
        // Calls with a normal helper do nothing, including not touching the progress bar.
        if (curPostingHelper is SpecialStepPostingHelper) {
            Logger.v("JDOE : changeSpecialStepData >> $selectedStepPos")

            _progressBar.value = true

            (curPostingHelper as SpecialStepPostingHelper).let {
                // The step has to change before getCurStepAttrGrp is read, so the posted items
                // belong to the new step.
                it.changeStep(selectedStepPos)

                //step data, step head
                val tempList = it.getCurStepAttrGrp()
                val commonStart = commonHelper.postingDataStartPos
                val commonStepData = it.stepDataStartPos
                // The adapter position is the sum of the two offsets. For example, a common start
                // of 5 and a step start of 2 posts the items at 7.
                _lvSpecialStepDataList.value = Pair((commonStart + commonStepData), tempList)
            }
            _progressBar.value = false

            changeNextStepName()
            // The label and button state are recomputed for the newly selected step.
            changeRegiState()
        }
    }

    /**
     * [사용자 정의유형] special step 정보
     */
    fun curSpecialStep(): Int {
        return if (curPostingHelper is SpecialStepPostingHelper) {
            (curPostingHelper as SpecialStepPostingHelper).getCurStepPos()
        } else {
            // Normal helpers always report step 0.
            0
        }
    }

    /**
     * [미션유형 step 라벨변경]
     */
    private fun changeNextStepName() {
        if (curPostingHelper is SpecialStepPostingHelper) {
            // Normal helpers leave the last posted label in place.
            _lvSpecialNextStepNm.value = (curPostingHelper as SpecialStepPostingHelper).nextStepName()
        }
    }

    /**
     * 의견 등록 또는 수정 완료 조건 체크
     */
    fun changeRegiState() {
        Logger.i("JDOE_REGI : changeRegiState")

        // Checks with no trigger type, unlike updateCompleteRequiredField, which passes the event
        // type.
        val tempResult = curPostingHelper.passRequiredField()
        _lvActivateRegBtn.value = tempResult
    }

    /**
     * field 변동에 따른 완료 조건 체크
     */
    override fun update(type: String, data: Any) {
        Logger.i("JDOE : update $type")

        // Each branch checks the type of data with is. On a mismatch, and for unknown types, the
        // branch is skipped and the call still falls through to the recheck below.
        when (type) {

            "SELECT_STAR_POINT" -> {
                if (data is Int) updateStar(data)
            }

            "SELECT_FIRST_STAR_POINT" -> {
                if (data is Int) {
                    updateStar(data)
                    changeFullModeData()
                    // Returns early, so no required-field recheck happens after the first star
                    // selection.
                    return
                }
            }

            "SELECT_POSTING_TAB" -> {
                if (data is String) {
                    // Only the common type and the tab LiveData change here; curPostingHelper
                    // switches only through changePostingData(postingType, vMode).
                    commonHelper.curPostingType = data
                    _lvSelectedPosingType.value = data
                }
            }

            "REMOVE_MEDIA" -> {
                if (data is ReviewMediaItem) {
                    curPostingHelper.removeMedia(data) {
                        // The callback reports the remaining media count.
                        _lvMediaCntZero.value = it == 0
                    }
                }
            }

            "WRITE_TXT" -> {
                if (data is ReviewTextUiData) {
                    curPostingHelper.checkRealtimeTxt(data) {
                        // Copies the helper's text-check result into the popup LiveData inherited
                        // from BaseViewModel.
                        _popup.value = Pair2(it.first, it.second)
                    }
                }
            }

            "UPDATE_PREMIUM" -> {
                if (data is PremiumInfo) {
                    curPostingHelper.updatePremium(data) { isFreePremium ->
                        _lvSelectedPremium.value = !isFreePremium
                    }
                    // Returns without rechecking required fields. updatePremium(Boolean) below
                    // does recheck.
                    return
                }
            }
        }

        // Runs for every type that does not return early, including unknown ones.
        updateCompleteRequiredField(type)
    }

    fun updateCompleteRequiredField(type: String) {
        Logger.i("JDOE_REGI : updateCompleteRequiredField $type")

        // Hands the trigger type to the helper's check and publishes the result as the button
        // state.
        val tempResult = curPostingHelper.passRequiredField(type)
        _lvActivateRegBtn.value = tempResult

        if (curPostingHelper is SpecialStepPostingHelper) {
            // Only special-step helpers publish step completion, paired with the current step
            // position.
            _lvSpecialStepComplete.value = Pair(curSpecialStep(), tempResult)
        }
    }

    override fun update(type: String, recomAttrGrpCd: String, recomAttrGrpId: String?, obj: Any?) {
        Logger.i("JDOE : update $type")

        // Both recommendation event types share one branch. Other types only trigger the recheck.
        when (type) {
            "RECOM_SELECT",

            "RECOM_SELECT_RADIO" -> {
                curPostingHelper.updateAttr(recomAttrGrpCd, recomAttrGrpId, obj)
            }
        }

        updateCompleteRequiredField(type)
    }

    /**
     * This overload and the next differ only in input type, and both recheck under
     * "CUSTOM_INFO_INPUT".
     */
    override fun updateCustomInfo(data: CustomFieldInfo) {
        curPostingHelper.updateCustomInfo(data)
        updateCompleteRequiredField("CUSTOM_INFO_INPUT")
    }

    override fun updateCustomInfo(data: CustomInputInfo) {
        curPostingHelper.updateCustomInfo(data)
        updateCompleteRequiredField("CUSTOM_INFO_INPUT")
    }

    /**
     * A null profile is passed as is to setEnteredData. No required-field recheck follows.
     */
    override fun updateCustomInfoByProfile(profile: ProfileInfo?) {
        //1.일반정보
        val tempList = ArrayList<ReviewListItem>(curPostingHelper.getItems().filter {
            // getItems is called again for each pass, and the filtered lists are only used to
            // reach the item objects.
            it.item is CustomInputInfo
        })
        tempList.forEach {
            (it.item as? CustomInputInfo)?.let {
                // Writes into the item objects themselves; the filtered list is never posted.
                it.setEnteredData(profile)
            }
        }

        //2.일반정보
        val tempList2 = ArrayList<ReviewListItem>(curPostingHelper.getItems().filter {
            it.item is CustomFieldInfo
        })
        tempList2.forEach {
            (it.item as? CustomFieldInfo)?.let {
                it.setEnteredData(profile)
            }
        }

        //사용자 정의정보 전체 업데이트
        _notifyViewType.value = 41
        // Each setValue reaches active observers before the next one replaces it, so an observer
        // sees all four values in turn. One that becomes active later sees only the last.
        _notifyViewType.value = 42
        _notifyViewType.value = 43
        _notifyViewType.value = 44
    }

    override fun updateMedia(data: UploadMediaData?, type: Int, mediaDataCallback: ((ArrayList<ReviewListItem>) -> Unit)?) {
        // A null item is ignored entirely and triggers no recheck.
        if (data != null) {
            // Wraps the single item so both overloads share the list path.
            updateMedia(arrayListOf(data), type, mediaDataCallback)
        }
    }

    override fun updateMedia(uploadList: ArrayList<UploadMediaData?>?, type: Int, mediaDataCallback: ((ArrayList<ReviewListItem>) -> Unit)?) {
        // Nulls are removed before the hand-off, and a null list stays null.
        curPostingHelper.addMedias(uploadList?.filterNotNullTo(ArrayList()), type) {
            mediaDataCallback?.invoke(it)
        }

        // The recheck runs as soon as addMedias returns.
        updateCompleteRequiredField("INSERT_MEDIA")
    }

    fun uploadMedia(finishCallback: (Boolean) -> Unit) {
        // viewModelScope is cancelled when the ViewModel is cleared, so the upload work is bound
        // to this screen. Only the current helper's media are sent.
        uploadUseCase.uploadMedia(
            viewModelScope,
            bridgeCallback.getDisplayMall(),
            curPostingHelper.mediaDatasToUpload as ArrayList<IMedia>,
            {
                // Upload progress drives the shared progress bar LiveData.
                _progressBar.value = it
            },
            finishCallback
        )
    }
    //</editor-fold>

    //<editor-fold desc="Extra - 포토/브이로그 프리미엄">
    fun updatePremium(selected: Boolean): PremiumInfo? {
        Logger.i("JDOE : updatePremium $selected")

        // Returns the helper's result unchanged after the recheck below.
        val result = curPostingHelper.updatePremium(selected)
        updateCompleteRequiredField("UPDATE_PREMIUM")

        return result
    }
    //</editor-fold>

    //<editor-fold desc="Registration - 등록/수정">
    fun requestRegistration() {
        // Depends on regiModType from loadReviewData.
        when (regiModType) {
            REGI_MOD_TYPE.REGISTER -> requestRegi()
            REGI_MOD_TYPE.MODIFY -> requestMod()
        }
    }

    private fun requestRegi() {
        Logger.v("JDOE : ######### requestRegi ######### ")

        // The request body comes only from the current helper; other helpers in the map are not
        // sent.
        regiRepository.requestRegi(bridgeCallback.getDisplayMall(), curPostingHelper.createParameter(), commonVM.dataCallback(_lvRegiErrorPopup, _lvRegiFail, { data ->
            MainMenuRepository.userInfo?.let {
                // 회원구분 2005~2007 이고 등급 50 인 경우만 스토어 리뷰 요청
                if ((it.mbrspMbrDivCd == "2005" || it.mbrspMbrDivCd == "2006" || it.mbrspMbrDivCd == "2007") && it.mbrGrdCd == "50") {
                    // The preference flag is stored before the store review call, and only when
                    // both the member division and grade literals match.
                    AppPreferences.setGoogleStoreReviewCallYN(true)
                    StoreReviewHelper.googleStoreReviewCall()
                }
            }

            // When the response has no data, lvRegiList is not posted.
            data.data?.let { successRegi(it) }
        }))
    }

    private fun successRegi(regList: ReviewRegList) {
        _lvRegiList.value = regList
    }

    private fun requestMod() {
        Logger.v("JDOE : ######### requestMod ######### ")

        // The response value is ignored; success only shows the modify popup.
        regiRepository.requestMod(bridgeCallback.getDisplayMall(), curPostingHelper.createParameter(), commonVM.dataCallback(_lvRegiErrorPopup, _lvRegiFail, { query ->
            successMod()
        }))
    }

    private fun successMod() {
        _lvModSuccessPopup.value = true
    }

    override fun onCleared() {
        // Pending upload tasks are removed before the base class clears itself.
        uploadUseCase.removeTasks()
        super.onCleared()
    }
    //</editor-fold>

    //<editor-fold desc="DATA - 원천데이터, 보상정보">
    fun isExistInputData(): Boolean {
        // The getters below read the current helper at call time, so their values follow any type
        // switch.
        return curPostingHelper.isExistInputData
    }

    fun isRecomExpsrYn(): Boolean {
        return curPostingHelper.isRecomExpsrYn
    }

    fun isRegiOnlyStar(): Boolean {
        return curPostingHelper.isRegiOnlyStar
    }

    fun isEmptyData(postingType: String): Boolean {
        // True when no helper has been built for that posting type.
        return !postingHelperMap.containsKey(postingType)
    }

    /**
     * 사진/리뷰 업로드 시 필요
     */
    override val postingType: String get() {
        // Like the other media overrides below, this reads curPostingHelper on each access.
        return curPostingHelper.postingType
    }

    override val photoItems: LinkedHashMap<String, ArrayList<ReviewMediaItem>> get() {
        return curPostingHelper.photoItems
    }

    override val videoItems: LinkedHashMap<String, ArrayList<ReviewMediaItem>> get() {
        return curPostingHelper.videoItems
    }

    override val mediaGuideImgUrl: String get() {
        return curPostingHelper.mediaGuideImgUrl
    }

    val guideInfoItems : ArrayList<ReviewListItem> get() {
        return curPostingHelper.guideInfoItems
    }
    //</editor-fold>

    fun getRegularExpMsg(specialStepPos: Int): String {
        // Special-step messages depend on the given step; normal helpers return an empty string.
        return if (curPostingHelper is SpecialStepPostingHelper) {
            (curPostingHelper as SpecialStepPostingHelper).getRegularExpMsg(specialStepPos)
        } else {
            ""
        }
    }

    fun getRequiredMissingMsg(specialStepPos: Int): String {
        return if (curPostingHelper is SpecialStepPostingHelper) {
            (curPostingHelper as SpecialStepPostingHelper).getRequiredMissingMsg(specialStepPos)
        } else {
            ""
        }
    }

    /**
     * Unlike the overload above, this works for any helper type.
     */
    fun getRegularExpMsg(): String {
        return curPostingHelper.regularExpMsg
    }

    fun getRequiredMissingMsg(): String {
        return curPostingHelper.requiredMissingMsg
    }

    fun isCurSpecialLastStep(): Boolean {
        return if (curPostingHelper is SpecialStepPostingHelper) {
            (curPostingHelper as SpecialStepPostingHelper).isCurSpecialLastStep()
        } else {
            // Normal helpers never report a last special step.
            false
        }
    }

    val premiumMinLen : Int get() {
        return curPostingHelper.premiumMinLen
    }

    val curPostingType: String get() {
        return curPostingHelper.myPostingType
    }

    override val curStepPosition: Int get() {
        // Asks any helper for its step, unlike curSpecialStep, which returns 0 for normal ones.
        return curPostingHelper.getCurStepPosition()
    }

    val rewardData: ReviewRewardData? get() {
        return curPostingHelper.rewardData
    }

    fun checkMediaMaxSize(type: Int): Boolean {
        // Delegates the size check for the given media type to the current helper.
        return curPostingHelper.checkMediaMaxSize(type)
    }
}
