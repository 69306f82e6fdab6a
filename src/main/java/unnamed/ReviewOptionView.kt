/*
 * Defines the contract for a review-option screen. It restates the inherited log-builder overloads
 * and context getter, then adds UI hooks: posting a Runnable, refreshing all data or one section,
 * reporting errors, supplying dialog options and scrolling to a filter.
 */
package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewOptionListItem
import unnamed.ReviewSection as ReviewSections

interface ReviewOptionView : PdLogBuilderFactory, ContextProvider {
    /**
     * The four overloads differ only in whether a comm type and detail info are passed.
     */
    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        dtlInfo: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(bridgeCallback: ScreenContext, tareaCd: String?, commType: CommType?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String?,
        commType: CommType?,
        dtlInfo: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    override fun getContext(): Context?

    fun post(runnable: Runnable)
    fun notifyDataSetChanged()
    fun notifyItemRangeChanged(section: ReviewSections.Section)

    fun onError()

    fun setOptionDialogData(optionList: ArrayList<ReviewOptionListItem>)

    /**
     * Accepts a null pair, so implementers must handle it.
     */
    fun scrollToFilter(reviewFilter: Pair<String, String>?)
}
