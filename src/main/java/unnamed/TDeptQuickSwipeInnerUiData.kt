/*
 * Holds the UI data for one quick-swipe banner entry: a new flag and display text, plus the image,
 * link and source banner that BannerInfo requires.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * @Class Name : TDeptQuickSwipeInnerUiData
 */
data class TDeptQuickSwipeInnerUiData(
    val isNew: Boolean,
    val dispTxt: String,
    override val imageData: ImageUiData,
    override val linkUrl: String,
    override val origin: BannerList?
) : BannerInfo {
    /**
     * This is mutable so log data can be attached after construction.
     */
    override var logData: ReactingLogData? = null
        set(value) {
            field = value
        }
}
