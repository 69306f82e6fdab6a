/*
 * Builds RecyclerView divider decorations whose divider is a ShapeDrawable sized from a dp value.
 * getSpaceDrawable makes that drawable: it tints it with a color filter and sets its thickness as
 * intrinsic height or width depending on orientation. getDecoration and both getNLDecoration
 * overloads wrap that drawable in a DividerItemDecoration. setSpace instead takes a size already
 * in pixels. The DecorationUtils object forwards to the top-level functions through @JvmStatic, so
 * Java can call them as static methods.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable

import androidx.annotation.Px
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration as AnchorItemDecoration

/**
 * @param context 上下文.
 * @param dp           分割线大小.
 * @return 分割线.
 */
fun getDecoration(context: Context, dp: Int, orientation: Int): RecyclerView.ItemDecoration {
    val decoration = DividerItemDecoration(context, orientation)
    val decorationDrawable = getSpaceDrawable(context, 0, dp, orientation)
    decoration.setDrawable(decorationDrawable)
    return decoration
}

/**
 * 分割线为透明色.
 *
 * @param context 上下文.
 * @param dp           分割线大小.
 * @return 分割线.
 */
fun getNLDecoration(context: Context, dp: Int, orientation: Int): RecyclerView.ItemDecoration {
    // Passes color 0, the value of Color.TRANSPARENT, which matches the transparent divider its
    // doc promises.
    return getNLDecoration(context, 0, dp, orientation)
}

fun getSpaceDrawable(
    context: Context,
    color: Int,
    dp: Int,
    orientation: Int
): ShapeDrawable {
    val decorationDrawable = ShapeDrawable()
    decorationDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    val px: Int = DisplayUtils.dpToPx(context, dp)
    // Vertical lists stack dividers between rows, so the thickness is height; every other
    // orientation value sets width instead.
    if (orientation == DividerItemDecoration.VERTICAL) {
        decorationDrawable.intrinsicHeight = px
    } else {
        decorationDrawable.intrinsicWidth = px
    }
    return decorationDrawable
}

/**
 * The size is taken as raw pixels with no dp conversion. Height and width are both set, so one
 * drawable fits either orientation. Returns the receiver so calls can be chained.
 */
fun DividerItemDecoration.setSpace(@Px px: Int): DividerItemDecoration {
    val decorationDrawable = ShapeDrawable().apply {
        colorFilter =
            PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC)

        intrinsicHeight = px
        intrinsicWidth = px
    }
    setDrawable(decorationDrawable)
    return this
}

/**
 * @param context     上下文.
 * @param color       分割线颜色.
 * @param dp          分割线大小.
 * @return 分割线.
 */
fun getNLDecoration(
    context: Context,
    color: Int,
    dp: Int,
    orientation: Int
): RecyclerView.ItemDecoration {
    // AnchorItemDecoration is only an import alias of DividerItemDecoration, so this matches
    // getDecoration except that the caller's color is kept.
    val decoration = AnchorItemDecoration(context, orientation)
    val decorationDrawable = getSpaceDrawable(context, color, dp, orientation)
    decoration.setDrawable(decorationDrawable)
    return decoration
}

/**
 * The divider helpers above, for callers that reach them through a holder object.
 */
object DecorationUtils {

    /**
     * The unnamed prefix makes the call reach the top-level function rather than this member,
     * which would recurse.
     */
    @JvmStatic
    fun getNLDecoration(context: Context, dp: Int, orientation: Int): RecyclerView.ItemDecoration =
        unnamed.getNLDecoration(context, dp, orientation)

    @JvmStatic
    fun getNLDecoration(context: Context, color: Int, dp: Int, orientation: Int): RecyclerView.ItemDecoration =
        unnamed.getNLDecoration(context, color, dp, orientation)

    @JvmStatic
    fun getSpaceDrawable(context: Context, color: Int, dp: Int, orientation: Int): ShapeDrawable =
        unnamed.getSpaceDrawable(context, color, dp, orientation)
}
