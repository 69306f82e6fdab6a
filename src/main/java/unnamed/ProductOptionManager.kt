package unnamed

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDSaleStrList
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * ProductOptionManager
 * 데이터 설정 역할 담당
 */

class ProductOptionManager {

    // 상품정보 / 재고 응답
    val productData = ProdStockItem2()

    // 옵션그룹 구성 리스트 (옵션1,옵션2 ...)
    var groupDataList = ArrayList<ProdOptionGroupUiData>()

    // 옵션항목 리스트 (재귀구조 트리)
    val optionMap = LinkedHashMap<String, ProdOptionInfo>()

    // 옵션별 신선식품 또는 전시식품 최대일자
    val calendarMaxDate: Array<String?> = arrayOfNulls(UITEM_OPTION_MAX_COUNT)

    //상품정보 유형
    var prodType = ProdType.UNIT

    /**
     * 옵션생성 setStockService
     */
    fun setStockService(info: PDInfo) {
        // 상품유형
        prodType = resolveProdType(info.item)

        // 응답 데이터를 설정한다.
        productData.item = info.item // 상품 정보
        productData.uitemList = info.uitemList // 단품정보 리스트
        productData.frebie = info.frebie // 사은품
        productData.cmptList = info.cmptList // 추가구성상품
        productData.salestrStr = info.salestrStr // 신선식품
        productData.itemInfo = info.itemInfo // 상품정보
        productData.userInfo = info.userInfo // 이용안내
        productData.optnBarInfo = info.optnBarInfo // 옵션정보
        productData.uitemOptnCac = info.uitemOptnCac // 계산형상품 여부

        // 세팅할 옵션명 배열
        val arrOptnNm = arrayOfNulls<String>(UITEM_OPTION_MAX_COUNT)//[0:"사이즈"] //[1:"색상" ] ... 00000 데이터
        val arrSelectOptn = arrayOfNulls<String>(UITEM_OPTION_MAX_COUNT)//[0:"85"] [1:"빨강"] .... 00000 데이터가 아닌 실 데이터(Default Select)

        // Main unit rows go first and fresh-food rows are appended after them. The arrays are
        // shared across rows, so later rows reuse the option names set by an earlier 00000 row.
        val tmpList = ArrayList<PDUItemList>()
        productData.uitemList?.let { tmpList.addAll(it) }

        // 신선식품인경우만 냉장,냉동 데이터추가
        if (isSalestr) {
            // productData.item was assigned above, so isSalestr reads the new item here.
            productData.salestrStr?.uitemList?.let { tmpList.addAll(it) }
        }

        // 모든아이템 리스트
        tmpList.forEach { item ->

            if (prodType == ProdType.UNIT) {
                // 단일형 상품일때는 00000만 카피
                if ("00000".equals(item.uitemId, true)) {
                    // A UNIT product builds a single-level tree with the key 00000.
                    arrOptnNm[0] = "00000"
                    arrSelectOptn[0] = "00000"
                    calendarMaxDate[0] = item.maxCalDate1

                    // 재귀용 트리생성
                    fillOptionTree(optionMap, item, arrOptnNm, arrSelectOptn, 0)
                }
            } else {
                // 아이템ID가 00000 이면 옵션명을 넣는다.
                if ("00000" == item.uitemId) {
                    arrSelectOptn.fill(null)
                    // Only the 00000 row of the item's own salestrNo sets group names and max
                    // dates. 00000 rows from other stores leave them unchanged.
                    if (item.salestrNo?.equals(productData.item?.salestrNo, true) == true) {
                        OptionGroupUiDataUpdater.setOptionGroupUiDataList(groupDataList, item)
                        // 옵션명 배열에 넣기
                        arrOptnNm[0] = item.optGrpTypeNm1
                        arrOptnNm[1] = item.optGrpTypeNm2
                        arrOptnNm[2] = item.optGrpTypeNm3
                        arrOptnNm[3] = item.optGrpTypeNm4

                        calendarMaxDate[0] = item.maxCalDate1
                        calendarMaxDate[1] = item.maxCalDate2
                        calendarMaxDate[2] = item.maxCalDate3
                        calendarMaxDate[3] = item.maxCalDate4
                    }
                } else {
                    // 아이템ID가 00000 아니면 옵션값을 넣는다.
                    arrSelectOptn[0] = item.uitemOptnNm1
                    arrSelectOptn[1] = item.uitemOptnNm2
                    arrSelectOptn[2] = item.uitemOptnNm3
                    arrSelectOptn[3] = item.uitemOptnNm4
                }
                // 재귀용 트리생성
                fillOptionTree(optionMap, item, arrOptnNm, arrSelectOptn, 0)
            }
        }
    }

    // 현재 상품정보유형 판단
    private fun resolveProdType(item: PDItem?): ProdType {
        // A missing item is treated as a single unit product.
        if (item == null) return ProdType.UNIT
        // The Y check here is case-sensitive, and the choice-pack Y check below ignores case. Sell
        // type 20 without choice pack gives OPTION, and any other sell type gives UNIT.
        return if ("Y".equals(item.uitemCacOptnYn)) {
            // 계산형상품여부가 Y이면 계산형상품
            ProdType.CALCULATE_ITEM
        } else {
            if ("20".equals(item.itemSellTypeCd)) {
                // pack상품 : 20이면 상품타입 - 1. Choice Pack 상품
                if ("Y".equals(item.isChoicePackItem, true)) {
                    ProdType.PACK_ITEM                  // pack상품
                } else {
                    ProdType.OPTION                     // 일반 옵션상품
                }
            } else {
                ProdType.UNIT                           // 일반형 (00000 만 있는 상품)
            }
        }
    }

    /**
     * 옵션명 라벨링
     *  - gropItemNm 옵션1:블루 / 옵션2:가로 / 옵션3: / 옵션4:
     */
    private fun buildOptionLabel(
        arrOptnNm: Array<String?>,
        arrOptnItm: Array<String?>,
        max: Int
    ): String {
        val builder = StringBuilder()
        // max is inclusive. Names [Color, Size], values [Blue, L] and max 1 give "Color:Blue /
        // Size:L". A null name or value prints as "null".
        for (i in 0..max) {
            if (i == 0) {
                builder.append(arrOptnNm[i].toString() + ":" + arrOptnItm[i])
            } else {
                builder.append(" / " + arrOptnNm[i].toString() + ":" + arrOptnItm[i])
            }
        }

        return builder.toString()
    }

    /**
     * Map 구성 계층 트리 방식
     */
    private fun fillOptionTree(
        currOption: LinkedHashMap<String, ProdOptionInfo>,
        item: PDUItemList,
        arrOptnNm: Array<String?>?,
        arrOptnItm: Array<String?>?,
        idx: Int
    ) {
        // Recursion ends here when the arrays are missing or empty, idx is past the end, or the
        // value at idx is null or empty.
        if (arrOptnItm == null || arrOptnItm.isEmpty()) {
            return
        }

        if (arrOptnNm == null || arrOptnNm.isEmpty()) {
            return
        }

        if (arrOptnItm.size <= idx) {
            return
        }

        val itemData = arrOptnItm.getOrNull(idx)?.let {
            if (it.isNotEmpty()) {
                it
            } else {
                null
            }
        } ?: return

        // 1. 현재 맵에 부모가 없으면 넣는다. [ ex) 블루, 화이트 ]
        var prevOption = currOption[itemData]

        // The first row with a value creates the node, so its label, group name and uitemList come
        // from that row. Every node on the path then adds the row's usable quantity unless soldOut
        // is Y; rows Blue/L with 3 and Blue/M with 2 give Blue 5.
        if (prevOption == null) {
            // 신규입력
            val newLabel = buildOptionLabel(arrOptnNm, arrOptnItm, idx)
            // The child map starts empty and non-null, so descent continues until a value is
            // missing or all four levels are filled.
            prevOption = getSelectBoxOptionItem(idx, newLabel, arrOptnNm[idx], itemData, 0, item, linkedMapOf())

            // 맵에 데이터 추가
            currOption[itemData] = prevOption
        }

        // 2. 부모에 데이터 수량을 추가한다.
        prevOption.totalQty += if (!"Y".equals(item.soldOut, true)) StringUtils2.toIntDef(item.usablInvQty, 0) else 0

        // 3. 자식 리스트가 존재하면 재귀적으로 해당리스트에 전송
        prevOption.childOptionMap?.let {
            // 자식 Map 다시 idx 하나 준다.
            fillOptionTree(it, item, arrOptnNm, arrOptnItm, idx + 1)
        }
    }

    /**
     * 트리 구조 맵 가져오기
     */
    fun getOptionItemMap(depth: Int): LinkedHashMap<String, ProdOptionInfo> {
        // At each level this follows only the first key. It stops early on an empty level, and it
        // stays put when a node has no child map.
        var tmpOptionItemMap = optionMap

        for (i in 0 until depth) {
            // 최초 단계는 무조건 실행한다. (최초1개)
            val prodOptInfo = (tmpOptionItemMap[tmpOptionItemMap.keys.firstOrNull()]) ?: break
            var childMap = prodOptInfo.childOptionMap

            if (childMap != null) {
                tmpOptionItemMap = childMap
            }
        }

        return tmpOptionItemMap
    }

    /**
     * 트리 구조 맵 가져오기 2
     */
    fun getOptionItemMap(selectedOptionList: Array<String?>? = null): LinkedHashMap<String, ProdOptionInfo> {
        // A null, empty or unknown selection leaves the level unchanged, so the next selection is
        // looked up in the same map.
        var tmpOptionItemMap = optionMap

        if (selectedOptionList != null) {
            var optionDepth = selectedOptionList.size

            for (i in 0 until optionDepth) {
                val optionKey = selectedOptionList[i]
                if (optionKey.isNullOrEmpty()) continue
                val prodOptInfo = tmpOptionItemMap[optionKey]
                prodOptInfo?.childOptionMap?.let {
                    tmpOptionItemMap = it
                }
            }
        }

        return tmpOptionItemMap
    }

    /**
     * 옵션 SelectBox 1개 생성
     */
    fun getSelectBoxOptionItem(
        depth: Int,
        identifier: String?,
        groupName: String?,
        optionName: String?,
        totalQty: Int,
        uitemList: PDUItemList?,
        childOptionMap: LinkedHashMap<String, ProdOptionInfo>?): ProdOptionInfo {
        return ProdOptionInfo(depth, identifier, optionName, groupName, uitemList, totalQty, childOptionMap)
    }

    // 추가 구성상품
    val cmptList get() = productData.cmptList

    // 프리비 1건 리스트로 가져오기
    val frebieItemList: ArrayList<PDFreebieItem>
        get() {
            // Holds at most the first freebie, and is empty when there is none.
            val tmpList = ArrayList<PDFreebieItem>()
            productData.frebie?.frebieItemList?.let {
                it.firstOrNull()?.let { freebie -> tmpList.add(freebie) }
            }
            return tmpList
        }

    // 사은품 데이터
    val freebie get() = productData.frebie

    // 휴무일 데이터 (yyyyMMdd yyyy-MM-dd 두가지 포멧)
    val holidayDataList: ArrayList<String>?
        get() {
            // Returns null for a missing or empty list. Entries containing "-" are kept as they
            // are; others are parsed as yyyyMMdd, and LocalDate.parse throws on a malformed entry.
            val holiDayDate = productData.optnBarInfo?.holiDaysList?.let { if(it.isNullOrEmpty()) null else it }
            return  holiDayDate?.let { it ->
                val dateList: ArrayList<String> = arrayListOf<String>()
                it.forEach { holiday ->
                    if(holiday.contains("-")) {
                        dateList.add(holiday)
                    } else {
                        // yyyyMMdd -> yyyy-MM-dd 변환
                        val currentDateTime = LocalDate.parse(holiday, DateTimeFormatter.BASIC_ISO_DATE)
                        dateList.add(currentDateTime.format(DateTimeFormatter.ISO_DATE))
                    }
                }
                dateList
            }
         }

    // 아이템 정보
    val item get() = productData.item

    // 신선식품 여부
    val isSalestr: Boolean get() = "Y".equals(item?.isSalestr, true)

    // 상품정보
    val itemInfo get() = productData.itemInfo

    // 이용안내
    val userInfo get() = productData.userInfo

    // 옵션정보
    val optnBarInfo get() = productData.optnBarInfo

    // 단품 리스트
    val uitemList get() = productData.uitemList

    // 계산형 상품정보
    val uitemOptnCac get() = productData.uitemOptnCac

    // 옵션셀렉트 박스가져오기
    val optionSelectBoxCount get() = groupDataList.size

    /** Choice type code of each option group, in group order. */
    val uitemOptnChoiTypeCd: List<String> get() = groupDataList.map { it.choiceType }

    /** Name of each option group, in group order. */
    val optionGroupNames: List<String> get() = groupDataList.map { it.groupName }

    /** Keys of the options of each depth of the option tree, in the order the items listed them. */
    val optionOrderingInfo: List<ArrayList<String>> get() {
        val ordering = ArrayList<ArrayList<String>>()
        var maps: List<Map<String, ProdOptionInfo>> = listOf(optionMap)
        while (maps.any { it.isNotEmpty() }) {
            val keys = LinkedHashSet<String>()
            maps.forEach { keys.addAll(it.keys) }
            ordering.add(ArrayList(keys))
            maps = maps.flatMap { map -> map.values.mapNotNull { it.childOptionMap } }
        }
        return ordering
    }

    // 신선식품 단품정보
    val salestrUItemList: ArrayList<PDUItemList>? get() = productData.salestrStr?.uitemList

    // 신선식품 -> 냉장냉동 리스트 정보
    val salestrList: ArrayList<PDSaleStrList>? get() = productData.salestrStr?.salestrList

    // 백화점 상품여부
    val isDeptProd: Boolean get() {
        val deptInfo = productData.item ?: return false
        return "6009" == deptInfo.siteNo
    }

    // 개별할인 사용유무
    val isSamePrcYn: Boolean get() {
        // 동일가 적용여부(N일경우 개별가격 적용 ex : 사이즈별 가격이 다른경우) > 일시적 데이터 없을시 고려되지않음
        val itemTemp = productData.item ?: return false
        val uitemSamePrcYnTmp = itemTemp.price?.uitemSamePrcYn
        // The N comparison is case-sensitive; a missing item, price or flag gives false.
        return "N".equals(uitemSamePrcYnTmp)
    }

    companion object {
        // 옵션 최대개수
        const val UITEM_OPTION_MAX_COUNT = 4
    }
}

/**
 * Fills the option group list from the 00000 row of an item: one group per option slot (1 to 4)
 * whose group name is present, in slot order, with that slot's choice and exposure type codes.
 */
object OptionGroupUiDataUpdater {
    fun setOptionGroupUiDataList(groupDataList: ArrayList<ProdOptionGroupUiData>, item: PDUItemList) {
        groupDataList.clear()
        val slots = listOf(
            Triple(item.optGrpTypeNm1, item.uitemOptnChoiTypeCd1, item.uitemOptnExpsrTypeCd1),
            Triple(item.optGrpTypeNm2, item.uitemOptnChoiTypeCd2, item.uitemOptnExpsrTypeCd2),
            Triple(item.optGrpTypeNm3, item.uitemOptnChoiTypeCd3, item.uitemOptnExpsrTypeCd3),
            Triple(item.optGrpTypeNm4, item.uitemOptnChoiTypeCd4, item.uitemOptnExpsrTypeCd4)
        )
        for ((groupName, choiceType, expsrType) in slots) {
            if (groupName.isNullOrEmpty()) continue
            groupDataList.add(ProdOptionGroupUiData(groupName, choiceType ?: "", expsrType ?: ""))
        }
    }
}
