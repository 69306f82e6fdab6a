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

    override fun getType(): mcl_pd_detail_option_mask = mcl_pd_detail_option_mask.CMPT_HOPE_SHPP

    override fun getSelectBoxOnlyItemName(): String = ""

    /**
     * The date is followed by the holiday label on non-working days. A null fmtDt becomes empty.
     */
    override fun getSelectBoxItemName(): String =
        "${pdHopeShppList.fmtDt.orEmpty()}${if (isWorkingDay()) "" else context.getString(
            StringResourceIds.holiday
        )}"

    override fun getOptionDataPair(): ArrayList<Pair<String, String>>? = null

    override fun getSelectBoxItemId(): String? = null

    override fun getSelectBoxPrice(): String = ""

    fun isWorkingDay(): Boolean =
        pdHopeShppList.workingDayYn.equals("Y", ignoreCase = true)

    /**
     * Only "N" counts as sold out. A null or other value is neither a working day nor sold out: it
     * gets the holiday label but stays selectable.
     */
    override fun isSoldOut(): Boolean =
        pdHopeShppList.workingDayYn.equals("N", ignoreCase = true)
}
