/*
 * Wraps a banner list entry with an editable badge text and a white-on-primary label color set.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

class BannerBadgeItem(val origin: ClientModuleBannerList) {
    var badgeTxt: String = ""
    val labelNormalSet: LabelColorSet = LabelColorSet(
        textColor = Color.WHITE,
        fillColor = ResourceUtil.getColor(R.color.primary)
    )
}
