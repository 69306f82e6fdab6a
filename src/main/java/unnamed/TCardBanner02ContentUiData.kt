/*
 * UI model for a card banner item. Its equality and hash cover only the five constructor values;
 * the mutable logging, styling and banner fields in the body are left out of both.
 */
package unnamed

import android.text.SpannableString
import com.talmetec.reacting.dao.ReactingLogData

data class TCardBanner02ContentUiData(
    val cardDesc: String = "",
    val cardName: String = "",
    val linkUrl: String = "",
    val iconUiData: ImageUiData,
    val dcTxt: SpannableString?,
) {
    var logData: ReactingLogData? = null

    var hasGradation: Boolean = false
    var hasRoundCorner: Boolean = false

    var bannerId: String = ""
    var bannerName: String = ""
    /**
     * The background colour resource used until a caller sets another.
     */
    var bgColor: Int = R.color.gray400

    /**
     * Two items that differ only in logData, the styling flags, bannerId, bannerName or bgColor
     * compare as equal. Any comparison through equals will not detect changes to those fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TCardBanner02ContentUiData) return false

        if (cardDesc != other.cardDesc) return false
        if (cardName != other.cardName) return false
        if (linkUrl != other.linkUrl) return false
        if (iconUiData != other.iconUiData) return false
        if (dcTxt != other.dcTxt) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal items get equal hashes. A null dcTxt adds 0.
     */
    override fun hashCode(): Int {
        var result = cardDesc.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + linkUrl.hashCode()
        result = 31 * result + iconUiData.hashCode()
        result = 31 * result + (dcTxt?.hashCode() ?: 0)
        return result
    }
}
