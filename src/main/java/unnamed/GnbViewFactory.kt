/*
 * Builds the navigation bar view for a DisplayMall by choosing the view class from its gnbType and
 * then filling it from the same mall data.
 */
package unnamed

import android.content.Context
import android.view.View

import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.tool.gnb.GNBTabView
import com.tool.gnb.GNBView

fun getGnbView(context: Context, displayMall: DisplayMall): View {
    val gnbView = when(val gnbType = displayMall.gnbType) {
        is GnbType.Vertical -> getVerticalGnbView(context, gnbType)
        is GnbType.Tab -> {
            GNBTabView(context).apply { id = View.generateViewId() }
        }
        else -> GNBView(context).apply { id = View.generateViewId() }
    }

    // A vertical result gets updateView here only if it is itself a GNBView or GNBTabView.
    return gnbView.apply {
        if(this is GNBView)
            updateView(displayMall)
        else if(this is GNBTabView)
            updateView(displayMall)
    }
}
