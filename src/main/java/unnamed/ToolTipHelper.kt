package unnamed

import android.view.View
import android.view.ViewGroup

fun showToolTip(
    itemView: ViewGroup,
    anchorView: View,
    dispTxt: CharSequence,
    hGap: Int = 0,
) {
    // toString drops any span styling carried by dispTxt.
    showInfoLayer(itemView, anchorView, dispTxt.toString(), hGap)
}
