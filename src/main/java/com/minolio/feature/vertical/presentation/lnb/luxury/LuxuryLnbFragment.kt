/*
 * Luxury LNB dialog built the same way as the food one. The display mall goes into the arguments,
 * the luxury dialog theme is applied, and the content fragment is tagged with the LUXURY GNB type.
 */
package com.minolio.feature.vertical.presentation.lnb.luxury

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.melvetix.data.DisplayMall
import com.minolio.feature.vertical.presentation.lnb.BaseVerticalLnbFragment
import unnamed.R
import unnamed.VerticalGnbType
import unnamed.putDisplayMall
import unnamed.putVerticalGnbType

/**
 * 명품 버티컬 LNB
 */
class LuxuryLnbFragment : BaseVerticalLnbFragment() {

    companion object {
        fun newInstance(displayMall: DisplayMall): LuxuryLnbFragment {
            val fragment = LuxuryLnbFragment()

            Bundle().let {
                it.putDisplayMall(displayMall)
                fragment.arguments = it
            }

            // This theme gives the dialog its luxury look.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.LuxuryLnbTheme_DialogScreen)

            return fragment
        }
    }

    override val fragmentTAG = "LuxuryLnbFragment"

    /**
     * Each access returns a new instance rather than a cached one.
     */
    override val contentFragment: ContentFragment get() {
        val fragment = ContentFragment()
        val bundle = Bundle().apply { putVerticalGnbType(VerticalGnbType.LUXURY) }
        fragment.arguments = bundle
        return fragment
    }

    override fun initUI() {
    }

}
