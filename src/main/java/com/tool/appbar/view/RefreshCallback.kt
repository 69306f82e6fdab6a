/*
 * Refreshes the fragment that opened a web view layer when the layer requests a native refresh. A
 * container fragment hands the refresh on to its containee. Only AbstractGlobalFragment instances
 * are refreshed, and a null fragment does nothing.
 */
package com.tool.appbar.view

import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import unnamed.TripWebViewListener

class RefreshCallback(private val fragment: BaseFragment?) : TripWebViewListener() {
    override fun onRefreshNative() {
        if (fragment == null || fragment is GnbAppBarContainerFragment) {
            (fragment as? GnbAppBarContainerFragment)?.containeeHelper?.containeeFragment?.let {
                if (it is AbstractGlobalFragment)
                    (it as? AbstractGlobalFragment)?.refreshData()
            }
        } else if (fragment is AbstractGlobalFragment) {
            (fragment as? AbstractGlobalFragment)?.refreshData()
        }
    }
}
