/*
 * A Drawable that fills its clip area with a background color and draws the first character of the
 * given string centred on it. A null or empty string gives only the background. The text is sized
 * from the clip width.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class InitialDrawable(string: String?) : Drawable() {

    /**
     * getOrNull(0) yields null for a null or empty string, and draw then paints only the
     * background.
     */
    private val initial = string?.getOrNull(0)

    private val paint = Paint()

    private val textBounds = Rect()

    var bgColor = Color.parseColor("#a59357")

    var textColor = Color.WHITE

    override fun draw(canvas: Canvas) {
        canvas.drawColor(bgColor)

        if (initial == null) {
            return
        }

        // textBounds is reused: first it holds the clip area, then the measured text bounds.
        canvas.getClipBounds(textBounds)

        val evenBounds = textBounds.width().toFloat()
        val contentHeight = textBounds.height().toFloat()

        val initialText = initial.toString()

        paint.color = textColor
        paint.textAlign = Paint.Align.LEFT

        // The text size is 40% of the width; for example, a 100-pixel-wide clip gives 40-pixel
        // text.
        paint.textSize = evenBounds * DEF_INITIAL_TEXT_SIZE_RATIO

        paint.getTextBounds(initialText, 0, initialText.length, textBounds)
        // Subtracting the left and bottom bounds of the glyph centres the visible glyph, not its
        // origin.
        canvas.drawText(
            initialText,
            evenBounds / 2 - textBounds.width() / 2f - textBounds.left,
            contentHeight / 2 + (textBounds.height() / 2f) - textBounds.bottom,
            paint
        )
    }

    /**
     * Alpha and the color filter go only to the paint, so they affect the initial but not the
     * drawColor fill.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java", replaceWith = ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int  = PixelFormat.TRANSLUCENT

    companion object {
        const val DEF_INITIAL_TEXT_SIZE_RATIO = .4f
    }
}
