/*
 * Drives a sticky bar over a RecyclerView from scroll events; the bar is inflated once and added
 * to the given ViewGroup. On each scroll, onScrolled picks a visible row, fades the bar in or
 * hides it according to that row's top offset, and chooses the bar's highlighted position from the
 * section at the top and the next header. Pause, resume, data and position calls are forwarded to
 * the bar's holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class StickyHeaderListener(
    cmmView: ReactingActionListener,
    iFragmentState: FragmentState,
    viewGroup: ViewGroup
) : RecyclerView.OnScrollListener(), PausableView {
    private val stickyHolder: AnchorBarViewHolder = AnchorBarViewHolder(
        ViewInflater.inflateView(R.layout.pd_layout_sticky, viewGroup),
        cmmView,
        iFragmentState
    )
    /**
     * Adapter position of the last seen TYPE_ITEM_INIT row; -1 until one has been laid out.
     */
    private var stickyPosition = -1
    private val stickyHeight = viewGroup.resources.getDimension(R.dimen.pd_title_h)
    var test=0F
    init {
        viewGroup.addView(stickyHolder.itemView)
    }

    private fun updateStickyState(rv: RecyclerView, pos: Int) {
        if(stickyHolder.itemView.visibility!=View.VISIBLE)return
        val lm = rv.layoutManager ?: return
        val firstChild = rv.findViewHolderForAdapterPosition(pos)
        // On a grid this moves to the start of the next row; later lookups count from there
        var nextIndex = pos
        // On a grid, when the item fills less than a full row, the loop advances to the next span
        // index 0. With spanCount 2, single-span items and a row starting at 4, it stops at 6.
        // When this yields no holder, the holder at nextIndex + 1 is used instead.
        val nextHeaderHolder = (if (lm is GridLayoutManager) {
            val spanLookup = lm.spanSizeLookup
            val spanCount = lm.spanCount
            val spanSize = spanLookup.getSpanSize(pos)
            if (spanCount < 2 || spanSize >= spanCount) null else {
                do {
                    nextIndex++
                } while (spanLookup.getSpanIndex(nextIndex, spanCount) != 0)
                rv.findViewHolderForAdapterPosition(nextIndex)
            }
        } else null) ?: rv.findViewHolderForAdapterPosition(nextIndex + 1)
        if (firstChild !is ReactingViewHolder) return

        var curSection = firstChild.section as DealDetailViewType.Section
        var nextSection = (nextHeaderHolder as? ReactingViewHolder)?.let { it.section as DealDetailViewType.Section }
        val top = lm.getDecoratedBottom(firstChild.itemView)
        val offset = stickyHolder.getHeight()
        // The section changes once the current row's bottom is within the bar's height; if the
        // next row shares the section but is also under the bar, the row after it decides.
        if (nextSection != null && nextHeaderHolder != null) {
            if (curSection != nextSection) {
                if (top <= offset) {
                    curSection = nextSection
                }
            } else if (offset - (top + nextHeaderHolder.itemView.height) >= 0) {
                val nextNextSection = rv.findViewHolderForAdapterPosition(nextIndex + 2)
                if (nextNextSection is ReactingViewHolder) curSection =
                    nextNextSection.section as DealDetailViewType.Section
            }
        }
        when {
            // Before ITEM_INFO selects 5 and hides the mid layout; from REVIEW_TITLE, 1 before
            // RECOM_NON_ENDLESS, else 3; otherwise 0.
            curSection < DealDetailViewType.Section.ITEM_INFO -> stickyHolder.also {
                it.setCurPosition(5)
                it.getLiveMidLayout().onVisibleChange(View.GONE)
            }
            curSection >= DealDetailViewType.Section.REVIEW_TITLE -> stickyHolder.also {
                it.setCurPosition(if (curSection < DealDetailViewType.Section.RECOM_NON_ENDLESS) 1 else 3)
                it.getLiveMidLayout().onVisibleChange(View.VISIBLE)
            }
            else -> stickyHolder.also {
                it.setCurPosition(0)
                it.getLiveMidLayout().onVisibleChange(View.VISIBLE)
            }
        }
    }

    fun animateStickyDown() {
        if(stickyHolder.itemView.visibility!=View.VISIBLE)stickyHolder.itemView.visibility=View.VISIBLE
        stickyHolder.itemView.animate().alpha(1F).setDuration(100L)
    }

    private fun updateForChild(child: View) {
        val top = child.top
        // Distance scrolled above the top, capped at stickyHeight; a top of -30 with a height of
        // 60 gives 30, so alpha becomes 0.5.
        val towards: Float = if (top < 0) {
            Math.min(Math.abs(top), stickyHeight.toInt())
        } else {
            0F
        }.toFloat()

        if (towards == 0F) {
            hideSticky()
        } else {
            fadeSticky(towards)
        }
    }

    private fun hideSticky() {
        if(stickyHolder.itemView.visibility!=View.GONE){
            stickyHolder.itemView.visibility=View.GONE
            stickyHolder.itemView.alpha=0F
        }
    }

    private fun fadeSticky(offset: Float) {
        if(stickyHolder.itemView.visibility!=View.VISIBLE)stickyHolder.itemView.visibility=View.VISIBLE
        stickyHolder.itemView.alpha=offset / stickyHeight
    }

    fun getOffset(): Int = stickyHolder.getHeight()

    override fun onPauseView() {
        stickyHolder.onPauseView()
    }

    override fun onResumeView() {
        stickyHolder.onResumeView()
    }

    /**
     * The first TYPE_ITEM_INIT child updates both fade and section state; failing that, the first
     * child past stickyPosition updates the section only. A NullPointerException silently ends the
     * pass.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = recyclerView.layoutManager?:return
        try {
            for (i in 0 until lm.childCount) {
                val child = lm.getChildAt(i) ?: continue
                val type = lm.getItemViewType(child)
                val childPosition = lm.getPosition(child)
                if (type == DealDetailViewType.TYPE_ITEM_INIT) {
                    stickyPosition = childPosition
                    updateForChild(child)
                    updateStickyState(recyclerView, childPosition)
                    return
                }else if(stickyPosition < childPosition){
                    updateStickyState(recyclerView,childPosition)
                    return
                }
            }
        }catch (e:NullPointerException) {
        }
    }

    fun reset() {
        hideSticky()
    }

    fun setCurPosition(position: Int) {
        stickyHolder.setCurPosition(position)
    }

    fun setStickyData(prodStickyData: ProdStickyData, logData: ReactingLogData) {
        stickyHolder.setStickyData(prodStickyData, logData)
    }
}
