/*
 * Keeps the list of deal options the user has picked and works out checks, totals and lookups from
 * it. The constructor passes the deal info to a DealCmptHolder. That holder's component map,
 * multi-purchase flag and deal info are then read by the minimum-quantity check, the
 * multi-purchase check and the button-text lookup. Picks enter userOptionItems through
 * addUserOptionItem. The counting, pricing and sum methods walk that list again on every call, so
 * they only see items added before the call. The other helpers pick an entry by its position, or
 * wrap an item in a base type chosen by its option or product type.
 */
package unnamed

import android.content.Context

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.dropdown.DealOptHeaderDropDownBox
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.selected.hope.DealSelectedOptHopeShppBox
import unnamed.DealOptType as OptionType

class DealOptionManager(dealInfo: DealInfo?) {
    var optionSelectView: DealOptHeaderDropDownBox? = null
    var productSelectView: DealOptHeaderDropDownBox? = null

    val stockService        = DealCmptHolder()       // 딜 옵션 내 구성상품들의 재고정보리스트 및 서비스를 관리하는 객체
    val userOptionItems     = arrayListOf<DealOptListItem>()    // 각 옵션리스트 선택시 생성되는 아이템

    internal val userInputViewMap    = linkedMapOf<String, ArrayList<UserInputOptionBox>>()  // 딜 옵션 입력 옵션 리스트
    val hopeShppDayViewMap  = linkedMapOf<String, DealSelectedOptHopeShppBox>()     // 딜 옵션 희망배송일 리스트

    init {
        // The deal info is passed on as given, even when null. Every later read of
        // stockService.dealInfo, dealCmptMap or isMultiPurchType depends on this holder.
        stockService.setStockService(info = dealInfo)
    }

    /** 사용자가 옵션을 선택한 아이템을 추가함 */
    fun addUserOptionItem(index : Int, listItem: DealOptListItem){
        // The index must lie in 0..size, or ArrayList throws IndexOutOfBoundsException. An index
        // equal to size appends the item.
        userOptionItems.add(index, listItem)
    }

    /** 사용자가 선택한 옵션들 중 최소구매수량 미만인 구성상품이 있으면 Alert 문구를 리턴 */
    fun checkMinQtyInDealOptionItem(): String {

        // Sums the counts of OPTION items per unit itemId. For example, two items with itemId X
        // and counts 2 and 3 give X -> 5. UNIT items, and items without an itemId, are left out.
        val compCntMap: LinkedHashMap<String, Int> = linkedMapOf()

        for (dealOptListItem : DealOptListItem in userOptionItems) {
            if (dealOptListItem.dealProdType == DealProdType.OPTION) {
                dealOptListItem.dealUItemList?.itemId?.let { itemId ->

                    if (compCntMap.containsKey(itemId)) {
                        val existCount = compCntMap[itemId]
                        // The key was just checked, so the stored total exists, and repeated
                        // itemIds add up.
                        compCntMap[itemId] = existCount!! + dealOptListItem.count
                    } else {
                        compCntMap[itemId] = dealOptListItem.count
                    }
                }
            }
        }

        // Stays empty when every component meets its minimum. Each component that falls short
        // overwrites the text, so only the last one in map order is reported.
        var result = ""

        /* 구성상품별 최소구매수량 보다 낮은 구매수량이 있다면 Alert 문구 생성 */
        compCntMap.forEach {
            // compId 별 재고정보
            stockService.dealCmptMap[it.key]?.let { cmptMapItem ->

                val minQty = StringUtils2.toIntDef(cmptMapItem.dealCmptItemList?.qtyMin, 1)
                // Reads the total summed above for the same key, which is also used to look up the
                // component in dealCmptMap.
                val totQty = compCntMap.getOrDefaultSafe(it.key, null)

                // For example, qtyMin "3" with a total of 2 builds the alert. When qtyMin cannot
                // be read, toIntDef is given 1 as its fallback.
                if(totQty != null && minQty > totQty){
                    // The alert is the component's indexName, the first resource text and minQty,
                    // then the second resource text written directly after the number.
                    result = String.format("%s %s %d%s",
                        cmptMapItem.indexName,
                        SsgApplication.getContext().getString(StringResourceIds.alert_validation_deal_option_01),
                        minQty,
                        SsgApplication.getContext().getString(StringResourceIds.alert_validation_deal_option_02)
                    )
                }
            }
        }

        return result
    }

    /** 사용자 선택 옵션아이템 리스트에서 현재 선택한 아이템과 같은 옵션을 선택한 아이템이 있는지 체크하는 메소드 */
    fun existSameOptionInUserOptionList(dealUserOptionListItem: DealOptListItem): Boolean {
        // Items that are neither UNIT nor OPTION never count as a match.
        val baseCurrItem = getBaseDealUserItem(dealUserOptionListItem = dealUserOptionListItem) ?: return false
        return userOptionItems.any {
            val baseUserItem = getBaseDealUserItem(dealUserOptionListItem = it)
            // Uses Kotlin ==, so two null names count as the same option, and a list item with no
            // base form compares as null.
            baseCurrItem.selectedOptionItemName == baseUserItem?.selectedOptionItemName
        }
    }

    /** DealSelectBoxOptionItem을 Base형으로 리턴하는 메소드 */
    fun getBaseDealSelectBoxItem(context: Context,
                                dealOptType: OptionType,
                                dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
                                dealUItemList: DealUItemList?): DealItemBase? {
        // Only CMPT and CMPT_OPTION give a wrapper; every other type returns null.
        return when(dealOptType) {
            OptionType.CMPT -> DealSelectBoxOption(context = context, dealSelectBoxOptionItem = dealSelectBoxOptionItem)
            OptionType.CMPT_OPTION -> {
                val dealCmptItemList = dealSelectBoxOptionItem?.dealCmptItemList
                if (dealCmptItemList != null && dealUItemList != null) {
                    // Changes the caller's DealUItemList in place, copying the component's alarm
                    // exception flag before it is wrapped.
                    dealUItemList.alarmItemExcetionYn = dealCmptItemList.alarmItemExcetionYn
                }

                DealOptionSelectBoxItem(context = context, dealSelectBoxOptionItem = dealSelectBoxOptionItem, dealUItemList = dealUItemList)
            }
            else -> null
        }
    }

    /** DealOptListItem을 Base형으로 리턴하는 메소드 */
    fun getBaseDealUserItem(dealUserOptionListItem: DealOptListItem): PurchaseOptionBase? {
        // UNIT items are wrapped from their select-box item alone, and OPTION items also carry
        // their unit item.
        return when(dealUserOptionListItem.dealProdType) {
            DealProdType.UNIT -> DealOptionBarItem(dealSelectBoxOptionItem = dealUserOptionListItem.dealSelectBoxOptionItem)
            DealProdType.OPTION -> DealSelectOptionItem(dealSelectBoxOptionItem = dealUserOptionListItem.dealSelectBoxOptionItem, dealUItemList = dealUserOptionListItem.dealUItemList)
            else -> null
        }
    }

    /** 선택한 옵션리스트에서 구성상품 아이디에 따른 전체구매건 계산 메소드 */
    fun getCmptTotalCountInUserOptionItem(itemId: String?): Int {
        var count = 0

        // A null or empty id gives 0 without scanning.
        if (itemId.isNullOrEmpty()) return count

        this@DealOptionManager.userOptionItems.forEach {
            it.dealSelectBoxOptionItem?.dealCmptItemList?.itemId?.let { cmptItemId->
                if (cmptItemId.equals(itemId, ignoreCase = true)) {
                    count += it.count
                }
            }
        }

        return count
    }

    /** 첫번째 프리적립 아이템이 품절이 아니면 리턴하는 메소드 */
    fun getDealFrebieListFromIndex(arrayDealFrebieLists: ArrayList<DealFrebieList>?): DealFrebieList? {
        val result: DealFrebieList?       = null

        if (arrayDealFrebieLists.isNullOrEmpty()) return result

        // [딜 프리베니 재고정보 처리] 첫번째 인덱스 추출
        val firstDealFrebieList = arrayDealFrebieLists.firstOrNull() ?: return result
        // Only a soldOutYn of "N", in any case, lets the first entry through. Null, "Y" or any
        // other value gives null, and later entries are never checked.
        if (!"N".equals(firstDealFrebieList.soldOutYn, ignoreCase = true)) { return result }

        return firstDealFrebieList
    }

    /** DealOptListItem 생성 메소드 */
    fun getDealOptionListItem(dealProdType: DealProdType,
                              dealSelectBoxOptionItem: DealSelectBoxOptionItem?,
                              dealUItemList: DealUItemList?,
                              dealFrebieList: DealFrebieList?,
                              qty: Int): DealOptListItem {
        return DealOptListItem(dealProdType = dealProdType,
                               dealSelectBoxOptionItem = dealSelectBoxOptionItem,
                               dealUItemList = dealUItemList,
                               dealFrebieList = dealFrebieList,
                               qty = qty)
    }


    /** 인덱스에 해당하는 딜 구성상품 접근 메소드 */
    fun getDealSelectBoxOptionItemFromIndex(map: LinkedHashMap<String, DealSelectBoxOptionItem>, index: Int): DealSelectBoxOptionItem? {
        var result: DealSelectBoxOptionItem? = null

        // Walks the keys in insertion order. A negative index, or one at or past the size, returns
        // null.
        for (i in map.keys.withIndex()) {
            if (i.index == index) {
                result = map[i.value]
                break
            }
        }

        return  result
    }

    /** uitemId가 00000인 아이템을 제외한 인덱스번째 딜 상품 아이템 접근 메소드 */
    fun getDealUItemListFromIndex(arrayDealUItemLists: ArrayList<DealUItemList>?, index: Int): DealUItemList? {
        // Entries whose uitemId is "00000" are skipped and do not use up an index. For example,
        // with [00000, A, B], index 0 gives A and index 1 gives B.
        var result: DealUItemList? = null

        arrayDealUItemLists?.let { dealUItemLists ->

            var sortIdx = 0
            dealUItemLists.forEach { dealUItemList ->

                if ("00000".equals(dealUItemList.uitemId, ignoreCase = true)) {
                    // Moves on to the next element without advancing sortIdx.
                    return@forEach
                }

                if (sortIdx == index) {
                    result = dealUItemList
                }
                sortIdx++
            }
        }

        return result
    }

    /** 지정된 딜 옵션 아이템의 가격을 리턴하는 함수 */
    fun getItemPrice(item: DealOptListItem): Int {
        var result = 0

        // UNIT items take the component's best amount and OPTION items take the unit item's. Any
        // other type has no price.
        val bestAmt = when(item.dealProdType) {
            DealProdType.UNIT -> item.dealSelectBoxOptionItem?.dealCmptItemList?.bestAmt
            DealProdType.OPTION -> item.dealUItemList?.bestAmt
            else -> null
        }

        bestAmt?.let {
            // A missing amount stays 0, and toIntDef is given 0 as its fallback.
            result = StringUtils2.toIntDef(it, 0)
        }

        return result
    }


    /** 구매 버튼 텍스트와 2nd 버튼 텍스트가 같으면 원뎁스 문구를 리턴 */
    fun getReactingDepth3By2ndBtnText(): String {
        // No null check is made on dealInfo itself, only on its button info.
        val itemBuyBtnInfo = stockService.dealInfo.itemBuyBtnInfo
        var result = ""
        if (itemBuyBtnInfo != null) {
            val btnText = itemBuyBtnInfo.btnText
            val btn2ndText = itemBuyBtnInfo.btn2ndText
            var isSameText: Boolean

            // Both texts must be present and non-empty. Otherwise the result is an empty string.
            if (btnText != null && btnText.isNotEmpty() && btn2ndText != null && btn2ndText.isNotEmpty()) {
                isSameText = (btnText == btn2ndText)
                if (isSameText) {
                    // For example, both texts "Buy" give "원뎁스_Buy".
                    result = String.format("원뎁스_%s", btnText)
                }
            }
        }
        return result
    }

    /** 사용자 선택 옵션아이템 리스트의 총합 반환하는 메소드 */
    fun getTotalSumInUserOptionItem(): Long {
        var result: Long = 0

        userOptionItems.forEach {
            val count = it.count
            val price = getItemPrice(it)
            // Adds count times unit price. For example, count 2 at price 15000 adds 30000.
            result += (count * price)
        }

        return result
    }


    /** 멀티 구매 유형이면 구매 유형 A와 B가 함께 있는 경우에만 true를 리턴, 멀티 구매 유형이 아니면 true를 리턴 */
    fun isPassMultiPurchType(): Boolean {
        // Without the multi-purchase flag, every selection passes.
        if (stockService.isMultiPurchType) {
            var hasA = false;
            var hasB = false;

            userOptionItems.forEach {
                // Types other than A or B, in any case, are ignored.
                val multiPurchType = it.dealSelectBoxOptionItem?.dealCmptItemList?.multiPurchType
                if (multiPurchType != null) {
                    if ("A".equals(multiPurchType, ignoreCase = true)) {
                        hasA = true
                    } else if ("B".equals(multiPurchType, ignoreCase = true)) {
                        hasB = true
                    }
                }
            }

            // Needs at least one A and one B. Only A, only B, or an empty list gives false.
            if (hasA && hasB) {
                return true
            }
            return false
        }

        return true
    }
}
