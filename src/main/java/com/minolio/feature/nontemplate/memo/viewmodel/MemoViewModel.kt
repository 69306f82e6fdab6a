/*
 * Runs a memo screen with two tabs: a note tab where the user keeps up to 30 keywords, and a
 * search tab that loads results for those keywords in batches. Screen content is kept as sections
 * keyed by NoteSection. Switching tabs first copies the sections of the tab being left into
 * cachedSection, then removes them and, for the note tab, restores its sections from that cache.
 * Note edits change the shown list first and then queue a sync or delete-all request that runs one
 * at a time through startRequestQueue. A failed save on the note tab falls back to the cached
 * NOTE_ITEM snapshot, and dialogs, scrolling and bottom-button updates reach the view through
 * memoAction.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import java.util.LinkedList
import java.util.Queue
import kotlin.math.min
import unnamed.BridgeCallback
import unnamed.BlankUiData
import unnamed.EmptyMessageViewHolder
import unnamed.MemoKeywordView as FilterSelectionListener
import unnamed.HolderFactory
import unnamed.HolderInfo
import unnamed.TaskCanceller as IRepository
import unnamed.ReactingLogProvider
import unnamed.MemoNoteSyncApiWorker as LoadNoteSyncWorker
import unnamed.MemoNoteApi
import unnamed.MemoNoteDeleteApiWorker as MemoNoteDeleteWorker
import unnamed.MemoNoteEmptyUiData
import unnamed.MemoNoteFindViewModel
import unnamed.MemoNoteItemInnerUiData
import unnamed.MemoNoteItemUiData
import unnamed.MemoNoteRecommendInnerUiData
import unnamed.MemoNoteRecommendUiData
import unnamed.SwipeProductUnit as MemoSearchExtraItem
import unnamed.MemoSearchFilterInnerUiData
import unnamed.ReqMemoSearchItem as MemoSearchItem
import unnamed.NumberHolder2 as MemoSearchNumberItem
import unnamed.MemoSearchViewModel
import unnamed.MemoTitleUiData
import unnamed.MemoNoteAddUiData as KeywordAddUiData
import unnamed.MemoBottomButtonUiData
import unnamed.NoteSection
import unnamed.PageEvent
import unnamed.RecentKeywordViewHolder
import unnamed.RecentSearchStore as RecommendQueryProvider
import unnamed.SingleLiveEvent
import unnamed.KeywordItem2
import unnamed.LiveDataUtils
import unnamed.toMemoNoteItemHolderInfoList
import unnamed.toNoteItemInnerList
import unnamed.toReqMemoNoteSearchItem

/**
 * Implements FilterSelectionListener; its overridden callbacks (addKeyword, changeMemoMode,
 * deleteKeyword, selectFilter and the others near the end) are the entry points for user actions,
 * while section storage and processVM come from GlobalViewModel.
 */
class MemoViewModel(
    private val repository: MemoNoteApi,
    bridgeCallback: BridgeCallback,
    logProvider: ReactingLogProvider
) : GlobalViewModel(bridgeCallback), FilterSelectionListener {

    companion object {
        /**
         * Checked by isNoteCountOverMaxCount before keywords are added: with 28 keywords stored,
         * adding 2 is allowed (30) but adding 3 is refused (31).
         */
        private const val NOTE_ITEM_MAX_COUNT = 30
        /**
         * Keywords sent per search request; with 7 keywords the batches cover indices 0-2, 3-5 and
         * then 6.
         */
        private const val SEARCH_API_REQUEST_KEYWORD_LIST_SIZE = 3
        /**
         * Passed unchanged to every loadSearch call, both for the first search and for each later
         * batch.
         */
        private const val SEARCH_API_REQUEST_COUNT = 80
    }

    /**
     * The callback lets the find worker write sections straight into cachedSection;
     * updateNoteToolTipView reads NOTE_TOOLTIP only from that cache.
     */
    private val memoNoteFindApiWorker = MemoNoteFindViewModel(viewModelScope, repository, bridgeCallback, logProvider) { key, data -> setCachedSection(key, data) }
    /**
     * All four workers run in viewModelScope, so their coroutines are cancelled when this view
     * model is cleared.
     */
    private val memoNoteSyncApiWorker = LoadNoteSyncWorker(viewModelScope, repository, bridgeCallback)
    private val memoNoteDeleteApiWorker = MemoNoteDeleteWorker(viewModelScope, repository, bridgeCallback)
    private val memoSearchApiWorker = MemoSearchViewModel(viewModelScope, repository, bridgeCallback, logProvider)

    /**
     * Single-shot channel for dialogs, scroll and position requests, keyboard and bottom-button
     * updates.
     */
    val memoAction = SingleLiveEvent<PageEvent>()
    /**
     * Read by the save-failure handlers, which show an alert only on NoteTab, and by loadApi,
     * which paginates only on SearchTab.
     */
    var memoMode: MemoTab = MemoTab.NoteTab

    /**
     * Holds the sections of the tab that is not shown. The NOTE_ITEM entry also serves as the
     * restore point: it is overwritten after a successful sync, cleared after a successful
     * delete-all, and overwritten with the shown list when the user enters the search tab.
     */
    private val cachedSection: MutableMap<Enum<NoteSection>, ArrayList<HolderInfo>> = mutableMapOf()
    /**
     * Null means no filter; its key and value are sent as search type and category, and it is
     * reset to null each time the search tab opens.
     */
    private var searchFilterData: MemoSearchFilterInnerUiData? = null

    /**
     * Read once at construction; updateNoteRecommendView shows only the entries whose query is not
     * already in the note list.
     */
    private val recommendKeywordList = RecommendQueryProvider.getQueries(displayMall.siteNo)

    // first: true for a sync request, false for a delete-all request
    private val noteRequestQueue: Queue<Pair<Boolean, HolderInfo?>> = LinkedList()

    /**
     * True while a sync or delete request is in flight; startRequestQueue returns early while it
     * is set, and each completion handler clears it before polling the next entry.
     */
    private var isNoteRequestLoading = false

    /**
     * Keywords to search, rebuilt from the cached NOTE_ITEM snapshot whenever a fresh search
     * starts; later batches take slices of this list.
     */
    private var reqSearchItemList: ArrayList<MemoSearchItem>? = null
    /**
     * Index of the last keyword already searched, -1 before any load; the next batch starts one
     * past it.
     */
    @VisibleForTesting
    var loadedSearchIndex = -1

    /**
     * Works on a copy of the shown inner list and then replaces the whole NOTE_ITEM section with
     * the result.
     */
    private fun addNoteItemList(keywordList: List<String>) {
        val noteItemInnerList = this.getNoteItemInnerList()?.toMutableList()
        val matchingNumbers = noteItemInnerList?.map { it.number }
        val addNoteList = keywordList.toNoteItemInnerList(matchingNumbers)

        // With no current items the keywords are converted on their own; otherwise the new entries
        // go in at index 0, so the newest keywords appear first.
        val newNoteItemList = if (noteItemInnerList.isNullOrEmpty()) {
            keywordList.toNoteItemInnerList()
        } else {
            noteItemInnerList.apply { addAll(0, addNoteList) }
        }

        setHolderInfoList(ArrayList(newNoteItemList.toMemoNoteItemHolderInfoList()), NoteSection.NOTE_ITEM.ordinal)
    }


    /**
     * Removes every search result tied to the number, then removes the keyword from the cached
     * NOTE_ITEM snapshot and syncs that snapshot.
     */
    private fun deleteKeywordOnSearchAlertOkAction(number: String) {
        processVM {
            val searchHolderInfoList = this.getHolderInfoList(NoteSection.SEARCH_ITEM)
            // Search results come in three data shapes; each is matched by number (the extra item
            // through extraData), and all matches are removed in one pass.
            searchHolderInfoList?.removeAll {
                (it.data != null && it.data is KeywordItem2 && (it.data as KeywordItem2).number == number) ||
                        (it.data != null && it.data is MemoSearchExtraItem && it.extraData == number) ||
                        (it.data != null && it.data is MemoSearchNumberItem && (it.data as MemoSearchNumberItem).number == number)
            }
            this.updateSection(NoteSection.SEARCH_ITEM)

            // On the search tab the note items exist only in the cache. toMutableList copies the
            // outer list but keeps the same HolderInfo, so the removal below edits the cached
            // snapshot itself.
            val noteHolderInfoList = this.getCachedSection(NoteSection.NOTE_ITEM)
            val noteItemHolderInfo = noteHolderInfoList?.toMutableList()?.firstOrNull()

            noteItemHolderInfo?.let {
                val memoNoteItemUiData = it.data as? MemoNoteItemUiData
                memoNoteItemUiData?.list?.let { mutableList ->
                    mutableList.removeAll { item -> item.number == number }
                    // When the last keyword is gone, the alert's OK button switches back to the
                    // note tab, because there is nothing left to search.
                    if (mutableList.size < 1) {
                        showAlert(
                            msg = "검색어가 없습니다.\n메모에 검색어를 추가하고, 다시 시도해주세요.",
                            okBtnName = "확인",
                            onOk = { this.changeMemoMode(MemoTab.NoteTab) })
                    }
                }
            }
            // A null holder makes requestSyncNoteApi fall back to the shown NOTE_ITEM section's
            // first holder.
            requestSyncNoteApi(noteItemHolderInfo)
        }
    }

    /**
     * Edits the shown list in place (remove matches by equals). When the last item goes, the whole
     * NOTE_ITEM section is removed, so a later sync finds no holder and queues a delete-all
     * instead.
     */
    private fun deleteNoteItem(data: MemoNoteItemInnerUiData) {
        val noteItemInnerList = this.getNoteItemInnerList()
        if (noteItemInnerList?.isNotEmpty() == true) {
            noteItemInnerList.remove(data)
            if (noteItemInnerList.isEmpty()) {
                this.removeSection(NoteSection.NOTE_ITEM)
            }
        }
    }

    /**
     * Always returns a new list, empty when no snapshot is cached, so callers never see null or
     * share the cached list.
     */
    private fun getCachedNoteItemInnerList(): ArrayList<MemoNoteItemInnerUiData> {
        return this.getCachedSection(NoteSection.NOTE_ITEM)?.getOrNull(0)?.data.let {
            it as? MemoNoteItemUiData
        }?.list.let { ArrayList(it ?: mutableListOf()) }
    }

    @VisibleForTesting
    fun getCachedSection(key: Enum<NoteSection>): ArrayList<HolderInfo>? = if (cachedSection.containsKey(key)) cachedSection[key] else null

    /**
     * Both overloads return the shown section's live body list, looked up by enum or by ordinal;
     * null when the section is not present.
     */
    internal fun getHolderInfoList(key: Enum<NoteSection>):MutableList<HolderInfo>? = this.findSection(key)?.bodyList

    internal fun getHolderInfoList(key: Int):MutableList<HolderInfo>? = this.findSection(key)?.bodyList

    @VisibleForTesting
    fun getNoteItemInnerList(): ArrayList<MemoNoteItemInnerUiData>? = this.getHolderInfoList(NoteSection.NOTE_ITEM)?.firstOrNull()?.data.let {
        it as? MemoNoteItemUiData
    }?.list

    @VisibleForTesting
    fun getNoteItemInnerListSize(): Int = (getNoteItemInnerList()?.size?:0)

    /**
     * Example with 7 keywords: after a first load (index 2) the start is 3 and the end is min(6,
     * 7) = 6, giving items 3-5 and index 5; the next call gives item 6 and index 6; after that the
     * start and end are both 7, so the slice is empty and callers stop.
     */
    private fun getReqSearchItemAndLoadedEndIndex(firstInit: Boolean? = null): Pair<List<MemoSearchItem>, Int> {
        if (firstInit == true) this.reqSearchItemList = this.getCachedNoteItemInnerList().toReqMemoNoteSearchItem()
        val requestedSearchItemList = (reqSearchItemList?.toMutableList() ?: mutableListOf())
        val startIndex = if (firstInit == true) 0 else this.loadedSearchIndex + 1
        val endIndex = min(startIndex + SEARCH_API_REQUEST_KEYWORD_LIST_SIZE, requestedSearchItemList.size)
        return Pair(requestedSearchItemList.subList(startIndex, endIndex), endIndex - 1)
    }

    /**
     * Same bottom-button data as goToSearch, plus the keyboard flag; a null flag counts as false.
     */
    private fun goToNote(noteKeyboardShow: Boolean?) {
        val uiData = MemoBottomButtonUiData(this.memoMode, this.getNoteItemInnerListSize())
        LiveDataUtils.setOrPostValue(memoAction, PageEvent.DataKeyboardEvent(uiData, noteKeyboardShow == true))
    }

    private fun goToSearch() {
        val uiData = MemoBottomButtonUiData(this.memoMode, this.getNoteItemInnerListSize())
        LiveDataUtils.setOrPostValue(memoAction, PageEvent.DataUpdateEvent(uiData))
    }

    /**
     * Strictly greater, so exactly 30 keywords are still accepted.
     */
    private fun isNoteCountOverMaxCount(addKeywordSize: Int): Boolean = this.getNoteItemInnerListSize() + addKeywordSize > NOTE_ITEM_MAX_COUNT

    @VisibleForTesting
    fun requestDeleteAllNoteApi() {
        noteRequestQueue.removeAll(noteRequestQueue.filter { !it.first }.toSet())
        noteRequestQueue.add(Pair(false, null))
        startRequestQueue()
    }

    @VisibleForTesting
    fun requestFindNoteApi() {
        // On "200" each (key, list) pair becomes a shown section and the note views refresh. Any
        // other code, or an error, hides loading and offers a retry that calls this method again.
        memoNoteFindApiWorker.loadNoteFind(
            onSuccess = {code, data ->
                if (code == "200") {
                    processVM {
                        this.hideLoading()
                        data.forEach { (key, list) -> this.setHolderInfoList(list, key) }
                        this.updateNoteItemView()
                    }
                } else {
                    processVM {
                        this.hideLoading()
                        this.showApiErrorRetryAlert { this.requestFindNoteApi() }
                    }
                }
            },
            onLoading = { this.showLoading() },
            onError =  {
                processVM {
                    this.hideLoading()
                    this.showApiErrorRetryAlert { this.requestFindNoteApi() }
                }
            }
        )
    }

    @VisibleForTesting
    fun requestSearchApi() {
        // Always starts again from the first batch, rebuilt from the cache, and returns silently
        // when there are no keywords.
        val (searchKeywordList, endIndex) = this.getReqSearchItemAndLoadedEndIndex(true)
        if (searchKeywordList.isEmpty()) return

        val searchType = this.searchFilterData?.key
        val category = this.searchFilterData?.value

        memoSearchApiWorker.loadSearch(
            true, searchKeywordList, searchType, category, SEARCH_API_REQUEST_COUNT,
            onSuccess = {code, data ->
                if (code == "200") {
                    // searchHasNext(endIndex) tells processVM whether keywords remain beyond this
                    // batch.
                    processVM(this.searchHasNext(endIndex)) {
                        // Advanced only on success, so a failed batch is requested again by the
                        // next call.
                        this.loadedSearchIndex = endIndex
                        // The first batch replaces sections wholesale, unlike
                        // requestSearchItemApi, which appends.
                        data.forEach { (key, list) -> this.setHolderInfoList(list, key) }
                        this.updateSection(NoteSection.SEARCH_ITEM)
                    }
                } else {
                    this.showApiErrorRetryAlert {
                        processVM { this.requestSearchApi() }
                    }
                }
            },
            onLoading = { this.showLoading() },
            onError = {
                processVM { this.hideLoading() }
            }
        )
    }

    @VisibleForTesting
    fun requestSearchItemApi() {
        // Loads the batch after loadedSearchIndex; it is triggered through loadApi and shows no
        // loading indicator.
        val (searchKeywordList, endIndex) = this.getReqSearchItemAndLoadedEndIndex()
        if (searchKeywordList.isEmpty()) return

        val searchType = this.searchFilterData?.key
        val category = this.searchFilterData?.value

        memoSearchApiWorker.loadSearch(
            false, searchKeywordList, searchType, category, SEARCH_API_REQUEST_COUNT,
            onSuccess = {code, data ->
                if (code == "200") {
                    processVM(this.searchHasNext(endIndex)) {
                        this.loadedSearchIndex = endIndex
                        // Only the SEARCH_ITEM pairs of the response are appended to the shown
                        // section, so earlier results stay in place.
                        this.getHolderInfoList(NoteSection.SEARCH_ITEM)?.addAll(data.filter { it.first == NoteSection.SEARCH_ITEM.ordinal }.flatMap { it.second })
                        this.updateSection(NoteSection.SEARCH_ITEM)
                    }
                } else {
                    this.showApiErrorRetryAlert {
                        processVM { this.requestSearchItemApi() }
                    }
                }
            },
            onLoading = {  },
            onError = {
                processVM { this.hideLoading() }
            }
        )
    }

    /**
     * Older pending syncs are dropped, so only the newest snapshot is sent; queued deletes keep
     * their place.
     */
    private fun requestSyncNoteApi(reqSynNoteItemHolderList: HolderInfo? = null) {
        var reqHolderInfo = reqSynNoteItemHolderList
        noteRequestQueue.removeAll(noteRequestQueue.filter { it.first }.toSet())
        if (reqHolderInfo == null) reqHolderInfo = this.getHolderInfoList(NoteSection.NOTE_ITEM)?.firstOrNull()
        noteRequestQueue.add(Pair(true, reqHolderInfo))
        startRequestQueue()
    }

    /**
     * Example: with 7 keywords (lastIndex 6), a loaded index of 5 gives true and 6 gives false; a
     * null list counts as lastIndex 0.
     */
    private fun searchHasNext(loadedIndex: Int): Boolean {
        return (reqSearchItemList?.lastIndex ?: 0) > loadedIndex
    }

    /**
     * Snapshots the shown section; a missing section is cached as an empty list.
     */
    private fun setCachedSection(key: Enum<NoteSection>) {
        val data = this.getHolderInfoList(key)?.toMutableList() ?: mutableListOf()
        this.setCachedSection(key, data)
    }

    /**
     * Must run before updateView removes sections. It saves the sections of the tab being left,
     * which updateView later restores for the note tab; NOTE_TOOLTIP is not saved here.
     */
    private fun setPreDataCached(newMemoMode: MemoTab) {
        when (newMemoMode) {
            MemoTab.SearchTab -> {
                this.setCachedSection(NoteSection.NOTE_ADD)
                this.setCachedSection(NoteSection.NOTE_RECOMMEND)
                this.setCachedSection(NoteSection.NOTE_EMPTY)
                this.setCachedSection(NoteSection.NOTE_ITEM)
            }
            MemoTab.NoteTab -> {
                this.setCachedSection(NoteSection.SEARCH_ITEM)
                this.setCachedSection(NoteSection.SEARCH_FILTER)
            }
        }
    }

    @VisibleForTesting
    fun showAlert(
        msg: String,
        okBtnName: String,
        onOk: () -> Unit,
        cancelBtnName: String? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // A two-button dialog needs both the cancel label and its handler; if either is missing
        // the dialog has only an OK button.
        if (cancelBtnName != null && onCancel != null){
            LiveDataUtils.setOrPostValue(memoAction, PageEvent.OkCancelDialogEvent(
                msg,
                okBtnName,
                onOk,
                cancelBtnName,
                onCancel
            ))
        } else {
            LiveDataUtils.setOrPostValue(memoAction, PageEvent.OkDialogEvent(
                msg,
                okBtnName,
                onOk
            ))
        }
    }

    /**
     * Used when a save fails, whereas the retry alert below is used for load failures and its
     * close button does nothing.
     */
    private fun showApiErrorAlert(onOk: () -> Unit) = this.showAlert(msg = "네트워크 문제로\n변경내용 저장에 실패했습니다.\n다시 시도해주세요!", okBtnName = "확인", onOk = onOk)

    private fun showApiErrorRetryAlert(onOk: () -> Unit) = this.showAlert(
        msg = "네트워크에 연결할 수 없습니다.",
        okBtnName = "재시도",
        onOk = onOk,
        cancelBtnName = "닫기",
        onCancel = {}
    )

    /**
     * Runs at most one request at a time: it returns while another is in flight or the queue is
     * empty, and each completion handler calls it again.
     */
    private fun startRequestQueue() {
        if (isNoteRequestLoading) return
        val holderInfo = noteRequestQueue.poll() ?: return

        isNoteRequestLoading = true
        // Only a sync entry carrying a holder runs the sync; every other entry, including a sync
        // queued with a null holder, runs the delete-all request.
        if (holderInfo.first && holderInfo.second != null) {
            val syncHolderInfo = holderInfo.second
            val searchList: ArrayList<String>? = (syncHolderInfo?.data as? MemoNoteItemUiData)
                ?.list?.map { it.query }
                ?.let { ArrayList(it) }

            // Sends an empty query list when the snapshot has no items.
            val queryList = if (!searchList.isNullOrEmpty()) ArrayList(searchList) else ArrayList()
            memoNoteSyncApiWorker.loadNoteSync(
                queryList,
                onSuccess = { code -> startRequestQueueSyncSuccess(syncHolderInfo!!, code)},
                onLoading = { },
                onError = { startRequestQueueSyncFail() }
            )
        } else {
            memoNoteDeleteApiWorker.loadNoteDelete(
                onSuccess = { code -> startRequestQueueDeleteSuccess(code) },
                onLoading = {  },
                onError = { startRequestQueueDeleteFail() }
            )
        }
    }

    // Restores the note items from the last successfully synced cache.
    private fun restoreCachedNoteItem() {
        // Replaces the shown NOTE_ITEM section with the cached snapshot and refreshes every view
        // that depends on it.
        processVM {
            this.setHolderInfoList(this.getCachedSection(NoteSection.NOTE_ITEM), NoteSection.NOTE_ITEM)
            this.updateNoteItemView()
        }
    }

    private fun startRequestQueueSyncSuccess(syncHolderInfo: HolderInfo, code: String?) {
        // A non-200 code is handled like a transport error; an alert is shown only on the note
        // tab, and the search tab stays silent.
        if (code == "200") {
            // A successful sync makes a copy of this snapshot the restore point that
            // restoreCachedNoteItem falls back to after a later failure.
            val syncedList = ArrayList((syncHolderInfo.data as? MemoNoteItemUiData)?.list ?: mutableListOf())
            this.setCachedSection(NoteSection.NOTE_ITEM, syncedList.toMemoNoteItemHolderInfoList())
        } else {
            when (memoMode) {
                MemoTab.NoteTab -> this.showApiErrorAlert {
                    restoreCachedNoteItem()
                }
                MemoTab.SearchTab -> {}
            }
        }
        // The flag must be cleared before the recursive call, or startRequestQueue would return at
        // once and the remaining entries would never run.
        isNoteRequestLoading = false
        startRequestQueue()
    }

    /**
     * Same handling as a non-200 sync result.
     */
    private fun startRequestQueueSyncFail() {
        when (memoMode) {
            MemoTab.NoteTab -> this.showApiErrorAlert {
                restoreCachedNoteItem()
            }
            MemoTab.SearchTab -> {}
        }
        isNoteRequestLoading = false
        startRequestQueue()
    }

    private fun startRequestQueueDeleteSuccess(code: String?) {
        val empty = ArrayList<HolderInfo>()
        if (code == "200") {
            // An empty cache means a later restore shows an empty note list.
            this.setCachedSection(NoteSection.NOTE_ITEM, empty)
        } else {
            when (memoMode) {
                MemoTab.NoteTab -> this.showApiErrorAlert {
                    restoreCachedNoteItem()
                }
                MemoTab.SearchTab -> {}
            }
        }
        isNoteRequestLoading = false
        startRequestQueue()
    }

    private fun startRequestQueueDeleteFail() {
        when (memoMode) {
            MemoTab.NoteTab -> this.showApiErrorAlert {
                restoreCachedNoteItem()
            }
            MemoTab.SearchTab -> {}
        }
        isNoteRequestLoading = false
        startRequestQueue()
    }

    @VisibleForTesting
    fun updateBottomButtonView() {
        // Bottom-button state is derived from the current tab and the keyword count.
        val uiData = MemoBottomButtonUiData(this.memoMode, this.getNoteItemInnerListSize())
        LiveDataUtils.setOrPostValue(memoAction, PageEvent.DataEvent(uiData))
    }

    private fun updateMemoBlankView() {
        val blankHolderInfo = this.getHolderInfoList(NoteSection.BLANK)?.getOrNull(0) ?: return
        val blankData = blankHolderInfo.data as? BlankUiData
        when (memoMode) {
            // The blank holder's spacing depends on the tab: 0 on the note tab and 152 on the
            // search tab.
            MemoTab.NoteTab -> blankData?.spaceDp = 0
            MemoTab.SearchTab -> blankData?.spaceDp = 152
        }
        this.updateHolderInfo(blankHolderInfo)
    }

    private fun updateMemoTitleView() {
        // Does nothing when there is no TITLE section; otherwise copies the current tab into the
        // title data and redraws it.
        val memoTitleView = this.getHolderInfoList(NoteSection.TITLE)?.getOrNull(0) ?: return
        (memoTitleView.data as? MemoTitleUiData)?.apply {
            this.memoMode = this@MemoViewModel.memoMode
        }
        this.updateHolderInfo(memoTitleView)
    }

    private fun updateNoteAddView(editTextFocus: Boolean) {
        // Sets the focus flag on the add-keyword row's data and redraws it; does nothing without a
        // NOTE_ADD section.
        this.getHolderInfoList(NoteSection.NOTE_ADD)?.getOrNull(0)?.let{
            (it.data as? KeywordAddUiData)?.let { data -> data.editTextFocus = editTextFocus }
            this.updateHolderInfo(it)
        }
    }

    private fun updateNoteEmptyView() {
        // Builds the empty message only when no keywords exist; otherwise it empties the section's
        // list and keeps the section.
        if (this.getNoteItemInnerListSize() == 0) {
            val emptyData = MemoNoteEmptyUiData(
                emptyMessage1 = "자주 사는 아이템은 미리 메모해두고,\n여러 아이템을 한번에 검색까지!",
                emptyMessage2 = "목록을 추가해서 메모를 시작해보세요!"
            )
            this.setHolderInfoList(arrayListOf(
                HolderFactory.create(EmptyMessageViewHolder::class.java, emptyData)
            ), NoteSection.NOTE_EMPTY.ordinal)
        } else {
            this.getHolderInfoList(NoteSection.NOTE_EMPTY)?.clear()

        }
        this.updateSection(NoteSection.NOTE_EMPTY)
    }

    @VisibleForTesting
    fun updateNoteItemView() {
        // NOTE_ITEM is redrawn first; the empty, recommend, tooltip and button views that follow
        // all read its size or contents.
        this.updateSection(NoteSection.NOTE_ITEM)
        this.updateNoteEmptyView()
        this.updateNoteRecommendView()
        this.updateNoteToolTipView()
        this.updateBottomButtonView()
    }

    private fun updateNoteRecommendView() {
        val currentKeyword = this.getNoteItemInnerList()?.map { it.query }?.let { ArrayList(it) }

        // A null note list keeps every recommendation; entries with a null query are shown with an
        // empty string.
        val updatedRecommendKeywords = recommendKeywordList.filterNot { currentKeyword?.contains(it.query) ?: false }
        val recommendKeywordHolderInfoList = ArrayList(updatedRecommendKeywords.map {
            HolderFactory.create(RecentKeywordViewHolder::class.java, MemoNoteRecommendInnerUiData(it.query?:""))
        })
        this.getHolderInfoList(NoteSection.NOTE_RECOMMEND)?.getOrNull(0)?.let { recommendMemoView ->
            (recommendMemoView.data as? MemoNoteRecommendUiData)?.list?.apply {
                clear()
                addAll(recommendKeywordHolderInfoList)
            }
            this.updateHolderInfo(recommendMemoView)
        }
    }

    private fun updateNoteToolTipView() {
        // The tooltip comes only from cachedSection and is shown only while keywords exist; an
        // uncached tooltip passes null to setHolderInfoList.
        val noteToolTipList = if (this.getNoteItemInnerListSize() != 0) {
            this.getCachedSection(NoteSection.NOTE_TOOLTIP)?.toCollection(ArrayList())
        } else {
            arrayListOf()
        }
        this.setHolderInfoList(noteToolTipList, NoteSection.NOTE_TOOLTIP)
        this.updateSection(NoteSection.NOTE_TOOLTIP)
    }

    private fun updateView(newMode: MemoTab) {
        // Title and blank views are updated for the new tab first, then the other tab's sections
        // are removed; search sections are filled later by requestSearchApi.
        this.updateMemoTitleView()
        this.updateMemoBlankView()
        when (newMode) {
            MemoTab.SearchTab -> {
                this.removeSection(NoteSection.NOTE_ADD)
                this.removeSection(NoteSection.NOTE_RECOMMEND)
                this.removeSection(NoteSection.NOTE_TOOLTIP)
                this.removeSection(NoteSection.NOTE_EMPTY)
                this.removeSection(NoteSection.NOTE_ITEM)
            }
            MemoTab.NoteTab -> {
                this.removeSection(NoteSection.SEARCH_ITEM)
                this.removeSection(NoteSection.SEARCH_FILTER)

                // Note sections come back from cachedSection, which setPreDataCached filled when
                // the search tab was entered.
                this.setHolderInfoList(this.getCachedSection(NoteSection.NOTE_ADD), NoteSection.NOTE_ADD)
                this.setHolderInfoList(this.getCachedSection(NoteSection.NOTE_RECOMMEND), NoteSection.NOTE_RECOMMEND)
                this.setHolderInfoList(this.getCachedSection(NoteSection.NOTE_EMPTY), NoteSection.NOTE_EMPTY)
                this.setHolderInfoList(this.getCachedSection(NoteSection.NOTE_ITEM), NoteSection.NOTE_ITEM)
                this.updateNoteItemView()
            }
        }
    }

    override fun addKeyword(list: ArrayList<String>?) {
        if (list.isNullOrEmpty()) return
        // Adding is all or nothing: a list that would push the total past 30 is refused whole.
        if (this.isNoteCountOverMaxCount(list.size)) {
            showAlert(
                msg = "작성 가능한 개수 30개를 초과했습니다.\n이전 메모 삭제 후 추가해주세요.",
                okBtnName = "확인",
                onOk = {})
        } else {
            // The UI is updated before the sync is queued, so a failed save shows the new list
            // until the restore alert is confirmed.
            processVM {
                this.addNoteItemList(list)
                this.updateNoteItemView()
                this.requestSyncNoteApi()
            }
        }
    }

    override fun changeKeywordOrder(list: ArrayList<MemoNoteItemInnerUiData>) {
        processVM {
            // Replaces the contents of the live list in place; does nothing when the NOTE_ITEM
            // section is missing.
            this.getNoteItemInnerList()?.run {
                clear()
                addAll(list)
            }
            this.updateNoteItemView()
            this.requestSyncNoteApi()
        }
    }

    override fun changeMemoMode(memoMode: MemoTab, noteKeyboardShow: Boolean?) {
        // The search tab needs at least one keyword to search.
        if (memoMode == MemoTab.SearchTab && this.getNoteItemInnerListSize() < 1) {
            showAlert(
                msg = "장보기 목록이 없습니다.\n목록을 추가한 후 다시 시도해주세요.",
                okBtnName = "확인",
                onOk = {})
        } else {
            cancelNetwork()
            // In-flight requests were just cancelled, so the flag is reset to let the next queued
            // request start.
            isNoteRequestLoading = false
            hideLoading()
            processVM {
                this.memoMode = memoMode
                // Caching has to come before updateView, which removes the sections being cached.
                this.setPreDataCached(memoMode)
                this.updateView(memoMode)
                when (memoMode) {
                    MemoTab.NoteTab -> this.goToNote(noteKeyboardShow)
                    MemoTab.SearchTab -> {
                        // Each entry into the search tab starts unfiltered.
                        this.searchFilterData = null
                        this.requestSearchApi()
                        this.goToSearch()
                    }
                }
            }
        }
    }

    override fun deleteAllKeyword() = this.showAlert(
        msg = "장보기 목록을\n전체 삭제하시겠습니까?",
        okBtnName = "삭제",
        onOk = {
            processVM {
                // The list is cleared in place and the section removed before the delete-all
                // request is queued, so the empty state shows at once.
                this.getNoteItemInnerList()?.clear()
                this.removeSection(NoteSection.NOTE_ITEM)
                this.updateNoteItemView()
                this.requestDeleteAllNoteApi()
            }
        },
        cancelBtnName = "취소",
        onCancel = {}
    )

    override fun deleteKeyword(data: MemoNoteItemInnerUiData) {
        processVM {
            this.deleteNoteItem(data)
            this.updateNoteItemView()
            this.requestSyncNoteApi()
        }
    }

    override fun deleteKeywordOnSearch(number: String) {
        // Deletion happens only through the OK handler, after the user confirms.
        showAlert(
            msg = "메모한 아이템을\n삭제하시겠습니까?",
            okBtnName = "삭제",
            onOk = { this.deleteKeywordOnSearchAlertOkAction(number) },
            cancelBtnName = "취소",
            onCancel = {}
        )
    }

    override val iRepository: IRepository get() {
        return repository
    }

    override fun loadApi() {
        // Pagination applies only on the search tab; on the note tab this does nothing.
        if(this.memoMode == MemoTab.SearchTab) {
            requestSearchItemApi()
        }
    }

    override fun loadInit() {
        // The initial load is the note find request.
        requestFindNoteApi()
    }

    override fun scrollToDy(dy: Int) {
        LiveDataUtils.setOrPostValue(memoAction, PageEvent.ScrollEvent(dy))
    }

    override fun selectFilter(filterData: MemoSearchFilterInnerUiData?, index: HolderInfo.IndexInfo) {
        cancelNetwork()
        hideLoading()
        // Scrolls to the filter row by matching its section and item index in the shown list: 0
        // when the list is null, -1 when no row matches. memoAction.value is set directly here,
        // so, unlike the other sends, this must be called on the main thread.
        memoAction.value = PageEvent.PositionEvent(listAndHasNext.value?.first?.indexOfFirst { it.indexInfo.sectionIndex == index.sectionIndex && it.indexInfo.itemIndex == index.itemIndex }?:0)
        // The new filter applies to the fresh search, which starts from the first batch.
        searchFilterData = filterData
        requestSearchApi()
    }

    fun setNoteAddEditTextFocus(newFocusValue: Boolean) {
        processVM {
            // Wrapped in processVM like the other view updates.
            updateNoteAddView(newFocusValue)
        }
    }

    @VisibleForTesting
    fun setCachedSection(key: Enum<NoteSection>, list: List<HolderInfo>?) {
        // Stores a copy, so later changes to the caller's list do not change the cache; null is
        // stored as an empty list.
        val arrayList = ArrayList(list?.toMutableList() ?: mutableListOf())
        cachedSection[key] = arrayList
    }
}
