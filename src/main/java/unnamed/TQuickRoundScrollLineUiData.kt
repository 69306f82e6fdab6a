/*
 * Holds one round scroll quick banner item's display fields, its source banner and optional log
 * data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TQuickRoundScrollLineUiData(
    val title: String,
    val linkUrl: String,
    val imageViewUiData: ImageUiData,
    val isNew: Boolean,
    val origin: BannerList,
    val showAd: Boolean,
    val logData: ReactingLogData? = null,
    val toolTipText: String,
) {
    /**
     * Prints each constructor property by name, in declaration order.
     */
    override fun toString(): String {
        return "TQuickRoundScrollLineUiData(title=$title, linkUrl=$linkUrl, imageViewUiData=$imageViewUiData, isNew=$isNew, origin=$origin, showAd=$showAd, logData=$logData, toolTipText=$toolTipText)"
    }
}
