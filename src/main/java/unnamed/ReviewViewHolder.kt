/*
 * Binds a recommended item's star rating, review thumbnails and review text into views found under
 * a row's root layout. Any of these views may be absent, and absent views are skipped. A click on
 * the text or a thumbnail calls ActionDispatcher.onActionReview with the log stored by the latest
 * setData call.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.unit.view.component.ProdUnitReviewNewThumbnailView
import com.minolio.feature.product.unit.view.component.ProdUnitStarView

class ReviewViewHolder(rootView: View, val bridgeCallback: ScreenContext) {
    private val starView: ProdUnitStarView? = rootView.findViewById(ViewIds.pvStar)
    private var reviewContentView: TextView? = rootView.findViewById(ViewIds.tvReviewContent)
    private var thumbnailView: ProdUnitReviewNewThumbnailView? = rootView.findViewById(ViewIds.rvReviewNewThumbnail)

    /**
     * Written by setData and read by both click handlers, so it stays null until the first bind.
     */
    private var log: ReactingLogData? = null

    init {
        starView?.initView(bridgeCallback)

        thumbnailView?.initView()

        // The handler takes the item from rootView's tag rather than from setData, so nothing is
        // dispatched unless that tag holds a RecomItemUnit.
        reviewContentView?.setOnClickListener { onReviewClick(rootView, this, it) }
    }

    fun setData(data: RecomItemUnit, log: ReactingLogData?) {
        this.log = log

        // A null or empty reviewInfo hides the star view.
        data.reviewInfo?.takeIf { it.isNotEmpty() }?.let {
            starView?.visibility = View.VISIBLE
            starView?.text = it
        } ?: run {
            starView?.visibility = View.GONE
        }

        // The thumbnail strip is shown only when there is at least one thumbnail
        thumbnailView?.let { tv ->
            data.thumbnailList?.takeIf { it.isNotEmpty() }?.let {
                // The clicked thumbnail index is ignored, so every thumbnail opens the review for
                // the same item.
                tv.setDataList(it) { onThumbnailClick(data, log, this, it) }

                // True makes the step below show the strip, and the elvis false hides it. If
                // thumbnailView is null, visibility is left unchanged.
                true
            } ?: false
        }?.let {
            this.thumbnailView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        data.itemUnit.reviewAddtInfoData?.postngCntt?.takeIf { it.isNotEmpty() }?.let {
            reviewContentView?.visibility = View.VISIBLE
            reviewContentView?.text = it
        } ?: run {
            reviewContentView?.visibility = View.GONE
        }
    }

    companion object {
        fun onReviewClick(view: View, viewHolder: ReviewViewHolder, v: View) {
            (view.tag as? RecomItemUnit)?.let {
                // Passes 0 and no trailing flag, unlike the thumbnail path, which adds true.
                ActionDispatcher.onActionReview(it, 0, viewHolder.log, viewHolder.bridgeCallback)
            }
        }

        fun onThumbnailClick(data: RecomItemUnit, log: ReactingLogData?, viewHolder: ReviewViewHolder, i: Int) {
            ActionDispatcher.onActionReview(
                data,
                0,
                log,
                viewHolder.bridgeCallback,
                true
            )
        }
    }
}
