/*
 * Holds one banner entry's display text, image, link and source BannerList, plus a mutable text
 * color parsed from a hex string and a log slot that starts null.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class TEmQuick4ColumnBannerInnerUiData(
    val dispTxt: String?,
    override val imageData: ImageUiData,
    override val linkUrl: String,
    override val origin: BannerList
) : BannerInfo {
    @ColorInt
    var txtColor = "#424242".toColorIntSafe(Color.BLACK)

    override var logData: ReactingLogData? = null
}
