/*
 * Holds the state and event flow for a section-based template screen. ApiWorker does the loading
 * and shares one SectionHelper with OuterWorker. Most TemplateCallbacks click handlers follow one
 * pattern: optionally clear sticky holders and cancel network work, then call an ApiWorker method
 * whose onPreCallback runs processVM(isNextPage) and whose loading callback updates _isLoading.
 * One-shot UI events go out through the channel on channelScope. A scroll event can be parked with
 * sendPendingEvent and is sent later, on the next hasNext change.
 */
package com.minolio.base.presentation.template.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.vm.GlobalViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiWorker
import unnamed.BabyKeywordData
import unnamed.BridgeCallback
import unnamed.CategoryTabHolder
import unnamed.CategoryTabItem
import unnamed.CategoryTabTagData
import unnamed.CoroutineScopeHolder as ChannelScope
import unnamed.ConvoyData
import unnamed.ConvoyHeaderData
import unnamed.CouponDownData
import unnamed.DialogBuilder
import unnamed.EventChannel
import unnamed.FilterData
import unnamed.FragmentAction
import unnamed.GnbMode
import unnamed.HistoryCategoryTabData
import unnamed.HolderInfo
import unnamed.TaskCanceller as IRepository
import unnamed.ImageCategoryTabData
import unnamed.ReactingLogProvider as LogProvider
import unnamed.NetworkLoadState as NetworkState
import unnamed.Observable
import unnamed.OuterWorker
import unnamed.R
import unnamed.Section
import unnamed.SectionBodyUtils
import unnamed.SectionHelper
import unnamed.TSubTabUiData as SubTabData
import unnamed.TabTagInfo
import unnamed.TemplateCallbacks
import unnamed.TemplateRepository
import unnamed.TvVideoData
import unnamed.TvVideoLoader
import unnamed.UrlOpener
import unnamed.isValid
import unnamed.safeGet
import unnamed.setOrPostValue
import unnamed.getFragmentActivity

/**
 * repository is also exposed as iRepository. fragmentAction is shared with ApiWorker and is
 * written by refreshData.
 */
class TemplateViewModel(
    private val repository: TemplateRepository,
    apiUrl: String,
    webUrl: String,
    bridgeCallback: BridgeCallback,
    logProvider: LogProvider,
    private val fragmentAction: MutableLiveData<FragmentAction>,
) : GlobalViewModel(bridgeCallback),
    TemplateCallbacks {

    /**
     * A single SectionHelper instance is passed to both workers, so a reset in loadInit clears the
     * section state that both of them read.
     */
    private val sectionHelper = SectionHelper()
    private val outerWorker = OuterWorker(sectionHelper)
    /**
     * Receives viewModelScope, so its coroutines are bound to this view model's lifetime. It also
     * receives outerWorker, so it can reach the convoy header data that setConvoyHeaderData
     * stores.
     */
    private val apiWorker = ApiWorker(
        sectionHelper,
        logProvider,
        viewModelScope,
        repository,
        fragmentAction,
        apiUrl,
        webUrl,
        bridgeCallback,
        outerWorker
    )

    /**
     * A scope kept apart from viewModelScope for channel work and sendEvent launches; onCleared
     * closes it.
     */
    private val channelScope = ChannelScope()

    /**
     * Starts as (false, NORMAL) until setVerticalMainGnbInfo replaces the whole object;
     * getVerticalMainGnbInfo returns whichever object is current.
     */
    private var verticalMainGnbInfo: Observable<Boolean, GnbMode> =
        Observable(false, GnbMode.NORMAL)

    val channel = EventChannel<TemplateState, TemplateEvent>()

    /**
     * Holds at most one event. A second sendPendingEvent before a flush overwrites the first.
     */
    private var pendingEvent: TemplateEvent? = null

    init {
        // The channel flow runs in channelScope, which onCleared closes.
        channel.startChannelFlow(channelScope) {
            onReceive { event, state -> }
        }
        // Every hasNext emission seen while bridgeCallback's view lifecycle owner is active
        // flushes the parked event.
        hasNext.observe(bridgeCallback.getViewLifecycleOwner()) {
            processPendingEvent()
        }
    }

    /*
     * 끝없는 카테고리 탭에서 이동할 인덱스가 범위를 벗어나면 true
     */
    private fun checkEndlessCategoryTabInvalidate(
        next: Boolean,
        prevIdx: Int,
        dataSize: Int
    ): Boolean {
        // Example with 3 tabs: prevIdx 2 moving next gives 3 > 2, so the move is out of range;
        // prevIdx 0 moving back gives -1 < 0, also out of range. With 0 tabs, moving next is
        // always out of range.
        return if (next) {
            prevIdx + 1 > dataSize - 1
        } else {
            prevIdx - 1 < 0
        }
    }

    /**
     * Collects the loader's flow into a TvVideoCollector tied to this view model and indexInfo.
     * Because it suspends, onTvOnAirFinished launches it in viewModelScope.
     */
    private suspend fun loadHomeTvVideo(indexInfo: HolderInfo.IndexInfo, data: TvVideoData) {
        TvVideoLoader().loadHomeTvVideo(data.liveVideoApiUrl, displayMall)
            .collect(TvVideoCollector(data, this, indexInfo))
    }

    override val iRepository: IRepository get() = repository

    /**
     * Walks every body of the section and acts on each CategoryTabHolder body that carries a
     * CategoryTabItem.
     */
    private fun onEndlessCategoryTabAction(indexInfo: HolderInfo.IndexInfo, next: Boolean) {
        findSection(indexInfo.sectionKey)?.let { section ->
            section.bodyList.forEach { body ->
                if (body.clazz == CategoryTabHolder::class.java) {
                    (body.data as? CategoryTabItem)?.let {
                        val prevIdx = it.selectedIndex

                        if (checkEndlessCategoryTabInvalidate(
                                next,
                                prevIdx,
                                it.ctgList.origin.size
                            )
                        ) {
                            // This is a non-local return from the whole function. The first
                            // out-of-range tab body stops processing of all later bodies.
                            return
                        }

                        val nextIdx = if (next) {
                            prevIdx + 1
                        } else {
                            prevIdx - 1
                        }

                        // safeGet means an index outside the list skips the update without
                        // throwing. The selected and apiHasNext flags move together from the old
                        // tab to the new one.
                        it.ctgList.origin.safeGet(prevIdx)?.isSelected = false
                        it.ctgList.origin.safeGet(prevIdx)?.apiHasNext = false
                        it.ctgList.origin.safeGet(nextIdx)?.isSelected = true
                        it.ctgList.origin.safeGet(nextIdx)?.apiHasNext = true

                        it.ctgList.selectedPos = nextIdx
                        // Set before onClickCategoryTab runs, so that call already sees the item
                        // flagged as an endless triple-image move.
                        it.isEndlessTripleImgItem = true
                        // Passes NO_POSITION, so the ScrollToPosition event parked by
                        // onClickCategoryTab carries RecyclerView.NO_POSITION.
                        onClickCategoryTab(
                            data = it,
                            indexInfo = body.indexInfo,
                            position = RecyclerView.NO_POSITION,
                            requestData = false,
                            selectedItem = null
                        )
                    }
                }
            }
        }
    }

    fun setVerticalMainGnbInfo(verticalMainGnbInfo: Observable<Boolean, GnbMode>) {
        this.verticalMainGnbInfo = verticalMainGnbInfo
    }


    /*
     * Interface 구현부
     */
    override fun getViewModelScope(): CoroutineScope = viewModelScope

    override fun getVerticalMainGnbInfo(): Observable<Boolean, GnbMode> = verticalMainGnbInfo

    override fun findSectionByKey(key: Int): Section? = findSection(key)

    /**
     * Reads, sends and clears under this instance's lock. Because the field is cleared after
     * sending, a parked event goes out once per flush.
     */
    @Synchronized
    private fun processPendingEvent() {
        pendingEvent?.apply {
            sendEvent(this)
        }
        pendingEvent = null
    }

    /**
     * Returns right away and works on the main dispatcher inside channelScope, running
     * onPreCallback, then the send, then onAfterCallback, in that order.
     */
    private fun sendEvent(
        event: TemplateEvent,
        onPreCallback: suspend () -> Unit = {},
        onAfterCallback: suspend () -> Unit = {},
    ) {
        channelScope.launch(Dispatchers.Main) {
            onPreCallback.invoke()
            sendEventSync(event)
            onAfterCallback.invoke()
        }
    }

    /**
     * Switches to the given context, Main by default, before handing the event to the channel.
     */
    private suspend fun sendEventSync(event: TemplateEvent, context: CoroutineContext = Dispatchers.Main) {
        withContext(context) {
            channel.sendEvent(event)
        }
    }

    /**
     * Only parks the event; the next hasNext change sends it.
     */
    internal fun sendPendingEvent(event: TemplateEvent) {
        pendingEvent = event
    }

    /**
     * Passes every known section key together with a lookup lambda, so the utility can resolve
     * sections from indexInfo's section onward.
     */
    internal fun rangeChangedSectionBodyList(indexInfo: HolderInfo.IndexInfo) {
        SectionBodyUtils.rangeChangedSectionBodyList(sectionHelper.sectionKeyValues.toList(), indexInfo.sectionKey) {
                sectionKey ->
            findSection(sectionKey)
        }
    }

    /**
     * Returns true only if the section exists and a matching body list was found and removed;
     * otherwise returns false.
     */
    internal fun removeFindFirstSectionBodyList(targetIndexInfo: HolderInfo.IndexInfo): Boolean {
        return findSection(targetIndexInfo.sectionKey)?.let {
            val holderInfo =
                SectionBodyUtils.findFirstSectionBodyList(it, targetIndexInfo)

            holderInfo?.run {
                removeHolderInfo(this, indexInfo.sectionKey)
                true
            } ?: kotlin.run {
                false
            }
        } ?: false
    }

    /**
     * Follow-up page load (initialLoad = false); processVM gets the isNextPage flag reported by
     * the worker.
     */
    override fun loadApi() {
        apiWorker.loadApi(
            initialLoad = false,
            onPreCallback = { _, isNextPage ->
                processVM(isNextPage) { }
            },
            onLoadingCallback = {
                _isLoading.setOrPostValue(it)
            },
        )
    }

    /**
     * The channel scope closes after the parent cleanup runs.
     */
    override fun onCleared() {
        super.onCleared()
        channelScope.close()
    }

    /**
     * The convoy header is marked not added, and both the ApiWorker and section state are reset
     * before the initial load. On success, networkState becomes Done after processVM; a repository
     * error sets it back to Idle.
     */
    override fun loadInit() {
        outerWorker.getConvoyHeaderData()?.isAdded = false
        apiWorker.reset()
        sectionHelper.reset()
        apiWorker.loadApi(
            initialLoad = true,
            onPreCallback = { _, isNextPage ->
                processVM(isNextPage) { }
                _networkState.setOrPostValue(NetworkState.Done)
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) },
            onRepositoryErrorCallback = {
                _networkState.setOrPostValue(NetworkState.Idle)
            }
        )
    }

    /**
     * With no selected child, it returns before sticky holders are cleared or network work is
     * cancelled.
     */
    override fun onClickBabyKeyword(data: BabyKeywordData, indexInfo: HolderInfo.IndexInfo) {
        data.selectedChild ?: return
        sendEvent(TemplateEvent.ClearStickyHolders)
        cancelNetwork()
        apiWorker.onSelectChild(
            data = data,
            sectionKey = indexInfo.sectionKey,
            onPreCallback = { _, isNextPage ->
                processVM(isNextPage) { }
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) }
        )
    }

    /**
     * Endless tabs cancel in-flight network work first and call the endless API without a section
     * key. Both branches park ScrollToPosition(position) before processVM, so the scroll waits for
     * the next hasNext change.
     */
    override fun onClickCategoryTab(
        data: CategoryTabItem,
        indexInfo: HolderInfo.IndexInfo,
        position: Int,
        requestData: Boolean,
        selectedItem: TabTagInfo?,
    ) {
        sendEvent(TemplateEvent.ClearStickyHolders)
        if (data.origin.isEndless) {
            cancelNetwork()
            apiWorker.onClickCategoryEndlessTab(
                categoryTabItem = data,
                onPreCallback = { _, isNextPage ->
                    sendPendingEvent(TemplateEvent.ScrollToPosition(position))
                    processVM(isNextPage) { }
                },
                onLoadingCallback = { _isLoading.setOrPostValue(it) },
            )
        } else {
            apiWorker.onClickCategoryTab(
                categoryTabItem = data,
                sectionKey = indexInfo.sectionKey,
                onPreCallback = { _, isNextPage ->
                    sendPendingEvent(TemplateEvent.ScrollToPosition(position))
                    processVM(isNextPage) { }
                },
                onLoadingCallback = { _isLoading.setOrPostValue(it) },
            )
        }
    }

    /**
     * No sticky-holder clearing or cancellation; it just reloads with the tag for this section.
     */
    override fun onClickCategoryTabTag(
        data: CategoryTabTagData,
        indexInfo: HolderInfo.IndexInfo,
        position: Int,
    ) {
        apiWorker.onClickCategoryTabTag(
            categoryTabItem = data,
            sectionKey = indexInfo.sectionKey,
            onPreCallback = { _, isNextPage ->
                processVM(isNextPage) { }
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) },
        )
    }

    /**
     * On success with a blank or missing callbackUrl, it shows an OK-only dialog. Otherwise OK
     * opens callbackUrl, and the dialog also gets a Cancel button and can be dismissed.
     */
    override fun onClickCouponDownload(data: CouponDownData) {
        apiWorker.onClickCouponDownload(
            data = data,
            onSuccessCallback = {
                it?.let {
                    it.data?.apply {
                        if (callbackUrl.isNullOrBlank()) {
                            /*
                             * callbackUrl 이 존재하지 않을 때
                             * 여기에는 OK 버튼만 있음
                             */
                            _popup.setOrPostValue(
                                DialogBuilder
                                    .Builder(bridgeCallback.getFragmentActivity())
                                    .setMessage(message)
                                    .setPositiveButton(R.string.ok)
                            )
                        } else {
                            /*
                             * callbackUrl 이 존재하여 별도의 callbackUrl 을 띄우는 클릭 이벤트
                             */
                            _popup.setOrPostValue(
                                DialogBuilder
                                    .Builder(bridgeCallback.getFragmentActivity())
                                    .setMessage(message)
                                    .setPositiveButton(R.string.ok) { _, _ ->
                                        UrlOpener.openUrl(callbackUrl)
                                    }
                                    .setNegativeButton(R.string.cancel, null)
                                    .setCancelable(true)
                            )
                        }
                    }
                }
            },
            onFailWithIsScope = {
                it?.msg?.apply {
                    // A failure dialog is shown only when the message passes isValid; otherwise
                    // nothing is shown.
                    takeIf {
                        it.isValid()
                    }?.apply {
                        _popup.setOrPostValue(
                            DialogBuilder
                                .Builder(bridgeCallback.getFragmentActivity())
                                .setMessage(this)
                                .setPositiveButton(R.string.ok)
                        )
                    }
                }
            }
        )
    }

    /**
     * Both branches send the same request. The only difference is the extra cancelNetwork when the
     * referenced category tab is endless; a missing reference counts as not endless.
     */
    override fun onClickFilter(data: FilterData, indexInfo: HolderInfo.IndexInfo) {
        sendEvent(TemplateEvent.ClearStickyHolders)
        if (data.ctgRef?.get()?.origin?.isEndless == true) {
            cancelNetwork()
            requestFilter(data, indexInfo)
        } else {
            requestFilter(data, indexInfo)
        }
    }

    private fun requestFilter(
        data: FilterData,
        indexInfo: HolderInfo.IndexInfo
    ) {
        // Unlike the tab handlers, this one drives processVM from onSuccessCallback.
        apiWorker.onClickFilter(
            data = data,
            sectionKey = indexInfo.sectionKey,
            onSuccessCallback = { _, isNextPage ->
                processVM(isNextPage) { }
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) }
        )
    }

    override fun onClickHistoryCategoryTab(
        data: HistoryCategoryTabData,
        indexInfo: HolderInfo.IndexInfo,
    ) {
        apiWorker.onClickHistoryCategoryTab(
            data = data,
            sectionKey = indexInfo.sectionKey,
            onPreCallback = { _, isNextPage ->
                processVM(isNextPage) { }
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) },
        )
    }

    /**
     * cp and ep go straight into the parked ScrollToPosition event.
     */
    override fun onClickImageCategoryTab(
        data: ImageCategoryTabData<*>,
        indexInfo: HolderInfo.IndexInfo,
        cp: Int,
        ep: Int,
    ) {
        sendEvent(TemplateEvent.ClearStickyHolders)
        apiWorker.onClickImageCategoryTab(
            data = data,
            sectionKey = indexInfo.sectionKey,
            onPreCallback = { _, isNextPage ->
                sendPendingEvent(TemplateEvent.ScrollToPosition(cp, ep))
                processVM(isNextPage) { }
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) },
        )
    }

    /**
     * Order matters: clear sticky holders, stop scrolling, cancel network work, remove all
     * sections except the one in indexInfo, and only then load the sub tab.
     */
    override fun onClickSubTab(data: SubTabData<*>, indexInfo: HolderInfo.IndexInfo) {
        sendEvent(TemplateEvent.ClearStickyHolders)
        sendEvent(TemplateEvent.StopScroll)
        cancelNetwork()
        sectionHelper.removeAllExcept(indexInfo)
        apiWorker.onClickSubTab(
            data = data,
            onPreCallback = { _, isNextPage ->
                processVM(isNextPage) { }
            },
            onLoadingCallback = { _isLoading.setOrPostValue(it) }
        )
    }

    override fun onTvOnAirFinished(indexInfo: HolderInfo.IndexInfo, data: TvVideoData, position: Int) {
        viewModelScope.launch {
            loadHomeTvVideo(indexInfo, data)
        }
    }

    /**
     * Removes the holders and then refreshes that section inside one processVM block.
     */
    override fun onCollapse(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo) {
        processVM {
            removeHolderInfoList(holderInfo, indexInfo.sectionKey)
            updateSection(indexInfo.sectionKey)
        }
    }

    override fun onEndlessCategoryTabTripleImgItem(
        indexInfo: HolderInfo.IndexInfo,
        next: Boolean,
    ) {
        onEndlessCategoryTabAction(indexInfo, next)
    }

    /**
     * Inserts right after the tapped item, so itemIndex 4 places the new holders starting at 5.
     */
    override fun onExpand(
        holderInfo: ArrayList<HolderInfo>,
        indexInfo: HolderInfo.IndexInfo,
    ) {
        processVM {
            addHolderInfoList(holderInfo, indexInfo.sectionKey, indexInfo.itemIndex + 1)
            updateSection(indexInfo.sectionKey)
        }
    }

    fun setConvoyHeaderData(data: ConvoyHeaderData?) {
        outerWorker.setConvoyHeaderData(data)
    }

    fun setConvoyApiData(data: ConvoyData?) {
        apiWorker.setConvoyData(data)
    }

    /**
     * When the convoy header is an Added instance with isAdded true, only its refreshAction runs;
     * neither the Refresh action nor the parent refresh happens.
     */
    override fun refreshData() {
        val convoyHeaderData = outerWorker.getConvoyHeaderData()
        if (convoyHeaderData is ConvoyHeaderData.Added && convoyHeaderData.isAdded) {
            convoyHeaderData.refreshAction.invoke()
            return
        }
        fragmentAction.setOrPostValue(FragmentAction.Refresh())
        super.refreshData()
    }

    /**
     * A null or empty URL is ignored, and the previous API URL stays in use.
     */
    fun updateApiUrl(apiUrl: String?) {
        if (!apiUrl.isNullOrEmpty()) {
            apiWorker.setApiUrl(apiUrl)
        }
    }
}
