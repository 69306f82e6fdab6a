/*
 * Builds the view holders for the search key-in screen, either locally from stored recent queries
 * or from an API module response. procLocal resets a cache and fills it with the recent-word
 * holder. procRemote then walks the response items in order and reuses a cached holder whose
 * marker matches the item's unitType, or else dispatches the item to a per-type builder. Each
 * builder turns the item into UI data, attaches reacting log data to every sub-entry, and appends
 * through addHolder, which tags the holder with its source item and ad area. Calling procLocal
 * before procRemote is what lets the local holder be reused.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.event.KeyInEventDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomitem.KeyInRecomItemDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomword.KeyInRecomWordDiData
import com.minolio.feature.search.home.keyin.module.data.entity.unit.textbanr.TextBanrDiData
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ReactingBuilders.ItemUnitReactHelper
import unnamed.ReactingBuilders.ReactBuilder

class KeyInUnitBuilder(
    private val searchInfo: SearchInfo,
    private val bridgeCallback: ScreenContext,
    private val logProvider: ReactBridgeHandler
) {
    /**
     * Holds the holders from the last procLocal call until procRemote reuses them; each entry is
     * taken at most once.
     */
    private val holderCache = CopyOnWriteArrayList<HolderInfo>()

    private fun addEventHolders(keyInData: KeyInEventDiData, holderList: ArrayList<HolderInfo>) {
        // A null UI result adds no holder; otherwise a single holder covers the whole event list.
        getKeyInEventUiData(keyInData)?.run {
            eventList.forEach {
                // A missing unitInx is logged as index -1.
                val dtlInfo = DtlInfo("banr", it.origin.unitId, it.origin.modelInfo)
                    .setUnitText(UnitTextInfo("text", it.origin.title)).setUnitIndex(it.origin.unitInx ?: -1)
                val logData = logProvider.getReactBuilder(keyInData, dtlInfo)
                    ?.setImpression(false, true)
                    ?.get()

                it.reacting = logData
            }
            addHolder(
                holderList,
                keyInData,
                ItemViewFactory.create(KeyInEventHolder::class.java, this)
            )
        }
    }

    private fun addRecentWordHolders(holderList: ArrayList<HolderInfo>) {
        // Queries are read under a key built from the display mall, so the stored list is kept per
        // mall.
        val query = RecentSearchStore.getQueries(searchInfo.getRecentQueryKey(bridgeCallback.displayMall))
        val uiData = getRecentWordUiData(query)

        for ((index, item) in uiData.keywordList.withIndex()) {
            // Each keyword logs its position in the list as its unit index; for example, the third
            // keyword gets unit index 2.
            val logData = ReactBuilder(bridgeCallback, "00003_000000521", DtlInfo("srchwd", item.origin.query).setUnitIndex(index), CommType.SRCHWD)
                .setImpression(false, true)
                .get()
            item.reacting = logData
        }

        val holderInfo = ItemViewFactory.create(RecentWordHolder::class.java, uiData).apply {
            val logData = ReactBuilder(bridgeCallback, "00003_000000521", DtlInfo("text"), CommType.SRCHWD).get()
            this.logData = logData
        }
        // This marker is the value reuseOrAddHolder compares against an incoming item's unitType.
        holderInfo.extraData = KeyInUnitType.KEYIN_RECENT_WORD.unitType
        holderList.add(holderInfo)
    }

    private fun addSeparatorHolders(keyInData: SeparatorUnitDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSeparatorUnitUiData(keyInData)
        val holder = ItemViewFactory.create(SpacerViewHolder::class.java, uiData)
        addHolder(holderList, keyInData, holder)
    }

    private fun addHolder(holderList: ArrayList<HolderInfo>, origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        // From here on, extraData carries the source item rather than a unitType marker.
        holderInfo.extraData = ClientModuleUnitInfo(origin)
        holderInfo.advertiseItem?.let {
            it.areaid = origin.tareaCd
        }
        holderList.add(holderInfo)
    }

    private fun addTextBanrHolders(keyInData: TextBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getTextBanrUiData(keyInData)
        // A null UI result adds nothing.
        uiData?.run {
            val holderInfo = ItemViewFactory.create(TextBanrHolder::class.java, this)
            val logData = logProvider.getReactBuilder(keyInData, DtlInfo("text").setUnitText(UnitTextInfo("text", keyInData.banrText)))
                ?.setImpression(false, true)
                ?.get()
            // The log data is attached through setReacting before the holder is tagged and
            // appended.
            addHolder(holderList, keyInData, ItemViewFactory.setReacting(holderInfo, logData))
        }
    }

    private fun addRecomWordHolders(keyInData: KeyInRecomWordDiData, holderList: ArrayList<HolderInfo>) {
        keyInData.getKeyInRecomWordUiData()?.run {

            recomWordList.forEach {
                val logData = logProvider.getReactBuilder(keyInData, DtlInfo("srchwd", it.origin.text, it.origin.modelInfo)
                    .setUnitIndex(it.origin.unitInx ?: -1))
                    ?.setImpression(false, true)
                    ?.get()
                it.reacting = logData
            }

            addHolder(
                holderList,
                keyInData,
                ItemViewFactory.create(KeyInRecomWordHolder::class.java, this)
            )
        }
    }

    /**
     * 아이템 홀더 생성
     */
    private fun addRecomItemHolders(keyInData: KeyInRecomItemDiData, holderList: ArrayList<HolderInfo>) {
        getKeyInRecomItemUiData(bridgeCallback, keyInData)?.run {
            swipeProductUnit.dataList.forEach {
                val item = it.data
                // Only ProductUnit entries get log and ad data, and other entries are left
                // unchanged. The cast below requires itemUnit to be a ClientModuleItemUnit.
                if (item is ProductUnit) {
                    val clientData = item.itemUnit as ClientModuleItemUnit
                    it.logData = clientData.getDtlInfo(clientData.unitInx ?: -1).run {
                        // For metadata items, a metaYn=Y unit text is added to the log detail.
                        if (keyInData.isMetaData) {
                           addUnitText(UnitTextInfo("metaYn", "Y"))
                        }
                        // When the log provider returns no builder, logData becomes null.
                        logProvider.getReactBuilder(keyInData, this)?.apply {
                            ItemUnitReactHelper.setReactBuilder(this, clientData)
                            setImpression(false, true)
                        }?.get()
                    }
                    it.advertiseItem = item.getAdvertiseItem()
                }
            }
            addHolder(holderList, keyInData, ItemViewFactory.create(KeyInRecomItemHolder::class.java, this))
        }
    }

    /**
     * 로컬에서 데이터 생성(최근 검색)
     */
    fun procLocal(): ArrayList<HolderInfo> {
        val holderList = ArrayList<HolderInfo>()
        // Clearing first drops any holders left over from an earlier call that procRemote did not
        // reuse.
        holderCache.clear()
        addRecentWordHolders(holderList)

        holderCache.addAll(holderList)
        return holderList
    }

    private fun reuseOrAddHolder(dataItem: BaseClientModuleItemDiData, holderList: ArrayList<HolderInfo>, dispatchAddition: (BaseClientModuleItemDiData) -> Unit) {
        if (holderCache.isNotEmpty()) {
            // The search runs from the most recently added holder backwards. It iterates over a
            // reversed copy, so removing entries from holderCache inside the loop does not disturb
            // the iteration.
            for (item in holderCache.reversed()) {
                if (item.extraData == dataItem.unitType) {
                    holderCache.remove(item)
                    holderList.add(item)
                    // Clearing the marker stops the reused holder from matching again. The first
                    // match ends the search, and no new holder is built.
                    item.extraData = null
                    return
                }
            }
        }
        // With no cached match, the caller's builder creates the holder.
        dispatchAddition.invoke(dataItem)
    }

    /**
     * api 응답 데이터로부터 데이터 생성
     */
    fun procRemote(data: SearchKeyInModuleDiData?): ArrayList<HolderInfo> {
        val holderList = ArrayList<HolderInfo>()
        // A null response or a null list yields an empty result. An item whose unitType matches no
        // case, or whose class does not fit its case, adds nothing.
        data?.dataList?.forEach { item ->
            reuseOrAddHolder(item, holderList) {dataItem ->
                when (dataItem.unitType) {
                    KeyInUnitType.KEYIN_BANR.unitType -> {
                        if (dataItem is TextBanrDiData) {
                            addTextBanrHolders(dataItem, holderList)
                        }
                    }
                    KeyInUnitType.KEYIN_RECOM_WORD.unitType -> {
                        if (dataItem is KeyInRecomWordDiData) {
                            addRecomWordHolders(dataItem, holderList)
                        }
                    }
                    KeyInUnitType.KEYIN_RECOM_ITEM.unitType -> {
                        if(dataItem is KeyInRecomItemDiData) {
                            addRecomItemHolders(dataItem, holderList)
                        }
                    }
                    KeyInUnitType.KEYIN_EVENT.unitType -> {
                        if(dataItem is KeyInEventDiData) {
                            addEventHolders(dataItem, holderList)
                        }
                    }
                    KeyInUnitType.SEPARATOR_UNIT.unitType -> {
                        if(dataItem is SeparatorUnitDiData) {
                            addSeparatorHolders(dataItem, holderList)
                        }
                    }
                    else -> {}
                }
            }
        }
        return holderList
    }

}
