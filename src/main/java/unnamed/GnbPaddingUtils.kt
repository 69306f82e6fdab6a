/*
 * Sets the GNB view's padding: it goes to zero only when padding is off inside a MallMainFragment.
 * Otherwise a GNBView gets initPadding and any other view is left unchanged.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.minolio.feature.mallmain.MallMainFragment
import com.tool.gnb.GNBView

fun defaultGnbPaddingSetting(fragment: Fragment, isPadding: Boolean, gnbView: View) {
    if (isPadding) {
        if (gnbView is GNBView) {
            gnbView.initPadding()
        }
    } else {
        if (fragment is MallMainFragment) {
            gnbView.setPadding(0, 0, 0, 0)
        } else {
            if (gnbView is GNBView) {
                gnbView.initPadding()
            }
        }
    }
}
