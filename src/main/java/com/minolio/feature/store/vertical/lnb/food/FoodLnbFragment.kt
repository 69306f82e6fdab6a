/*
 * Food variant of the vertical LNB dialog: newInstance stores the display mall in the arguments
 * and applies the food dialog theme, and the content fragment it supplies is tagged with the FOOD
 * gnb type.
 */
package com.minolio.feature.store.vertical.lnb.food

import android.os.Bundle
import com.melvetix.data.DisplayMall
import com.minolio.feature.store.vertical.lnb.BaseVerticalLnbFragment
import kr.co.minolio.R
import unnamed.VerticalGnbType
import unnamed.putDisplayMall
import unnamed.putVerticalGnbType

class FoodLnbFragment : BaseVerticalLnbFragment() {
    /**
     * This is a getter, so each read builds a new content fragment with fresh arguments.
     */
    override val contentFragment: BaseVerticalLnbFragment.ContentFragment get() {
        return BaseVerticalLnbFragment.ContentFragment().apply {
            arguments = Bundle().apply {
                putVerticalGnbType(this, VerticalGnbType.FOOD)
            }
        }
    }

    override val fragmentTAG: String get() {
        return "FoodLnbFragment"
    }

    override fun initUI() {
        vBinding.ivBg.run {
            // Resource 0 clears the image, so only the white background shows.
            setImageResource(0)
            setBackgroundResource(R.color.white)
        }
    }

    companion object {
        fun newInstance(displayMall: DisplayMall): FoodLnbFragment = FoodLnbFragment().apply {
            arguments = Bundle().apply {
                putDisplayMall(displayMall)
            }
            setStyle(STYLE_NORMAL, R.style.FoodLnbTheme_DialogScreen)
        }
    }
}
