/*
 * Reads link data stored as view tags under fixed resource ids, and returns null when a tag is
 * missing or holds another type. The top-level View properties only delegate to these readers.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

@StabilityInferred(parameters = 1)
object ViewTagUtils {
    @JvmStatic
    fun getLayerInfo(v: View): PrdLayerInfoRoot? {
        // The as? cast gives null for a tag of the wrong type instead of throwing.
        return v.getTag(R.id.pd_link_data) as? PrdLayerInfoRoot
    }

    @JvmStatic
    fun getLinkTxt(v: View): String? {
        return v.getTag(R.id.pd_link_txt) as? String
    }

    @JvmStatic
    fun getUrl(v: View): String? {
        return v.getTag(R.id.pd_link_url) as? String
    }

    @JvmStatic
    fun getUrlType(v: View): String? {
        return v.getTag(R.id.pd_link_url_type) as? String
    }
}

/** The link tags a ClickableLinkSpan leaves on the view for its click listener. */
val View.urlType: String? get() = ViewTagUtils.getUrlType(this)
val View.url: String? get() = ViewTagUtils.getUrl(this)
val View.linkTxt: String? get() = ViewTagUtils.getLinkTxt(this)
val View.layerInfo: PrdLayerInfoRoot? get() = ViewTagUtils.getLayerInfo(this)
