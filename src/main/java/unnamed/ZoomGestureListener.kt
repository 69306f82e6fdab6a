package unnamed

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableDraweeView
import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableImageController
import kotlin.math.abs

class ZoomGestureListener(val view: ZoomableDraweeView) : GestureDetector.SimpleOnGestureListener() {

    val startPoint = PointF()
    val focusImagePoint = PointF()
    var startScale: Float = 1f
    var isZooming: Boolean = false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // This throws if the view has no ZoomableImageController.
        val controller = view.zoomableController as ZoomableImageController?
        val viewPoint = PointF(e.x, e.y)
        val imagePoint = controller!!.mapViewToImage(viewPoint)

        return when (e.actionMasked) {
            // Later moves scale relative to this start point, focus point and scale.
            MotionEvent.ACTION_DOWN -> {
                startPoint.set(viewPoint)
                focusImagePoint.set(imagePoint!!)
                startScale = controller.scaleFactor
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // 터치 이동 거리가 일정 범위를 넘어서면 줌 제스처로 판단하고 줌을 적용
                isZooming = isZooming || isBeyondTapSlop(viewPoint)

                if (isZooming) {
                    val scale = computeScale(viewPoint)

                    controller.zoomToPoint(scale, focusImagePoint, startPoint)
                }

                true
            }

            MotionEvent.ACTION_UP -> {
                if (isZooming) {
                    // 적용된 줌 배율을 모두 끝까지 적용한 후 이벤트 처리를 종료
                    val scale = computeScale(viewPoint)

                    controller.zoomToPoint(scale, focusImagePoint, startPoint)
                } else {
                    val maxScale = controller.maxScaleFactor
                    val minScale = controller.minScaleFactor
                    val scaleFactor = controller.scaleFactor

                    // Only an exact minimum zooms in to the maximum; any other scale returns to
                    // the minimum.
                    if (scaleFactor == minScale) {
                        controller.zoomToPoint(maxScale, imagePoint, viewPoint, LEVEL_2_PIXELS.toInt(), DURATION_MILLIS, null)
                    } else {
                        controller.zoomToPoint(minScale, imagePoint, viewPoint, LEVEL_2_PIXELS.toInt(), DURATION_MILLIS, null)
                    }
                }

                // Cleared so the next double tap starts as a plain tap.
                isZooming = false
                true
            }

            else -> true
        }
    }

    /**
     * 현재 터치 위치에 대해 배율을 반영해서 반환
     *
     * @param currentViewPoint  현재 터치 위치
     * @return                  현재 터치 위치에 대해 적용될 배율
     */
    fun computeScale(currentViewPoint: PointF): Float {
        val diffToStartY = currentViewPoint.y - startPoint.y
        // Each pixel of vertical drag adds 0.001. Dragging 200px down from scale 2 gives 2 × 1.2 =
        // 2.4, and 200px up gives 2 / 1.2 ≈ 1.67, so the scale stays positive.
        val base = 1 + abs(diffToStartY) * BASE_OFFSET

        return if (diffToStartY < 0f) startScale / base else startScale * base
    }

    /**
     * 더블 터치와 줌 터지를 구분하기 위한 터치 이동 거리를 초과하는지 평가
     *
     * @param   viewPoint  시작점 대비 거리를 구할 지점의 좌표(뷰 좌표 기준)
     * @return             시작 지점과의 거리가 일정 범위를 벗어나는지 여부
     */
    fun isBeyondTapSlop(viewPoint: PointF): Boolean {
        val dist = Math.hypot((viewPoint.x - startPoint.x).toDouble(), (viewPoint.y - startPoint.y).toDouble())

        // Straight-line distance in view pixels.
        return dist > 20.0
    }

    companion object {
        private const val DURATION_MILLIS = 150L
        private const val LEVEL_2_PIXELS = 7f
        private const val BASE_OFFSET = 0.001f
    }

}
