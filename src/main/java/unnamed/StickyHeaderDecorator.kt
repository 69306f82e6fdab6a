/*
 * Shows a sticky anchor bar over a RecyclerView and keeps it in step with scrolling. The bar's
 * view is inflated, wrapped in an AnchorBarViewHolder and added to the given ViewGroup at
 * construction. On each scroll, onScrolled walks the attached children in layout order. An item of
 * view type 200 records its position, fades the bar by how far it has scrolled above the top, and
 * picks the bar's section. Otherwise the first child past that recorded position picks the
 * section. updateStickyState maps the section under the bar to a position on the holder and
 * toggles its live middle layout, while pause, resume and data calls go straight to the holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.abs
import kotlin.math.min

class StickyHeaderDecorator(
    cmmView: ReactingActionListener,
    iFragmentState: FragmentState,
    viewGroup: ViewGroup
) :
    RecyclerView.OnScrollListener(),
    PausableView {

    private val stickyHolder = AnchorBarViewHolder(
        ViewInflater.inflateView(LayoutIds.pd_layout_sticky, viewGroup), cmmView, iFragmentState
    )

    private var stickyPosition = RecyclerView.NO_POSITION
    /**
     * Pixel height of the title; it also sets the scroll distance over which the bar fades in.
     */
    private val stickyHeight = viewGroup.resources.getDimension(DimensionIds.pd_title_h)

    init {
        viewGroup.addView(stickyHolder.itemView)
    }

    private fun updateStickyState(parent: RecyclerView, position: Int) {
        // Sections are only updated while the bar is shown, so a hidden bar keeps its last
        // position.
        if (stickyHolder.itemView.visibility != View.VISIBLE) return

        val layoutManager = parent.layoutManager ?: return
        val holder = parent.findViewHolderForAdapterPosition(position)
        var nextHolder: RecyclerView.ViewHolder? = null
        // In a grid this moves to the first item of the next row; later lookups start from there
        var index = position

        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            val spanSize = spanSizeLookup.getSpanSize(position)
            // Example with spanCount 2, where position 4 has span index 0 and size 1: index 5 has
            // span index 1, index 6 has span index 0, so the next holder is looked up at 6.
            if (spanCount >= 2 && spanSize < spanCount) {
                do {
                    index++
                } while (spanSizeLookup.getSpanIndex(index, spanCount) != 0)
                nextHolder = parent.findViewHolderForAdapterPosition(index)
            }
        }
        // When no holder was found above, the item at index + 1 is used.
        if (nextHolder == null) {
            nextHolder = parent.findViewHolderForAdapterPosition(index + 1)
        }

        if (holder is ReactingViewHolder) {
            var curSection = holder.section as ProdStickyConstants.ProdSection
            val nextSection = if (nextHolder is ReactingViewHolder) nextHolder.section as ProdStickyConstants.ProdSection else null

            // Decorated bottom of the current item, compared with the bar's height to tell whether
            // the item has slid under the bar.
            val packHeight = layoutManager.getDecoratedBottom(holder.itemView)

            val offset = getOffset()

            if (nextSection != null && nextHolder != null) {
                if (curSection != nextSection) {
                    // At a section boundary, the next section is shown once the current item's
                    // bottom is at or above the bar's bottom.
                    if (packHeight <= offset) {
                        curSection = nextSection
                    }
                } else if (offset - (packHeight + nextHolder.itemView.height) >= 0) {
                    val nextNextHolder = parent.findViewHolderForAdapterPosition(index + 2)
                    if (nextNextHolder is ReactingViewHolder) curSection =
                        nextNextHolder.section as ProdStickyConstants.ProdSection
                }
            }

            when {
                // Branches compare sections in order, each catching those before the named
                // boundary; e.g. a section after DETAIL_INFO but before DETAIL_ETC_INFO selects
                // position 0.
                curSection < ProdStickyConstants.ProdSection.DETAIL_INFO -> {
                    stickyHolder.setCurPosition(5)
                    stickyHolder.getLiveMidLayout().onVisibleChange(View.GONE)
                }
                curSection < ProdStickyConstants.ProdSection.DETAIL_ETC_INFO -> {
                    stickyHolder.setCurPosition(0)
                    stickyHolder.getLiveMidLayout().onVisibleChange(View.VISIBLE)
                }
                curSection < ProdStickyConstants.ProdSection.REVIEW_TITLE -> {
                    // Position 4 is chosen only when the holder reports it exists, otherwise 0;
                    // the branch at QNA_TITLE does the same with 2 falling back to 5.
                    if (stickyHolder.isExist(4)) stickyHolder.setCurPosition(
                        4
                    )
                    else stickyHolder.setCurPosition(0)
                    stickyHolder.getLiveMidLayout().onVisibleChange(View.VISIBLE)
                }
                curSection < ProdStickyConstants.ProdSection.QNA_TITLE -> {
                    stickyHolder.setCurPosition(1)
                    stickyHolder.getLiveMidLayout().onVisibleChange(View.VISIBLE)
                }
                curSection < ProdStickyConstants.ProdSection.EXTRA_INFO -> {
                    if (stickyHolder.isExist(2)) stickyHolder.setCurPosition(
                        2
                    )
                    else stickyHolder.setCurPosition(5)
                    stickyHolder.getLiveMidLayout().onVisibleChange(View.VISIBLE)
                }
                else -> {
                    stickyHolder.setCurPosition(5)
                    stickyHolder.getLiveMidLayout().onVisibleChange(View.VISIBLE)
                }
            }
        }
    }

    private fun updateStickyOffset(child: View) {
        // The offset is how far the item's top is above the list, capped at stickyHeight truncated
        // to Int; with height 48, top -30 gives 30 and top -100 gives 48.
        val offset: Float = if (child.top < 0) min(abs(child.top), stickyHeight.toInt()).toFloat()
        else 0f

        // A zero offset means the item's top is at or below the list's top, so the bar is hidden.
        if (offset == 0f) hideSticky()
        else setStickyAlpha(offset)
    }

    private fun hideSticky() {
        if (stickyHolder.itemView.visibility != View.GONE) {
            stickyHolder.itemView.visibility = View.GONE
            stickyHolder.itemView.alpha = 0f
        }
    }

    private fun setStickyAlpha(offset: Float) {
        if (stickyHolder.itemView.visibility != View.VISIBLE) stickyHolder.itemView.visibility = View.VISIBLE
        // Alpha grows with the offset; 30 / 48 gives 0.625, and it reaches 1 once the offset is
        // capped.
        stickyHolder.itemView.alpha = offset / stickyHeight
    }

    fun animateStickyDown() {
        if (stickyHolder.itemView.visibility != View.VISIBLE) stickyHolder.itemView.visibility = View.VISIBLE

        // The ViewPropertyAnimator starts on its own and fades the bar fully in over 100 ms.
        stickyHolder.itemView.animate()
            .alpha(1f)
            .setDuration(100)
    }

    /**
     * The holder's height serves as the bar's bottom edge in updateStickyState.
     */
    fun getOffset(): Int {
        return stickyHolder.getHeight()
    }

    override fun onPauseView() {
        stickyHolder.onPauseView()
    }

    override fun onResumeView() {
        stickyHolder.onResumeView()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return

        try {
            for (i in 0 until layoutManager.childCount) {
                layoutManager.getChildAt(i)?.let { child ->
                    val viewType = layoutManager.getItemViewType(child)
                    val position = layoutManager.getPosition(child)

                    when {
                        // This item drives both the fade and the section, and scanning stops at
                        // it.
                        viewType == 200 -> {
                            stickyPosition = position
                            updateStickyOffset(child)
                            updateStickyState(recyclerView, position)
                            return
                        }
                        // Because children are checked in layout order, the first one past the
                        // recorded position decides the section and ends the scan.
                        stickyPosition < position -> {
                            // init type일 경우 top이 0보다 크거나 dy가 0인 경우 업데이트하지 않고 패스
                            if (viewType != ProdStickyConstants.TYPE_ITEM_INIT || (child.top <= 0 && dy != 0)) {
                                updateStickyState(recyclerView, position)
                            }
                            return
                        }
                    }
                }
            }
        } catch (e: NullPointerException) {
        }
    }

    fun reset() {
        hideSticky()

    }

    fun setStickyData(prodStickyData: ProdStickyData, logData: ReactingLogData) {
        stickyHolder.setStickyData(prodStickyData, logData)
    }
}
