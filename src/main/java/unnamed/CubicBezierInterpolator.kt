package unnamed

import android.graphics.PointF
import android.view.animation.PathInterpolator

/**
 * Cubic bezier easing from (0,0) to (1,1) with the two control points given, as in CSS
 * cubic-bezier(start.x, start.y, end.x, end.y).
 */
class CubicBezierInterpolator(start: PointF, end: PointF) : PathInterpolator(start.x, start.y, end.x, end.y)
