/*
 * Converts one template tab area into list holders. process picks a builder from the area's
 * unitType. Each builder maps the data to its UI model and sets a log payload on every tab item
 * through the inherited logProvider. It then appends one holder to the caller's list via
 * addHolder, with isSticky taken from hasFixedLayer. The model goes back to the caller as a
 * WeakReference, and endless areas also pass it to a callback first.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.advert.data.entity.AdvertiseItem
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import java.lang.ref.WeakReference
import unnamed.CategoryTabHolder as DeptCategoryTabHolder
import unnamed.ReactingLogProvider as LogProvider

@StabilityInferred(parameters = 0)
class TabAreaParser(
    advertInfo: AdvertiseItem,
    sectionHelper: SectionHelper,
    channelHelper: TemplateChannelHelper,
    logProvider: LogProvider,
    bridgeCallback: ScreenContext
) : AdvertUnitBuilder(advertInfo, sectionHelper, channelHelper, logProvider, bridgeCallback){

    /**
     * Returns null and adds nothing when the mapper yields no model. Each tab gets an always-send
     * impression log built with its index and the CommType whose value equals commType, or null
     * when none matches.
     */
    private fun buildCategoryTab(cTab: TTabDiData.Category, list: ArrayList<HolderInfo>): RequestItem? {
        var unit = getTCategoryTabUiData(cTab)
        unit?.let {
            it.tabList.forEachIndexed { index, tabItem ->
                tabItem.logData = logProvider.makeCategoryReactBuilder(cTab.tareaCd, tabItem, index, CommType.entries.find { it.value == cTab.commType }, cTab.commId)
                    ?.setImpression(isAlwaysSend = true)?.get()
            }
            addHolder(list, ItemViewFactory.create(StoreTabHolder::class.java, it).apply {
                isSticky = cTab.hasFixedLayer.toBoolean()
            }, cTab)
        }
        return unit
    }

    /**
     * Same flow as buildCategoryTab but with the department mapper and holder. Its logs carry no
     * index, CommType or id, and impressions are not forced.
     */
    private fun buildDeptCategoryTab(cTab: TTabDiData.Category, list: ArrayList<HolderInfo>): RequestItem? {
        var unit = TDeptCategoryTabMapper.getTDeptCategoryTabUiData(cTab)
        unit?.let {
            it.tabList.forEach { tabItem ->
                tabItem.logData = logProvider.makeCategoryReactBuilder(cTab.tareaCd, tabItem)?.get()
            }
            addHolder(list, ItemViewFactory.create(DeptCategoryTabHolder::class.java, it).apply {
                isSticky = cTab.hasFixedLayer.toBoolean()
            }, cTab)
        }
        return unit
    }

    /**
     * Unlike the other builders, this one also gives the holder a default log for the area through
     * setReacting, and it reads hasFixedLayer with isTrue.
     */
    private fun buildEmSortingTab(cTab: TTabDiData.EmSorting, list: ArrayList<HolderInfo>): RequestItem? {
        return getTEmSortingTabUiData(cTab)?.apply {
            tabList.forEach { tabItem ->
                tabItem.logData = logProvider.makeCategoryReactBuilder(cTab.tareaCd, tabItem.origin)?.get()
            }
            addHolder(list, ItemViewFactory.setReacting(ItemViewFactory.create(CategoryTabHolder2::class.java, this).apply {
                isSticky = cTab.hasFixedLayer.isTrue()
            }, logProvider.makeDefaultReactBuilder(cTab.tareaCd)?.get()), cTab)
        }
    }

    /**
     * Tab logs are built from each item's origin and always send impressions. The 03 variant below
     * does the same without forcing impressions.
     */
    private fun buildImgCategory01Tab(icTab: TTabDiData.ImgCategory01, list: ArrayList<HolderInfo>): RequestItem? {
        return getTImgCategoryTab01UiData(icTab)?.apply {
            tabList.forEach { tabItem ->
                tabItem.logData = logProvider.makeCategoryReactBuilder(icTab.tareaCd, tabItem.origin)?.setImpression(isAlwaysSend = true)?.get()
            }
            addHolder(list, ItemViewFactory.create(ImageCategoryHolder::class.java, this).apply {
                isSticky = icTab.hasFixedLayer.toBoolean()
            }, icTab)
        }
    }

    private fun buildImgCategory03Tab(icTab: TTabDiData.ImgCategory03, list: ArrayList<HolderInfo>): RequestItem? {
        return getTImgCategoryTab03UiData(icTab)?.apply {
            tabList.forEach { tabItem ->
                tabItem.logData = logProvider.makeCategoryReactBuilder(icTab.tareaCd, tabItem.origin)?.get()
            }
            addHolder(list, ItemViewFactory.create(ImageTabsViewHolder::class.java, this).apply {
                isSticky = icTab.hasFixedLayer.toBoolean()
            }, icTab)
        }
    }

    /**
     * Returns null and leaves the list unchanged when unitType matches none of the five cases or
     * the data is not the subtype that case expects. CATEGORY_TAB and DEPT_CATEGORY_TAB both take
     * TTabDiData.Category but build different holders.
     */
    fun process(areaItem: BaseTemplateItemDiData,
                dataList: ArrayList<HolderInfo>,
                onParseEndlessCategory: ((reqItem: RequestItem) -> Unit)): WeakReference<RequestItem>? {
        var item: RequestItem? = null

        when(areaItem.unitType){
            PmUnitType.CATEGORY_TAB.unitType -> { item = (areaItem as? TTabDiData.Category)?.let { buildCategoryTab(it, dataList) } }
            PmUnitType.IMG_CATEGORY_TAB_01.unitType -> { item = (areaItem as? TTabDiData.ImgCategory01)?.let { buildImgCategory01Tab(it, dataList) } }
            PmUnitType.IMG_CATEGORY_TAB_03.unitType -> { item = (areaItem as? TTabDiData.ImgCategory03)?.let { buildImgCategory03Tab(it, dataList) } }
            PmUnitType.EM_SORTING_TAB.unitType -> { item = (areaItem as? TTabDiData.EmSorting)?.let { buildEmSortingTab(it, dataList) } }
            PmUnitType.DEPT_CATEGORY_TAB.unitType -> { item = (areaItem as? TTabDiData.Category)?.let { buildDeptCategoryTab(it, dataList) } }
        }

        item?.apply {
            // A null isEndless counts as false, so the callback runs only for a built model whose
            // area sets isEndless to true.
            if ((areaItem as? TTabDiData)?.isEndless == true) {
                onParseEndlessCategory.invoke(this)
            }
        }
        // Only a weak reference is returned, so get() can return null once nothing else holds the
        // model.
        return item?.let { WeakReference(it) }
    }

}
