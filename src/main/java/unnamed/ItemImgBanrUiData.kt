/*
 * Holds a banner's display titles together with the banner list entry they came from.
 */
package unnamed

import android.text.Spannable
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

data class ItemImgBanrUiData(
    val mainTitle: Spannable?,
    val subTitle: String?,
    val origin: ClientModuleBannerList
)
