/*
 * Luxury vertical-store LNB dialog fragment that differs from the food one only in tag, theme and
 * styling. newInstance puts the display mall into the arguments and sets the luxury dialog theme,
 * while initUI adds no styling of its own.
 */
package com.minolio.feature.verticalstore.presentation.lnb.luxury

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.presentation.lnb.BaseVerticalLnbFragment
import kr.co.minolio.R
import unnamed.BundleDisplayMall.putDisplayMall

/**
 * 명품관 LNB Fragment
 */
class LuxuryLnbFragment : BaseVerticalLnbFragment() {

    override val fragmentTAG: String = "LuxuryLnbFragment"

    companion object {
        fun newInstance(displayMall: DisplayMall): LuxuryLnbFragment {
            return LuxuryLnbFragment().apply {
                arguments = Bundle().apply {
                    putDisplayMall(this, displayMall)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.LuxuryLnbTheme_DialogScreen)
            }
        }
    }

    override fun initUI() {}
}
