/*
 * Drawable margin span that can be switched to indent only the first line of a paragraph.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.style.DrawableMarginSpan

class FirstLineMarginDrawableSpan : DrawableMarginSpan{
    private var applyLeadingMarginOnlyFirst = false

    constructor(drawable: Drawable) : super(drawable)
    constructor(drawable: Drawable, pad: Int) : super(drawable, pad)

    fun isApplyLeadingMarginOnlyFirst(): Boolean = applyLeadingMarginOnlyFirst

    fun setApplyLeadingMarginOnlyFirst(isOnlyFirst: Boolean){
        applyLeadingMarginOnlyFirst = isOnlyFirst
    }

    override fun getLeadingMargin(first: Boolean): Int {
        if(applyLeadingMarginOnlyFirst){
            return if(first){
                super.getLeadingMargin(true)
            }else{
                0
            }
        }else{
            return super.getLeadingMargin(first)
        }
    }
}
