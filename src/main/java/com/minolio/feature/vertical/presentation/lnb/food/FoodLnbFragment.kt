/*
 * Food LNB dialog: newInstance stores the display mall in the arguments and applies the food
 * dialog theme. The content getter tags the inner fragment with the FOOD GNB type, and initUI
 * swaps the background image for plain white.
 */
package com.minolio.feature.vertical.presentation.lnb.food

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.melvetix.data.DisplayMall
import com.minolio.feature.vertical.presentation.lnb.BaseVerticalLnbFragment
import unnamed.R
import unnamed.VerticalGnbType
import unnamed.putDisplayMall
import unnamed.putVerticalGnbType

/**
 * 푸드 버티컬 LNB
 */
class FoodLnbFragment : BaseVerticalLnbFragment() {

    companion object {
        fun newInstance(displayMall: DisplayMall): FoodLnbFragment {
            val fragment = FoodLnbFragment()

            Bundle().let {
                it.putDisplayMall(displayMall)
                fragment.arguments = it
            }

            // The style is set before the fragment is shown, so the dialog opens with the food
            // theme.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FoodLnbTheme_DialogScreen)

            return fragment
        }
    }

    override val fragmentTAG = "FoodLnbFragment"

    /**
     * A getter, so each access builds a new ContentFragment with fresh arguments.
     */
    override val contentFragment: ContentFragment get() {
        val fragment = ContentFragment()
        val bundle = Bundle().apply { putVerticalGnbType(VerticalGnbType.FOOD) }
        fragment.arguments = bundle
        return fragment
    }

    override fun initUI() {
        // 배경색
        vBinding.ivBg.setImageResource(0)
        // Set after the image reset, so the plain white color is what shows behind the content.
        vBinding.ivBg.setBackgroundResource(R.color.white)
    }

}
