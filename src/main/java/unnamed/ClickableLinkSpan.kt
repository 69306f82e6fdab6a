/*
 * A clickable text span that, when tapped, puts its link text, URL, URL type and data on the host
 * view as tags for one performClick call and then clears them. Underlining follows the flag chosen
 * at construction.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

class ClickableLinkSpan: ClickableSpan {
    var fullTxt: String? = null
        private set
    var clickTxt: String? = null
        private set
    private var clickUrl: String? = null
    private var clickUrlType: String? = null
    private var clickData: Any? = null
    private var underLine = false

    /**
     * Short form: keeps the full text, leaves URL type and data null, and always underlines.
     */
    constructor(fullTxt: String?, clickTxt: String?, clickUrl: String?) {
        bind(
            fullTxt = fullTxt,
            clickTxt = clickTxt,
            clickUrl = clickUrl,
            clickUrlType = null,
            clickData = null,
            underLine = true
        )
    }

    /**
     * Long form: fullTxt stays null, and the caller chooses underlining.
     */
    constructor(clickTxt: String?, clickUrl: String?, clickUrlType: String?, clickData: PrdLayerInfoRoot?, underLine: Boolean) {
        bind(
            fullTxt = null,
            clickTxt = clickTxt,
            clickUrl = clickUrl,
            clickUrlType = clickUrlType,
            clickData = clickData,
            underLine = underLine
        )
    }

    private fun bind(fullTxt: String?, clickTxt: String?, clickUrl: String?, clickUrlType: String?, clickData: Any?, underLine: Boolean) {
        this.fullTxt = fullTxt
        this.clickTxt = clickTxt
        this.clickUrl = clickUrl
        this.clickUrlType = clickUrlType
        this.clickData = clickData
        this.underLine = underLine
    }

    /**
     * The tags exist only while performClick runs, so the view's click listener must read them
     * synchronously. Clearing them afterwards stops stale link values from reaching a later plain
     * click on the same view.
     */
    override fun onClick(tv: View) {
        tv.setTag(ViewIds.pd_link_txt, clickTxt)
        tv.setTag(ViewIds.pd_link_url, clickUrl)
        tv.setTag(ViewIds.pd_link_url_type, clickUrlType)
        tv.setTag(ViewIds.pd_link_data, clickData)
        tv.performClick()
        tv.setTag(ViewIds.pd_link_txt, null)
        tv.setTag(ViewIds.pd_link_url, null)
        tv.setTag(ViewIds.pd_link_url_type, null)
        tv.setTag(ViewIds.pd_link_data, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underLine
    }
}
