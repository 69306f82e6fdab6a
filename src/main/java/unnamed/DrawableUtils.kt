package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.environs.SsgApplication
import com.tool.component.constants.icon.IconSize

/**
 * Drawable helpers: loading, tinting without touching other users of the same resource, sizing
 * to the design system's icon sizes, flipping, and resolving drawable tokens by name.
 */
object DrawableUtils {

    /** The drawable of [resId] from the app context (vectors included); null when it can't load. */
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(SsgApplication.getContext(), resId)

    /**
     * Tints [drawable] with [color]. The drawable is mutated first, so other views showing the same
     * resource keep their colour. A null drawable does nothing.
     */
    @JvmStatic
    fun setTintMutate(drawable: Drawable?, @ColorInt color: Int) {
        drawable ?: return
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color)
    }

    /** The drawable of [resId], mutated and tinted with [color]; null when it can't load. */
    @JvmStatic
    fun getTintMutate(context: Context, @DrawableRes resId: Int, @ColorInt color: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)?.mutate()?.let { drawable ->
            DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, color) }
        }

    /**
     * Sets the bounds of [drawable] to a square of [iconSize] (in dp), so it can be set as a
     * compound drawable with TextView.setCompoundDrawables.
     */
    @JvmStatic
    internal fun applyIconSize(drawable: Drawable, context: Context, iconSize: IconSize) {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconSize.size,
            context.resources.displayMetrics
        ).toInt()
        drawable.setBounds(0, 0, px, px)
    }

    /**
     * The drawable of [resId] drawn upside down (mirrored on its horizontal axis), as the sorting
     * icon shows the reversed order; null when the resource can't load.
     */
    @JvmStatic
    fun getFlipDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, resId)?.mutate() ?: return null
        return object : InsetDrawable(drawable, 0) {
            override fun draw(canvas: Canvas) {
                val save = canvas.save()
                canvas.scale(1f, -1f, bounds.exactCenterX(), bounds.exactCenterY())
                super.draw(canvas)
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * The drawable resource named by [token] (a theme or design token such as a gradation name),
     * or 0 when the token is null, empty or names no drawable.
     */
    @JvmStatic
    @DrawableRes
    @SuppressLint("DiscouragedApi")
    fun toDrawableRes(token: String?): Int {
        if (token.isNullOrEmpty()) return 0
        val context = SsgApplication.getContext()
        return context.resources.getIdentifier(token, "drawable", context.packageName)
    }
}

/**
 * Sizes this drawable to a square of [iconSize] (see [DrawableUtils.applyIconSize]); a null
 * drawable is left as it is.
 */
fun Drawable?.applyIconSize(context: Context, iconSize: IconSize) {
    this ?: return
    DrawableUtils.applyIconSize(this, context, iconSize)
}
