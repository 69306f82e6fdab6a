/*
 * Shows a color palette drawable in a popup half the screen wide and reports the pixel color under
 * the finger when the touch is lifted. The drawable is rendered into a bitmap of exactly the
 * popup's size, so touch coordinates map one-to-one onto bitmap pixels. Every lift dismisses the
 * popup, and dismissing recycles the bitmap. A listener is attached through setCallback.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.toBitmap

import kotlin.math.roundToInt

class ColorPalettePopup(context: Context) : PopupWindow(MATCH_PARENT, WRAP_CONTENT) {

    private var colorSelectListener: ColorSelectListener? = null

    private var paletteBitmap: Bitmap? = null

    init {
        contentView = View(context).apply {
            setBackgroundResource(DrawableRes2.color_palette)
        }
        isOutsideTouchable = true
        // The interceptor sees touches before the content view does; returning true on ACTION_UP
        // consumes the event.
        setTouchInterceptor { v, event -> handleTouch(v, event) }
        // Example: on a screen 1080 px wide, width is 540 and height is round(540 × 1.604) = 866.
        width = context.resources.displayMetrics.widthPixels / 2
        height = (width * 1.604f).roundToInt()

        // The bitmap must match the popup's width and height so that the bounds check in
        // handleTouch also keeps getPixel inside the bitmap.
        paletteBitmap = contentView.background.toBitmap(width, height)

        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.resources.displayMetrics)
        // A later setOnDismissListener call would replace this listener and skip recycling.
        setOnDismissListener { recycleBitmap() }
    }

    private fun handleTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val x = event.x.roundToInt()
                val y = event.y.roundToInt()
                // A lift outside the palette, such as x = -5 or y = 866 in the example above,
                // selects nothing but still dismisses.
                if (x in 0 until width && y in 0 until height) {
                    // Once the bitmap has been recycled and cleared, the listener receives 0,
                    // which is fully transparent black.
                    colorSelectListener?.onColorSelected(paletteBitmap?.getPixel(x, y) ?: 0)
                }
                dismiss()
                return true
            }
        }
        // Other actions are not consumed and go to the popup's default handling.
        return false
    }

    private fun recycleBitmap() {
        paletteBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        paletteBitmap = null
    }

    fun setCallback(callback: ColorSelectListener?) {
        colorSelectListener = callback
    }

    interface ColorSelectListener {
        fun onColorSelected(@ColorInt color: Int)
    }
}
