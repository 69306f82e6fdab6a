/*
 * Turns one template area item into sub-tab list rows. process branches on the item's unit type,
 * and a bind method runs only when the item is also the matching subtype. Each bind method reports
 * the selected tab's link URL through onChangeApiUrl, attaches logging data and appends exactly
 * one holder to dataList. Items with any other unit type, or with null UI data, add nothing and
 * leave the callback unused.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.subtab.TSubTabDiData

class SubTabUnitMapper(
    advertInfo: AdvertiseItem,
    sectionHelper: SectionHelper,
    channelHelper: TemplateChannelHelper,
    logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext
) : AdvertUnitBuilder(advertInfo, sectionHelper, channelHelper, logProvider, bridgeCallback) {
    /**
     * Gives every tab its own logData from a separate call to makeDefaultReactBuilder for tareaCd,
     * then adds one SubTabViewHolder3 row. When the builder is null, that tab's logData is set to
     * null.
     */
    private fun bindSubTab01(
        subTab01: TSubTabDiData._01,
        dataList: ArrayList<HolderInfo>,
        onChangeApiUrl: (String) -> Unit
    ) {
        // If the UI data is null, nothing runs, including the URL callback. Otherwise, a missing
        // selection or link reaches the callback as an empty string.
        subTab01.getTSubTab01UiData()?.let { tSubTab01UiData ->
            onChangeApiUrl(tSubTab01UiData.getSelectedItem()?.lnkdUrl ?: "")
            tSubTab01UiData.subTabList.forEach {
                it.logData = logProvider.makeDefaultReactBuilder(subTab01.tareaCd)?.get()
            }
            dataList.addHolder(
                ItemViewFactory.create(SubTabViewHolder3::class.java, tSubTab01UiData),
                subTab01
            )
        }
    }

    /**
     * Follows the same steps as bindSubTab01 but uses SubTabViewHolder and marks the row sticky
     * when the UI option asks for it.
     */
    private fun bindSubTab03(
        subTab03: TSubTabDiData._03,
        dataList: ArrayList<HolderInfo>,
        onChangeApiUrl: (String) -> Unit
    ) {
        subTab03.getTSubTab03UiData()?.let { tSubTab03UiData ->
            onChangeApiUrl(tSubTab03UiData.getSelectedItem()?.lnkdUrl ?: "")
            tSubTab03UiData.subTabList.forEach {
                it.logData = logProvider.makeDefaultReactBuilder(subTab03.tareaCd)?.get()
            }
            ItemViewFactory.create(SubTabViewHolder::class.java, tSubTab03UiData)
                .apply { isSticky = tSubTab03UiData.isUiOptionSticky }
                .let { holderInfo ->
                    dataList.addHolder(holderInfo, subTab03)
                }
        }
    }

    /**
     * Unlike the 01 and 03 variants, logging is attached once to the holder through setReacting
     * instead of to each tab, with impressions set to always send. The holder that setReacting
     * returns is the one made sticky and added.
     */
    private fun bindSubTab04(
        subTab04: TSubTabDiData._04,
        dataList: ArrayList<HolderInfo>,
        onChangeApiUrl: (String) -> Unit
    ) {
        subTab04.getTSubTab04UiData()?.let { tSubTab04UiData ->
            onChangeApiUrl(tSubTab04UiData.getSelectedItem()?.lnkdUrl ?: "")
            ItemViewFactory.create(SubTabHolder2::class.java, tSubTab04UiData)
                .let { baseHolderInfo ->
                    ItemViewFactory.setReacting(
                        holderInfo = baseHolderInfo,
                        logData = logProvider.makeDefaultReactBuilder(
                            subTab04.tareaCd
                        )?.setImpression(isAlwaysSend = true)?.get()
                    )
                        .apply { isSticky = tSubTab04UiData.isUiOptionSticky }
                }
                .let { holderInfo ->
                    dataList.addHolder(holderInfo, subTab04)
                }
        }
    }

    /**
     * Same flow as bindSubTab04, using SubTabViewHolder2 with the delivery UI data.
     */
    private fun bindDelivery(
        delivery: TSubTabDiData.Delivery,
        dataList: ArrayList<HolderInfo>,
        onChangeApiUrl: (String) -> Unit
    ) {
        delivery.getTSubTabDeliveryUiData()?.let { tSubTabDeliveryUiData ->
            onChangeApiUrl(tSubTabDeliveryUiData.getSelectedItem()?.lnkdUrl ?: "")
            ItemViewFactory.create(SubTabViewHolder2::class.java, tSubTabDeliveryUiData)
                .let { baseHolderInfo ->
                    ItemViewFactory.setReacting(
                        holderInfo = baseHolderInfo,
                        logData = logProvider.makeDefaultReactBuilder(
                            delivery.tareaCd
                        )?.setImpression(isAlwaysSend = true)?.get()
                    )
                        .apply { isSticky = tSubTabDeliveryUiData.isUiOptionSticky }
                }
                .let { holderInfo ->
                    dataList.addHolder(holderInfo, delivery)
                }
        }
    }

    /**
     * Each tab's log carries a detail entry tagged "text" with that tab's position, so the third
     * tab logs unit index 2, and its impressions always send. This variant sets no sticky flag.
     */
    private fun bindSwipe(
        swipe: TSubTabDiData.Swipe,
        dataList: ArrayList<HolderInfo>,
        onChangeApiUrl: (String) -> Unit
    ) {
        swipe.getTSubTabSwipeUiData()?.let { tSubTabSwipeUiData ->
            onChangeApiUrl(tSubTabSwipeUiData.getSelectedItem()?.lnkdUrl ?: "")

            tSubTabSwipeUiData.subTabList.forEachIndexed { index, subTabInfo ->
                subTabInfo.logData =
                    logProvider.makeDefaultReactBuilder(swipe.tareaCd)
                        ?.setDtlInfo(
                            ReactingLogData.DtlInfo(
                                "text"
                            )
                                .setUnitIndex(index)
                        )
                        ?.setImpression(isAlwaysSend = true)?.get()
            }
            ItemViewFactory.create(SubTabHolder::class.java, tSubTabSwipeUiData)
                .let { holderInfo ->
                    dataList.addHolder(holderInfo, swipe)
                }
        }
    }

    /**
     * The unit type picks the branch, and the is-check guards the smart cast. A mismatched subtype
     * or an unlisted unit type is silently ignored, leaving dataList and the callback untouched.
     */
    fun process(
        areaItem: BaseTemplateItemDiData,
        dataList: ArrayList<HolderInfo>,
        onChangeApiUrl: (String) -> Unit
    ) {
        when (areaItem.unitType) {
            PmUnitType.SUB_TAB_SWIPE.unitType -> {
                if (areaItem is TSubTabDiData.Swipe) bindSwipe(
                    areaItem,
                    dataList,
                    onChangeApiUrl
                )
            }

            PmUnitType.SUB_TAB_01.unitType -> {
                if (areaItem is TSubTabDiData._01) bindSubTab01(
                    areaItem,
                    dataList,
                    onChangeApiUrl
                )
            }

            PmUnitType.SUB_TAB_03.unitType -> {
                if (areaItem is TSubTabDiData._03) bindSubTab03(
                    areaItem,
                    dataList,
                    onChangeApiUrl
                )
            }

            PmUnitType.SUB_TAB_04.unitType -> {
                if (areaItem is TSubTabDiData._04) bindSubTab04(
                    areaItem,
                    dataList,
                    onChangeApiUrl
                )
            }

            PmUnitType.SUB_TAB_DELIVERY.unitType -> {
                if (areaItem is TSubTabDiData.Delivery) bindDelivery(
                    areaItem,
                    dataList,
                    onChangeApiUrl
                )
            }
        }
    }
}
