/*
 * Abstract ViewModel base that keeps a screen's content as integer-keyed sections (enum keys
 * become their ordinal) in a sorted map, and flattens them into one list of HolderInfo rows for a
 * list adapter. Subclasses fill in loadInit and loadApi. The add, set and remove helpers change
 * dataMap directly, without locking or publishing. The flat list reaches dataList and
 * listAndHasNext only when notifyDataChanged runs, at the end of processVM, clearSectionList and
 * onConfigurationChanged, each inside the shared mutex on Dispatchers.Default. refreshData cancels
 * pending work, clears the map, then starts loadInit.
 */
package com.melvetix.vm

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvetix.data.DisplayMall
import java.util.ArrayList
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import unnamed.AdminMenuPrefs
import unnamed.BuildConfig
import unnamed.CustomAlertDialog
import unnamed.GridSpanHelper
import unnamed.HolderInfo
import unnamed.Outcome
import unnamed.Pair2
import unnamed.ScreenContext
import unnamed.SectionInfo as SectionData
import unnamed.SectionDebugItem
import unnamed.SectionInfoFactory
import unnamed.SectionTitleViewHolder
import unnamed.SectionType
import unnamed.TaskCanceller
import unnamed.safeAdd
import unnamed.safeAddAll
import unnamed.setOrPostValue
import unnamed.withContextMain
import unnamed.getDisplayMall

abstract class GlobalViewModel(val bridgeCallback: ScreenContext) :
    ViewModel() {
    /**
     * cancelNetwork calls removeTasks on this; when it is null, only the coroutine cancellation
     * runs.
     */
    abstract val iRepository: TaskCanceller?
    val _hasNext = MutableLiveData(false)
    val hasNext: LiveData<Boolean>
        get() = _hasNext
    val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val _networkState = MutableLiveData<Outcome>()
    val networkState: LiveData<Outcome>
        get() = _networkState
    val _popup = MutableLiveData<CustomAlertDialog.Builder?>()
    val popup: LiveData<CustomAlertDialog.Builder?> = _popup
    val _finishPopup = MutableLiveData<Pair2<String,String>?>()
    val finishPopup: LiveData<Pair2<String,String>?> = _finishPopup
    /**
     * Keys sort ascending, so sections appear in key order; for enum keys that is declaration
     * order.
     */
    private val dataMap = TreeMap<Int, SectionData>(Comparator { o1, o2 ->
        fun Int.compareToInt(other: Int): Int = this - other
        o1.compareToInt(o2)
    })
    /**
     * Starts as an empty synchronized list; every later value is the plain ArrayList built by
     * linearize.
     */
    private val _dataList = MutableLiveData<List<HolderInfo>>(
        Collections.synchronizedList(
            ArrayList<HolderInfo>()
        )
    )
    val dataList: LiveData<List<HolderInfo>>
        get() = _dataList
    val displayMall: DisplayMall = bridgeCallback.getDisplayMall()
    private val mutex = Mutex()
    /**
     * Pairs each published list with the hasNext given to processVM, or null when none was given.
     */
    private val _listAndHasNext = MutableLiveData<Pair2<List<HolderInfo>, Boolean?>>()
    val listAndHasNext: LiveData<Pair2<List<HolderInfo>, Boolean?>>
        get() = _listAndHasNext
    fun loadData() {
        loadApi()
    }

    @CallSuper
    open fun refreshData(){
        cancelNetwork()
        clearSectionList()
        loadInit()
    }

    fun showLoading() = _isLoading.setOrPostValue(true)

    fun hideLoading() = _isLoading.setOrPostValue(false)

    /**
     * Load initial data or refresh data
     * Important : Load initial or refreshed data here
     */
    abstract fun loadInit()

    /**
     * Load network data (load more)
     * Important : Perform the task of loading data and updating DataList
     */
    abstract fun loadApi()

    /**
     * DataList Linearization
     *
     * Converts the section map to ArrayList<HolderInfo>.
     * The index of every item is set while the linearization is performed.
     *
     * @return ArrayList<HolderInfo> Linearized DataList
     */
    private fun linearize(sectionMap: SortedMap<Int, SectionData>): ArrayList<HolderInfo> {
        // Section index is the position in key order, not the key: keys 2, 5, 9 get section
        // indices 0, 1, 2. Inside a section, a present header is item 0 and body items follow it.
        val linearizedList = ArrayList<HolderInfo>()
        sectionMap.entries.forEachIndexed { index, section ->
            val sectionInfo = section.value
            // A sectionKey of -1 means unset, so the section takes its map key.
            if (sectionInfo.sectionKey == -1)
                sectionInfo.sectionKey = section.key
            sectionInfo.indexInfo = SectionData.IndexInfo(index)

            // Debug title rows are added only in debug builds with the toggle on, and they also
            // take adapter positions in the flat list.
            if(BuildConfig.DEBUG && AdminMenuPrefs.getToggleState("DisplaySectionInfo")) {
                val sectionDebug: HolderInfo = HolderInfo(
                    SectionTitleViewHolder::class.java, SectionDebugItem(
                        "Section ${sectionInfo.indexInfo.sectionIndex + 1} >> Key : ${sectionInfo.sectionKey}",
                        SectionType.SECTION
                    )
                )
                linearizedList.add(sectionDebug)
            }
            sectionInfo.headerInfo?.let { headerItem ->
                headerItem.indexInfo = HolderInfo.IndexInfo(
                    sectionKey = sectionInfo.sectionKey,
                    sectionIndex = sectionInfo.indexInfo.sectionIndex,
                    itemIndex = 0
                )
                if(BuildConfig.DEBUG && AdminMenuPrefs.getToggleState("DisplaySectionInfo")) {
                    val headerDebug: HolderInfo = HolderInfo(
                        SectionTitleViewHolder::class.java,
                        SectionDebugItem("Header", SectionType.HEADER)
                    )
                    linearizedList.add(headerDebug)
                }
                linearizedList.add(headerItem)
            }
            // A hidden body adds no rows and its items keep their old IndexInfo.
            if (sectionInfo.isDisplayBody) {
                if(BuildConfig.DEBUG && AdminMenuPrefs.getToggleState("DisplaySectionInfo")) {
                    val bodyDebug: HolderInfo = HolderInfo(
                        SectionTitleViewHolder::class.java,
                        SectionDebugItem(
                            "Body : Size(${sectionInfo.bodyList.size})",
                            SectionType.BODY
                        )
                    )
                    linearizedList.add(bodyDebug)
                }
                sectionInfo.bodyList.forEachIndexed { idx, bd ->
                    bd.indexInfo = HolderInfo.IndexInfo(
                        sectionKey = sectionInfo.sectionKey,
                        sectionIndex = sectionInfo.indexInfo.sectionIndex,
                        itemIndex = idx + if (sectionInfo.headerInfo != null) 1 else 0
                    )
                    linearizedList.add(bd)

                }
            }
            sectionInfo.footerInfo?.let { footerItem ->

                footerItem.indexInfo = HolderInfo.IndexInfo(
                    sectionKey = sectionInfo.sectionKey,
                    sectionIndex = sectionInfo.indexInfo.sectionIndex,
                    itemIndex = if (sectionInfo.isDisplayBody) {
                        // With a header and 3 body items, the footer gets 3 + 1 = 4. With no
                        // header and the body hidden, it gets 0.
                        sectionInfo.bodyList.size + if (sectionInfo.headerInfo != null) 1 else 0
                    } else if (sectionInfo.headerInfo != null) 1 else 0
                )

                if(BuildConfig.DEBUG && AdminMenuPrefs.getToggleState("DisplaySectionInfo")) {
                    val footerDebug: HolderInfo = HolderInfo(
                        SectionTitleViewHolder::class.java,
                        SectionDebugItem("Footer", SectionType.FOOTER)
                    )
                    linearizedList.add(footerDebug)
                }
                linearizedList.add(footerItem)
            }
        }
        return linearizedList
    }

    val _adapterDataSet = MutableLiveData(false)
    val adapterDataSet: LiveData<Boolean>
        get() = _adapterDataSet

    private suspend fun notifyDataChanged(hasNext : Boolean? = null) {
        // The list is built on the calling coroutine's thread, so only the publish below runs on
        // the main thread.
        val linearizedList = linearize(Collections.synchronizedSortedMap(dataMap))
        // LiveData.value may only be set on the main thread, so both assignments run here.
        // dataList is set before listAndHasNext.
        withContextMain {
            _dataList.value = linearizedList
            _listAndHasNext.value = Pair2(linearizedList,hasNext)
        }
    }

    fun addHolderInfo(holderInfo: HolderInfo?, key: Enum<*>, index: Int = -1) =
        addHolderInfo(holderInfo, key.ordinal, index)

    /**
     * A null item is ignored. An existing section receives the item in its body at index through
     * safeAdd. A missing key creates a new section from the factory under that key.
     */
    fun addHolderInfo(holderInfo: HolderInfo?, key: Int, index: Int = -1) {
        if (holderInfo != null) {
            if (dataMap.keys.find { it == key } != null)
                dataMap[key]?.bodyList?.safeAdd(index, holderInfo)
            else
                dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfo, key)
        }
    }

    fun addHolderInfoList(
        holderInfoList: ArrayList<HolderInfo>?,
        key: Enum<*>,
        index: Int = -1
    ) {
        addHolderInfoList(holderInfoList, key.ordinal, index)
    }

    fun addHolderInfoList(
        holderInfoList: ArrayList<HolderInfo>?,
        key: Int,
        index: Int = -1
    ) {
        // A null or empty list changes nothing, so an empty list never creates a section.
        if (!holderInfoList.isNullOrEmpty()) {
            if (dataMap.keys.find { it == key } != null)
                dataMap[key]?.bodyList?.safeAddAll(index, holderInfoList)
            else
                dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfoList, key)
        }
    }

    fun setHolderInfo(holderInfo: HolderInfo?, key: Enum<*>) =
        setHolderInfo(holderInfo, key.ordinal)

    /**
     * Replaces the whole body with one item. A null item empties the body but keeps the section
     * with its header and footer.
     */
    fun setHolderInfo(holderInfo: HolderInfo?, key: Int) {
        if (holderInfo != null) {
            if (dataMap.keys.find { it == key } != null) {
                dataMap[key]?.bodyList?.clear()
                dataMap[key]?.bodyList?.add(holderInfo)
            } else
                dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfo, key)
        } else {
            dataMap[key]?.bodyList?.clear()
        }
    }

    fun setHolderInfoList(holderInfoList: ArrayList<HolderInfo>?, key: Enum<*>) =
        setHolderInfoList(holderInfoList, key.ordinal)

    fun setHolderInfoList(holderInfoList: ArrayList<HolderInfo>?, key: Int) {
        if (!holderInfoList.isNullOrEmpty()) {
            if (dataMap.keys.find { it == key } != null) {
                dataMap[key]?.bodyList?.clear()
                dataMap[key]?.bodyList?.addAll(holderInfoList)
            } else
                dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfoList, key)
        } else {
            dataMap[key]?.bodyList?.clear()
        }
    }

    fun removeHolderInfo(holderInfo: HolderInfo, key: Enum<*>) =
        removeHolderInfo(holderInfo, key.ordinal)

    fun removeHolderInfo(holderInfo: HolderInfo, key: Int) {
        if (dataMap.keys.find { it == key } != null)
            dataMap[key]?.bodyList?.remove(holderInfo)
    }

    /**
     * Only flags the item; nothing is published until the next notifyDataChanged.
     */
    fun updateHolderInfo(holderInfo: HolderInfo) {
        holderInfo.isChanged = true
    }

    fun removeHolderInfoList(holderInfoList: ArrayList<HolderInfo>, key: Enum<*>) =
        removeHolderInfoList(holderInfoList, key.ordinal)

    fun removeHolderInfoList(holderInfoList: ArrayList<HolderInfo>, key: Int) {
        if (dataMap.keys.find { it == key } != null)
            // Every body element equal to any of the given items is removed, including duplicates.
            dataMap[key]?.bodyList?.removeAll(holderInfoList.toSet())
    }

    fun addOrUpdateSection(sectionInfo: SectionData, key: Enum<*>) =
        addOrUpdateSection(sectionInfo, key.ordinal)

    /**
     * Replaces any section already at this key, including its header and footer.
     */
    fun addOrUpdateSection(sectionInfo: SectionData, key: Int) {
        dataMap[key] = sectionInfo
    }

    /**
     * For an existing key, the header and footer are replaced (even with null) and the new body
     * items are appended after the old ones. Otherwise the section is stored as given, under its
     * own sectionKey.
     */
    fun addOrUpdateSectionList(sectionList: ArrayList<SectionData>) {
        sectionList.forEach {
            val key = it.sectionKey
            if (dataMap.keys.find { k -> k == key } != null) {
                dataMap[key]?.let { section ->
                    section.headerInfo = it.headerInfo
                    section.bodyList.addAll(it.bodyList)
                    section.footerInfo = it.footerInfo
                }
            } else {
                dataMap[key] = it
            }
        }
    }

    /**
     * clear SectionList
     *
     * All section information is removed and the empty list is published
     */
    fun clearSectionList() {
        // Takes the same mutex as processVM, so the clear never interleaves with another locked
        // update. A cancelled clear publishes nothing.
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                try {
                    dataMap.clear()
                    notifyDataChanged()
                } catch (e: CancellationException) {
                    // cancellation while updating is ignored
                }
            }
        }
    }
    fun removeSection(key: Enum<*>) = removeSection(key.ordinal)

    /**
     * Publishes nothing; the removal shows only after the next notifyDataChanged.
     */
    fun removeSection(key: Int) {
        dataMap.remove(key)
    }

    fun updateSection(sectionKey: Enum<*>) = updateSection(sectionKey.ordinal)

    fun updateSection(sectionKey: Int) {
        if (dataMap.keys.find { it == sectionKey } != null)
            dataMap[sectionKey]?.bodyList?.forEach { it.isChanged = true }
    }

    fun updateSectionAfter(key: Enum<*>) = updateSectionAfter(key.ordinal)

    /**
     * Only keys strictly greater than key are flagged. With keys 1, 3 and 5 and key 3, only
     * section 5's body is marked; headers and footers are not.
     */
    fun updateSectionAfter(key: Int) {
        var idx = dataMap.entries.size - 1
        while (idx >= 0) {
            val entry = dataMap.entries.elementAt(idx)
            if (entry.key > key) {
                dataMap[entry.key]?.bodyList?.forEach {
                    it.isChanged = true
                }
            }
            idx--
        }
    }

    fun removeSectionAfter(key: Enum<*>) = removeSectionAfter(key.ordinal)

    /**
     * Walking from the last entry down means a removal only shifts entries already visited. With
     * keys 1, 3 and 5 and key 1, sections 5 and then 3 are removed and cleared.
     */
    fun removeSectionAfter(key: Int) {
        var idx = dataMap.entries.size - 1
        while (idx >= 0) {
            val entry = dataMap.entries.elementAt(idx)
            if (entry.key > key) {
                dataMap.remove(entry.key)?.clear()
            }
            idx--
        }
    }

    fun findSection(key: Enum<*>) = findSection(key.ordinal)

    fun findSection(key: Int): SectionData? {
        return dataMap[key]
    }

    /**
     * Returns the first match in ascending key order, or null; the predicate receives the key as
     * Any.
     */
    fun findSection(predicate: (key: Any, section: SectionData) -> Boolean): SectionData? {
        dataMap.forEach {
            if (predicate(it.key, it.value))
                return it.value
        }
        return null
    }

    fun findBindingAdapterPosition(section: Enum<*>) = findBindingAdapterPosition(section.ordinal)

    /**
     * Counts rows in the last published list, not in dataMap, so unpublished changes are not seen.
     * Debug rows are counted too. Gives 0 when dataList has no value, and -1 when no row carries
     * the key.
     */
    fun findBindingAdapterPosition(sectionKey: Int): Int {
        var position = 0
        val list = dataList.value ?: return position
        list.forEach {
            if (it.indexInfo.sectionKey == sectionKey) {
                return position
            }
            position++
        }
        return -1
    }

    @CallSuper
    public override fun onCleared() {
        cancelNetwork()
        super.onCleared()
    }

    @CallSuper
    open fun cancelNetwork(){
        iRepository?.removeTasks()
        // Each child job gets its own coroutine, started UNDISPATCHED so the cancel request is
        // made before launch returns. runBlocking does not wait for the joins, because those
        // coroutines belong to viewModelScope and not to runBlocking. The check against the
        // coroutine's own job keeps it from cancelling itself.
        runBlocking(context = Dispatchers.Default){
            // cancel the child jobs of viewModelScope directly
            viewModelScope.coroutineContext.job.children.forEach {
                viewModelScope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                    if(it != coroutineContext.job) {
                        it.cancelAndJoin()
                    }else{
                        it.join()
                    }
                }
            }

        }
    }

    fun onConfigurationChanged(){
        // The grid mode is read on the caller's thread before launching, so every section is
        // updated with the same value. The full list is then published again.
        val grid = bridgeCallback.screen.isUniversalMode()
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                try {
                    dataMap.forEach { (_, section) ->
                        section.applyAll {
                            it.spanItem = GridSpanHelper.updateSpanItem(it.spanItem, grid)
                        }
                    }
                    notifyDataChanged()
                } catch (e: CancellationException) {
                    // cancellation while updating is ignored
                }
            }
        }
    }
    /**
     * Runs action and then publishes, both under the mutex, so concurrent calls run one at a time
     * in lock order. Cancellation inside action skips the publish. The returned Job lets callers
     * cancel or join it. Being an extension inside the class, it is callable only from
     * GlobalViewModel code.
     */
    fun GlobalViewModel.processVM(action: suspend () -> Unit): Job = viewModelScope.launch(Dispatchers.Default) {
        mutex.withLock {
            try {
                action()
                notifyDataChanged()
            } catch (e: CancellationException) {
                // cancellation while updating is ignored
            }
        }
    }
    /**
     * Same as the first form, but forwards hasNext to listAndHasNext. _hasNext itself is not
     * changed here.
     */
    fun GlobalViewModel.processVM(hasNext : Boolean,action: suspend () -> Unit): Job = viewModelScope.launch(Dispatchers.Default) {
        mutex.withLock {
            try {
                action()
                notifyDataChanged(hasNext)
            } catch (e: CancellationException) {
                // cancellation while updating is ignored
            }
        }
    }

    /**
     * Only sets the outcome LiveData; no loading or list state changes.
     */
    fun networkSuccess() = _networkState.setOrPostValue(Outcome.Success)
    fun networkFail() = _networkState.setOrPostValue(Outcome.Fail)
}
