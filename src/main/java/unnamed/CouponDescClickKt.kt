package unnamed

import android.view.View
import com.melvetix.data.DisplayMall
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * The coupon's description row opens the URL that binding keeps in its tag in the product web
 * layer of [displayMall]. The tap is logged as a text reaction with the row's text. A row without
 * a URL tag does nothing.
 */
fun View.setCouponDescClickListener(displayMall: DisplayMall, logData: ReactingLogData?) {
    setOnClickListener { view ->
        val url = view.tag as? String ?: return@setOnClickListener
        val descText = DescBinding.bind(view).tvDesc.text?.toString().orEmpty()
        sendReacting("t00060", logData, UnitTextInfo("tarea_addt_val", descText))
        ProductWebLayerHelper.addFragment(url, displayMall)
    }
}
