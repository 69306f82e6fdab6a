/*
 * Gives an image button a translucent gray ripple drawn over whatever background it has, by
 * wrapping that background in a RippleDrawable. The XML background is wrapped during construction,
 * and every background set afterwards is wrapped by the setBackground override.
 * setBackgroundResource resolves the drawable and hands it to that override.
 */
package com.minolio.base.presentation.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import kr.co.minolio.R

open class RippleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): androidx.appcompat.widget.AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        ResourcesCompat.getColorStateList(
            context.resources,
            R.color.color_969696_alpha15,
            context.theme
        ).apply {
            // The type check stops a second wrap when the superclass constructor has already
            // passed the XML background through the setBackground override.
            if (this != null && background !is RippleDrawable) {
                super.setBackground(RippleDrawable(this, background, null))
            }
        }
    }

    override fun setBackground(background: Drawable?) {
        ResourcesCompat.getColorStateList(
            context.resources,
            R.color.color_969696_alpha15,
            context.theme
        ).apply {
            // A null background still gets a ripple with no content beneath it.
            if (this != null) {
                super.setBackground(RippleDrawable(this, background, null))
            } else {
                super.setBackground(background)
            }
        }
    }

    override fun setBackgroundResource(resId: Int) {
        // Passing 0 removes the background.
        background = if (resId != 0) AppCompatResources.getDrawable(context, resId) else null
    }
}
