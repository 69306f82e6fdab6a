package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class BouncyEdgeEffect(
    private val recyclerView: RecyclerView,
    private val direction: Int,
    private val factory: BouncyEdgeEffectFactory,
    context: Context
) : EdgeEffect(context) {

    /**
     * No glow is drawn; the effect shows only as item translation.
     */
    override fun draw(canvas: Canvas): Boolean {
        return false
    }

    /**
     * Finished only once no attached item's spring is running. Reading springAnimation also
     * creates and caches a spring for items that lack one.
     */
    override fun isFinished(): Boolean {
        var shouldNotAnimating = false
        recyclerView.forEachViewHolder { vh ->
            vh.itemView.springAnimation?.run {
                if (isRunning) shouldNotAnimating = true
            }
        }

        return !shouldNotAnimating
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        applyPull(deltaDistance)
    }

    override fun onRelease() {
        recyclerView.forEachViewHolder { vh ->
            val isNotDefaultPosition = if (isHorizontal()) {
                vh.itemView.translationX != 0f
            } else {
                vh.itemView.translationY != 0f
            }

            // Only displaced items get a spring; it settles them back to 0.
            if (isNotDefaultPosition) vh.itemView.springAnimation?.start()

        }

        dispatchRelease()
    }

    private fun applyPull(deltaDistance: Float) {
        if (isHorizontal()) {
            // Example: delta 0.05 with 2000px screen height gives 0.05 × 2000 × 0.2 = 20px,
            // negated at the right edge.
            val translation = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1) *
                ScreenDensity.screenHeightDp.toPx() * deltaDistance * 0.2f
            val updateFunc: (RecyclerView.ViewHolder) -> Unit = {
                translateHolderX(translation, it)
            }

            recyclerView.forEachViewHolder(updateFunc)
        } else {
            // Vertical uses half the screen width, negated at the bottom edge.
            val translation = (if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1) *
                ScreenDensity.screenWidthDp.toPx() * deltaDistance * 0.5f
            val updateFunc: (RecyclerView.ViewHolder) -> Unit = {
                translateHolderY(translation, it)
            }
            recyclerView.forEachViewHolder(updateFunc)
        }
    }

    private fun dispatchRelease() {
        factory.callbackRef?.get()?.run {
            // Only the first attached child's offset is reported; a zero offset sends nothing.
            val targetItem = recyclerView.getChildAt(0)

            val position = targetItem?.run {
                if (isHorizontal()) targetItem.translationX else targetItem.translationY
            } ?: 0f

            if (position != 0f) onRelease(position)
        }
    }

    /**
     * Without a layout manager the effect is treated as vertical.
     */
    private fun isHorizontal() = recyclerView.layoutManager?.canScrollHorizontally() == true

    private fun translateHolderX(x: Float, holder: RecyclerView.ViewHolder) {
        // Cancelling first stops a running spring from fighting the pull; offsets add up across
        // pulls.
        holder.itemView.springAnimation?.cancel()
        holder.itemView.translationX += x
    }

    private fun translateHolderY(y: Float, holder: RecyclerView.ViewHolder) {
        holder.itemView.springAnimation?.cancel()
        holder.itemView.translationY += y
    }

    private fun RecyclerView.forEachViewHolder(action: (RecyclerView.ViewHolder) -> Unit) {
        for (i in 0 until childCount) {
            action(getChildViewHolder(getChildAt(i)))
        }
    }

    // The spring is cached in the item view's tag and created on first use.
    private val View.springAnimation: SpringAnimation?
        get() = getTag(R.id.bouncyAnimation) as? SpringAnimation
            ?: SpringAnimation(
                this,
                if (isHorizontal()) DynamicAnimation.TRANSLATION_X else DynamicAnimation.TRANSLATION_Y
            )
                .setSpring(SpringForce().setFinalPosition(0f).setDampingRatio(1f).setStiffness(200f))
                .also { setTag(R.id.bouncyAnimation, it) }

}
