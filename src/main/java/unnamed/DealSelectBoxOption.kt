package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import unnamed.DealOptType as OptionType

/**
 * Composite option entry; with a null item every derived value is null, empty or false.
 */
class DealSelectBoxOption(private val context: Context, dealSelectBoxOptionItem: DealSelectBoxOptionItem?) : DealItemBase(dealSelectBoxOptionItem) {
    private var optionDataPair: ArrayList<Pair<String?, String?>>? = null
    private val dealCmptItemList: DealCmptItemList?
    private val cmptOptionName: String?
    private val optionType: OptionType
    override fun getType(): OptionType {
        return optionType
    }

    override fun isSoldOut(): Boolean {
        // Sold out only when soldOutYn is "Y" in any case; null counts as not sold out.
        return "Y".equals(dealCmptItemList?.soldOutYn, ignoreCase = true)
    }

    override fun getSelectBoxOnlyItemName(): String? {
        return dealCmptItemList?.itemNm
    }

    /**
     * selectBoxPos is ignored; the option name is always the filter text.
     */
    override fun getFilterableText(selectBoxPos: Int): String? {
        return cmptOptionName
    }

    override fun getSelectBoxItemId(): String? {
        return dealCmptItemList?.itemId
    }

    override fun getSelectBoxPrice(): String? {
        // Null when there is no item or no bestAmt; otherwise a comma-formatted amount with the
        // won suffix.
        return if (dealCmptItemList != null && dealCmptItemList!!.bestAmt != null) StringUtils2.toCommaFormat(dealCmptItemList!!.bestAmt, context.getString(R.string.won)) else null
    }

    override fun getSelectBoxItemImg(): String? {
        return dealCmptItemList?.imgUrl
    }

    override fun getSelectBoxItemName(): String {
        // A null name becomes an empty string; sold-out items get " (sold-out text)" appended.
        val builder = StringBuilder(if (cmptOptionName != null) cmptOptionName else "")
        if (isSoldOut()) {
            val soldOutString = String.format(" (%s)", context.getString(R.string.pd_soldout))
            builder.append(soldOutString)
        }
        return builder.toString()
    }

    fun setOptionDataPair(optionDataPair: ArrayList<Pair<String?, String?>>?) {
        this.optionDataPair = optionDataPair
    }

    override fun getOptionDataPair(): ArrayList<Pair<String?, String?>>? {
        return optionDataPair
    }

    override fun getImage(): Pair<String?, String?>? {
        // The pair itself is never null; a missing image URL becomes an empty string.
        return Pair("40", getSelectBoxItemImg() ?: "")
    }

    override fun getAlarmTargetYn(): Boolean {
        // True only for a non-null, non-empty alarm URL.
        return getAlarmUrl()?.isNotEmpty() ?: false
    }

    override fun getAlarmUrl(): String? {
        return if (dealCmptItemList == null) null else dealCmptItemList!!.alarmUrl
    }

    override fun getFrebieInclYn(): Boolean {
        return "Y".equals(if (dealCmptItemList != null) dealCmptItemList!!.frebieInclYn else null, ignoreCase = true)
    }

    fun getPurchProfitInfoPreTxt(): String {
        // Only the first promotion entry is checked; the result is its preInfoTxt when its type is
        // "purchProfit", otherwise an empty string, never null.
        return if (dealCmptItemList != null && dealCmptItemList!!.optnBarInfo != null && dealCmptItemList!!.optnBarInfo!!.promInfoTxtList != null &&
                ListUtils2.getOrNull(dealCmptItemList!!.optnBarInfo!!.promInfoTxtList, 0)?.type == "purchProfit"
        ) {
            ListUtils2.getOrNull(dealCmptItemList!!.optnBarInfo!!.promInfoTxtList, 0)?.preInfoTxt ?: ""
        } else {
            ""
        }
    }

    init {
        dealCmptItemList = dealSelectBoxOptionItem?.dealCmptItemList
        cmptOptionName = dealSelectBoxOptionItem?.cmptOptionName
        // Always CMPT for this class.
        optionType = OptionType.CMPT
    }
}
