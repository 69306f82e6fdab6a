/*
 * Extension helpers for Fresco's SimpleDraweeView. They start or stop the controller's animatable
 * only when its running state would change, edit rounding params in place, and expose two scale
 * type singletons.
 */
package unnamed

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

fun SimpleDraweeView.startAnimatable(onStart: (() -> Unit)? = null) {
    // Returns without starting anything when checkAccessibilityPermissions reports true for this
    // context.
    if (AccessibilityUtils.checkAccessibilityPermissions(this.context)) {
        return
    }
    controller?.animatable?.let { animatable ->
        if (!animatable.isRunning) {
            onStart?.invoke()
            animatable.start()
        }
    }
}

fun SimpleDraweeView.stopAnimatable(onStop: (() -> Unit)? = null) {
    controller?.animatable?.let { animatable ->
        if (animatable.isRunning) {
            onStop?.invoke()

            animatable.stop()
        }
    }
}

fun SimpleDraweeView.updateRoundingParams(block: RoundingParams.() -> Unit) {
    // Falls back to a fresh RoundingParams when none is set; the assignment below is what makes
    // the hierarchy apply the edited values.
    val roundingParams = hierarchy.roundingParams ?: RoundingParams()

    roundingParams.block()

    hierarchy.roundingParams = roundingParams
}

val FIT_CENTER_VERTICAL: ScalingUtils.ScaleType
    get() = FitCenterVerticalScaleType.INSTANCE

fun getSTRETCH(): ScalingUtils.ScaleType {
    return StretchScaleType.INSTANCE
}
