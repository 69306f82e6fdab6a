/*
 * UI model for a tester zone content item, holding its end time, open state, button look, link and
 * promotion fields. The companion parses an end-time string to milliseconds, computes the time
 * remaining and formats milliseconds back to text. That formatting uses one shared formatter built
 * from a string resource with the Korean locale. The handwritten toString leaves out
 * btnBackDrawable and logData.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TesterZoneContentUiData(
    var endMillis: Long,
    val endDate: String?,
    var isOpen: Boolean,
    val isSwipe: Boolean,
    val btnNm: String,
    val imgFileNm: ImageUiData,
    val btnBgImg: ImageUiData? = null,
    val btnTextColor: Int? = null,
    val lnkdUrl: String,
    val promId: String,
    val promNm: String,
    val imgRplcTextNm: String
) {
    /**
     * Properties declared in the body are outside the data class's equals, hashCode and copy.
     */
    var btnBackDrawable: Int? = null
    var logData: ReactingLogData? = null

    companion object {

        /**
         * Created once, when the companion is first used, so the application context must be ready
         * by then.
         */
        private val formatter = SimpleDateFormat(SsgApplication.getContext().getString(R.string.tran_date), Locale.KOREA)

        /**
         * Delegates to DateUtil, using the pattern yyyy-MM-dd HH:mm:ss unless the caller passes
         * another.
         */
        fun getEndMillis(promEnfcEndDts: String?, dateFormat: String? = "yyyy-MM-dd HH:mm:ss"): Long {
            return DateUtil.convertMillisecond(promEnfcEndDts, dateFormat)
        }

        fun getRemainMillis(endMillis: Long): Long {
            val now = System.currentTimeMillis()
            // The result is clamped at zero. With endMillis 1000, now 400 gives 600, while now
            // 1500 gives 0.
            return if (now < endMillis) {
                endMillis - now
            } else {
                0
            }
        }

        fun makeDate(endMillis: Long): String {
            return formatter.format(Date(endMillis))
        }
    }

    override fun toString(): String {
        return "TTesterZoneContentUiData(" +
                "endMillis=$endMillis, " +
                "endDate=$endDate, " +
                "isOpen=$isOpen, " +
                "isSwipe=$isSwipe, " +
                "btnNm=$btnNm, " +
                "imgFileNm=$imgFileNm, " +
                "btnBgImg=$btnBgImg, " +
                "btnTextColor=$btnTextColor, " +
                "lnkdUrl=$lnkdUrl, " +
                "promId=$promId, " +
                "promNm=$promNm, " +
                "imgRplcTextNm=$imgRplcTextNm" +
                ")"
    }
}
