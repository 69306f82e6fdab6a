/*
 * Drives a list screen through separate workers for the main page, sub-tab channels, live content,
 * endless paging, push list, category lists and campaign banners, all built on the same coroutine
 * scope, service and bridge callback. Page 1 goes through loadMain, and later pages continue
 * either the last category list or the endless feed, depending on lastCategoryData. Picking a
 * sub-tab clears that category state, points the endless worker at the channel and replaces every
 * row below the sub-tab row. For live channels the push list is fetched first, and campaign
 * banners are then inserted right after the sub-tab row. Every result lands in the shared list
 * model before the view is redrawn and loading is cleared.
 */
package com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel

import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData as SsgTvSubTabChannel
import com.minolio.base.presentation.BaseListPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ArrayUtils
import unnamed.BridgeCallback
import unnamed.CategoryData
import unnamed.EndlessApiWorker
import unnamed.LiveApiWorker
import unnamed.LiveCampaignBannerApiWorker
import unnamed.LiveCategoryApiWorker
import unnamed.LivePushListApiWorker
import unnamed.LivePushStore
import unnamed.ListItem
import unnamed.ListModel
import unnamed.ListUtils
import unnamed.LoginChecker
import unnamed.MainApiWorker
import unnamed.SsgTvContract
import unnamed.SsgTvLiveUiData
import unnamed.SsgTvService
import unnamed.SsgTvView
import unnamed.SubTabApiWorker
import unnamed.SubTabChannelItem
import unnamed.SubTabUiData

internal class SsgTvViewModel(
    private val service: SsgTvService,
    view: SsgTvView,
    listModel: ListModel,
    bridgeCallback: BridgeCallback
) : BaseListPresenter<SsgTvView>(view, listModel, bridgeCallback), SsgTvContract {

    /**
     * Each worker gets viewModelScope, so its coroutines live only as long as this view model's
     * scope.
     */
    private var mainApiWorker: MainApiWorker = MainApiWorker(viewModelScope, service, bridgeCallback)
    private var subTabApiWorker: SubTabApiWorker =
        SubTabApiWorker(viewModelScope, service, bridgeCallback)
    private var liveApiWorker: LiveApiWorker = LiveApiWorker(viewModelScope, service, bridgeCallback)
    private var endlessApiWorker: EndlessApiWorker =
        EndlessApiWorker(viewModelScope, service, bridgeCallback)
    private var ssgLivePushListApiWorker: LivePushListApiWorker =
        LivePushListApiWorker(viewModelScope, service, bridgeCallback)
    private var ssgLiveCategoryApiWorker: LiveCategoryApiWorker =
        LiveCategoryApiWorker(viewModelScope, service, bridgeCallback)
    private var ssgLiveCampaignBannerApiWorker: LiveCampaignBannerApiWorker =
        LiveCampaignBannerApiWorker(viewModelScope, service, bridgeCallback)

    /**
     * Holds the vodInfoIndex and category of a category list that reported hasNext, and is null
     * otherwise. loadListData uses it to decide whether the next page continues that category or
     * falls back to loadEndless.
     */
    var lastCategoryData: Pair<Int, CategoryData>? = null

    /**
     * Returns the index of the first SubTabUiData row, or -1 for a null or empty list or when
     * there is no such row; for rows [banner, subtab, vod] the result is 1.
     */
    private fun findSubTabIndex(items: java.util.ArrayList<ListItem>?): Int {
        if (items.isNullOrEmpty()) return -1
        items.forEachIndexed { index, listItem ->
            if (listItem.item is SubTabUiData) {
                return index
            }
        }
        return -1
    }

    /**
     * Searches every sub-tab row for a channel whose origin id matches and returns the row index
     * with that channel. As a side effect it sets selectedPos on the matching sub-tab row.
     */
    private fun getSelectedChannel(
        items: java.util.ArrayList<ListItem>?,
        dispVodcBrocId: String?
    ): Pair<Int, SsgTvSubTabChannel>? {

        // With a null or empty id nothing is searched and nothing is marked selected.
        if (dispVodcBrocId.isNullOrEmpty()) return null

        var targetSubTabUiData: SubTabUiData? = null
        var targetChannel: SsgTvSubTabChannel? = null
        var moveToPosition: Int = -1
        // The outer loop never stops early, so if several sub-tab rows hold a match, the last one
        // overwrites the target.
        items?.forEachIndexed { ezPos, item ->
            if (item.item is SubTabUiData) {

                // stop at the first matching channel within this sub tab
                run subTabLoop@{
                    (item.item as SubTabUiData).subTabList?.forEachIndexed { pos, subTabChannel ->
                        if ((subTabChannel.item as SubTabChannelItem?)?.origin?.dispVodcBrocId == dispVodcBrocId) {
                            targetSubTabUiData = item.item as SubTabUiData
                            targetSubTabUiData?.selectedPos = pos
                            targetChannel = (subTabChannel.item as SubTabChannelItem?)?.origin
                            moveToPosition = ezPos
                            // Leaves only this row's channel scan; the outer scan over rows
                            // continues.
                            return@subTabLoop
                        }
                    }
                }
            }
        }

        return if (targetChannel == null || moveToPosition == -1) {
            null
        } else {
            Pair(moveToPosition, targetChannel!!)
        }
    }

    /**
     * Restores the saved index and category on the worker and appends the next page at the end of
     * the list. When hasNext is false the saved data is cleared, so the following page uses the
     * endless feed; with hasNext true and vodInfoIndex 40 it becomes (40, category).
     */
    private fun loadCategoryEndless(categoryInfo: Pair<Int, CategoryData>) {
        ssgLiveCategoryApiWorker.setCategoryParameter(categoryInfo.first, categoryInfo.second)
        ssgLiveCategoryApiWorker.loadData(
            { result, hasNext, vodInfoIndex ->
                setHasNext(hasNext)
                lastCategoryData = if (hasNext) {
                    Pair(vodInfoIndex, categoryInfo.second)
                } else {
                    null
                }
                model.addItems(result)
                updateListView()
                setLoading(false)
            }, { isShowtLoadingView ->
                if (isShowtLoadingView) setLoading(isShowtLoadingView)
            }, {
                setLoading(false)
            }
        )
    }

    private fun loadMain(vararg reqParams: String?) {
        // The first request parameter is read as the broadcast id used to preselect a channel.
        val dispVodcBrocId = ArrayUtils.safeGet(reqParams, 0)

        mainApiWorker.loadMain(
            dispVodcBrocId = dispVodcBrocId,
            onLoadSucceeded = { result, hasNext, originSsgTvMain ->
                setHasNext(hasNext)
                endlessApiWorker.setEndlessParam(originSsgTvMain, dispVodcBrocId)

                val channelInfo = getSelectedChannel(result, dispVodcBrocId)

                if (channelInfo?.second?.subTabTypeCd == SUBTAB_TALBE_SETTING_LIVE) {
                    requestPushList {
                        result?.let {
                            model.addItems(it)
                        }
                        updateListView()
                        setLoading(false)
                        loadCampaignBannerAndInsertAfterSubTab()
                    }
                } else {
                    result?.let {
                        model.addItems(it)
                    }
                    updateListView()
                    setLoading(false)
                }
            },
            onShowLoadingView = { isShowtLoadingView ->
                if (isShowtLoadingView) setLoading(isShowtLoadingView)
            },
            onDetachLoadingView = {
                setLoading(false)
            }
        )
    }

    /**
     * Appends the next page using whatever endless parameters loadMain or a sub-tab selection last
     * set.
     */
    private fun loadEndless() {
        endlessApiWorker.loadEndless(
            { result, hasNext ->
                setHasNext(hasNext)
                result?.let {
                    model.addItems(it)
                }
                updateListView()
                setLoading(false)
            }, { isShowtLoadingView ->
                if (isShowtLoadingView) setLoading(isShowtLoadingView)
            }, {
                setLoading(false)
            }
        )
    }

    /**
     * Steps run in order: push list, then sub-tab content, then banners, so the banner position is
     * found after the sub-tab's rows are replaced.
     */
    private fun loadLiveTab(position: Int, channel: SsgTvSubTabChannel) {
        endlessApiWorker.updateEndlessParam(channel)

        requestPushList {
            loadSubTab(position, channel) {
                loadCampaignBannerAndInsertAfterSubTab()
            }
        }
    }

    /**
     * successBlock defaults to doing nothing, which non-live tabs rely on.
     */
    private fun loadSubTab(
        position: Int,
        channel: SsgTvSubTabChannel,
        successBlock: (() -> Unit) = {}
    ) {
        subTabApiWorker.loadSubTab(
            channel = channel,
            onLoadSubTab = { result, hasNext ->
                setHasNext(hasNext)
                if (result != null) {
                    val listItem = ListUtils.safeGet(model.items, position)
                    // Rows are replaced only if the row at position is a sub-tab row; for position
                    // 3 and a count of 10, rows from 4 to the end are removed before the result is
                    // appended.
                    if (listItem?.item is SubTabUiData) {
                        val removePosition = position + 1
                        model.removeItemsAtDataArea(start = removePosition, end = model.count)
                        model.addItems(result)
                        view.scrollToPosition(position)
                        updateListView()
                    }
                }
                setLoading(false)
                successBlock()
            },
            onShowLoadingView = { isShowtLoadingView ->
                if (isShowtLoadingView) setLoading(isShowtLoadingView)
            },
            onDetachLoadingView = {
                setLoading(false)
            }
        )
    }

    /**
     * Logged-out users skip the request and go straight to block. Logged-in users have a non-empty
     * list saved to LivePushStore, and block is wired to both the success and the detach callback.
     */
    private fun requestPushList(block: (() -> Unit)? = null) {
        if (LoginChecker.isLogin()) {
            ssgLivePushListApiWorker.getPushList(
                onLoadSucceeded = { pushList ->
                    if (pushList.isNullOrEmpty().not()) {
                        LivePushStore.addLivePushList(pushList!!)
                    }
                    block?.invoke()
                },
                onShowLoadingView = { isShowtLoadingView ->
                    if (isShowtLoadingView) setLoading(isShowtLoadingView)
                },
                onDetachLoadingView = {
                    block?.invoke()
                }
            )
        } else {
            block?.invoke()
        }
    }

    private fun loadCampaignBannerAndInsertAfterSubTab(
        subTabCatgId: String = "00074_000000511"
    ) {
        // Banners load only for logged-in users and only when a sub-tab row exists, and they go
        // directly below it.
        if (LoginChecker.isLogin()) {
            val subTabIndex = findSubTabIndex(model.items)
            if (subTabIndex >= 0) {
                val insertPosition = subTabIndex + 1
                loadCampaignBannerAndUpdateUi(insertPosition, subTabCatgId)
            }
        }
    }

    private fun loadCampaignBannerAndUpdateUi(
        insertPosition: Int,
        subTabCatgId: String
    ) {
        ssgLiveCampaignBannerApiWorker.loadData(
            successBlock = { bannerList ->
                if (isDettachView) return@loadData
                if (bannerList.size > 0) {
                    model.addItemsAtDataArea(insertPosition, bannerList)
                    view.updateListViewRangeInserted(insertPosition, bannerList.size)
                }
            },
            showLoadingViewBlock = { },
            detachLoadingViewBlock = { },
            subTabCatgId = subTabCatgId
        )
    }

    override fun cancelNetwork() {
        // this.cancel() only marks the launched coroutine as cancelled; removeTasks still runs
        // because no suspension point comes between them.
        viewModelScope.launch(Dispatchers.IO) {
            this.cancel()
            // Job 취소
            service.removeTasks()
        }
    }

    /**
     * SubTab이 클릭되었을 때 카테고리별 LiveList를 받아오는 함수
     */
    override fun getOnCategoryClicked(): ((categoryData: CategoryData, subTabItemPos: Int) -> Unit) =
        { categoryData, subTabItemPos ->

            ssgLiveCategoryApiWorker.setCategoryParameter(categoryData)
            ssgLiveCategoryApiWorker.loadData(
                { result, hasNext, vodInfoIndex ->
                    val subTabItem = model.items.getOrNull(subTabItemPos)
                    // Finds the last row in the same GROUP as the clicked sub-tab row, which marks
                    // where that group's current content ends.
                    val lastItemIndex = model.items.indexOfLast { prev ->
                        prev.get("GROUP") == subTabItem?.get("GROUP")
                    }

                    // Category paging takes over only when this group reaches the end of the list.
                    if (lastItemIndex == model.itemLastPosition) {
                        setHasNext(hasNext)
                        lastCategoryData = if (hasNext) {
                            Pair(vodInfoIndex, categoryData)
                        } else {
                            null
                        }
                    }
                    // For a sub-tab at 2 whose group ends at 7, the call is removeData_fromTo(3,
                    // 7), and the new rows go in at 3.
                    if (lastItemIndex > 0) {
                        removeData_fromTo(subTabItemPos + 1, lastItemIndex)
                    }
                    model.addItemsAtDataArea(subTabItemPos + 1, result)
                    view.scrollToPosition(subTabItemPos)
                    updateListView()
                    // This path drives the view's loading view directly instead of setLoading.
                    view.hideLoadingView()
                }, {
                    if (it) {
                        view.showLoadingView()
                    }
                }, {
                    view.hideLoadingView()
                }
            )
        }

    override fun loadListData(currentPage: Int, vararg reqParams: String) {
        // Page 1 resets category paging and reloads the main page with the given parameters.
        if (currentPage == 1) {
            lastCategoryData = null
            loadMain(*reqParams)
        } else {
            lastCategoryData?.takeIf { true }?.let {
                loadCategoryEndless(it)
            } ?: kotlin.run {
                loadEndless()
            }
        }
    }

    override fun onOtherContents(ssgTvLiveUiData: SsgTvLiveUiData) {
        // The success callback receives no rows; it only redraws the list and clears loading.
        liveApiWorker.loadLive(
            ssgTvLiveUiData = ssgTvLiveUiData,
            onLoadSucceeded = {
                updateListView()
                setLoading(false)
            }, onShowLoadingView = { isShowtLoadingView ->
                if (isShowtLoadingView) setLoading(isShowtLoadingView)
            },
            onDetachLoadingView = {
                setLoading(false)
            }
        )
    }

    override fun onSubTabSelected(position: Int, data: SsgTvSubTabChannel) {
        // Clears category paging, so the next page follows this channel's endless feed.
        lastCategoryData = null
        endlessApiWorker.updateEndlessParam(data)

        // The type code decides between the live path (push list, sub-tab, banners) and a plain
        // sub-tab load.
        if (data.subTabTypeCd == SUBTAB_TALBE_SETTING_LIVE) {
            loadLiveTab(position, data)
        } else {
            loadSubTab(position, data)
        }

    }

    override fun onSubTabSelectedOuter(dispVodcBrocId: String) {}

    override fun refreshData() {
        // Clears the stored load parameters and cancels requests before the base refresh reloads.
        mLoadDataParams = arrayOf()
        cancelNetwork()
        super.refreshData()
    }

    override fun onSubTabSelected(dispVodcBrocId: String) {
        // Looks the id up in the rows now shown; with no match, nothing happens.
        val channelInfo = getSelectedChannel(model.items, dispVodcBrocId)
        if (channelInfo != null) {
            onSubTabSelected(channelInfo.first, channelInfo.second)
        }
    }

    companion object {
        /**
         * Sub-tab type code compared with subTabTypeCd to pick the live loading path.
         */
        const val SUBTAB_TALBE_SETTING_LIVE = "30"
    }
}
