/*
 * Turns a real-time keyword into a list row holding its rank, display text and a rank-change value
 * with its direction. Log data can be attached after the row is built.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.keyword.RealTimeKeyword
import kotlin.math.abs

data class KeywordUiItem(
    val rank: String,
    val dispTxt: String,
    val flucData: RankingDao?
                        ) {

    companion object {
        fun getKeywordUiItem(data: RealTimeKeyword): KeywordUiItem {
            // If vrbRankg is not an integer, flucValuePair is null and RankingDao gets a null
            // flucData.
            val flucValuePair: Pair<String, FlucType>? = data.vrbRankg.toIntOrNull()?.let {
                // Other values show the magnitude through toCommaFormat, e.g. -3 gives "3"
                // formatted with DOWN.
                when (it) {
                    // 0 means no change and 9999 marks a new entry; neither shows a number.
                    0    -> "" to FlucType.SAME
                    9999 -> "" to FlucType.NEW
                    else -> abs(it).toString().toCommaFormat() to if (it > 0) FlucType.UP else FlucType.DOWN
                }
            }

            return KeywordUiItem(
                data.bestRankg,
                data.srchwd,
                RankingDao(flucData = flucValuePair?.let { Pair2(it.first, it.second) })
            )
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "TKeywordUiItem(rank=$rank, dispTxt=$dispTxt, flucData=$flucData)"
    }
}
