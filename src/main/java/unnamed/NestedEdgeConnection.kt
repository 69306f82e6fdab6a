/*
 * Turns nested scroll and fling along one axis into an edge offset held in the shared Animatable,
 * then springs that offset back to zero. Scroll that the child leaves over grows the offset in
 * onPostScroll. While the offset is non-zero, onPreScroll takes each whole delta first. Flings
 * either spring back or decay through zero. Scroll callbacks update the value by snapping in
 * coroutines launched on scope.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.sign

class NestedEdgeConnection(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val orientation: Orientation,
    private val scope: CoroutineScope,
    private val spec: SpringSpec<Float>
): NestedScrollConnection{
    /**
     * Adds the axis delta to the current offset without letting it cross zero in one step: from
     * 10, a delta of -15 gives 0, not -5; from 0 the sum is unclamped.
     */
    private fun Offset.applyOffset(): Float = with(animatable.value) {
        val offsetValue = when(orientation){
            Orientation.Vertical -> this@applyOffset.y
            Orientation.Horizontal -> this@applyOffset.x
        }
        when {
            this > 0 -> (this + offsetValue).coerceAtLeast(0f)
            this < 0 -> (this + offsetValue).coerceAtMost(0f)
            else -> this + offsetValue
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Nothing is reported consumed, although the leftover delta still moves the offset.
        scope.launch {animatable.snapTo(available.applyOffset()) }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocityValue = when(orientation){
            Orientation.Vertical -> available.y
            Orientation.Horizontal -> available.x
        }
        if (animatable.value != 0f && velocityValue != 0f) {
            var consumedVelocity = velocityValue
            val signum = animatable.value.sign
            val decayAnimationSpec = exponentialDecay<Float>()
            // The resting point of a free decay picks the path: on the same side of zero, spring
            // back; on the opposite side, decay through zero.
            val target = decayAnimationSpec.calculateTargetValue(animatable.value, velocityValue)
            if (target.sign == signum) {
                animatable.animateTo(0f, spec, velocityValue)
            } else {
                try {
                    animatable.animateDecay(
                        velocityValue, decayAnimationSpec,
                    ) {
                        // Once the decaying value crosses zero, its current velocity is taken off
                        // the reported consumption and the offset is pinned at 0.
                        if (value.sign != signum) {
                            consumedVelocity -= this.velocity
                            scope.launch { animatable.snapTo(0f) }
                        }
                    }
                } catch (_: Exception) { }
            }
            return when(orientation){
                Orientation.Vertical -> Velocity(0f, consumedVelocity)
                Orientation.Horizontal -> Velocity(consumedVelocity, 0f)
            }
        } else { return super.onPreFling(available) }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocityValue = when(orientation){
            Orientation.Vertical -> available.y
            Orientation.Horizontal -> available.x
        }
        animatable.animateTo(0f, spec, velocityValue)
        // Reported only after the spring-back finishes, since animateTo suspends.
        return available
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Side-effect scrolls and a resting offset pass through; otherwise the whole delta is
        // consumed so the offset shrinks before the child scrolls.
        return if (animatable.value == 0f || source == NestedScrollSource.SideEffect) {
            super.onPreScroll(available, source)
        } else {
            scope.launch { animatable.snapTo(available.applyOffset()) }
            available
        }
    }
}
