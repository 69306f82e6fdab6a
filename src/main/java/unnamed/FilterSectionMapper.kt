/*
 * Turns filter detail screen data into list sections for a filter screen. procItem makes one
 * section per unit list and sends each item by its unitType to the matching add method. Each add
 * method maps the data to UI info and wraps it in a holder from ItemViewFactory. The holder gets a
 * reacting log builder from logProvider. The two child methods build the next depth of holders
 * when a category or select node is expanded. Section keys are taken from sectionHelper in the
 * order the units appear.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.pricefilter.PriceFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.selectfilter.SelectFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.usermadefilter.UserMadeFilterDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailScreenDiData
import kotlin.math.roundToInt
import unnamed.UnitType as FilterUnitType
import unnamed.UserMadeFilterUiMapper.getUserMadeFilterUiData

/**
 * Because logProvider is nullable, every holder made here gets a null reacting builder when no
 * provider is given.
 */
class FilterSectionMapper(
    private val sectionHelper: SectionKeyTracker,
    private val logProvider : ReactingBridgeHandler?
) {
    // 상품 그룹핑 가격 필터
    fun addPriceFilterItems(
        priceFilterDiData: PriceFilterDiData,
        holderList: ArrayList<HolderInfo>,
    ) {
        // If dataList is null, nothing is added. An entry whose getPriceFilterUiData returns null
        // is skipped. Every other entry adds exactly one FilterViewHolder5 holder.
        priceFilterDiData.dataList?.forEach { data ->
            data.getPriceFilterUiData()?.let { info ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(FilterViewHolder5::class.java, info),
                        logProvider?.getReactBuilder(data)?.get()
                    )
                )
            }
        }
    }
    // 상품 그룹핑 일반 필터
    fun addSelectFilterItems(
        selectFilterDiData: SelectFilterDiData,
        holderList: ArrayList<HolderInfo>,
    ) {
        // Works like the price filter: a null list adds nothing, and an entry with no UI data is
        // skipped.
        selectFilterDiData.dataList?.forEach { data ->
            getSelectFilterUiData(data)?.let { info ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(FilterUnitViewHolder3::class.java, info),
                        logProvider?.getReactBuilder(data)?.get()
                    )
                )
            }
        }
    }

    // 상품 그룹핑 사용자 정의 필터
    fun addUserMadeFilterItems(
        userMadeFilterDiData: UserMadeFilterDiData,
        holderList: ArrayList<HolderInfo>,
    ) {
        // A user-made filter unit holds a single data object, so it adds at most one holder. Its
        // log builder is built from a fixed DtlInfo, not from the data.
        getUserMadeFilterUiData(userMadeFilterDiData.data)?.let { info ->
            holderList.add(
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(UserMadeFilterHolder::class.java, info),
                    logProvider?.getReactBuilder(
                        ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }
    }

    // 항목 대응 및 화면 구성 목록 추출
    fun procItem(data: FilterDetailScreenDiData?): ArrayList<SectionData> = arrayListOf<SectionData>().apply {
        // If unitList is null, the result is empty. Each inner list adds exactly one section, even
        // if none of its items made a holder.
        data?.unitList.orEmpty().forEach { itemList ->
            // 유닛 별 FilterInfo Holder를 생성
            val holderList = arrayListOf<HolderInfo>()
            // A null item, an unknown unitType or a failed cast adds nothing.
            itemList.orEmpty().forEach {  item ->
                when (item?.unitType) {
                    // 가격 필터
                    FilterUnitType.PRICE_FILTER.unitType ->
                        (item as? PriceFilterDiData)?.let { addPriceFilterItems(it, holderList) }
                    // 일반 필터
                    FilterUnitType.SELECT_FILTER.unitType ->
                        (item as? SelectFilterDiData)?.let { addSelectFilterItems(it, holderList) }
                    // 사용자 정의 필터
                    FilterUnitType.USERMADE_FILTER.unitType ->
                        (item as? UserMadeFilterDiData)?.let { addUserMadeFilterItems(it, holderList) }
                }
            }

            // Each call to getSectionKey happens once per unit, in unit order.
            add(
                SectionInfoFactory.toSectionInfo(
                    holderList,
                    sectionHelper.getSectionKey()
                )
            )
        }

        // 마지막 유닛이 사용자 정의 필터인 경우를 제외하고
        // 화면 하단에 여백을 추가 (180dp)
        lastOrNull()?.let { lastSection ->
            if (lastSection.bodyList?.lastOrNull()?.clazz != UserMadeFilterHolder::class.java) {
                // Any existing footer is overwritten with a space of 180 dp converted to pixels.
                // When the last holder is a UserMadeFilterHolder, this footer is not added.
                lastSection.footerInfo =
                    ItemViewFactory.create(DynamicSpaceHolder::class.java, 180.toPx().roundToInt())
            }
        }
    }

    // 상품 그룹핑 카테고리 필터 하위 유닛 생성
    fun getCategoryFilterChildren(prior: CategoryFilterPriorUiData): ArrayList<HolderInfo> =
        arrayListOf<HolderInfo>().apply {
            // Children sit one level below their parent, so a prior at depth 1 gives children at
            // depth 2.
            var depth = prior.depth + 1
            prior.origin.childList?.forEach { child ->
                if (child != null) {
                    // StringUtils2.toIntDef gets depth as its second argument. If its result is
                    // below 3, the child becomes an expandable category node; otherwise it becomes
                    // a leaf unit.
                    if (StringUtils2.toIntDef(child.dispCtgLvl, depth) < 3) {
                        // The category node is built with the whole prior UI data, so it can reach
                        // its parent chain.
                        getCategoryFilterPriorUiData(child, prior, depth)?.let {
                            add(
                                ItemViewFactory.setReacting(
                                    ItemViewFactory.create(FilterCategoryViewHolder::class.java, it),
                                    logProvider?.getReactBuilder(it.origin)?.get()
                                )
                            )
                        }
                    } else {
                        // A leaf gets only the parent's origin, not the prior UI data.
                        getCategoryFilterLeafUiData(child, prior.origin, depth)?.let {
                            add(
                                ItemViewFactory.setReacting(
                                    ItemViewFactory.create(FilterUnitViewHolder::class.java, it),
                                    logProvider?.getReactBuilder(it.origin)?.get()
                                )
                            )
                        }
                    }
                }
            }
        }

    // 상품 그룹핑 일반 필터 하위 목록 생성
    fun getSelectFilterChildren(data: FilterUnitNode): ArrayList<HolderInfo> = arrayListOf<HolderInfo>().apply {
        val depth = data.depth + 1
        data.origin.childList?.forEach { child ->
            getSelectFilterUiData(child)?.let { filterDataInfo ->
                filterDataInfo.prior = data.origin
                filterDataInfo.depth = depth
                add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(FilterUnitViewHolder3::class.java, filterDataInfo),
                        logProvider?.getReactBuilder(child)?.get()
                    )
                )
            }
        }
    }
}
