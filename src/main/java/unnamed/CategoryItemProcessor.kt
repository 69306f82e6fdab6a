package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData
import java.lang.ref.WeakReference

/**
 * Turns the filter unit of a template area into its filter section and hands back the filter
 * group, which the area's category tab links to so its next page is narrowed by the selection.
 */
class CategoryItemProcessor(
    advertInfo: AdvertiseItem,
    sectionHelper: SectionHelper,
    channelHelper: TemplateChannelHelper,
    logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext
) : AdvertUnitBuilder(
    advertInfo = advertInfo,
    sectionHelper = sectionHelper,
    channelHelper = channelHelper,
    logProvider = logProvider,
    bridgeCallback = bridgeCallback
) {

    /**
     * Appends the filter section of a shipping/item filter unit to dataList and returns a weak
     * reference to its group; the holder keeps the group itself. Any other item, or a filter unit
     * that maps to nothing, adds nothing and gives null.
     */
    fun process(areaItem: BaseTemplateItemDiData, dataList: ArrayList<HolderInfo>): WeakReference<CategoryState>? {
        val filterUnit = areaItem as? TFilterDiData.ShppOrItem ?: return null
        val filterGroup = getTShppOrItemFilterUiData(filterUnit) ?: return null
        val holderInfo = ItemViewFactory.create(FilterSectionViewHolder::class.java, filterGroup)
        addHolder(
            dataList,
            ItemViewFactory.setReacting(holderInfo, logProvider.makeDefaultReactBuilder(areaItem.tareaCd)?.get()),
            areaItem
        )
        return WeakReference(filterGroup)
    }
}
