/*
 * One cell of a four-column banner: display text, a no-title flag, and the image, link and source
 * fields.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * Q조회-> 4열 인기추천 배너
 */
data class Quick4ColumnBannerInnerUiData(
    val dispTxt: String?,
    val hasNoTitle: Boolean,
    override val imageData: ImageUiData,
    override val linkUrl: String,
    override val origin: BannerList?
) : BannerInfo {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    override var logData: ReactingLogData? = null

    @ColorInt
    var txtColor = Color.parseColor("#222222")
}
