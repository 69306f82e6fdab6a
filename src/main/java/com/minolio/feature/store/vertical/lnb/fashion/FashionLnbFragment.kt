/*
 * Vertical LNB dialog for fashion. Its content gets VerticalGnbType.FASHION, it keeps the layout's
 * own background, and newInstance opens it with the fashion dialog theme.
 */
package com.minolio.feature.store.vertical.lnb.fashion

import android.os.Bundle
import com.melvetix.data.DisplayMall
import com.minolio.feature.store.vertical.lnb.BaseVerticalLnbFragment
import kr.co.minolio.R
import unnamed.VerticalGnbType
import unnamed.putDisplayMall
import unnamed.putVerticalGnbType

class FashionLnbFragment : BaseVerticalLnbFragment() {

    override val contentFragment: BaseVerticalLnbFragment.ContentFragment get() {
        // A getter, so each read builds a new ContentFragment whose arguments carry only the GNB
        // type, not the display mall.
        return BaseVerticalLnbFragment.ContentFragment().apply {
            arguments = Bundle().apply {
                putVerticalGnbType(this, VerticalGnbType.FASHION)
            }
        }
    }

    override val fragmentTAG: String = "FashionLnbFragment"

    /**
     * Leaves the background image and colour as the layout defines them, as the luxury variant
     * does.
     */
    override fun initUI() {

    }

    companion object {
        /**
         * The display mall goes into this fragment's arguments only.
         */
        fun newInstance(displayMall: DisplayMall): FashionLnbFragment = FashionLnbFragment().apply {
            arguments = Bundle().apply {
                putDisplayMall(displayMall)
            }
            // The style is set here, before the dialog is created, because DialogFragment reads it
            // when it builds the dialog.
            setStyle(STYLE_NORMAL, R.style.FashionLnbTheme_DialogScreen)
        }
    }

}
