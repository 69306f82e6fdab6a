/*
 * Wraps one banner entry, reading its replacement text once at construction and carrying optional
 * advert and log data that callers set later.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

/**
 * data class for simple image rolling banner
 */
data class BannerItemData2(
    val origin: ClientModuleBannerList
) {
    val rplcTxt = origin.getBannerReplaceText()
    var advertiseItem: AdvertiseItem? = null
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "SimpleImgRollingBanrItemUiData(origin=$origin)"
    }
}
