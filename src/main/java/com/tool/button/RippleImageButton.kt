/*
 * Adds the same color_969696_alpha15 ripple to an image button. It wraps the background present
 * when the init block runs and every background passed to setBackground later. Resource ids are
 * loaded through AppCompatResources and then also go through setBackground.
 */
package com.tool.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import kr.co.minolio.R

open class RippleImageButton @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /*
    배경에 리플효과 기본적용
     */
    init {
        // A background that is already a RippleDrawable is left alone, so it is not nested inside
        // a second ripple.
        ResourcesCompat.getColorStateList(
            context.resources,
            R.color.color_969696_alpha15,
            context.theme
        )?.let { colorStateList ->
            if (background !is RippleDrawable) super.setBackground(RippleDrawable(colorStateList, background, null))
        }
    }

    override fun setBackgroundResource(resId: Int) {
        // A resource id of 0 clears the content to null, but the ripple layer is still applied by
        // setBackground.
        background = if (resId != 0) AppCompatResources.getDrawable(context, resId) else null
    }

    override fun setBackground(background: Drawable?) {
        val ripple =
            ResourcesCompat.getColorStateList(
                context.resources,
                R.color.color_969696_alpha15,
                context.theme
            )
        // The color is resolved again on every call. If it is missing, the given drawable is used
        // as it is.
        if (ripple != null){
            val d = RippleDrawable(ripple, background, null)
            super.setBackground(d)
        }else{
            super.setBackground(background)
        }
    }
}
