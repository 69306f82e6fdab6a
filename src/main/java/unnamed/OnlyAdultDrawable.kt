/*
 * Paints a background shape in a set colour and draws an icon bitmap over it, placed by a gravity
 * setting. The constructors resolve the icon size, bitmap, fill colour and corner radius once from
 * a DrawableType and optional RoundingParams. onBoundsChange copies the bounds into boundsF and
 * outlineRect; draw reads boundsF for the rounded background and getOutline reads outlineRect.
 * Icon placement is measured from the canvas clip bounds, not from the drawable bounds.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.environs.SsgApplication
import com.facebook.drawee.generic.RoundingParams

import kotlin.math.roundToInt

class OnlyAdultDrawable : Drawable {

    /**
     * With no radius and no RoundingParams, the corner radius ends up 0, giving square corners.
     */
    constructor(context: Context, onlyAdultDrawableType: DrawableType, hMargin: Float? = null, vMargin: Float? = null):this(context, 0f, null, onlyAdultDrawableType, hMargin, vMargin)

    constructor(context: Context, @Px radius: Float, onlyAdultDrawableType: DrawableType, hMargin: Float? = null, vMargin: Float? = null):this(context, radius, null, onlyAdultDrawableType, hMargin, vMargin)

    constructor(context: Context, lp: RoundingParams?, onlyAdultDrawableType: DrawableType, hMargin: Float? = null, vMargin: Float? = null):this(context, 0f, lp, onlyAdultDrawableType, hMargin, vMargin)

    /**
     * Only this constructor does the setup; the other three forward to it with radius 0 or null
     * RoundingParams where those are left out.
     */
    constructor(context: Context, @Px radius: Float, lp: RoundingParams?, onlyAdultDrawableType: DrawableType?, hMargin: Float?, vMargin: Float?) : super() {
        // Converts the type's size, or DEFAULT_SIZE, from dp to whole pixels; for example, 40 dp
        // at density 2.0 gives 80 px.
        iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, onlyAdultDrawableType?.size ?: DEFAULT_SIZE, context.resources.displayMetrics).roundToInt()
        val drawable =
            ResourcesCompat.getDrawable(context.resources, onlyAdultDrawableType?.imgResId ?: R.drawable.adult_item_logo_only, null)
        // The bitmap is made once here and rescaled on each draw; if the lookup yields null, only
        // the background is painted.
        iconBitmap = drawable?.toBitmap()
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.color = ContextCompat.getColor(context, onlyAdultDrawableType?.bgColorId ?: R.color.transparent)
        bitmapPaint.isAntiAlias = true
        // Float.MAX_VALUE marks circle mode, which draw checks for. Otherwise only the first
        // corner radius entry is used, so every corner shares it.
        cornerRadius = when {
            lp == null -> radius
            lp.roundAsCircle -> Float.MAX_VALUE
            else -> lp.cornersRadii?.getOrNull(0) ?: radius
        }

        drawableType = onlyAdultDrawableType
        horizontalMargin = hMargin
        verticalMargin = vMargin
    }

    companion object {
        /**
         * In dp, converted in the constructor.
         */
        const val DEFAULT_SIZE = 40f
    }

    /**
     * Property initializers run before the secondary constructor body, so both paints exist when
     * the constructor sets them up.
     */
    val fillPaint = Paint()

    val bitmapPaint = Paint()

    private val clipBounds = Rect()

    private val boundsF = RectF()

    private val outlineRect = Rect()

    /**
     * 4 dp in pixels, used for any side whose margin argument was null.
     */
    private var defaultMargin: Float = DensityUtils.dpToPxInFloat(SsgApplication.sActivityContext, 4f)

    private val iconSize: Int

    private var iconBitmap: Bitmap? = null

    private val cornerRadius: Float

    /**
     * Size is in dp; imgResId and bgColorId are resource ids read by the constructor.
     */
    sealed class DrawableType(val gravity: Gravity, val size: Float, val imgResId: Int, val bgColorId: Int)
    class GrayType(gravity: Gravity = Gravity.CenterGravity, size: Float = DEFAULT_SIZE): DrawableType(gravity, size, R.drawable.adult_item_logo_only, R.color.gray150)
    class DarkType(onlyAdultTypeGravity: Gravity = Gravity.TopGravity, size: Float = 32f): DrawableType(onlyAdultTypeGravity, size, R.drawable.adult_item_logo_only, R.color.black_alpha3)
    object DarkCenteredType: DrawableType(Gravity.CenterGravity, 32f, R.drawable.adult_item_logo_only, R.color.black_alpha3)
    object GrayCenteredType: DrawableType(Gravity.CenterGravity, 32f, R.drawable.adult_item_logo_only, R.color.gray150)

    var drawableType: DrawableType? = null

    private var horizontalMargin: Float? = null
    private var verticalMargin: Float? = null

    /**
     * draw treats only Center, BottomEnd and End specially; TopGravity falls to the margin-only
     * branches.
     */
    sealed class Gravity {
        object CenterGravity: Gravity()
        object TopGravity: Gravity()
        object BottomEndGravity : Gravity()
        object EndGravity : Gravity()
    }
    sealed class Anchor {
        object StartAnchor: Anchor()
        object EndAnchor: Anchor()
        object CenterAnchor: Anchor()
    }


    override fun draw(canvas: Canvas) {
        canvas.getClipBounds(clipBounds)
        val w = clipBounds.width()
        val h = clipBounds.height()
        val radius = cornerRadius
        if (radius == Float.MAX_VALUE) {
            // In circle mode the circle is centred in the clip area, with diameter equal to its
            // shorter side.
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, fillPaint)
        } else {
            // boundsF is empty until onBoundsChange runs, so setBounds must come before drawing.
            canvas.drawRoundRect(boundsF, radius, radius, fillPaint)
        }
        try {
            iconBitmap?.let { bitmap ->
                val minDim = Math.min(w, h)
                // 그려질 영역이 아이콘 크기보다 작은 경우엔 전체 사이즈에 맞게 출력
                if (iconSize > minDim) {
                    // Example: a 60x100 clip with an 80 px icon draws the icon at 60x60 from the
                    // top-left corner.
                    canvas.drawBitmap(
                        Bitmap.createScaledBitmap(
                            bitmap,
                            minDim,
                            minDim,
                            true
                        ), 0f, 0f, bitmapPaint
                    )
                } else {
                    // Example: w = 200, icon 80 px: Center gives 60; End or BottomEnd with no
                    // margin and an 8 px defaultMargin gives 200 - 80 - 8 = 112.
                    val leftX: Float = when (drawableType?.gravity) {
                        Gravity.CenterGravity -> (w / 2f) - (iconSize / 2f)
                        Gravity.BottomEndGravity -> w.toFloat() - iconSize - (horizontalMargin
                            ?: defaultMargin)
                        Gravity.EndGravity -> w.toFloat() - iconSize - (horizontalMargin
                            ?: defaultMargin)
                        else -> horizontalMargin ?: defaultMargin
                    }
                    val topY: Float = when(drawableType?.gravity) {
                        // EndGravity is not listed here, so it sits at the top margin like
                        // TopGravity.
                        Gravity.CenterGravity -> (h / 2f) - (iconSize / 2f)
                        Gravity.BottomEndGravity -> h.toFloat() - iconSize - (verticalMargin
                            ?: defaultMargin)
                        else -> verticalMargin ?: defaultMargin
                    }
                    canvas.drawBitmap(
                        Bitmap.createScaledBitmap(
                            bitmap,
                            iconSize,
                            iconSize,
                            true
                        ), leftX, topY, bitmapPaint
                    )
                }
            }
        } catch (e: Exception) {
            // Errors while scaling or drawing the bitmap are logged and swallowed, so the
            // background painted above stays.
            e.printStackTrace()
            LogUtil.debug("testOnlyAdultDrawable", "e ${e.toString()}")
        }
    }

    /**
     * No-op: alpha changes do not affect either paint.
     */
    override fun setAlpha(alpha: Int) {
        // empty
    }

    /**
     * No-op: color filters are not applied to either paint.
     */
    override fun setColorFilter(cf: ColorFilter?) {
        // empty
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Uses the same radius as the background, from the bounds last passed to onBoundsChange.
     */
    override fun getOutline(outline: Outline) {
        outline.setRoundRect(outlineRect, cornerRadius)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boundsF.set(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        // Keeps the outline in step with the bounds that getOutline reports.
        outlineRect.set(bounds)
    }
}
