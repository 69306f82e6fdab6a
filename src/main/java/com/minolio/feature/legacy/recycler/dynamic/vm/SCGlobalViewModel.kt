/*
 * Keeps a list of sections keyed by an enum and flattens them into one LiveData list of holder
 * entries. Each mutator records its key as lastKey on the caller's thread. It then launches a
 * coroutine on Dispatchers.Default, takes the mutex, changes the sorted map and publishes a
 * freshly linearized list. Linearization walks sections in enum ordinal order and stamps each
 * section and holder with index info. It emits header, body and footer, and adds debug labels when
 * the debug build has the section pref on. Subclasses choose the enum S.
 */
package com.minolio.feature.legacy.recycler.dynamic.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap
import unnamed.AppConfig
import unnamed.SsgPrefs as AppPrefs
import unnamed.BridgeCallback
import unnamed.DebugItemType
import unnamed.DebugLabel
import com.melvetix.data.DisplayMall
import unnamed.HolderInfo
import unnamed.DebugLabelType as LabelType
import unnamed.SectionInfo
import unnamed.SectionInfoFactory
import unnamed.setOrPostValue

abstract class SCGlobalViewModel<S : Enum<*>>(val bridgeCallback: BridgeCallback) :
    ViewModel() {

    /**
     * Ordering by ordinal makes iteration follow enum declaration order, e.g. keys with ordinals 2
     * and 0 are visited 0 then 2.
     */
    private val dataMap: TreeMap<S, SectionInfo> =
        TreeMap { obj1: S, obj2: S -> obj1.ordinal - obj2.ordinal }
    private val _dataList = MutableLiveData(arrayListOf<HolderInfo>())
    val dataList: LiveData<ArrayList<HolderInfo>>
        get() = _dataList

    // Sections added without an explicit key go under the last key used, starting at DATA
    @Suppress("UNCHECKED_CAST")
    private var lastKey: S = DataKey.DATA as S

    val displayMall: DisplayMall = bridgeCallback.displayMall
    val mutex = Mutex()

    init {
        // The observer does nothing but detach itself when the view lifecycle is destroyed.
        bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object :
            LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
            }
        })
    }

    enum class DataKey {
        DATA
    }

    /**
     * Null when the key was never added or the map was cleared.
     */
    fun findSection(sectionKey: S): SectionInfo? = dataMap[sectionKey]

    /**
     * @return SectionInfo containing data
     */
    fun findSection(data: Any?): SectionInfo? {
        // Scans in ordinal order and returns the first section whose isContainingData accepts the
        // value, or null if none does.
        dataMap.forEach {
            if (it.value.isContainingData(data)) {
                return it.value
            }
        }

        return null
    }

    /**
     * lastKey changes before the coroutine runs, so a following call without a key targets this
     * key even if this update has not been applied yet.
     */
    fun addHolderInfo(holderInfo: HolderInfo, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                if (dataMap.contains(key)) {
                    dataMap[key]?.bodyList?.add(holderInfo)
                } else {
                    // A key seen for the first time gets a new section built by the factory from
                    // this single holder.
                    dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfo)
                }
                // The whole flat list is rebuilt from every section after each change rather than
                // patched.
                _dataList.setOrPostValue(linearize(Collections.synchronizedSortedMap(dataMap)))
            }
        }
    }

    fun addHolderInfoList(holderInfoList: ArrayList<HolderInfo>, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                if (dataMap.contains(key)) {
                    dataMap[key]?.bodyList?.addAll(holderInfoList)
                } else {
                    dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfoList)
                }
                _dataList.setOrPostValue(linearize(Collections.synchronizedSortedMap(dataMap)))
            }
        }
    }

    /**
     * An existing section keeps its header, footer and flags; only its body contents are replaced.
     */
    fun setHolderInfoList(holderInfoList: ArrayList<HolderInfo>, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                if (dataMap.contains(key)) {
                    dataMap[key]?.bodyList?.clear()
                    dataMap[key]?.bodyList?.addAll(holderInfoList)
                } else {
                    dataMap[key] = SectionInfoFactory.toSectionInfo(holderInfoList)
                }
                _dataList.setOrPostValue(linearize(Collections.synchronizedSortedMap(dataMap)))
            }
        }
    }

    /**
     * Replaces the entire section stored under the key, header and footer included.
     */
    fun addOrUpdateSection(sectionInfo: SectionInfo, key: S = lastKey) {
        lastKey = key
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                dataMap[key] = sectionInfo
                _dataList.setOrPostValue(linearize(Collections.synchronizedSortedMap(dataMap)))
            }
        }
    }

    fun clearSectionList() {
        // UNDISPATCHED runs the block on the caller's thread up to its first suspension. If the
        // mutex is free, the map is cleared before this call returns, and a later launch on
        // Default waits behind it. lastKey is left as it was.
        viewModelScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                dataMap.clear()
                _dataList.setOrPostValue(arrayListOf())
            }
        }
    }

    /**
     * Overwrites each section's sectionKey and indexInfo with the key's ordinal. sectionIndex is
     * therefore the ordinal, not the section's position among those present.
     */
    private fun linearize(dataMap: SortedMap<out Enum<*>, SectionInfo>): ArrayList<HolderInfo> {
        val dataList = arrayListOf<HolderInfo>()
        dataMap.forEach { sectionEntry ->
            val sectionInfo = sectionEntry.value.also { sectionInfo ->
                sectionInfo.sectionKey = sectionEntry.key.ordinal
                sectionInfo.indexInfo = SectionInfo.IndexInfo(sectionEntry.key.ordinal)
            }

            // Debug label rows get no index info and shift the flat positions only when this flag
            // and pref are on.
            if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                dataList.add(HolderInfo(DebugItemType::class.java,
                        DebugLabel("Section ${sectionInfo.indexInfo.sectionIndex + 1} >> Key : ${sectionInfo.sectionKey}",
                            LabelType.SECTION)))
            }

            // add header
            sectionInfo.headerInfo?.let { headerInfo ->
                headerInfo.indexInfo = HolderInfo.IndexInfo(sectionInfo.sectionKey,
                        sectionInfo.indexInfo.sectionIndex,
                        0)
                if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                    dataList.add(HolderInfo(DebugItemType::class.java,
                            DebugLabel("Header", LabelType.HEADER)))
                }

                dataList.add(headerInfo)
            }

            // add body
            if (sectionInfo.isDisplayBody) {
                if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                    dataList.add(HolderInfo(DebugItemType::class.java,
                            DebugLabel("Body : Size(${sectionInfo.bodyList.size})",
                                LabelType.BODY)))
                }

                // Positions within a section count the header as 0. With a header and 3 body
                // items, the body takes 1, 2 and 3.
                sectionInfo.bodyList.forEachIndexed { index: Int, holderInfo: HolderInfo ->
                    holderInfo.indexInfo = HolderInfo.IndexInfo(sectionInfo.sectionKey,
                            sectionInfo.indexInfo.sectionIndex,
                            index + if (sectionInfo.headerInfo != null) 1 else 0)
                    dataList.add(holderInfo)
                }
            }

            // add footer
            sectionInfo.footerInfo?.let { footerInfo ->
                footerInfo.indexInfo = HolderInfo.IndexInfo(sectionInfo.sectionKey,
                        sectionInfo.indexInfo.sectionIndex,
                        if (sectionInfo.isDisplayBody) {
                            // Continuing that example, the footer lands at 3 + 1 = 4.
                            sectionInfo.bodyList.size + if (sectionInfo.headerInfo != null) 1 else 0
                        } else {
                            // With the body hidden, the footer follows the header at 1, or sits at
                            // 0 when there is no header.
                            if (sectionInfo.headerInfo != null) 1 else 0
                        })

                if (AppConfig.DEBUG && AppPrefs.isShowingSectionInfo()) {
                    dataList.add(HolderInfo(DebugItemType::class.java,
                            DebugLabel("Footer", LabelType.FOOTER)))
                }

                dataList.add(footerInfo)
            }
        }

        return dataList
    }

    fun onConfigurationChanged() {
        // The mode is read once on the caller's thread and applied to every section before
        // relinearizing.
        val spanItem = bridgeCallback.screen.isUniversalMode
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                dataMap.forEach { it.value.isSpanItem = spanItem }
                _dataList.setOrPostValue(linearize(dataMap))
            }
        }
    }

}
