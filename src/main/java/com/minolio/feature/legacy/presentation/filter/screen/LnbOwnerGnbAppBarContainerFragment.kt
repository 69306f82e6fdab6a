/*
 * Hosts a contained fragment in the app bar container and gives that fragment the first chance to
 * consume a back press, falling back to the parent's handling.
 */
package com.minolio.feature.legacy.presentation.filter.screen

import android.os.Bundle

import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption

import unnamed.LnbBackPressHandler

/**
 * LnbBackPressHandler 를 구현한 컨테이니를 올려주는 GnbContainerFragment
 * */
class LnbOwnerGnbAppBarContainerFragment : GnbAppBarContainerFragment() {

    override fun onBackPressed(): Boolean {
        // The press stops here only when the containee exists, implements LnbBackPressHandler and
        // its onLnbBackPressed returns true.
        containeeHelper.containeeFragment?.let {
            if (it is LnbBackPressHandler && (it as LnbBackPressHandler).onLnbBackPressed()) return true
        }
        return super.onBackPressed()
    }

    companion object {
        fun newInstance(clazz: Class<out LnbBackPressHandler>, bundle: Bundle, _gnbOption: GnbOption = GnbOption.Builder().build(), extraData: Any? = null): LnbOwnerGnbAppBarContainerFragment {
            val f = LnbOwnerGnbAppBarContainerFragment()
            f.arguments = bundle
            f.containeeClassNm = clazz.name
            // The bundle is already set as arguments, so putting the option afterwards still
            // reaches them, and the caller's bundle is changed too.
            bundle.putParcelable(KEY_GNB_OPTION, _gnbOption)
            f.setExtraData(extraData)
            return f
        }
    }
}
