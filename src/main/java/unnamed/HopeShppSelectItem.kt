/*
 * Wraps one hope-delivery entry as a deal select option. The select-box label is the formatted
 * date, plus the holiday string when the entry is not a working day. The entry counts as sold out
 * when workingDayYn is "N". Name, id, price and option pairs stay empty or null.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import java.util.ArrayList

/**
 * 희망배송
 */
class HopeShppSelectItem(
    private val context: Context,
    private val pdHopeShppList: PDHopeShppList
): DealItemBase() {

    override val type: DealOptType = DealOptType.CMPT_HOPE_SHPP

    override val selectBoxOnlyItemName: String = ""

    /**
     * Any workingDayYn other than "Y" in any case appends the holiday text.
     */
    override val selectBoxItemName: String
        get() =
        "${pdHopeShppList.fmtDt.orEmpty()}${if (isWorkingDay()) "" else context.getString(
            StringResourceIds.holiday
        )}"

    override val optionDataPair: ArrayList<Pair<String?, String?>>? = null

    override val selectBoxItemId: String? = null

    override val selectBoxPrice: String = ""

    fun isWorkingDay(): Boolean =
        pdHopeShppList.workingDayYn.equals("Y", ignoreCase = true)

    /**
     * Only "N" marks sold out, so a value that is neither "Y" nor "N" gets the holiday suffix but
     * stays selectable.
     */
    override val isSoldOut: Boolean
        get() =
        pdHopeShppList.workingDayYn.equals("N", ignoreCase = true)
}
