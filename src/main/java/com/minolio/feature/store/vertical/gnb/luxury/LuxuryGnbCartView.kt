/*
 * A cart view for the luxury GNB that, once built, swaps the cart button icon for a white-tinted
 * shopping-bag drawable and clears the button's margins.
 */
package com.minolio.feature.store.vertical.gnb.luxury

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tool.gnb.GNBCartView

import unnamed.DrawableRes2

class LuxuryGnbCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GNBCartView(context, attrs, defStyleAttr) {
    init {
        vBinding.btnCart.apply {
            setCompoundDrawables(0, DrawableRes2.svg_shoppingbag)
            setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE))
            // Margins are reset only when the button has ConstraintLayout params, and assigning
            // the params back makes the view apply the change.
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.setMargins(0, 0, 0, 0)
            layoutParams = params
        }
    }
}
