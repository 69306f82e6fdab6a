/*
 * Keeps a recycler list's content as sections keyed by enum constants and publishes them as one
 * flat list of holders through dataList. Each mutating call records its key in lastKey on the
 * caller's thread. It then launches a coroutine on Dispatchers.Default that locks the shared
 * mutex, edits the ordinal-sorted dataMap, and posts the output of linearize. linearize walks the
 * sections in key order and stamps each header, body and footer holder with its section and item
 * index. The findSection lookups read dataMap directly, without taking the mutex.
 */
package com.minolio.base.presentation.common.recycler.dynamic.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.AppConfig
import unnamed.SsgPrefs as AppPrefs
import unnamed.BridgeCallback
import com.melvetix.data.DisplayMall
import unnamed.HolderInfo
import unnamed.DebugLabel as LabelData
import unnamed.DebugItemType as LabelHolder
import unnamed.DebugLabelType as LabelType
import unnamed.SectionInfo
import unnamed.SectionInfo.SectionIndexInfo
import unnamed.HolderFactory.Companion.toSectionInfo
import unnamed.LiveDataUtils.setOrPostValue
import unnamed.getDisplayMall

abstract class GlobalViewModel<S : Enum<*>>(val bridgeCallback: BridgeCallback) : ViewModel() {

    // default section key used until a key is given
    enum class DataKey {
        DATA
    }

    /**
     * Sections are ordered by enum ordinal, so they flatten in declaration order. Two keys with
     * equal ordinals compare as equal and share one entry, even when they come from different enum
     * classes.
     */
    private val dataMap = TreeMap<S, SectionInfo> { o1, o2 ->
        o1.ordinal - o2.ordinal
    }

    /**
     * Each publish replaces the value with a new list rather than mutating the old one.
     */
    private val _dataList: MutableLiveData<ArrayList<HolderInfo>> = MutableLiveData(arrayListOf())
    val dataList: LiveData<ArrayList<HolderInfo>> = _dataList
    val displayMall: DisplayMall = bridgeCallback.getDisplayMall()
    /**
     * Makes the launched blocks below edit dataMap and publish one at a time; the lock is released
     * in finally even if an edit throws.
     */
    val mutex: Mutex = Mutex()
    /**
     * Key used when a caller omits one. It starts as DataKey.DATA and is overwritten by every add,
     * set or update call.
     */
    private var lastKey: S = DataKey.DATA as S


    // --------------------------------------------------------------------------------------------
    // life cycles
    // --------------------------------------------------------------------------------------------
    init {
        // The observer's only job is to detach itself when the view lifecycle owner is destroyed.
        val lifecycleObserver = object : LifecycleEventObserverAdapter() {

            override fun onDestroy(source: LifecycleOwner) {

                source.lifecycle.removeObserver(this)

            }
        }
        bridgeCallback.getViewLifecycleOwner().lifecycle.addObserver(lifecycleObserver)
    }


    // --------------------------------------------------------------------------------------------
    // method section
    // --------------------------------------------------------------------------------------------
    fun setHolderInfoList(holderInfoList: ArrayList<HolderInfo>, key: S = lastKey) {

        // Set before the launch, so a following call without a key targets this section even if
        // this update has not run yet.
        lastKey = key // 마지막 키 저장

        viewModelScope.launch(Dispatchers.Default) {
            mutex.lock()
            try {
                val data = _dataList
                val sortedMap = dataMap

                // An existing section keeps its header, footer and flags, and only its body
                // contents are replaced. An unknown key gets a new section built by
                // toSectionInfo(0).
                if (sortedMap.containsKey(key)) {
                    sortedMap[key]?.bodyList?.clear()
                    sortedMap[key]?.bodyList?.addAll(holderInfoList)
                } else {
                    sortedMap[key] = holderInfoList.toSectionInfo(0)
                }
                // The synchronized wrapper is a view backed by dataMap itself, so linearize still
                // iterates and mutates the same sections.
                val resultMap = Collections.synchronizedSortedMap(sortedMap)
                setOrPostValue(data, linearize(resultMap))

            } finally {
                mutex.unlock()
            }

        }

    }


    fun addHolderInfo(holderInfo: HolderInfo, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.lock()
            try {
                val data = _dataList
                val sortedMap = dataMap

                // Appends to the existing body. For an unknown key, a section holding just this
                // holder is created.
                if (sortedMap.containsKey(key)) {
                    sortedMap[key]?.bodyList?.add(holderInfo)
                } else {
                    sortedMap[key] = holderInfo.toSectionInfo(0)
                }
                val resultMap = Collections.synchronizedSortedMap(sortedMap)
                setOrPostValue(data, linearize(resultMap))

            } finally {
                mutex.unlock()
            }
        }
    }


    fun addHolderInfoList(holderInfoList: ArrayList<HolderInfo>, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.lock()
            try {
                val data = _dataList
                val sortedMap = dataMap
                if (sortedMap.containsKey(key)) {
                    sortedMap[key]?.bodyList?.addAll(holderInfoList)
                } else {
                    sortedMap[key] = holderInfoList.toSectionInfo(0)
                }
                val resultMap = Collections.synchronizedSortedMap(sortedMap)
                setOrPostValue(data, linearize(resultMap))

            } finally {
                mutex.unlock()
            }
        }
    }

    fun addOrUpdateSection(sectionInfo: SectionInfo, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.lock()
            try {
                val data = _dataList
                val sortedMap = dataMap
                // Replaces the whole section, header and footer included, whether or not the key
                // existed.
                sortedMap[key] = sectionInfo
                val resultMap = Collections.synchronizedSortedMap(sortedMap)
                setOrPostValue(data, linearize(resultMap))

            } finally {
                mutex.unlock()
            }
        }
    }

    fun clearSectionList() {
        viewModelScope.launch(Dispatchers.Default) {
            mutex.lock()
            try {
                val data = _dataList
                // Empties every section but leaves lastKey unchanged, so later keyless calls still
                // target the last used key.
                dataMap.clear()
                setOrPostValue(data, arrayListOf())
            } finally {
                mutex.unlock()
            }
        }
    }


    fun onConfigurationChanged() {

        // The mode is read on the calling thread before launching. Every section then gets it as
        // isSpanItem and the list is rebuilt.
        val mode = bridgeCallback.screen.isUniversalMode()
        val data = _dataList

        viewModelScope.launch(Dispatchers.Default) {
            mutex.lock()
            try {
                dataMap.forEach { (key, sectionInfo) ->
                    sectionInfo.isSpanItem = mode

                }

                setOrPostValue(data, linearize(dataMap))
            } finally {
                mutex.unlock()
            }
        }

    }


    fun findSection(sectionKey: S): SectionInfo? {
        // Not guarded by the mutex, so the result may not yet reflect updates that are still
        // queued.
        return dataMap[sectionKey]
    }

    fun findSection(data: Any?): SectionInfo? {
        // Returns the first section in key order whose isContainingData accepts the data, or null
        // if none does.
        dataMap.forEach { (key, value) ->
            if (value.isContainingData(data)) return value
        }
        return null
    }

    // flattens the sections in key order into one holder list and assigns each holder its index info
    private fun linearize(sortedMap: SortedMap<S, SectionInfo>): ArrayList<HolderInfo> {

        val resultList = arrayListOf<HolderInfo>()

        // Both sectionKey and sectionIndex come from the enum ordinal, not from position among
        // present sections. For example, if only ordinals 0 and 3 exist, they are indexed 0 and 3,
        // not 0 and 1.
        sortedMap.forEach { (index, ob) ->
            ob.sectionKey = index.ordinal
            //섹션 인덱스
            ob.indexInfo = SectionIndexInfo(index.ordinal)
            //디버그 감지용
            if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                // The debug label shows a one-based index, so ordinal 0 reads "Section 1". Debug
                // labels are added to the list but get no indexInfo here.
                val sIndex = ob.indexInfo.sectionIndex + 1
                val sKey = ob.sectionKey
                val sectionKey = "Section $sIndex >> Key : $sKey"
                resultList.add(HolderInfo(LabelHolder::class.java, LabelData(sectionKey, LabelType.SECTION)))
            }
            //헤더
            ob.headerInfo?.also {
                // The header always takes itemIndex 0 within its section.
                it.indexInfo = HolderInfo.IndexInfo(index.ordinal, ob.indexInfo.sectionIndex, 0)
                if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                    resultList.add(HolderInfo(LabelHolder::class.java, LabelData("Header", LabelType.HEADER)))
                }
                resultList.add(it)
            }

            //바디
            if (ob.isDisplayBody) {
                if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                    val size = ob.bodyList.size
                    resultList.add(HolderInfo(LabelHolder::class.java, LabelData("Body : Size($size)", LabelType.BODY)))
                }
                ob.bodyList.forEachIndexed { index, holderInfo ->
                    val headerSize = if (ob.headerInfo == null) 0 else 1
                    // Body positions shift by one when a header exists. With a header and three
                    // bodies, the bodies get itemIndex 1, 2 and 3.
                    holderInfo.indexInfo = HolderInfo.IndexInfo(ob.sectionKey, ob.indexInfo.sectionIndex, index + headerSize)
                    resultList.add(holderInfo)
                }
            }
            //푸터
            ob.footerInfo?.also {

                val headerSize = if (ob.headerInfo == null) 0 else 1
                // A hidden body counts as zero, so the footer directly follows the header. With a
                // header and three shown bodies, the footer gets itemIndex 4; with the body hidden
                // it gets 1, and with no header it gets 0.
                val bodySize = if (ob.isDisplayBody) ob.bodyList.size else 0

                it.indexInfo = HolderInfo.IndexInfo(
                    sectionKey = index.ordinal, sectionIndex = ob.indexInfo.sectionIndex, itemIndex = headerSize + bodySize
                )

                if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                    resultList.add(HolderInfo(LabelHolder::class.java, LabelData("Footer", LabelType.FOOTER)))

                }
                resultList.add(it)


            }

        }

        return resultList
    }

}
