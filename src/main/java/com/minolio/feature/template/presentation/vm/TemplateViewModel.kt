/*
 * Acts as the ViewModel for a template screen: it turns user events such as tab, filter, expand,
 * vote, coupon and location events into requests on worker objects, then applies each result to
 * the shared section state through processVM and a continuation object. The sectionHelper and
 * debugHelper are shared by TemplateProcessor and ConvoyHeaderSection. The loading flag goes to
 * _isLoading, alert dialogs go to _popup, and scroll or decoration commands go out through
 * channelHelper as TemplateAction events. Full reloads call apiWorker.reset and
 * sectionHelper.reset before any new data is applied, so old sections are not mixed with new ones.
 */
package com.minolio.feature.template.presentation.vm

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitItemDiData
import kotlinx.coroutines.launch
import unnamed.TemplateApiWorker as ApiWorker
import unnamed.CategoryState
import unnamed.CommunityRemoteSource
import unnamed.ConvoyHeaderSection
import unnamed.DeptHistNCtgUiData
import unnamed.DialogBuilder
import unnamed.DialogBuilder2
import unnamed.GnbUnitTypeHolder
import unnamed.HolderInfo
import unnamed.HolderInfo.IndexInfo
import unnamed.ListItemState
import unnamed.LocationHelper
import unnamed.LocationResult2
import unnamed.LogUtil
import unnamed.MenuSiteInfo
import unnamed.PermissionHelper as PermissionUtils
import unnamed.RequestItem
import unnamed.Resource as ApiResult
import unnamed.StoreCommonUtil as SectionBodyListHelper
import unnamed.SectionData
import unnamed.SectionHelper
import unnamed.CustomAlertDialog.Builder as AlertDialogBuilder
import unnamed.TSubTabUiData as SubTabData
import unnamed.TTalkVoteSwipeUiData
import unnamed.TTvOnAirVideoUiData
import unnamed.TemplateAction
import unnamed.TemplateChannelHelper
import unnamed.TemplateLoader
import unnamed.TemplateProcessor
import unnamed.ScreenTracker as TrackingManager
import unnamed.TrackingParam
import unnamed.UnitActionHandler
import unnamed.UnitDebugHelper
import unnamed.VoteItem
import unnamed.VoteItem.SelectVoteData
import unnamed.TDeliveryQuickTitleUiData as StoreInfo
import unnamed.PagerTabHolder as PagerItemData
import unnamed.StringUtils2
import unnamed.StringResources
import unnamed.PermissionRegistry
import unnamed.UrlOpener
import unnamed.LiveDataUtils
import unnamed.SsgPrefs as DisplayFontScale
import unnamed.TaskController
import unnamed.ReactingLogProvider
import unnamed.BridgeCallback

/**
 * Each event handler only routes work: network calls go through apiWorker or unitApiWorker, and
 * changes to sections go through processVM so they follow the processor's update path.
 */
class TemplateViewModel : GlobalViewModel, TemplateEventHandler {

    private val repository: TemplateLoader
    private val unitRepository: CommunityRemoteSource
    /**
     * Built with this ViewModel and public. Every TemplateAction event passes through it, and it
     * is released in onCleared.
     */
    val channelHelper = TemplateChannelHelper(this)

    // 템플릿 상태 관리객체
    private val sectionHelper = SectionHelper()

    // 로그 관리 객체
    private val debugHelper = UnitDebugHelper()
    /**
     * These four workers are assigned in the constructor body because each one needs constructor
     * arguments together with the helpers declared above.
     */
    private val apiProcess: TemplateProcessor
    private val outerWorker: ConvoyHeaderSection;
    private val apiWorker: ApiWorker
    private val unitApiWorker: UnitActionHandler

    /**
     * Kotlin runs the property initializers (channelHelper, sectionHelper, debugHelper) before
     * this body, so they exist here. apiProcess and outerWorker must be built before apiWorker,
     * which takes both, and apiProcess before unitApiWorker.
     */
    constructor(
        repository: TemplateLoader,
        unitRepository: CommunityRemoteSource,
        apiUrl: String,
        webUrl: String,
        logProvider: ReactingLogProvider, bridgeCallback: BridgeCallback
    ) : super(bridgeCallback) {
        this.repository = repository
        this.unitRepository = unitRepository
        // The processor and the header section below get the same sectionHelper and debugHelper,
        // so they change one shared section state.
        apiProcess = TemplateProcessor(sectionHelper, debugHelper, channelHelper, logProvider, bridgeCallback)
        outerWorker = ConvoyHeaderSection(sectionHelper, debugHelper)
        // apiWorker runs its requests in viewModelScope, so they are cancelled with the ViewModel.
        apiWorker = ApiWorker(repository, viewModelScope, outerWorker, apiUrl, webUrl, apiProcess, bridgeCallback)
        unitApiWorker = UnitActionHandler(unitRepository, viewModelScope, apiProcess, bridgeCallback)
    }

    /**
     * Created only on the first location check in requestLocationAndFetch or
     * fetchCurrentUserLocation.
     */
    internal val locationHelper: LocationHelper by lazy { LocationHelper() }

    fun setConvoyHeaderData(headerData: ListItemState?) {
        outerWorker.setConvoyHeaderData(headerData)
    }

    fun setConvoyApiData(apiData: MenuSiteInfo?) {
        apiWorker.setConvoyApiData(apiData)
    }

    fun setConvoyUnitData(unitData: ArrayList<GnbUnitTypeHolder>) {
        apiProcess.setConvoyUnitData(unitData)
    }

    /**
     * Each read of this property builds a new wrapper. cancel and removeTasks always reach both
     * repositories, so template and unit requests stop together.
     */
    override val iRepository: TaskController
        get() = object : TaskController {
            override fun cancel(apiType: String) {
                repository.cancel(apiType)
                unitRepository.cancel(apiType)
            }

            override fun removeTasks() {
                repository.removeTasks()
                unitRepository.removeTasks()
            }
        }

    /**
     * Scrolling is stopped first. Endless tabs also cancel any running request before the new tab
     * loads, so a late response from the old tab cannot land. Both branches send the worker's
     * loading flag to _isLoading.
     */
    override fun onClickTab(
        data: RequestItem, indexInfo: IndexInfo,
        pendingEvent: TemplateAction?, onCheckStickyable: (IndexInfo) -> Unit
    ) {
        channelHelper.sendEvent(TemplateAction.StopScrollAction)
        if (data.origin.isEndless) {
            cancelNetwork()
            apiWorker.onClickEndlessTab(
                data,
                OnClickTabCollector(
                    pendingEvent,
                    this,
                    indexInfo,
                    data,
                    onCheckStickyable
                ),
                { b: Boolean ->
                    LiveDataUtils.setOrPostValue(_isLoading, b)
                })
        } else {
            apiWorker.onClickTab(
                data, indexInfo.sectionKey,
                ClickTabContinuation(pendingEvent, this, indexInfo, data),
                { b: Boolean ->
                    LiveDataUtils.setOrPostValue(_isLoading, b)
                })
        }
    }

    /**
     * Moves the selected tab of a paged item one step and then reloads it like a tab click.
     */
    override fun onSwipeTripleImgItem(
        data: PagerItemData,
        isNext: Boolean,
        indexInfo: IndexInfo,
    ) {
        val sectionKey = indexInfo.sectionKey

        // If the reference yields nothing or is not a RequestItem, the swipe is ignored.
        val reqItem = data.tabDataRef?.get() as? RequestItem ?: return

        // 섹션 찾기
        val section = findSection(sectionKey) ?: return

        // holderInfo 찾기
        val holderInfo = section.find { it.data == reqItem } ?: return
        // Example: selectedPosition 2 with 3 tabs. Next gives 3, which is out of range, so nothing
        // happens. Previous gives 1, which is stored.
        var changePosition = reqItem.selectedPosition

        changePosition = if (isNext) changePosition + 1 else changePosition - 1
        // 유효성 테스트
        if (changePosition < 0 || changePosition >= reqItem.tabList.size) return

        // The selection is changed in place only after the bounds check, so a rejected swipe
        // leaves the item as it was.
        reqItem.selectedPosition = changePosition

        // The holder refresh is queued before the tab request, so the new selection shows before
        // the new content arrives.
        processVM {
            updateHolderInfo(holderInfo)
        }

        onClickTab(reqItem!!, holderInfo.indexInfo)
    }

    /**
     * Tracking is sent before any network work. depth1 becomes the fragment's class name, "_" and
     * the selected item's lnkdUrl. With no selected item, Kotlin string concatenation adds "null".
     */
    override fun onClickSubTab(data: SubTabData<*>, indexInfo: IndexInfo) {
        // 서브탭 클릭 트래킹
        val screen: BaseFragment = bridgeCallback.screen
        val trackingParam: TrackingParam = screen.trackingParam
        val simpleName = screen.javaClass.simpleName
        val selectedItem = data.getSelectedItem()
        trackingParam.depth1 = simpleName + "_" + selectedItem?.lnkdUrl
        TrackingManager.get().sendTracking(screen, trackingParam)

        cancelNetwork()
        channelHelper.sendEvents(TemplateAction.StopScrollAction, TemplateAction.ReleaseSubTabAction)
        // Section state is cut down with removeAllExcept before the request, so the sub tab result
        // is applied to the reduced state.
        sectionHelper.removeAllExcept(indexInfo)

        apiWorker.onClickSubTab(
            data,
            OnClickSubTabCollector(data, this, indexInfo),
            { b: Boolean ->
                LiveDataUtils.setOrPostValue(_isLoading, b)
            })
    }

    /**
     * The worker gives back a list and a flag. Both go into processVM through
     * OnClickHistoryTabContinuation.
     */
    override fun onClickHistoryTab(data: DeptHistNCtgUiData, indexInfo: IndexInfo) {
        apiWorker.onClickHistoryTab(
            data,
            indexInfo.sectionKey,
            { list, b -> processVM(b, OnClickHistoryTabContinuation(this, indexInfo, list)) },
            { b: Boolean ->
                LiveDataUtils.setOrPostValue(_isLoading, b)
            })
    }

    /**
     * Calls loadApi with false and no failure callback, while loadInit passes true and a failure
     * callback. The loading flag is posted through loadApiCallback.
     */
    override fun loadApi() {
        apiWorker.loadApi(false,
            { a, b -> processVM(b, LoadApiContinuation(this, a)) },
            { b -> loadApiCallback(b) })
    }

    /**
     * isAdded is cleared so the header is treated as not yet added, and both worker and section
     * state are reset before the first page loads.
     */
    override fun loadInit() {
        outerWorker.convoyHeaderData?.isAdded = false
        apiWorker.reset()
        sectionHelper.reset()

        apiWorker.loadApi(true,
            { a, b ->
                processVM(b, LoadInitContinuation(this, a))
                // networkSuccess is called right after the result is handed to processVM.
                // networkFail is called only through the third callback.
                networkSuccess()
            },
            { b -> LiveDataUtils.setOrPostValue(_isLoading, b) },
            { networkFail() })
    }

    /**
     * A ToastPopupAction with null is sent first in every case.
     */
    override fun refreshData() {
        channelHelper.sendEvent(TemplateAction.ToastPopupAction(null))
        val headerState = outerWorker.convoyHeaderData
        // If an added SimpleDataItem header exists, its own refreshAction handles the refresh and
        // the reset and super.refreshData are skipped.
        if (headerState is ListItemState.SimpleDataItem && headerState.isAdded) {
            headerState.refreshAction.invoke()
            return
        }
        channelHelper.sendEvent(TemplateAction.ResetDecorationAction)
        apiWorker.reset()
        sectionHelper.reset()
        super.refreshData()
    }

    /**
     * New holders go in right after the tapped item. For example, itemIndex 4 inserts at 5. The
     * section and the next two keys are then updated, because inserting can shift what they show.
     */
    override fun onExpand(holderInfo: ArrayList<HolderInfo>, indexInfo: IndexInfo) {
        processVM {
            addHolderInfoList(holderInfo, indexInfo.sectionKey, indexInfo.itemIndex + 1)
            updateSection(indexInfo.sectionKey)
            updateSection(indexInfo.sectionKey + 1)
            updateSection(indexInfo.sectionKey + 2)
        }
    }

    /**
     * Mirrors onExpand: the holders are removed, and the same three section keys are refreshed.
     */
    override fun onCollapse(holderInfo: ArrayList<HolderInfo>, indexInfo: IndexInfo) {
        processVM {
            removeHolderInfoList(holderInfo, indexInfo.sectionKey)
            updateSection(indexInfo.sectionKey)
            updateSection(indexInfo.sectionKey + 1)
            updateSection(indexInfo.sectionKey + 2)
        }
    }

    override fun onClickFilter(data: CategoryState, indexInfo: IndexInfo) {
        channelHelper.sendEvent(TemplateAction.StopScrollAction)

        // The request is cancelled only when the filter's category belongs to an endless origin.
        // Other filters leave running requests alone.
        if (data.ctgRef?.get()?.origin?.isEndless == true) {
            cancelNetwork()
        }

        apiWorker.onClickFilter(
            data,
            indexInfo.sectionKey,
            { a: ArrayList<SectionData>, b -> processVM(b, OnClickFilterContinuation(data, this, indexInfo, a)) },
            { b: Boolean ->
                LiveDataUtils.setOrPostValue(_isLoading, b)
            })
    }

    /**
     * The holder is found by equality with parentData. If the section or holder is missing, no
     * vote is sent.
     */
    override fun onTalkVoteSwipeItem(
        indexInfo: IndexInfo,
        parentData: TTalkVoteSwipeUiData?,
        childData: VoteItem,
        selectVoteData: SelectVoteData,
    ) {
        val sectionKey = indexInfo.sectionKey

        // 섹션 찾기
        val section = findSection(sectionKey) ?: return

        // holderInfo 찾기
        val holderInfo = section.find { it.data == parentData } ?: return

        // Two result callbacks: one updates the vote text on the holder, and one removes the swipe
        // item, which runs only when its first value is non-null. A null loading flag counts as
        // false.
        unitApiWorker.onRegVote(
            childData,
            selectVoteData,
            { a -> processVM(TalkVoteSendTextContinuation(a, this, holderInfo)) },
            { a, b -> a?.let { processVM(TalkVoteSwipeRemove(b, this, parentData, it, holderInfo, sectionKey)) } },
            { b: Boolean? ->
                LiveDataUtils.setOrPostValue(_isLoading, b == true)
            })
    }

    /**
     * The worker answers through one of three callbacks: an updated video, a replacement section
     * list, or removal of the body item.
     */
    override fun onTvOnAirFinished(data: TTvOnAirVideoUiData, indexInfo: IndexInfo) {
        unitApiWorker.onTvOnAirFinished(
            data.origin,
            indexInfo.sectionKey,
            { result ->
                val section = findSection(indexInfo.sectionKey) ?: return@onTvOnAirFinished
                // The holder is looked up again by itemIndex when the result arrives, because the
                // section may have changed since the event.
                val holderInfo = section.bodyList.firstOrNull { it.indexInfo.itemIndex == indexInfo.itemIndex } ?: return@onTvOnAirFinished

                // A null result leaves the data and the holders unchanged.
                data.updateOnAirVideoData(result ?: return@onTvOnAirFinished)
                processVM(OnAirFinishedUpdate(this, holderInfo))
            },
            { list ->
                val section = findSection(indexInfo.sectionKey) ?: return@onTvOnAirFinished
                // Keeps the items before the finished video. For example, itemIndex 3 keeps the
                // items at 0, 1 and 2.
                val currHolderInfoList = arrayListOf<HolderInfo>()
                section.bodyList.forEachIndexed { index, holderInfo ->
                    if (index < indexInfo.itemIndex) {
                        currHolderInfoList.add(holderInfo)
                    }
                }

                // Only with a non-empty list: the old section is cleared and removed, and the kept
                // items, marked changed, are put at the front of the first new section. With an
                // empty list the old section stays and processVM still gets the empty list.
                list.firstOrNull()?.let { newSection ->
                    section.clear()
                    // 원래 섹션 삭제
                    removeSection(indexInfo.sectionKey)
                    // 이전 아이템 추가
                    currHolderInfoList.forEach { holderInfo -> holderInfo.isChanged = true }
                    newSection.bodyList.addAll(0, currHolderInfoList)
                    // Clearing the local list does not affect the new section, which already holds
                    // its own references to the items.
                    currHolderInfoList.clear()
                }

                processVM(OnAirFinishedSectionList(this, list))
            },
            {
                processVM(OnAirFinishedRemoveBody(this, indexInfo))
                // The lambda ends with Unit because the callback's type expects one.
                Unit
            })
    }

    /**
     * Passes a copy of the current section keys, so changes to sectionHelper during the call do
     * not affect the loop, along with a lookup from key to section.
     */
    internal fun rangeChangedSectionBodyList(indexInfo: IndexInfo) {
        SectionBodyListHelper.rangeChangedSectionBodyList(
            sectionHelper.sectionKeyValues.toList(),
            indexInfo.sectionKey
        ) { sectionKey -> findSection(sectionKey) }
    }

    /**
     * Returns true only when both the section and a matching first body item were found and the
     * holder was removed. Otherwise it returns false and changes nothing.
     */
    internal fun removeFindFirstSectionBodyList(targetIndexInfo: IndexInfo): Boolean {
        val section = findSection(targetIndexInfo.sectionKey)
        if (section != null) {
            val holderInfo = SectionBodyListHelper.findFirstSectionBodyList(section, targetIndexInfo)
            if (holderInfo != null) {
                removeHolderInfo(holderInfo, holderInfo.indexInfo.sectionKey)
                return true
            }
        }
        return false
    }

    /**
     * Scrolling is stopped even when the section is not found.
     */
    override fun onScrollToPositionWithOffSet(indexInfo: IndexInfo, offset: Int) {
        val section = findSection(indexInfo.sectionKey)

        channelHelper.sendEvent(TemplateAction.StopScrollAction)

        if (section != null) {
            // The target is the section's adapter position plus offset. For example, a section at
            // 10 with offset 2 scrolls to 12.
            val position = findBindingAdapterPosition(section.sectionKey) + offset
            channelHelper.sendEvent(TemplateAction.ScrollToPositionAction(position))
        }
    }

    /**
     * With permission, the location is fetched at once. Without it, the system prompt appears only
     * while the stored flag is not judged true.
     */
    override fun requestLocationAndFetch(callback: (String) -> Unit) {
        if (locationHelper.hasLocationPermission()) {
            fetchCurrentUserLocation(callback) // 권한 있으면 바로 위치 가져오기
        } else {
            if (!StringUtils2.isTrueY(
                    DisplayFontScale.getString("IS_DELIVERY_LOCATION_POPUP_SHOWN"),
                    true
                )
            ) {
                PermissionUtils.requestPermissions(object :
                    PermissionRegistry.PermissionCallbacks {
                    override fun onSsgSelfPermissionsGranted(
                        requestCode: Int,
                        perms: List<String>,
                    ) {
                        fetchCurrentUserLocation(callback)
                    }

                    override fun onSsgSelfPermissionsDenied(
                        requestCode: Int,
                        perms: List<String>,
                    ) {
                        // A denial stores "true", so later calls skip the permission prompt.
                        DisplayFontScale.putString("IS_DELIVERY_LOCATION_POPUP_SHOWN", "true")
                    }
                }, SsgApplication.sActivityContext,
                    1021,
                    *arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }

    /**
     * Runs in viewModelScope. onResult is called only when the location is found and validation
     * reports a mismatch. Location errors and missing permission are only logged.
     */
    private fun fetchCurrentUserLocation(onResult: (String) -> Unit) {
        viewModelScope.launch {
            val geoCode = locationHelper.getCurrentLocation()

            when (geoCode) {
                is LocationResult2.Success -> {
                    val latitude = geoCode.latitude
                    val longitude = geoCode.longitude


                    LogUtil.error(
                        "JJANG",
                        "위도: $latitude, 경도: $longitude"
                    )

                    // collect handles every value the validation flow emits. The popup flag is
                    // written as "false" before each value is checked.
                    locationHelper.validationCheckGeo(latitude, longitude).collect { data ->

                        DisplayFontScale.putString("IS_DELIVERY_LOCATION_POPUP_SHOWN", "false")
                        when (data) {

                            // 유효성 체크 완료
                            is ApiResult.Success -> {
                                val geo = data.data?.data
                                LogUtil.error(
                                    "JJANG",
                                    "결과: isValid : ${geo?.isValid}, bubbleTxt : ${geo?.bubbleTxt}"
                                )

                                // api 호출에 따른 유효성 체크: 비매칭이면 안내 문구 전달
                                if (!StringUtils2.isTrueY(geo?.isValid)) {
                                    onResult(geo?.bubbleTxt.orEmpty())
                                }
                            }

                            is ApiResult.Error -> {
                                val errMsg = data.data?.msg.orEmpty()
                                LogUtil.error(
                                    "JJANG",
                                    "에러팝업: $errMsg"
                                )
                                // The error popup is shown only when the flag is not judged true.
                                // The flag is then set to "true" after posting.
                                if(!StringUtils2.isTrueY(DisplayFontScale.getString("IS_DELIVERY_LOCATION_POPUP_SHOWN"), false)) {
                                    LiveDataUtils.setOrPostValue(
                                        _popup,
                                        AlertDialogBuilder(bridgeCallback.fragmentActivity).setMessage(errMsg)
                                            .setPositiveButton(StringResources.ok)
                                    )
                                    DisplayFontScale.putString("IS_DELIVERY_LOCATION_POPUP_SHOWN", "true")
                                }
                            }

                            is ApiResult.Loading -> Unit

                        }
                    }
                }

                is LocationResult2.Error -> {

                    LogUtil.error(
                        "JJANG",
                        "오류: ${geoCode.message}"
                    )
                }

                is LocationResult2.MissingPermission -> {

                    LogUtil.error(
                        "JJANG",
                        "알 수 없는 이유로 권한이 없습니다."
                    )
                }

            }
        }
    }



    /**
     * Used by loadApi to post the loading flag to _isLoading.
     */
    private fun loadApiCallback(b: Boolean) {
        LiveDataUtils.setOrPostValue(_isLoading, b)
    }

    /**
     * A null download result is dropped. Errors go to onClickCouponDownloadError.
     */
    override fun onClickCouponDownload(data: TCouponUnitItemDiData) {
        unitApiWorker.onClickCouponDownload(data,
            {
                it?.let(::onClickCouponDownloadResult)
            }, {
                onClickCouponDownloadError(it)
            })
    }

    /**
     * The link button opens its URL only when StringUtils2.isValid accepts it. Agreeing dismisses
     * the dialog and starts LocInfoAgreement with callback in viewModelScope. Cancelling only
     * dismisses and logs.
     */
    override fun showLocInfoAgreePopup(data: StoreInfo, callback: (String) -> Unit) {
        DialogBuilder2().setMainTitle1(data.locInfoPopupMainTitle1)
            .setMainTitle2(data.locInfoPopupMainTitle2)
            .setSubTitle(data.locInfoPopupCntt)
            .setLinkButton(
                data.locInfoPopupLinkText,
                listener = { view ->
                    if (StringUtils2.isValid(data.locInfoPopupLinkUrl)) {
                        UrlOpener.openUrl(data.locInfoPopupLinkUrl)
                    }
                })
            .setPositiveButton(data.locInfoPopupAgreeTxt, listener = { dialog, which ->
                dialog.dismiss()
                viewModelScope.launch {
                    com.minolio.feature.template.presentation.vm.LocInfoAgreement(this@TemplateViewModel, callback)()
                }
            }).setNegativeButton(data.locInfoPopupCancelTxt, listener = { dialog, which ->
                dialog.dismiss()
                LogUtil.error(
                    "JJANG",
                    "위치 권한 팝업 다음에"
                )
            }).show()

    }

    /**
     * Without a callbackUrl, only an OK popup is shown. With one, OK opens that URL, Cancel does
     * nothing, and the dialog can be dismissed.
     */
    private fun onClickCouponDownloadResult(data: TCouponUnitDownloadDiData) {
        if (data.callbackUrl.isNullOrEmpty()) {
            LiveDataUtils.setOrPostValue(
                _popup,
                AlertDialogBuilder(bridgeCallback.fragmentActivity).setMessage(data.message)
                    .setPositiveButton(StringResources.ok)
            )
        } else {
            LiveDataUtils.setOrPostValue(
                _popup,
                AlertDialogBuilder(bridgeCallback.fragmentActivity).setMessage(data.message)
                    .setPositiveButton(StringResources.ok) { _, _ ->
                        UrlOpener.openUrl(data.callbackUrl)
                    }.setNegativeButton(StringResources.cancel, null)
                    .setCancelable(true)
            )
        }
    }

    /**
     * A popup is posted only when the message exists and passes isValid. Otherwise the error is
     * silent.
     */
    private fun onClickCouponDownloadError(data: GetFrontCommonData<*>?) {
        (data?.msg?.let { if (StringUtils2.isValid(it)) it else null })?.let {
            LiveDataUtils.setOrPostValue(
                _popup,
                AlertDialogBuilder(bridgeCallback.fragmentActivity).setMessage(it)
                    .setPositiveButton(StringResources.ok)
            )
        }
    }

    fun updateApiUrl(apiUrl: String?) {
        // A null or empty value is ignored, so apiWorker keeps its current URL.
        if (apiUrl.isNullOrEmpty()) return

        apiWorker.setApiUrl(apiUrl)
    }

    /**
     * The base class is cleared first, then channelHelper is released.
     */
    override fun onCleared() {
        super.onCleared()
        channelHelper.onCleared()
    }
}
