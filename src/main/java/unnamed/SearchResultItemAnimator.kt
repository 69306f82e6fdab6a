/*
 * Animates newly added search rows by growing each one's height from zero to its measured height,
 * one row after another. Moves and removals finish immediately without animation.
 * prepareForAddAnimation records each row's height in a view tag, collapses the row, and adds it
 * to the batch total and pending set. animateAddImpl then gives each row a share of the add
 * duration proportional to its height, delayed by the shares of the rows above it. Heights are
 * restored whenever an animation ends or is cancelled.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class SearchResultItemAnimator : BaseItemAnimator() {
    /**
     * Set by the first animated add of a batch so that the reset listener is registered only once
     * per batch.
     */
    var pendingFinish: Boolean = false
    /**
     * Holds the rows prepared in the current batch, used for start delays; only resetState empties
     * it.
     */
    private val pendingHolders = mutableSetOf<RecyclerView.ViewHolder>()
    /**
     * Sum of the batch's measured row heights; it is the denominator of each row's share of the
     * duration.
     */
    var totalHeight: Int = 0

    init {
        // The whole batch shares these 240ms, since each row receives only its height fraction.
        setAddDuration(240)
        interpolator = LinearInterpolator()
    }

    private fun dispatchFinishedWhenDone() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    private fun resetState() {
        pendingFinish = false
        totalHeight = 0
        pendingHolders.clear()
    }

    /**
     * Sets the height to the recorded height times the animated fraction, so 400 at fraction 0.25
     * gives 100. A row without a recorded height is left as is, and a row that has left the window
     * ends its animation immediately.
     */
    private fun updateItemHeight(
        viewHeight: Int?,
        holder: ViewHolder,
        value: ValueAnimator
    ) {
        viewHeight?.let {
            holder.itemView.apply {
                layoutParams = layoutParams.apply {
                    this.height = (it * value.animatedFraction).roundToInt()
                }
            }
        }

        endAnimationIfDetached(holder)
    }

    override fun animateAdd(holder: ViewHolder): Boolean {
        val info = getItemAnimationInfo(holder)
        // Only items whose ClientModuleUnitInfo requests animation expand. The flag is cleared so
        // the same item does not expand again on a later add.
        return if (info?.useAnimation == true) {
            info.useAnimation = false
            super.animateAdd(holder)

            if (!pendingFinish) {
                pendingFinish = true
                // resetState is registered through the listener form of isRunning, so the batch
                // total and pending rows are cleared once no animations are reported running.
                isRunning { resetState() }
            }

            true
        } else {
            // Returning false tells RecyclerView that no pending animation needs to run for this
            // item.
            endAnimation(holder)
            dispatchAddFinished(holder)
            dispatchFinishedWhenDone()

            false
        }
    }

    override fun animateAddImpl(holder: ViewHolder) {
        val duration = calculateAddDuration(holder, totalHeight)
        // Waits for all items at earlier adapter positions in this batch. With 240ms and
        // heights 200 and 400 (total 600), the second item starts after 80ms and runs 160ms.
        val startDelay = pendingHolders.filter {
            it.bindingAdapterPosition < holder.bindingAdapterPosition
        }.sumOf {
            calculateAddDuration(it, totalHeight)
        }
        val viewHeight: Int? =
            holder.itemView.getTag(ResourceIds.search_result_item_animator_view_height) as? Int

        holder.itemView.animate().apply {
            setUpdateListener { updateItemHeight(viewHeight, holder, it) }
            setListener(AddAnimatorListener(holder))
            setStartDelay(startDelay)
            setDuration(duration)
            interpolator = this@SearchResultItemAnimator.interpolator
        }.start()
    }

    override fun animateMove(
        holder: ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // Clearing the flag keeps a moved item from expanding on a later add.
        getItemAnimationInfo(holder)?.run {
            useAnimation = false
        }

        endAnimation(holder)
        dispatchMoveFinished(holder)
        dispatchFinishedWhenDone()

        return false
    }

    override fun animateRemove(holder: ViewHolder): Boolean {
        getItemAnimationInfo(holder)?.run {
            useAnimation = false
        }
        endAnimation(holder)

        dispatchRemoveFinished(holder)
        dispatchFinishedWhenDone()

        return false
    }

    /**
     * Left empty because animateRemove never schedules a removal.
     */
    override fun animateRemoveImpl(holder: ViewHolder) {
    }

    /**
     * Restoring the height after the base end keeps an interrupted row from staying at a partial
     * or zero height.
     */
    override fun endAnimation(item: ViewHolder) {
        super.endAnimation(item)
        restoreItemHeight(item)
    }

    override fun prepareForAddAnimation(holder: ViewHolder) {
        holder.itemView.apply {

            val itemViewHeight = measuredHeight
            // View 높이 정보 저장
            setTag(ResourceIds.search_result_item_animator_view_height, itemViewHeight)

            // View 높이 조정
            layoutParams = layoutParams.apply {
                height = 0
            }

            // 애니메이션 동작시간 계산을 위해 아이템 전체 높이 값 및 holder 목록 업데이트
            totalHeight += itemViewHeight
        }
        pendingHolders += holder
    }

    private fun endAnimationIfDetached(holder: ViewHolder?) {
        if (holder == null) {
            return
        }
        if (!holder.itemView.isAttachedToWindow || holder.itemView.parent == null) {
            endAnimation(holder)
        }
    }

    inner class AddAnimatorListener(var viewHolder: ViewHolder) :
        BaseAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            dispatchAddStarting(viewHolder)
        }

        override fun onAnimationCancel(animation: Animator) {
            restoreItemHeight(viewHolder)
            viewHolder.itemView.clear()
        }

        override fun onAnimationEnd(animation: Animator) {
            restoreItemHeight(viewHolder)
            viewHolder.itemView.clear()
            dispatchAddFinished(viewHolder)
            pendingAdditions.remove(viewHolder)
            dispatchFinishedWhenDone()
        }
    }

    private fun calculateAddDuration(holder: ViewHolder, totalHeight: Int): Long {
        // Falls back to the full duration when there is no batch total or no recorded height.
        // Otherwise a 300-high row in a 1200 total gets 60ms.
        return if (totalHeight <= 0) {
            getAddDuration()
        } else {
            val viewHeight =
                holder.itemView.getTag(ResourceIds.search_result_item_animator_view_height) as? Int
            viewHeight?.let {
                (getAddDuration() * (it / totalHeight.toFloat())).roundToLong()
            } ?: getAddDuration()
        }
    }

    private fun getItemAnimationInfo(holder: ViewHolder?): ClientModuleUnitInfo? {
        // Returns null when the adapter is not a BaseRecyclerAdapter or the item's extraData is
        // not a ClientModuleUnitInfo.
        return (holder?.bindingAdapter as? BaseRecyclerAdapter)
            ?.currentList
            .safeGet(holder?.bindingAdapterPosition ?: NO_POSITION)
            ?.extraData as? ClientModuleUnitInfo
    }

    private fun restoreItemHeight(viewHolder: ViewHolder) {
        ((viewHolder.itemView.getTag(ResourceIds.search_result_item_animator_view_height) as? Int)
            ?.let { viewHeight ->
                // 애니메이션 완료 이후 변경한 View의 높이를 원래대로 복구
                viewHolder.itemView.apply {
                    layoutParams = layoutParams.apply {
                        height = viewHeight
                    }
                }
            })
    }
}
