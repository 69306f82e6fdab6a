/*
 * Drives a horizontally paged, sectioned list whose data lives in endlessInfo, which must be
 * assigned before any load call has an effect. loadInit resets and pushes every stored section.
 * loadNext and loadPrev then add one neighbouring tab's section at a time, either from cache or
 * after apiWorker fetches it, and a mutex queues them. onClickTab cancels pending work and
 * replaces the shown sections with the chosen tab's. Fetched and failed results pass through
 * getValidatedSection before they are added, and an observer on dataList writes its holders back
 * into endlessInfo section by section.
 */
package com.minolio.feature.abcmm.infrastructure.horizontalendless

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.ScreenContext
import unnamed.CategoryEmptyListUiData
import unnamed.FrameWrapperViewHolder
import unnamed.HolderFactory
import unnamed.HorizontalEndlessInfo
import unnamed.HorizontalEndlessTabInfo
import unnamed.SectionInfo
import unnamed.TaskController
import unnamed.safeUnlock

/**
 * repository is exposed to the base class as iRepository, apiWorker does the per-tab fetches, and
 * bridgeCallback goes to GlobalViewModel and also supplies the lifecycle owner for the observer in
 * init.
 */
class HorizontalEndlessViewModel(
    private val repository: TaskController,
    private val apiWorker: ContentLoader,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback) {
    /**
     * Serialises loadNext and loadPrev so that only one section is appended at a time. Each job
     * takes the lock inside its coroutine with itself as owner and releases it in
     * invokeOnCompletion, so the lock is released even if the job is cancelled, and a job whose
     * lock cancelNetwork already freed cannot release a later job's lock.
     */
    private val mutex = Mutex()

    /**
     * While this is null, loadInit, loadNext, loadPrev and onClickTab all return without doing
     * anything.
     */
    var endlessInfo: HorizontalEndlessInfo? = null

    init {
        // The lifecycle owner is read once, at construction, so the observer follows the screen's
        // view lifecycle from then on.
        dataList.observe(bridgeCallback.screen.viewLifecycleOwner, { list ->
            val sectionList = ArrayList<SectionInfo>()
            // Groups holders by indexInfo.sectionKey in order of first appearance; for example,
            // keys A, A, B, A give section A with the first, second and fourth holders and section
            // B with the third.
            list.forEach { holderInfo ->
                val sectionInfo = sectionList.find { it.sectionKey == holderInfo.indexInfo.sectionKey }
                    ?: SectionInfo(bodyList = arrayListOf()).apply {
                        sectionKey = holderInfo.indexInfo.sectionKey
                        sectionList.add(this)
                    }
                sectionInfo.bodyList.add(holderInfo)
            }
            if (sectionList.isNotEmpty()) {
                // Each group goes to updateSection as a new ArrayList, separate from the local
                // SectionInfo that is cleared right after.
                sectionList.forEach {
                    (endlessInfo?.updateSection(it.sectionKey, ArrayList(it.bodyList)))
                    it.clear()
                }
            }
            // The local grouping is rebuilt from scratch on every emission, so nothing carries
            // over between updates.
            sectionList.clear()
        })
    }

    /**
     * Used only by loadInit: it stops pending loads and frees the mutex, then empties the sections
     * before the stored list is pushed again.
     */
    private fun reset() {
        cancelNetwork()
        clearSectionList()
    }

    override fun cancelNetwork() {
        // Freeing the mutex here lets the next loadNext or loadPrev lock it at once instead of
        // waiting for the pending job to complete.
        mutex.safeUnlock()
        super.cancelNetwork()
    }

    override val iRepository: TaskController get() {
        return repository
    }

    /**
     * Loading goes through loadInit, loadNext, loadPrev and onClickTab instead, so this base hook
     * is left empty.
     */
    override fun loadApi() {
        // no-op
    }

    override fun loadInit() {
        endlessInfo?.let { endlessInfo ->
            reset()
            // endlessInfo.dataList is passed as it stands, in stored order, with no filtering of
            // empty sections.
            processVM(endlessInfo.getHasTarget()) {
                addOrUpdateSectionList(endlessInfo.dataList as ArrayList<SectionInfo>)
            }
        }
    }

    /**
     * Normalises a section before display. A null section becomes a new one keyed by the tab's
     * sectionKey. An empty one gets a single empty-list placeholder carrying the tab name. A
     * non-empty one with an odd count loses its last holder, so 7 holders become 6 and 6 stay 6. A
     * non-null argument is changed in place and returned.
     */
    private fun getValidatedSection(sectionInfo: SectionInfo?, tabInfo: HorizontalEndlessTabInfo): SectionInfo {
        val validatedSectionInfo = sectionInfo ?: SectionInfo(bodyList = arrayListOf()).apply {
            sectionKey = tabInfo.sectionKey
        }
        if (validatedSectionInfo.isEmpty()) {
            validatedSectionInfo.bodyList.add(
                HolderFactory.create(
                    FrameWrapperViewHolder::class.java,
                    CategoryEmptyListUiData(tabInfo.tabNm)
                )
            )
        } else if (validatedSectionInfo.bodyList.size % 2 != 0) {
            validatedSectionInfo.bodyList.removeLastOrNull()
        }
        return validatedSectionInfo
    }
    /**
     * Appends the section of the tab from getNextTargetTab; nothing happens if there is no such
     * tab or if endlessInfo.dataList has no section with its key.
     */
    fun loadNext() {
        endlessInfo?.let { endlessInfo ->
            endlessInfo.getNextTargetTab()?.let { tabInfo ->
                endlessInfo.dataList.find { it.sectionKey == tabInfo.sectionKey }?.let { sectionInfo ->
                    tabInfo.isTarget = false
                    // Empty sections are fetched first; a section that already has holders is
                    // added straight from cache under the same lock.
                    if (sectionInfo.isEmpty()) {
                        viewModelScope.launch {
                            // The caller returns at once; this coroutine suspends here until any
                            // earlier loadNext or loadPrev job has released the lock.
                            mutex.lock(coroutineContext.job)
                            apiWorker.loadApi(
                                tabInfo,
                                onSuccess = {
                                    getValidatedSection(it, tabInfo).let { validatedSectionInfo ->
                                        processVM(endlessInfo.getHasTarget()) {
                                            addOrUpdateSection(
                                                validatedSectionInfo,
                                                validatedSectionInfo.sectionKey
                                            )
                                        }
                                        // The flag is set after the section has been handed to
                                        // processVM; the error branch below does the same with
                                        // false.
                                        tabInfo.isApiSuccess = true
                                    }
                                },
                                onError = {
                                    getValidatedSection(null, tabInfo).let { validatedSectionInfo ->
                                        processVM(endlessInfo.getHasTarget()) {
                                            // On failure the tab still gets a section:
                                            // getValidatedSection with null builds one keyed by
                                            // the tab, which then goes through the same empty
                                            // check.
                                            addOrUpdateSection(
                                                validatedSectionInfo,
                                                validatedSectionInfo.sectionKey
                                            )
                                        }
                                        tabInfo.isApiSuccess = false
                                    }
                                }
                            )
                        }.let { job ->
                            job.invokeOnCompletion {
                                mutex.safeUnlock(job)
                            }
                        }
                    } else {
                        viewModelScope.launch {
                            mutex.lock(coroutineContext.job)
                            // No fetch here, and the cached section is added as stored without
                            // getValidatedSection, so an odd count is not trimmed.
                            processVM(endlessInfo.getHasTarget()) {
                                addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
                            }
                        }.let { job -> job.invokeOnCompletion { mutex.safeUnlock(job) } }
                    }
                }
            }
        }
    }

    /**
     * Mirror of loadNext for the tab from getPrevTargetTab. It shares the same mutex, so a
     * backward append waits behind a pending forward one and the reverse.
     */
    fun loadPrev() {
        endlessInfo?.let { endlessInfo ->
            endlessInfo.getPrevTargetTab()?.let { tabInfo ->
                endlessInfo.dataList.find { it.sectionKey == tabInfo.sectionKey }?.let { sectionInfo ->
                    tabInfo.isTarget = false
                    if (sectionInfo.isEmpty()) {
                        viewModelScope.launch {
                            mutex.lock(coroutineContext.job)
                            apiWorker.loadApi(
                                tabInfo,
                                onSuccess = {
                                    getValidatedSection(it, tabInfo).let { validatedSectionInfo ->
                                        processVM(endlessInfo.getHasTarget()) {
                                            addOrUpdateSection(
                                                validatedSectionInfo,
                                                validatedSectionInfo.sectionKey
                                            )
                                        }
                                        tabInfo.isApiSuccess = true
                                    }
                                },
                                onError = {
                                    getValidatedSection(null, tabInfo).let { validatedSectionInfo ->
                                        processVM(endlessInfo.getHasTarget()) {
                                            addOrUpdateSection(
                                                validatedSectionInfo,
                                                validatedSectionInfo.sectionKey
                                            )
                                        }
                                        tabInfo.isApiSuccess = false
                                    }
                                }
                            )
                        }.let { job ->
                            job.invokeOnCompletion {
                                mutex.safeUnlock(job)
                            }
                        }
                    } else {
                        viewModelScope.launch {
                            mutex.lock(coroutineContext.job)
                            processVM(endlessInfo.getHasTarget()) {
                                addOrUpdateSection(sectionInfo, sectionInfo.sectionKey)
                            }
                        }.let { job -> job.invokeOnCompletion { mutex.safeUnlock(job) } }
                    }
                }
            }
        }
    }

    /**
     * Jumps to a tab. cancelNetwork runs first and this path takes no lock, so it never waits
     * behind a pending loadNext or loadPrev. Nothing happens if endlessInfo.dataList has no
     * section with the tab's key.
     */
    fun onClickTab(selectedTab: HorizontalEndlessTabInfo) {
        endlessInfo?.let { endlessInfo ->
            endlessInfo.dataList.find { it.sectionKey == selectedTab.sectionKey }?.let { sectionInfo ->
                cancelNetwork()
                selectedTab.isTarget = false
                if (sectionInfo.isEmpty()) {
                    viewModelScope.launch {
                        // Of the fetches here, only this one passes onLoading, so only a tab click
                        // toggles the loading indicator.
                        apiWorker.loadApi(
                            selectedTab,
                            onLoading = { isLoading ->
                                if (isLoading) {
                                    showLoading()
                                } else {
                                    hideLoading()
                                }
                            },
                            onSuccess = {
                                getValidatedSection(it, selectedTab).let { validatedSectionInfo ->
                                    processVM(endlessInfo.getHasTarget()) {
                                        // Every tab's section is removed before the selected one
                                        // is added, so the list then holds only that section.
                                        endlessInfo.tabList.forEach {
                                            removeSection(it.sectionKey)
                                        }
                                        addOrUpdateSection(
                                            validatedSectionInfo,
                                            validatedSectionInfo.sectionKey
                                        )
                                    }
                                    selectedTab.isApiSuccess = true
                                }
                            },
                            onError = {
                                getValidatedSection(null, selectedTab).let { validatedSectionInfo ->
                                    processVM(endlessInfo.getHasTarget()) {
                                        // Unlike the success path, this removes nothing, so the
                                        // sections already shown stay and the placeholder section
                                        // is added alongside them.
                                        addOrUpdateSection(
                                            validatedSectionInfo,
                                            validatedSectionInfo.sectionKey
                                        )
                                    }
                                    selectedTab.isApiSuccess = false
                                }
                            }
                        )
                    }
                } else {
                    viewModelScope.launch {
                        processVM(endlessInfo.getHasTarget()) {
                            // Same clearing as the fetch path; the cached holders are then
                            // re-added as copies rather than as the objects already stored in
                            // sectionInfo.
                            endlessInfo.tabList.forEach {
                                removeSection(it.sectionKey)
                            }
                            // Re-add copies of the cached holders, keeping their log, ad and extra data
                            val copiedList = sectionInfo.bodyList.mapTo(ArrayList()) { holderInfo ->
                                holderInfo.copy().apply {
                                    logData = holderInfo.logData
                                    advertiseItem = holderInfo.advertiseItem
                                    extraData = holderInfo.extraData
                                }
                            }
                            // The copies go in through addHolderInfoList rather than
                            // addOrUpdateSection, with no getValidatedSection trimming or
                            // placeholder applied.
                            addHolderInfoList(copiedList, sectionInfo.sectionKey)
                        }
                    }
                }
            }
        }
    }
}
