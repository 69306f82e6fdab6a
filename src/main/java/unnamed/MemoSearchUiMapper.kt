/*
 * Maps memo search response data into sections of view holder entries for a list screen.
 * procSearchHolderInfoList walks each data group and each unit inside it, and sends each unit to
 * the converters below by unit type. Titles and product swipes go into one shared item list. Each
 * filter unit becomes its own sticky section with a spacer above it. Swipe products receive
 * addImpressionLog as a per-holder callback for their log data. The result lists filter sections
 * first, in the order they are met, then one search-item section.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchInnerDataList
import kotlin.math.roundToInt
import unnamed.ReactingLogProvider as LogProvider
import unnamed.LinkItem as ClickActionWrapper
import unnamed.ItemViewFactory as HolderInfoFactory

/**
 * 메모 검색화면 데이터 매핑 시작 함수
 * key,value - 필터 클릭시 보여주기 위해 전달 받는 값으로 없으면 null 전달
 * LogProvider 로그 데이터 생성 하기 위한 클래스
 */
fun MemoSearchData.procSearchHolderInfoList(
    bridgeCallback: ScreenContext,
    logProvider: LogProvider,
    key: String?,
    value: String?
): ArrayList<Pair<Int, ArrayList<HolderInfo>>> {
    // Each pair holds a NoteSection ordinal and that section's holders. Filter sections are
    // appended inside the loop; the item section is added only at the end.
    val list: ArrayList<Pair<Int, java.util.ArrayList<HolderInfo>>> = arrayListOf()
    // Shared across all groups, so titles and products from every group land in one section in the
    // order they are met.
    val itemList = arrayListOf<HolderInfo>()
    this.dataList?.forEach { dataList ->
        val number = dataList.number
        // A group with a null inner list adds nothing; units of any other type are ignored.
        dataList.dataList?.map { unit ->
            when (unit.unitType) {
                "TITLE_UNIT" -> {
                    // Skipped when the group number is null or empty, because toTitleUiData
                    // returns null then.
                    unit.toTitleUiData(number)?.let { titleUiData ->
                        itemList.add(HolderInfoFactory.create(KeywordViewHolder2::class.java, titleUiData))
                    }
                }
                // 상품 스와이프
                "IMG_ITEM_SWIPE" -> {
                    // When no swipe unit is produced, for example when the product list is empty,
                    // a number holder for the group is added instead.
                    unit.toSwipeProductUnit(bridgeCallback, logProvider)?.let { productUnit ->
                        val data = HolderInfoFactory.setReacting(
                            HolderInfoFactory.create(ProdUnitImageSwipeHolder::class.java, productUnit),
                            logProvider.makeDefaultReactBuilder(unit.tareaCd)?.get()
                        )
                        data.extraData = number
                        itemList.add(data)
                    } ?: itemList.add(HolderInfoFactory.create(NumberViewHolder::class.java, NumberHolder2(number)))
                }
                "IMG_LIST_FILTER" -> {
                    // Built only when the unit has at least one filter. key and value mark which
                    // filter is currently applied.
                    unit.toFilterUiData(key, value)?.let { filterValue ->
                        // 위에 여백 추가
                        val itemFilterList = arrayListOf<HolderInfo>()
                        // A 10 dp spacer, converted by toPx and rounded, sits above the filter row
                        // in the same section.
                        itemFilterList.add(
                            HolderInfoFactory.create(
                                DynamicSpaceHolder::class.java, 10.toPx().roundToInt()
                            )
                        )

                        val ddtBuilder =
                            logProvider.makeDefaultReactBuilder(
                                tareaCd = unit.tareaCd,
                                dtlInfo = ReactingLogData.DtlInfo("text")
                            )

                        val filterHolderInfo = HolderInfoFactory.setReacting(
                            HolderInfoFactory.create(FilterListViewHolder::class.java, filterValue), ddtBuilder?.get()
                        )
                        // Only the filter holder is marked sticky; the spacer above it is not.
                        filterHolderInfo.isSticky = true
                        itemFilterList.add(filterHolderInfo)

                        // Each filter unit adds a separate section, so several filter units give
                        // several filter sections ahead of the item section.
                        list.add(Pair<Int, java.util.ArrayList<HolderInfo>>(NoteSection.SEARCH_FILTER.ordinal, itemFilterList))
                    }
                }
                else -> Unit
            }
        }
    }

    // Added even when empty, so the result always holds at least this one section.
    list.add(Pair<Int, java.util.ArrayList<HolderInfo>>(NoteSection.SEARCH_ITEM.ordinal, itemList))

    return list
}

/**
 * 필터  변환 함수
 */
fun MemoSearchInnerDataList.toFilterUiData(key: String?, value: String?): FilterListData? {
    // A null filter list and an empty one both lead to a null result below.
    val list = this.filterList?.map {
        // An item counts as selected only when both key and value equal this filter's own. Passing
        // null for both selects nothing unless the filter's fields are also null.
        MemoSearchFilterInnerUiData(
            it.key,
            it.name,
            it.value,
            it.frontOnImgUrl,
            it.frontOffImgUrl,
            it.frontOnImgHeight,
            it.frontOnImgWidth,
            it.frontOffImgHeight,
            it.frontOffImgWidth,
            key == it.key && value == it.value            //item이 적용되어 있는지 여부
        ).apply {
            // Each filter item's prefetch runs at mapping time, before any view binds it.
            this.prefetch()
        }
    }

    if (list.isNullOrEmpty()) return null

    return FilterListData(ArrayList(list))
}

/**
 * 타이틀 변환 함수
 */
fun MemoSearchInnerDataList.toTitleUiData(number: String?): KeywordItem2? {
    // A null or empty number yields no title, whatever the title text is.
    if (number.isNullOrEmpty()) return null
    return KeywordItem2(maiTitleNm1, number)
}

/**
 * 상품 변환 함수
 * swipeType - DEFAULT(세로형)
 */
fun MemoSearchInnerDataList.toSwipeProductUnit(bridgeCallback: ScreenContext, logProvider: LogProvider): SwipeProductUnit? {
    // Null or empty product data gives null, and the caller then adds a number holder instead.
    return if (!dataList.isNullOrEmpty()) {
        // The more link is passed only when its URL is valid. addImpressionLog runs for each built
        // holder with its index and uses this unit's tareaCd.
        ProductUnitDataBuilder.getSwipeProductUnitData(
            itemList = ArrayList(dataList),
            bridgeCallback = bridgeCallback,
            markType = "DEFAULT",
            // 더보기 링크가 유효할 때만 전달
            moreData = if (moreLinkUrl.isValid()) ClickActionWrapper(moreLinkUrl) else null,
            additionalLogic = { holderInfo, index ->
                addImpressionLog(logProvider, this@toSwipeProductUnit, holderInfo, index)
            }
        )
    } else { null }
}

/**
 * Sets impression log data on one holder according to its data type. Product units get a product
 * builder with their index. More-link wrappers get a default builder labelled as the more button.
 * Any other data keeps its existing log data. Both logs request always sending the impression.
 */
private fun addImpressionLog(logProvider: LogProvider, list: MemoSearchInnerDataList, holderInfo: HolderInfo, index: Int) {
    when (val data = holderInfo.data) {
        is ProductUnit -> {
            holderInfo.logData = logProvider.makeProductUnitReactBuilder(
                tareaCd = list.tareaCd,
                productUnit = data,
                unitIndex = index
            )?.setImpression(isAlwaysSend = true)?.get()
        }
        is ClickActionWrapper -> {
            holderInfo.logData = logProvider.makeDefaultReactBuilder(
                tareaCd = list.tareaCd,
                dtlInfo = ReactingLogData.DtlInfo(null)
                    .setUnitIndex(index)
                    .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
            )?.setImpression(isAlwaysSend = true)?.get()
        }
        else -> {
        }
    }
}
