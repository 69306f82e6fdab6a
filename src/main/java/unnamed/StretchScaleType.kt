package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils

class StretchScaleType : ScalingUtils.AbstractScaleType() {

    override fun getTransformImpl(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
        scaleX: Float,
        scaleY: Float
    ) {
        // Each axis is scaled on its own, so aspect ratio is not kept: a 100x50 child in a 200x200
        // parent gets 2 and 4.
        outTransform.setScale(parentRect.width() / childWidth.toFloat(), parentRect.height() / childHeight.toFloat())
        // Applied after scaling so the stretched child starts at the parent's top-left corner.
        outTransform.postTranslate(parentRect.left.toFloat(), parentRect.top.toFloat())
    }

    override fun toString() = "stretch"

    companion object {
        val INSTANCE: ScalingUtils.ScaleType = StretchScaleType()
    }
}
