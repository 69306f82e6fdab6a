/*
 * Holds one dynamic banner. Only imgUrl takes part in equals and hashCode, because the other
 * fields are mutable properties declared in the body, and toString prints only imgUrl.
 */
package unnamed

import android.text.Spanned

data class DynamicBannerUiData(val imgUrl: String) {
    var linkUrl: String? = null
    var rplcTxt: String? = null
    var maiTitleNm: Spanned? = null
    var subtitlNm: String? = null
    var marketingBanrId: String? = null
    var marketingBanrCampnId: String? = null
    var curDate: String? = null
    var marketingBanrType: String? = null

    override fun toString(): String {
        return "PDDynamicBannerUiData(imgUrl=$imgUrl)"
    }
}
