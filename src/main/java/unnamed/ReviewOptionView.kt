package unnamed

import android.content.Context
import androidx.core.util.Pair
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewOptionListItem
import unnamed.ReviewSection as ReviewSections

/**
 * Redeclares the inherited log builder overloads and getContext, and adds the callbacks used to
 * refresh and scroll the review option list.
 */
interface ReviewOptionView : LogBuilderProvider, ContextOwner {
    override fun createPDLogBuilder(target: LogTarget, code: String?): PdLog.Builder?

    override fun createPDLogBuilder(
        target: LogTarget,
        code: String?,
        reactingLogBuilder: ReactingLogData.Builder
    ): PdLog.Builder?

    override fun createPDLogBuilder(target: LogTarget, code: String?, extra: LogExtraData?): PdLog.Builder?

    override fun createPDLogBuilder(
        target: LogTarget,
        code: String?,
        extra: LogExtraData?,
        reactingLogBuilder: ReactingLogData.Builder
    ): PdLog.Builder?

    override fun getContext(): Context

    fun post(runnable: Runnable)
    fun notifyDataSetChanged()
    /**
     * Refreshes only the rows of the given section, unlike notifyDataSetChanged.
     */
    fun notifyItemRangeChanged(section: ReviewSections.Section)

    fun onError()

    fun setOptionDialogData(optionList: ArrayList<ReviewOptionListItem>)

    /**
     * The filter pair may be null.
     */
    fun scrollToFilter(reviewFilter: Pair<String, String>?)
}
