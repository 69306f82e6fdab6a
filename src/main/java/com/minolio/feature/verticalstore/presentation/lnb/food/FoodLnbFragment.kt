/*
 * Food vertical-store LNB dialog fragment. newInstance puts the display mall into the arguments
 * and applies the food dialog theme, and initUI replaces the background image with a plain white
 * colour.
 */
package com.minolio.feature.verticalstore.presentation.lnb.food

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.presentation.lnb.BaseVerticalLnbFragment
import kr.co.minolio.R
import unnamed.BundleDisplayMall.putDisplayMall

/**
 * 식품 전문관 LNB Fragment
 */
class FoodLnbFragment : BaseVerticalLnbFragment() {

    override val fragmentTAG: String = "FoodLnbFragment"

    companion object {
        fun newInstance(displayMall: DisplayMall): FoodLnbFragment {
            return FoodLnbFragment().apply {
                arguments = Bundle().apply {
                    putDisplayMall(this, displayMall)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.FoodLnbTheme_DialogScreen)
            }
        }
    }

    override fun initUI() {
        // Food 전용 스타일 적용 (배경색 설정)
        with(vBinding) {
            ivBg.run {
                // Resource id 0 clears any image set earlier, so only the white background set
                // below stays visible.
                setImageResource(0)
                setBackgroundResource(R.color.white)
            }
        }
    }
}
