/*
 * Holds mutable display data for an item header and derives two visibility flags from which fields
 * are filled.
 */
package unnamed

import android.text.Spanned

data class InitUiData(
    var siteNo: String? = null,
    var siteNm: String? = null,
    var benefitBadge: BenefitBadgeUiData? = null,
    var banr: InitBannerUiData? = null,
    var isMembershipItem: Boolean = false,
    var b2bItemText: String? = null,
    var etcInfo: Pair<Spanned, String>? = null
) {
    /**
     * An empty b2bItemText counts as absent, just like null, so a blank text alone never shows the
     * container.
     */
    fun getVisibleContainer(): Boolean {
        return benefitBadge != null || banr != null || isMembershipItem || !b2bItemText.isNullOrEmpty()
    }

    /**
     * True only with a non-empty site name, no container content and some etcInfo; a filled badge
     * hides the divider even when siteNm is set.
     */
    fun getVisibleMallDivider(): Boolean {
        return !siteNm.isNullOrEmpty() && !getVisibleContainer() && etcInfo != null
    }
}
