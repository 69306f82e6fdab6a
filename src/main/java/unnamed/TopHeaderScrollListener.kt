/*
 * Keeps a sticky section anchor bar in step with the list being scrolled. Each onScrolled call
 * first moves the header through ScrollTranslateListener, then walks the visible children to see
 * where the detail-description area sits against the top header offset. updateAnchor picks the
 * section at or just past that offset, maps it to tab 0, 1 or 2 in the section adapter, and shows
 * or hides the AnchorViewHolder's inner list with a combined width and alpha animation. The live
 * message layout is shown or hidden together with the anchor bar.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout
import com.minolio.feature.product.detail.presentation.common.livemsg.layout.LiveMsgMidLayout
import java.lang.ref.WeakReference
import unnamed.CmptViewTypes as DetailItemType

internal class TopHeaderScrollListener(
    headerView: View,
    selectionLayout: DealCmptSelectionLayout,
    msgMidLayout: LiveMsgMidLayout,
) : RecyclerView.OnScrollListener() {

    /**
     * Held weakly so this listener does not keep the selection list or the message layout
     * reachable, and each use copes with a cleared reference.
     */
    private val recyclerViewRef = WeakReference(selectionLayout.getRecyclerView())
    private val msgMidLayoutRef = WeakReference(msgMidLayout)

    private val headerDecoration: ScrollTranslateListener = ScrollTranslateListener(headerView)

    /**
     * isShowing is set while the hide animation runs and isHiding while the show animation runs;
     * hideHeaderAnimated checks both flags, showHeaderAnimated checks only isHiding.
     */
    private var isHiding = false
    private var isShowing = false

    /**
     * Collapsed width of the anchor list, 60 dp in pixels, used as the small end of both
     * animations.
     */
    private val minWidth = DensityUtils.dpToPx(SsgApplication.getContext(), 60)
    /**
     * Adapter position of the last TYPE_DETAIL_DESC child seen, or -1 until one is laid out, which
     * lets every child pass the >= check in onScrolled.
     */
    private var detailDescPosition = -1

    private val pageMarginLeft =
        SsgApplication.getContext().resources.getDimensionPixelSize(DimensionIds.pd_margin_left)

    private val titleHeaderHeight: Int =
        SsgApplication.getContext().resources.getTitleAndCmptHeaderHeight()

    /**
     * The message layout starts hidden, and updateAnchor shows it only once the target section is
     * at or past DETAIL_INFO.
     */
    init {
        msgMidLayout.onVisibleChange(View.GONE)
    }

    private val sectionAdapter: AnchorListAdapter = selectionLayout.getSectionAdapter()

    fun getTopHeadTranslationY(): Int {
        return headerDecoration.translationY
    }

    /**
     * Bottom edge of the header area: a 150 px title header with translationY -40 gives 110.
     */
    fun getTopHeaderOffset(): Int {
        return titleHeaderHeight + getTopHeadTranslationY()
    }

    /**
     * Returns the holder after absolutePosition. In a grid, an item narrower than the row moves to
     * the first item of the next row: with 2 spans and position 4 at span index 0, position 5 has
     * index 1 and 6 has index 0, so 6 is looked up. If the grid step does not apply, or finds no
     * laid-out holder, the position advances by one more and is looked up again, and the result is
     * null if that is not laid out either.
     */
    private fun findNextSectionHolder(
        layoutManager: RecyclerView.LayoutManager,
        absolutePosition: Int,
        parent: RecyclerView
    ): RecyclerView.ViewHolder? {
        var nextHolder: RecyclerView.ViewHolder? = null
        var nextPos = absolutePosition
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager
            val spanSizeLookup = gridLayoutManager.spanSizeLookup

            val spanCount = gridLayoutManager.spanCount
            val spanSize = spanSizeLookup.getSpanSize(absolutePosition)

            if (spanCount >= 2 && spanSize < spanCount) {
                // advance to the first item of the next grid row
                while (true) {
                    nextPos += 1

                    val nextSpanIndex = spanSizeLookup.getSpanIndex(nextPos, spanCount)
                    if (nextSpanIndex == 0) {
                        break
                    }
                }

                nextHolder = parent.findViewHolderForAdapterPosition(nextPos)
            }
        }

        if (nextHolder == null) {
            nextPos += 1
            nextHolder = parent.findViewHolderForAdapterPosition(nextPos)
        }

        return nextHolder
    }

    override fun onScrolled(
        parent: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // The header translation is updated first so getTopHeaderOffset below reflects this
        // scroll.
        headerDecoration.onScrolled(parent, dx, dy)

        val layoutManager = parent.layoutManager ?: return

        // The selected anchor position is looked up in the selection list, so topViewHolder is
        // null when that item is not laid out or is not an AnchorViewHolder.
        val absolutePosition = sectionAdapter.selectedPosition
        val recyclerView = recyclerViewRef.get()
        val topHolder = recyclerView?.findViewHolderForAdapterPosition(absolutePosition)
        val topViewHolder = topHolder as? AnchorViewHolder

        // -------------------------------------------------------------------------------
        // 현재 보이는 view 등 순회
        // -------------------------------------------------------------------------------
        var offsetY = 0

        val childCount = layoutManager.childCount
        // Children are walked in layout order. A description child records its position and
        // updates the anchor, and the first other child at or past the item just before it updates
        // the anchor and ends the walk. Earlier children add up their heights. Once that sum
        // passes the header offset, for example 200 + 200 = 400 against 300, the anchor is turned
        // off and hidden.
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue

            val viewType = layoutManager.getItemViewType(child)
            val position = layoutManager.getPosition(child)

            val decoratedChildHeight = child.height

            if (viewType == DetailItemType.TYPE_DETAIL_DESC) {
                detailDescPosition = position

                updateAnchor(parent, position, absolutePosition, topViewHolder)
            } else if (position >= detailDescPosition - 1) {
                updateAnchor(parent, position, absolutePosition, topViewHolder)
                break
            } else {
                offsetY += decoratedChildHeight
                if (offsetY <= getTopHeaderOffset()) {
                    continue
                }


                // detailDesc 가 아닌 자식이 위로 벗어나거나 detailDesc 까지 지나갔다면
                // 정상적인 데이터가 아닌 것임
                sectionAdapter.updateAnchorData(false)

                hideHeaderAnimated(topViewHolder)
                break
            }
        }
    }

    /**
     * Works only when the item at position is a ReactingViewHolder, and returns without change
     * when no target section results.
     */
    private fun updateAnchor(
        parent: RecyclerView,
        position: Int,
        absolutePosition: Int,
        topViewHolder: AnchorViewHolder?
    ) {
        val layoutManager = parent.layoutManager ?: return


        val holder = parent.findViewHolderForAdapterPosition(position)

        // pos 값은 header 포함 absolute value
        val nextSectionHolder =
            findNextSectionHolder(layoutManager, position, parent)

        // 차리잋 Target Type 과 다음 자식의 시작까지 남은 여백 체크를 해서 헤더 영역을 침범하지 전에
        // 다음 헤더와 섹션 아이템 정보를 상단에 노출

        if (holder is ReactingViewHolder) {

            val curReactingVh: DetailItemType.Section? = holder.section as DetailItemType.Section?
            var targetReactingVh: DetailItemType.Section? = curReactingVh
            var nextReactingVh: DetailItemType.Section? = null

            if (nextSectionHolder is ReactingViewHolder) {
                nextReactingVh = nextSectionHolder.section as DetailItemType.Section?
            }

            val decoratedBottom = layoutManager.getDecoratedBottom(holder.itemView)

            val topHeaderOffset: Int = getTopHeaderOffset()

            // A different next section becomes the target once the current bottom reaches the
            // offset: offset 100 and bottom 80 give 20, so the next section wins.
            if (nextReactingVh != null) {

                // 현재 시리즈 Anchor 가 다음 Anchor 시리즈와 같다면 현재 뷰 높이 + 다음 뷰 높이를 계산해서 대상 Target 을 정함
                if (curReactingVh != nextReactingVh) {
                    val targetSearchPosition = topHeaderOffset - decoratedBottom

                    if (targetSearchPosition >= 0) {
                        targetReactingVh = nextReactingVh
                    }
                } else {
                    // For the same section, the next item's height is added, and if the sum still
                    // fits under the offset the section at position + 2 is used: bottom 40 plus
                    // height 50 gives 90 against 100.
                    var pageHeight = decoratedBottom
                    val nextItemTop = nextSectionHolder?.itemView?.height ?: 0
                    pageHeight += nextItemTop

                    val targetSearchPosition = topHeaderOffset - pageHeight
                    if (targetSearchPosition >= 0) {
                        val targetHolder = parent.findViewHolderForAdapterPosition(position + 2)
                        if (targetHolder is ReactingViewHolder) {
                            val nextNextReactingVh: DetailItemType.Section? =
                                targetHolder.section as DetailItemType.Section?
                            targetReactingVh = nextNextReactingVh
                        }
                    }
                }
            }


            val sectionIdx: Int = targetReactingVh?.ordinal ?: return

            // Sections declared before DETAIL_INFO turn the anchor bar off, and without a laid-out
            // anchor holder the adapter rebinds instead of animating.
            if (sectionIdx < DetailItemType.Section.DETAIL_INFO.ordinal) {
                sectionAdapter.updateAnchorData(false)

                if (topViewHolder != null) {
                    hideHeaderAnimated(topViewHolder)
                } else {
                    sectionAdapter.notifyItemChanged()
                }

                val liveMsgLayout = getLiveMsgLayout()
                liveMsgLayout?.onVisibleChange(View.GONE)

            } else {
                // The tab index follows enum order: before REVIEW is tab 0, before QNA_TITLE is
                // tab 1, and the rest are tab 2.
                val curPosition : Int = when {
                    sectionIdx < DetailItemType.Section.REVIEW.ordinal -> 0
                    sectionIdx < DetailItemType.Section.QNA_TITLE.ordinal -> 1
                    else -> {
                        2
                    }
                }

                sectionAdapter.updateAnchorData(true, curPosition)

                if (topViewHolder != null) {
                    topViewHolder.setCurPosition(curPosition)
                    showHeaderAnimated(topViewHolder, absolutePosition)
                } else {
                    // With no laid-out anchor holder, the selection list scrolls to the anchor
                    // position and the adapter rebinds.
                    val recyclerView = recyclerViewRef.get()
                    recyclerView?.smoothScrollToPosition(absolutePosition)
                    sectionAdapter.notifyItemChanged()
                }

                val liveMsgLayout = getLiveMsgLayout()
                liveMsgLayout?.onVisibleChange(View.VISIBLE)
            }
        }

    }

    private fun getLiveMsgLayout(): LiveMsgMidLayout? {
        return msgMidLayoutRef.get()
    }

    /**
     * Shrinks the anchor bar's max width from the list width to minWidth while fading it out, then
     * sets it GONE. It skips when either animation runs or the bar is already gone.
     */
    private fun hideHeaderAnimated(holder: AnchorViewHolder?) {
        if (holder == null || isShowing || isHiding) return

        val recyclerView = recyclerViewRef.get() ?: return

        val anchorRecyclerView = holder.getAnchorRecyclerView()
        if (anchorRecyclerView.visibility == View.GONE) return

        val animSet = AnimatorSet()
        val sizeAnim = ValueAnimator.ofInt(recyclerView.width, minWidth)

        sizeAnim.addUpdateListener {
            val value = it.animatedValue as Int
            val params = anchorRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = value

            anchorRecyclerView.layoutParams = params
        }

        val alphaAnim = ValueAnimator.ofFloat(1f, 0f)
        alphaAnim.addUpdateListener {
            val value = it.animatedValue as Float
            anchorRecyclerView.alpha = value
        }


        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isShowing = true

            }

            override fun onAnimationEnd(animation: Animator) {
                anchorRecyclerView.visibility = View.GONE

                isShowing = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animSet.playTogether(sizeAnim, alphaAnim)
        animSet.start()
    }

    /**
     * Grows the anchor bar from minWidth to the list width while fading it in, and skips when the
     * bar is already visible.
     */
    private fun showHeaderAnimated(holder: AnchorViewHolder?, absolutePosition: Int) {
        if (holder == null || isHiding) return

        val recyclerView = recyclerViewRef.get() ?: return

        val layoutManager = recyclerView.layoutManager ?: return

        val anchorRecyclerView = holder.getAnchorRecyclerView()
        if (anchorRecyclerView.visibility == View.VISIBLE) return

        val animSet = AnimatorSet()
        val sizeAnim = ValueAnimator.ofInt(minWidth, recyclerView.width)

        sizeAnim.addUpdateListener {
            val value = it.animatedValue as Int
            val params = anchorRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintMaxWidth = value

            anchorRecyclerView.layoutParams = params

            // On each frame, absolutePosition is kept pageMarginLeft from the start edge of the
            // selection list while the width changes.
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(absolutePosition, pageMarginLeft)
            }
        }

        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.addUpdateListener {
            val value = it.animatedValue as Float
            anchorRecyclerView.alpha = value
        }


        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isHiding = true

                // The bar is made visible at the start so the fade-in is seen.
                anchorRecyclerView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                isHiding = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animSet.playTogether(sizeAnim, alphaAnim)
        animSet.start()
    }
}
