package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils
import kotlin.math.min

class FitCenterVerticalScaleType : ScalingUtils.AbstractScaleType() {

    companion object {
        val INSTANCE : ScalingUtils.ScaleType = FitCenterVerticalScaleType()
    }

    /**
     * Gets transform that fits child to parent's bounds by scaling it to fit the entire parent,
     * preserving aspect ratio and vertically aligning it in center.
     */
    override fun getTransformImpl(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
        scaleX: Float,
        scaleY: Float,
    ) {
        // Uses the smaller scale so the whole child fits. For a 100x200 parent and a 50x50 child,
        // scale is 2, the child is 100 tall, and dy is top + 50.
        val scale = min(scaleX, scaleY)
        // The child is left-aligned, and only the leftover vertical space is split evenly.
        val dx = parentRect.left.toFloat()
        val dy: Float = parentRect.top + (parentRect.height() - childHeight * scale) * 0.5f
        outTransform.setScale(scale, scale)
        // Offset both translations by half a pixel
        outTransform.postTranslate(dx + 0.5f, dy + 0.5f)
    }

    override fun toString(): String {
        return "fit_center_vertical"
    }

}
