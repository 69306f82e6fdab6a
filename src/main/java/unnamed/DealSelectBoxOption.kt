/*
 * Adapts a nullable deal select box item to DealItemBase as an option of type CMPT. It reads
 * fields of the composite item, such as sold-out flag, id, price, image, alarm URL and freebie
 * flag. Each getter returns null, false or an empty string when the item is absent. The item and
 * option name are captured once in init, while the option data pair list is supplied separately
 * through setOptionDataPair.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import unnamed.DealOptType as OptionType

class DealSelectBoxOption(private val context: Context, dealSelectBoxOptionItem: DealSelectBoxOptionItem?) : DealItemBase(dealSelectBoxOptionItem) {
    private var optionDataPairValue: ArrayList<Pair<String?, String?>>? = null
    private val dealCmptItemList: DealCmptItemList?
    private val cmptOptionName: String?
    private val optionType: OptionType
    override val type: OptionType
        get() = optionType

    /**
     * Compares "Y" ignoring case, so "y" counts as sold out; a missing item or flag gives false.
     */
    override val isSoldOut: Boolean
        get() = "Y".equals(dealCmptItemList?.soldOutYn, ignoreCase = true)

    override val selectBoxOnlyItemName: String?
        get() = dealCmptItemList?.itemNm

    /**
     * Ignores selectBoxPos and always filters on the option name.
     */
    override fun getFilterableText(selectBoxPos: Int): String? {
        return cmptOptionName
    }

    override val selectBoxItemId: String?
        get() = dealCmptItemList?.itemId

    /**
     * Returns null unless both the item and bestAmt exist; otherwise formats bestAmt with the won
     * string as suffix.
     */
    override val selectBoxPrice: String?
        get() = if (dealCmptItemList != null && dealCmptItemList!!.bestAmt != null) StringUtils2.toCommaFormat(dealCmptItemList!!.bestAmt, context.getString(R.string.won)) else null

    override val selectBoxItemImg: String?
        get() = dealCmptItemList?.imgUrl

    override val selectBoxItemName: String
        get() {
            // A null option name becomes empty, so a sold-out item without a name shows only the "
            // (…)" suffix with its leading space.
            val builder = StringBuilder(if (cmptOptionName != null) cmptOptionName else "")
            if (isSoldOut) {
                val soldOutString = String.format(" (%s)", context.getString(R.string.pd_soldout))
                builder.append(soldOutString)
            }
            return builder.toString()
        }

    fun setOptionDataPair(optionDataPair: ArrayList<Pair<String?, String?>>?) {
        this.optionDataPairValue = optionDataPair
    }

    override val optionDataPair: ArrayList<Pair<String?, String?>>?
        get() = optionDataPairValue

    /**
     * The first element is the fixed string "40"; the second is the image URL, or an empty string
     * when none is set.
     */
    override val image: Pair<String?, String?>?
        get() = Pair("40", selectBoxItemImg ?: "")

    /**
     * True only for a non-null, non-empty alarm URL.
     */
    override val alarmTargetYn: Boolean
        get() = alarmUrl?.isNotEmpty() ?: false

    override val alarmUrl: String?
        get() = if (dealCmptItemList == null) null else dealCmptItemList!!.alarmUrl

    override val frebieInclYn: Boolean
        get() = "Y".equals(if (dealCmptItemList != null) dealCmptItemList!!.frebieInclYn else null, ignoreCase = true)

    /**
     * Yields the first promo entry's preInfoTxt only when that entry's type is "purchProfit"; any
     * missing level or other type gives an empty string.
     */
    fun getPurchProfitInfoPreTxt(): String {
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
        // The type is CMPT regardless of the input item.
        optionType = OptionType.CMPT
    }
}
