package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Gaussian blur of bitmaps through RenderScript's intrinsic blur script. */
object BlurUtils {

    /**
     * Blurs [input] into [output]; both must have the same size and config, as a
     * Bitmap.createBitmap copy of [input] has. [radius] is clamped to 1..25, the range the
     * intrinsic accepts. [input] is only read, so it may be recycled afterwards.
     */
    @JvmStatic
    fun blurBitmap(output: Bitmap, input: Bitmap, context: Context, radius: Int) {
        val rs = RenderScript.create(context)
        try {
            val inAlloc = Allocation.createFromBitmap(rs, input)
            val outAlloc = Allocation.createFromBitmap(rs, output)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius.coerceIn(1, 25).toFloat())
            script.setInput(inAlloc)
            script.forEach(outAlloc)
            outAlloc.copyTo(output)
            script.destroy()
            inAlloc.destroy()
            outAlloc.destroy()
        } finally {
            rs.destroy()
        }
    }
}
