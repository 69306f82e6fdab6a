/*
 * Holds the position and press state of one circular slider thumb drawn at a fixed vertical
 * centre. The owning view moves thumbX, calls press or release, asks isInTargetZone for hit tests,
 * and calls drawThumb to paint.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.abs

class SliderThumb(
    val context: Context,
    private val centerY: Float,
    thumbColorNormal: Int // 초기 색상
) {
    private val touchSlop = DensityUtils.dpToPx(context, 24f) // 터치 범위
    val halfWidth: Float = DensityUtils.dpToPx(context, 8).toFloat()
    /**
     * Starting at halfWidth, which equals the 8dp outer radius, places the whole circle just
     * inside the left edge.
     */
    var thumbX = halfWidth
    var isPressed = false
    /**
     * A white colour is swapped for black so the border stays visible around the white inner fill.
     */
    private var thumbColor = if (thumbColorNormal == Color.WHITE) Color.BLACK else thumbColorNormal

    // 썸바 그리기
    fun drawThumb(canvas: Canvas) {

        val thumbPaintFill = Paint().apply {
            color = Color.WHITE // 흰색 내부
            style = Paint.Style.FILL
        }
        // The 8dp coloured circle is drawn first and the 6.5dp white one over it, leaving a 1.5dp
        // ring.
        val thumbPaintBorder = Paint().apply {
            strokeWidth = DensityUtils.dpToPxInFloat(context,1.5f)
            color = thumbColor // 테두리 색상
            style = Paint.Style.FILL // 원이 꽉차게
        }

        // 썸바 보더
        canvas.drawCircle(
            thumbX, centerY,
            DensityUtils.dpToPxInFloat(context, 8f),
            thumbPaintBorder
        )

        // 썸바 Fill
        canvas.drawCircle(
            thumbX, centerY,
            DensityUtils.dpToPxInFloat(context, 6.5f),
            thumbPaintFill
        )
    }

    fun isInTargetZone(x: Float, y: Float): Boolean {
        // The hit area is a square of 24dp on each side of the centre, so a touch 20dp right and
        // 20dp down still counts.
        return abs(x - thumbX) <= touchSlop && abs(y - centerY) <= touchSlop
    }

    fun press() {
        isPressed = true
    }

    fun release() {
        isPressed = false
    }
}
