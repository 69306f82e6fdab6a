/*
 * Holds display state for one tester zone content item. Only the constructor values count in
 * equals and hashCode, so the mutable styling and log fields set later do not.
 */
package unnamed

import android.text.Spannable
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneContentDiData

data class TesterZoneContentUiData2(
    val endMillis: Long,
    val endDate: Spannable?,
    val imgFileNm: ImageUiData,
    val origin: TTesterZoneContentDiData,
    val isSwipe: Boolean
) {
    var btnBackDrawable: Int? = null
    var isCornerRound: Boolean = true
    var textColor: Int = -1

    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "TEmTesterZoneContentUiData(endMillis=$endMillis, endDate=$endDate, imgFileNm=$imgFileNm, origin=$origin, isSwipe=$isSwipe)"
    }

    companion object {
        /**
         * Returns the milliseconds left until endMillis, never below zero. For example, endMillis
         * 5000 at time 3000 gives 2000, and at time 6000 gives 0.
         */
        fun getRemainMillis(endMillis: Long): Long =
            System.currentTimeMillis().let { if (it < endMillis) endMillis - it else 0 }
    }
}
