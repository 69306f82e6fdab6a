/*
 * Turns collection layer data into a list of view holder entries. procItem chooses one path by
 * collectionType: "event" goes to addEventItems, and any other value goes to addProductItems. Each
 * path builds a holder for every entry that maps to UI data, attaches a reacting log whose
 * impression is always sent, and appends the holder to the list procItem passes in. A null diData,
 * or one where nothing maps, yields a single empty-list holder instead.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import unnamed.GridSpanHelper.getSpanCountFromViewType
import unnamed.ProductUnitHelper.getProductUnitData

/**
 * 컬렉션 레이어 아이템을 가공하는 클래스
 * @param logProvider 리액팅 로그 요청 클래스
 * @param diData 컬렉션 레이어 데이터
 * @param bridgeCallback 액션 전달 받기 위한 콜백 인터페이스
 */
class CollectionLayerItemProcessor(
    private val logProvider: ReactBuilderHandler,
    private val diData: CollectionLayerDiData?,
    private val bridgeCallback: ScreenContext,
) {

    /**
     * Units whose product data maps to null are skipped, and each kept holder also carries the
     * origin's advertise item.
     */
    private fun addProductItems(diData: CollectionLayerDiData, holderList: ArrayList<HolderInfo>) {
        diData.itemList?.forEach { unit ->
            (getProductUnitData(unit, bridgeCallback))?.let { origin ->
                val holder = HolderFactory.create(
                    getBasicImageItemViewHolder(bridgeCallback),
                    origin,
                    getSpanCountFromViewType(1)
                )

                val log = logProvider.getReactBuilder(
                    unit.getDtlInfo(unit?.unitInx)
                )?.run {
                    ReactingBuilders.ItemUnitReactHelper.setReactBuilder(this, unit)
                    setImpression(isAlwaysSend = true)
                    get()
                }

                val reactingHolder = ItemViewFactory.setReacting(holder, log)
                reactingHolder.advertiseItem = origin.getAdvertiseItem()
                holderList.add(reactingHolder)
            }
        }
    }

    private fun addEventItems(diData: CollectionLayerDiData, holderList: ArrayList<HolderInfo>) {
        diData.eventList?.forEach { data ->
            getCollectionLayerEventUiData(data)?.let {
                val holder = HolderFactory.create(
                    EventViewHolder::class.java,
                    it
                )

                // The unit index falls back to -1 when the event or its unitInx is null.
                val log = logProvider.getReactBuilder(
                    ReactingLogData.DtlInfo(
                        "prom",
                        data?.promId
                    ).setUnitIndex(data?.unitInx ?: -1)
                )?.setImpression(isAlwaysSend = true)?.
                get()
                holderList.add(
                    ItemViewFactory.setReacting(holder, log)
                )
            }
        }
    }

    fun procItem(): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()
        diData?.let {
            if (it.collectionType == "event") {
                addEventItems(it, list)
            } else {
                addProductItems(it, list)
            }
        }

        // This keeps the result from being empty; for example, an event collection with a null
        // eventList returns exactly one empty-list holder.
        if (list.isEmpty()) {
            val emptyHolder = HolderFactory.create(
                EmptyListViewHolder::class.java,
                this@CollectionLayerItemProcessor
            )
            list.add(emptyHolder)
        }
        return list
    }
}
