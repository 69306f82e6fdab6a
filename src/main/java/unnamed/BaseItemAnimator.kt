/*
 * Schedules RecyclerView item animations in two stages: the animateAdd, animateRemove, animateMove
 * and animateChange callbacks only reset the views, set their start offsets and queue them, and
 * runPendingAnimations later starts each batch, holding moves and changes back behind removals and
 * additions behind all three. Batches waiting on a delayed post sit in movesList and
 * additionsList, and started animations stay in removeAnimations, moveAnimations, pendingAdditions
 * and changeAnimations until their listeners take them out. isRunning reads all ten lists, so each
 * end or cancel path calls dispatchFinishedWhenDone, which signals the end once they are empty.
 * endAnimation and endAnimations cut this short, putting views back at rest and dispatching the
 * finish callbacks themselves.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.math.abs

/**
 * Item animator whose add and remove animations are supplied by subclasses (animateAddImpl,
 * animateRemoveImpl); moves and changes run the default translate and cross-fade. Pending
 * animations start together in runPendingAnimations: removes first, then moves and changes, then
 * adds.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {

    /**
     * Meant for the subclasses' add and remove animations; the move and change animations built
     * here don't apply it.
     */
    @JvmField
    protected var interpolator: Interpolator = DecelerateInterpolator()

    /**
     * Holders queued by animateRemove until runPendingAnimations starts them; the next three lists
     * do the same for additions, moves and changes.
     */
    private val queuedRemovals = ArrayList<ViewHolder>()
    private val queuedAdditions = ArrayList<ViewHolder>()
    private val queuedMoves = ArrayList<MoveInfo>()
    private val queuedChanges = ArrayList<ChangeInfo>()
    /**
     * Move batches that wait on a delayed post behind removals; a batch leaves this list when its
     * runnable starts it, or when endAnimation or endAnimations empties it.
     */
    private val movesList = ArrayList<ArrayList<MoveInfo>>()
    /**
     * The same for add batches, which wait for removals, moves and changes.
     */
    private val additionsList = ArrayList<ArrayList<ViewHolder>>()

    /** Holders whose add animation was started and has not finished yet. */
    protected val pendingAdditions = ArrayList<ViewHolder>()
    /**
     * Holders whose animations have started, kept until their end listener removes them, so
     * isRunning stays true meanwhile.
     */
    private val removeAnimations = ArrayList<ViewHolder>()
    private val moveAnimations = ArrayList<ViewHolder>()
    private val changeAnimations = ArrayList<ViewHolder>()

    /**
     * fromX and fromY already include any translation the view had when the move was queued, so
     * they are where the view was drawn, not only its old layout position.
     */
    private class MoveInfo(val holder: ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    /**
     * The holders are var because endChangeAnimationIfNecessary nulls out each one it finishes
     * early; endChangeAnimation drops an entry from its list only once both are null.
     */
    private class ChangeInfo(
        var oldHolder: ViewHolder?,
        var newHolder: ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    init {
        // With change animations off, RecyclerView reuses the same holder for an updated item that
        // is still valid, so animateChange usually receives one holder twice and falls through to
        // the plain move at its top.
        supportsChangeAnimations = false
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    /**
     * The holder is already in removeAnimations when this runs, and only RemoveAnimatorListener's
     * end callback takes it out, so the animation started here needs that listener for isRunning
     * to turn false.
     */
    protected abstract fun animateRemoveImpl(holder: ViewHolder)

    /**
     * Likewise, the holder is already in pendingAdditions, and only AddAnimatorListener's end
     * callback removes it.
     */
    protected abstract fun animateAddImpl(holder: ViewHolder)

    /**
     * Puts the view where its add animation starts. Called after the view was reset by
     * prepareForAddAnimation.
     */
    protected open fun setInitialTranslation(holder: ViewHolder) {
    }

    /**
     * The reset comes first, so setInitialTranslation starts from alpha 1, scale 1 and no
     * translation or rotation.
     */
    protected open fun prepareForAddAnimation(holder: ViewHolder) {
        holder.itemView.clear()
        setInitialTranslation(holder)
    }

    /** Removed items start one after another, a quarter of the remove duration apart. */
    protected fun removeStartDelay(holder: ViewHolder): Long = abs(holder.oldPosition * removeDuration / 4)

    /** Added items start one after another, a quarter of the add duration apart. */
    protected fun addStartDelay(holder: ViewHolder): Long = abs(holder.bindingAdapterPosition * addDuration / 4)

    /**
     * Runs after RecyclerView has queued this pass's animations; it does nothing when all four
     * queues are empty.
     */
    override fun runPendingAnimations() {
        val removalsPending = queuedRemovals.isNotEmpty()
        val movesPending = queuedMoves.isNotEmpty()
        val changesPending = queuedChanges.isNotEmpty()
        val additionsPending = queuedAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return
        }
        // Removals start at once, each put in removeAnimations before the subclass starts it.
        for (holder in queuedRemovals) {
            removeAnimations.add(holder)
            animateRemoveImpl(holder)
        }
        queuedRemovals.clear()

        if (movesPending) {
            // The queue is copied and cleared, so moves queued before the delayed runnable fires
            // go into the next pass, not into this batch.
            val moves = ArrayList(queuedMoves)
            queuedMoves.clear()
            movesList.add(moves)
            // When it fires, the runnable starts whatever is left in the batch and drops the batch
            // from movesList; endAnimation may already have taken holders out of it.
            val mover = Runnable {
                moves.forEach { animateMoveImpl(it) }
                moves.clear()
                movesList.remove(moves)
            }
            // Moves wait the whole removeDuration, so removed items finish before the others slide
            // into the gap; the post runs on the first move's view's animation frame.
            if (removalsPending) {
                ViewCompat.postOnAnimationDelayed(moves[0].holder.itemView, mover, removeDuration)
            } else {
                mover.run()
            }
        }

        if (changesPending) {
            val changes = ArrayList(queuedChanges)
            queuedChanges.clear()
            val changer = Runnable { changes.forEach { animateChangeImpl(it) } }
            // Either holder's view can carry the post; with neither holder there is no view, and
            // the changes run at once even when removals are pending.
            val view = (changes[0].oldHolder ?: changes[0].newHolder)?.itemView
            if (removalsPending && view != null) {
                ViewCompat.postOnAnimationDelayed(view, changer, removeDuration)
            } else {
                changer.run()
            }
        }

        if (additionsPending) {
            val additions = ArrayList(queuedAdditions)
            queuedAdditions.clear()
            additionsList.add(additions)
            val adder = Runnable {
                additions.forEach {
                    pendingAdditions.add(it)
                    animateAddImpl(it)
                }
                additions.clear()
                additionsList.remove(additions)
            }
            // Additions wait for the removals and then for the longer of moves and changes, which
            // run side by side: remove 120, move 250 and change 250 give 120 + 250 = 370 ms.
            if (removalsPending || movesPending || changesPending) {
                val removeTime = if (removalsPending) removeDuration else 0
                val moveTime = if (movesPending) moveDuration else 0
                val changeTime = if (changesPending) changeDuration else 0
                val delay = removeTime + maxOf(moveTime, changeTime)
                ViewCompat.postOnAnimationDelayed(additions[0].itemView, adder, delay)
            } else {
                adder.run()
            }
        }
    }

    override fun animateRemove(holder: ViewHolder): Boolean {
        // Whatever is still running or queued for this holder is ended first, with its finish
        // dispatched, so a holder never has two pending animations.
        endAnimation(holder)
        holder.itemView.clear()
        queuedRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: ViewHolder): Boolean {
        // prepareForAddAnimation then sets the start pose that the subclass animates away from.
        endAnimation(holder)
        prepareForAddAnimation(holder)
        queuedAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The current translation is folded into the start, so a move that interrupts another
        // continues from where the view is drawn: fromX 100 with translationX -30 starts at 70.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // The translation is read before this call because ending an earlier move can reset it to
        // zero.
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With no distance, the move is finished at once, and false reports that nothing was
        // queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) {
            // The view is pushed back by the distance so it still appears at its old place, and
            // animateMoveImpl later animates the translation to zero: startX 70 and toX 200 give
            // translationX -130.
            view.translationX = -deltaX.toFloat()
        }
        if (deltaY != 0) {
            view.translationY = -deltaY.toFloat()
        }
        queuedMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    private fun animateMoveImpl(info: MoveInfo) {
        val holder = info.holder
        val view = holder.itemView
        val deltaX = info.toX - info.fromX
        val deltaY = info.toY - info.fromY
        // Only the axes that moved get a target, so an axis that did not move keeps its
        // translation.
        if (deltaX != 0) {
            view.animate().translationX(0f)
        }
        if (deltaY != 0) {
            view.animate().translationY(0f)
        }
        moveAnimations.add(holder)
        // view.animate() hands back the same animator for the view each time, so this duration and
        // listener apply to the targets set above.
        val animation = view.animate()
        animation.setDuration(moveDuration).setListener(object : BaseAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                dispatchMoveStarting(holder)
            }

            // A cancelled move jumps to its end position; the end callback, which the view's
            // animator also runs after a cancel, then dispatches the finish.
            override fun onAnimationCancel(animation: Animator) {
                if (deltaX != 0) {
                    view.translationX = 0f
                }
                if (deltaY != 0) {
                    view.translationY = 0f
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // The listener is cleared because the view's animator is shared by all later
                // animations of this view; left set, the next animation would report this move's
                // finish again.
                view.animate().setListener(null)
                dispatchMoveFinished(holder)
                moveAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateChange(
        oldHolder: ViewHolder,
        newHolder: ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        if (oldHolder === newHolder) {
            // Same holder: a plain move.
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // The old view's translation and alpha are saved because endAnimation may reset them, and
        // they are put back after it, so the cross-fade starts from where the view is drawn.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        endAnimation(oldHolder)
        // The distance left to cover from the current translation: fromX 0, toX 100 and
        // translationX 20 give deltaX 80.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            endAnimation(newHolder)
            // The new view starts over the old one at alpha 0; animateChangeImpl fades it in and
            // slides it to its place.
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        queuedChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    private fun animateChangeImpl(info: ChangeInfo) {
        // The old view slides toward the new place while fading out; its end callback puts alpha
        // and translation back at rest before the finish is reported.
        info.oldHolder?.let { holder ->
            val view = holder.itemView
            changeAnimations.add(holder)
            view.animate().setDuration(changeDuration)
                .translationX((info.toX - info.fromX).toFloat())
                .translationY((info.toY - info.fromY).toFloat())
                .alpha(0f)
                .setListener(object : BaseAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchChangeStarting(holder, true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.animate().setListener(null)
                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchChangeFinished(holder, true)
                        changeAnimations.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
        // The new view slides from its offset to zero while fading in.
        info.newHolder?.let { holder ->
            val view = holder.itemView
            changeAnimations.add(holder)
            view.animate().translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(object : BaseAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchChangeStarting(holder, false)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.animate().setListener(null)
                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchChangeFinished(holder, false)
                        changeAnimations.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    /**
     * The loop walks from the end, so removing an entry doesn't shift the entries not yet visited.
     */
    private fun endChangeAnimation(infoList: MutableList<ChangeInfo>, item: ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val info = infoList[i]
            if (endChangeAnimationIfNecessary(info, item) && info.oldHolder == null && info.newHolder == null) {
                infoList.remove(info)
            }
        }
    }

    private fun endChangeAnimationIfNecessary(info: ChangeInfo) {
        info.oldHolder?.let { endChangeAnimationIfNecessary(info, it) }
        info.newHolder?.let { endChangeAnimationIfNecessary(info, it) }
    }

    /**
     * Ends the holder's part in a change early: it nulls that side of the info, puts the view at
     * rest and reports the finish, with oldItem true for the old holder; it returns false when the
     * holder has no part in this change.
     */
    private fun endChangeAnimationIfNecessary(info: ChangeInfo, item: ViewHolder): Boolean {
        val oldItem = when {
            info.newHolder === item -> {
                info.newHolder = null
                false
            }
            info.oldHolder === item -> {
                info.oldHolder = null
                true
            }
            else -> return false
        }
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
        dispatchChangeFinished(item, oldItem)
        return true
    }

    override fun endAnimation(item: ViewHolder) {
        val view = item.itemView
        // Cancelling runs the listeners, which dispatch the finish of a running animation.
        view.animate().cancel()
        // Queued moves for this holder are finished as if played: translation back to zero and the
        // finish dispatched; reverse indices keep removeAt from skipping an entry.
        for (i in queuedMoves.indices.reversed()) {
            if (queuedMoves[i].holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                queuedMoves.removeAt(i)
            }
        }
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            // These batches are still waiting on their delayed post; an emptied batch is dropped,
            // and its runnable then has nothing left to start.
            if (moves.removeAll { it.holder === item }) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                if (moves.isEmpty()) movesList.removeAt(i)
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            if (additions.remove(item)) {
                view.clear()
                dispatchAddFinished(item)
                if (additions.isEmpty()) additionsList.removeAt(i)
            }
        }
        endChangeAnimation(queuedChanges, item)
        // Removals that are queued but not started are finished here; ones that had already
        // started were ended by the cancel above.
        if (queuedRemovals.remove(item)) {
            view.clear()
            dispatchRemoveFinished(item)
        }
        if (queuedAdditions.remove(item)) {
            view.clear()
            dispatchAddFinished(item)
        }
        // This holder may have been the last pending one, so the all-finished signal may go out
        // here.
        dispatchFinishedWhenDone()
    }

    /**
     * True while any holder is queued, waiting in a delayed batch or animating.
     */
    override fun isRunning(): Boolean =
        queuedAdditions.isNotEmpty() ||
            queuedChanges.isNotEmpty() ||
            queuedMoves.isNotEmpty() ||
            queuedRemovals.isNotEmpty() ||
            movesList.isNotEmpty() ||
            additionsList.isNotEmpty() ||
            moveAnimations.isNotEmpty() ||
            removeAnimations.isNotEmpty() ||
            pendingAdditions.isNotEmpty() ||
            changeAnimations.isNotEmpty()

    /** Tells the listeners once nothing is queued or running any more. */
    private fun dispatchFinishedWhenDone() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    override fun endAnimations() {
        // Queued work is finished directly first, then running animations are cancelled and the
        // delayed batches emptied.
        for (i in queuedMoves.indices.reversed()) {
            val item = queuedMoves[i]
            item.holder.itemView.translationY = 0f
            item.holder.itemView.translationX = 0f
            dispatchMoveFinished(item.holder)
            queuedMoves.removeAt(i)
        }
        for (i in queuedRemovals.indices.reversed()) {
            dispatchRemoveFinished(queuedRemovals[i])
            queuedRemovals.removeAt(i)
        }
        for (i in queuedAdditions.indices.reversed()) {
            val item = queuedAdditions[i]
            item.itemView.clear()
            dispatchAddFinished(item)
            queuedAdditions.removeAt(i)
        }
        // Each queued change is finished for both of its holders before the queue is cleared.
        for (i in queuedChanges.indices.reversed()) {
            endChangeAnimationIfNecessary(queuedChanges[i])
        }
        queuedChanges.clear()
        // With nothing started, there is nothing to cancel; this return also skips the
        // dispatchAnimationsFinished call at the end.
        if (!isRunning) {
            return
        }
        // Cancelling runs each animation's end listener, which dispatches its finish and takes the
        // holder out of its list.
        cancelAll(removeAnimations)
        cancelAll(moveAnimations)
        cancelAll(pendingAdditions)
        cancelAll(changeAnimations)
        for (moves in movesList) {
            moves.forEach {
                it.holder.itemView.translationY = 0f
                it.holder.itemView.translationX = 0f
                dispatchMoveFinished(it.holder)
            }
            moves.clear()
        }
        movesList.clear()
        for (additions in additionsList) {
            additions.forEach {
                it.itemView.clear()
                dispatchAddFinished(it)
            }
            additions.clear()
        }
        additionsList.clear()
        // Signalled here directly because the emptied batches dispatched their own finishes
        // without checking isRunning.
        dispatchAnimationsFinished()
    }

    /**
     * Indices run from the end because each cancel can remove the holder from this same list
     * through its end listener.
     */
    private fun cancelAll(holders: List<ViewHolder>) {
        for (i in holders.indices.reversed()) {
            holders[i].itemView.animate().cancel()
        }
    }

    /** Resets what the animations change: alpha, scale, translation, rotation and pivot. */
    protected fun View.clear() {
        alpha = 1f
        scaleY = 1f
        scaleX = 1f
        translationY = 0f
        translationX = 0f
        rotation = 0f
        rotationY = 0f
        rotationX = 0f
        // The pivot goes back to the centre of the measured size; a view not yet measured gets
        // pivot 0.
        pivotY = measuredHeight / 2f
        pivotX = measuredWidth / 2f
        // The view's animator keeps its interpolator and start delay between animations, so both
        // are reset for the next one.
        animate().setInterpolator(null).startDelay = 0
    }

    /** Animator listener with empty callbacks; subclasses override the ones they need. */
    open class BaseAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * For the add animation started in animateAddImpl: the start and finish are reported to
     * RecyclerView, and the end takes the holder out of pendingAdditions.
     */
    protected inner class AddAnimatorListener(private val holder: ViewHolder) : BaseAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            dispatchAddStarting(holder)
        }

        /**
         * A cancel only resets the view; the end callback that follows it reports the finish.
         */
        override fun onAnimationCancel(animation: Animator) {
            holder.itemView.clear()
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.clear()
            dispatchAddFinished(holder)
            pendingAdditions.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /**
     * For the remove animation started in animateRemoveImpl: the end takes the holder out of
     * removeAnimations.
     */
    protected inner class RemoveAnimatorListener(private val holder: ViewHolder) : BaseAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            dispatchRemoveStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            holder.itemView.clear()
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.clear()
            dispatchRemoveFinished(holder)
            removeAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }
}
