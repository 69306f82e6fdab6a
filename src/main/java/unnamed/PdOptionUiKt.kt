package unnamed

import unnamed.OptionUiType as ScrollMode
import android.graphics.Color
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.ItemOptInfo
import com.minolio.feature.product.detail.data.entity.detail.base.ItemOptInfoItem
import kotlin.math.ceil
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Only color chip and image options carry a thumbnail URL and color. Other types get an empty URL
 * and white but keep the main image URL.
 */
fun toOptionImage(data: ItemOptInfoItem, optionType: OptionType): OptionItemImageUiData {
    return when (optionType) {
        OptionType.COLOR_CHIP,
        OptionType.IMAGE -> {
            OptionItemImageUiData(
                imageUrl = data.optImgUrl.orEmpty(),
                colorCip = data.optColor.toColorIntSafe(Color.WHITE),
                mainImageUrl = data.optMainImgUrl.orEmpty()
            )
        }
        else -> OptionItemImageUiData(
            imageUrl = "",
            colorCip = Color.WHITE,
            mainImageUrl = data.optMainImgUrl.orEmpty()
        )
    }
}

fun createOptionItem(
    index:Int, data: ItemOptInfoItem,
    optionType: OptionType,
    isOptionClickable:Boolean,
    pdInfo: PDInfo, pdState: ProductFilterState?): OptionItemUiData {
    val item = OptionItemUiData(
        optionType = optionType,
        optionDepth = index,
        optionId = data.uitemId.orEmpty(),
        optionName = data.optName.orEmpty(),
        optionImage = toOptionImage(data, optionType)
    )
    // Items without a uitemId get no cart parameters, cart or Braze data, click flag or tracking
    // info from here.
    if(!data.uitemId.isNullOrEmpty()) {

        // 카트 파라미터
        item.cartParams = PurchaseApi.getParameter(
            getCartTypeCode(pdInfo.item?.itemRegDivCd),
            pdInfo.item?.dispSiteNo,
            getCartJsonArray(
                pdInfo.item,
                data.uitemId,
                pdState?.advertBidId,
                pdState?.advertExtensTeryDivCd
            )
        )

        // 카트 데이터
        item.cartItemData = getCartItemData(pdInfo)
        item.cartBrazeData = pdInfo.getBrazeLogDataProperty()

        item.isClickable = isOptionClickable

        item.reactTrscInfo = TrscInfoFactory.getTrscInfo(
            pdInfo,
            data.uitemId
        )

    }


    return item
}

// return: 1열 or 2열 & 보여주는 item 개수.
fun calcColumnLayout(originList:ArrayList<*>):Pair<Boolean,Int>{

    // 1. 그리드 크기 계산
    val resources = SsgApplication.getContext().resources
    val imageSize = resources.getDimension(DimensionIds.pd_option_info_image_size)
    val imageSpace = resources.getDimension(DimensionIds.pd_option_info_image_space)

    val usePx =imageSize + imageSpace
    // Adding one imageSpace back means n items need only n-1 gaps: n*(size+space) <= width+space.
    // For example, width 1080px, margins 40+40, size 150 and space 20 give avPx 1020 and usePx
    // 170, so 6 items fit per row.
    val avPx = DensityUtils.getDisplayWidth(SsgApplication.getContext()) - resources.getDimension(
        DimensionIds.pd_margin_left
    )-resources.getDimension(DimensionIds.pd_margin_right) + imageSpace

    // 화면 너비에 한 줄로 배치할 수 있는 아이템의 최대 개수.
    val maxRowCount = (avPx/usePx).toInt()

    // Two scrolling rows start once the list can't fit two fixed rows minus one item. With 6 per
    // row, 11 items give true and ceil(11/2)=6 columns; 10 items give false and 6.
    return if(originList.size >= maxRowCount * 2 - 1){
        true to ceil(originList.size / 2.0).toInt()
    }else {
        false to maxRowCount
    }

}

fun buildGridOptionUi(
    optionDepth: Int,
    data: ItemOptInfo,
    isOptionClickable:Boolean,
    pdInfo:PDInfo,
    pdState: ProductFilterState?): OptionUiData? {

    if(data.optList.isNullOrEmpty()){
        return null
    }

    // 한줄에 표시되는 아이템의 최대 개수를 구하는 로직. (개수 잘리면 화살표)
    val columnLayout = calcColumnLayout(data.optList)
    val useArrow = columnLayout.first
    val maxRowCount = columnLayout.second

    // 1. 모든 아이템 구하기
    val optionType = OptionType.entries.find { it.type == data.optType } ?: OptionType.TEXT
    val originList = arrayListOf<OptionItemUiData>()
    val showList = arrayListOf<OptionItemUiData>()

    when(useArrow){
        // 아이템 표시가 RecyclerView로 변경 될 경우 보여야 하는 RecyclerView리스트 생성한다. (2줄)
        true -> {
            // Both arrays hold 2*maxRowCount slots, which is at least the option count because
            // maxRowCount is ceil(n/2) in this branch. Unused slots stay null and are filtered
            // out.
            val reList = arrayOfNulls<OptionItemUiData>(maxRowCount * 2)
            val singleList = arrayOfNulls<OptionItemUiData>(maxRowCount * 2)

            data.optList.take(maxRowCount).forEachIndexed { index, row1 ->

                reList[index] = createOptionItem(optionDepth,row1,  optionType, isOptionClickable,pdInfo, pdState)
                // Item i goes to row one and item i+maxRowCount to row two. reList keeps source
                // order, while singleList interleaves column by column: 7 items in 4 columns give
                // 0,4,1,5,2,6,3.
                singleList[index * 2] = reList[index]

                data.optList.getOrNull(index + maxRowCount)?.let {
                    val row2 = createOptionItem(optionDepth,it, optionType,  isOptionClickable,pdInfo, pdState)

                    singleList[index * 2 + 1] = row2
                    reList[index + maxRowCount] = row2
                }

            }
            // 원래 순서의 리스트
            originList.addAll(reList.filterNotNull().toCollection(ArrayList()))

            // 2줄 그리드에 맞게 번갈아 배치한 표시용 리스트
            showList.addAll(singleList.filterNotNull().toCollection(ArrayList()))
        }

        // 아이템 표시가 Grid로 표시만 될 경우 정렬되서 (2줄) 리스트를 생성한다.
        false -> {
            originList.addAll(data.optList.map {
                createOptionItem(
                    optionDepth,it,
                    optionType,
                    isOptionClickable,
                    pdInfo, pdState)
            })
            // Both lists hold the same item instances, so a selection set through showList also
            // shows in originList.
            showList.addAll(originList)
        }
    }


    val arrowItem = OptionItemUiData(
        optionType = OptionType.EMPTY,
        optionDepth = -1,
        optionId = "",
        optionName =  "",
        optionImage = OptionItemImageUiData(
            imageUrl =  "",
            colorCip = Color.WHITE
        )
    )


    // Applies in both modes. The padding item goes into showList only, never into originList.
    if(showList.size % 2 != 0){
        // 그리드는 2줄이므로 아이템 개수가 홀수일 경우 빈 아이템을 추가한다.
        showList.add(arrowItem)
    }

    // 2. optionUi 데이터 생성
    return OptionUiData(
        title = data.title.orEmpty(),
        originList = originList,
        showList = showList,
        maxCount = maxRowCount, // 한줄에 표시되는 최대 개수.
        uiType = if(useArrow) ScrollMode.SCROLL else ScrollMode.NOT_SCROLL,
    )


}

fun buildTextOptionUi(optionDepth: Int,
                      data: ItemOptInfo,
                      isOptionClickable:Boolean,
                      pdInfo:PDInfo,
                      pdState: ProductFilterState?):OptionUiData?{

    if(data.optList.isNullOrEmpty()){
        return null
    }

    if(!isOptionClickable){ // 클릭할 수 없으면 텍스트 옵션을 만들지 않는다.
        return null
    }

    // 1. 모든 아이템 구하기
    val originList = arrayListOf<OptionItemUiData>()
    // showList is the same list instance as originList, so changing one changes the other.
    originList.addAll(data.optList.map {
        createOptionItem(optionDepth,it, OptionType.TEXT, isOptionClickable,pdInfo, pdState)
    })
    // 2. optionUi 데이터 생성
    return OptionUiData(
        title = data.title.orEmpty(),
        originList = originList,
        showList = originList,
        maxCount = originList.size,
        uiType = ScrollMode.TEXT
    )

}

fun getOptionInfoUiData(data: ArrayList<ItemOptInfo>?, pdInfo: PDInfo, pdState: ProductFilterState? = null) : OptionInfoUiData? {
    if (data.isNullOrEmpty()) return null

    //대표 이미지 처리를 위한 역할
    //단, 2뎁스 이상일 때는 기존 로직대로 (이미지는 1뎁스에서만 처리)
    val isRepresentImage =
        if (data.size == 1) data.first().mainImgYn.isTrueY()
        else false

    // isRepresentImage is passed on as isOptionClickable, so text options are built only when
    // there is a single depth with mainImgYn true. The index is the position in data, so depths
    // keep their place even when an earlier entry is dropped by filterNotNull.
    val optionList = data.mapIndexed{ index, itemOptInfo ->
        getOptionUiData(index, itemOptInfo, isRepresentImage, pdInfo, pdState )
    }.filterNotNull()

    if (optionList.isNotEmpty()) {
        return OptionInfoUiData(ArrayList(optionList), isRepresentImage)
    }
    return null
}


fun getOptionUiData(optionDepth: Int,
                    data: ItemOptInfo?,
                    isOptionClickable:Boolean,
                    pdInfo: PDInfo,
                    pdState: ProductFilterState? = null
) : OptionUiData? {
    data ?: return null
    if (data.optList.isNullOrEmpty()) return null

    // Any optType other than color chip or image, null included, is built as a text option.
    return when (data.optType) {
        OptionType.COLOR_CHIP.type, OptionType.IMAGE.type -> {
            buildGridOptionUi(optionDepth, data, isOptionClickable, pdInfo, pdState )

        }
        else -> {
            buildTextOptionUi(optionDepth, data, isOptionClickable, pdInfo, pdState)
        }
    }

}

fun updateOptionItem(data: OptionUiData?, selectItem:OptionItemUiData, select:Boolean = true): OptionItemUiData? {
    data ?: return null
    // Matches by option name and updates only the first match; returns null when nothing matches.
    return data.showList?.firstOrNull{ it.optionName == selectItem.optionName }?.apply {
        isSelected = select
    }
}

/**
 * Returns false only for text options. Grid options are always rebuilt, and true is returned even
 * when the layout is unchanged.
 */
fun updateOptionUiData(data: OptionUiData) :Boolean{

    // 텍스트 타입은 너비에 따른 재배치를 하지 않는다.
    if(data.uiType == ScrollMode.TEXT){
        return false
    }

    // 아이템 사이즈가 바뀌었을 경우 아이템 재설정
    val columnLayout = calcColumnLayout(data.originList)
    val useArrow = columnLayout.first
    val maxRowCount = columnLayout.second

    // 1. 모든 아이템 구하기
    val originList = arrayListOf<OptionItemUiData>()
    when(useArrow){
        // 아이템 표시가 RecyclerView로 변경 될 경우 보여야 하는 RecyclerView리스트 생성한다. (2줄)
        true -> {
            val reList = arrayOfNulls<OptionItemUiData>(data.originList.size)
            // Reorders the source-order originList into interleaved column order, as
            // buildGridOptionUi does. Index i*2+1 is written only when item i+maxRowCount exists,
            // so every index stays below the item count.
            data.originList.take(maxRowCount).forEachIndexed { index, row1 ->
                reList[index * 2] = row1
                data.originList.getOrNull( maxRowCount + index)?.let { reList[index * 2 + 1] = it }
            }
            // 실제 보여져야하는 리스트
            originList.addAll(reList.filterNotNull().toCollection(ArrayList()))

            // Pads odd counts so every column has two cells; here only the scrolling layout gets
            // padding.
            if(data.originList.size % 2 != 0){
                originList.add(
                    OptionItemUiData(
                        optionType = OptionType.EMPTY,
                        optionDepth = -1,
                        optionId = "",
                        optionName =  "",
                        optionImage = OptionItemImageUiData(
                            imageUrl =  "",
                            colorCip = Color.WHITE
                        )
                    )
                )
            }

        }
        false -> {
            originList.addAll( data.originList) // 보여줄 리스트
        }
    }


    // 1. 변수 저장 UI선택 여부 저장
    val lastShowSelectList = data.showList.filter { it.isSelected }

    // 2. UI 옵션으로 선택됨을 표시.
    lastShowSelectList.forEach { item ->
        val findItem = originList.find { it.key == item.key }
        // Selection is carried over by key, so items selected in the old showList stay
        // selected in the new one.
        findItem?.apply {
            isSelected = true
        }
    }

    // 3. optionUi 데이터 수정
    data.uiType = if(useArrow) ScrollMode.SCROLL else ScrollMode.NOT_SCROLL
    data.maxCount = maxRowCount
    // Selections were read from showList above, so clearing must come after that step.
    data.showList.clear()
    data.showList.addAll(originList)

    return true
}

/**
 * Transaction info (trsc_info) that the reacting logs of the product detail's cart actions carry.
 */
object TrscInfoFactory {

    /**
     * A single line for one option (uitemId) of the product: its best price (the sell price when
     * there is none), the item id and the item's minimum order quantity.
     */
    fun getTrscInfo(pdInfo: PDInfo, uitemId: String?): ReactingLogData.TrscInfo {
        val item = pdInfo.item
        val price = item?.price
        return ReactingLogData.TrscInfo().setSubOrdrItemListItem(
            trsc_unit_price = price?.bestAmt?.takeIf { it.isNotEmpty() } ?: price?.sellprc.orEmpty(),
            trsc_item_id = item?.itemId.orEmpty(),
            trsc_uitem_id = uitemId.orEmpty(),
            trsc_qty = item?.qtyMin.orEmpty()
        )
    }

    /**
     * One line per option the user has picked in the option bar: the option's price, the item id,
     * the option's uitemId and the picked count. No action or no picked option gives no lines.
     */
    fun getTrscInfo(prodStockAction: ProductOptionAction?): ReactingLogData.TrscInfo {
        val trscInfo = ReactingLogData.TrscInfo()
        val action = prodStockAction ?: return trscInfo
        val itemId = action.stockService.item?.itemId.orEmpty()
        action.userOptionItems.forEach { option ->
            val info = option.data as? ProdOptionInfo ?: return@forEach
            trscInfo.addSubOrdrItemListItem(
                ReactingLogData.SubOrdrItemListItem(
                    action.getProdOptionInfoPrice(info).toString(),
                    itemId,
                    info.uitemList?.uitemId.orEmpty(),
                    option.count.toString()
                )
            )
        }
        return trscInfo
    }

    /**
     * One line per option line the user has picked in the deal option bar: the line's price, the
     * item id, the uitemId and the picked count. Lines without an item (components) give no line.
     */
    fun getTrscInfo(dealStockAction: DealOptionManager?): ReactingLogData.TrscInfo {
        val trscInfo = ReactingLogData.TrscInfo()
        val action = dealStockAction ?: return trscInfo
        action.userOptionItems.forEach { option ->
            val uItem = option.dealUItemList ?: return@forEach
            trscInfo.addSubOrdrItemListItem(
                ReactingLogData.SubOrdrItemListItem(
                    action.getItemPrice(option).toString(),
                    uItem.itemId.orEmpty(),
                    uItem.uitemId.orEmpty(),
                    option.count.toString()
                )
            )
        }
        return trscInfo
    }
}
