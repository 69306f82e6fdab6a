/*
 * Builds the birthday event text banner by putting the user's name into a greeting, storing a
 * site-specific color as a hex string, and attaching a fixed event link.
 */
package unnamed

import androidx.core.content.ContextCompat

import com.api.banner.data.entity.BannerList
import unnamed.TTextBannerUiData as TextBannerUiData

fun getEventBirthdayBannerUiData(bridgeCallback: ScreenContext, userName: String): TextBannerUiData {
    val data = BannerList()
    data.maiTitleNm1 = String.format(ResourceUtil.getString(StringResourceIds.event_birthday_banner), userName)
    // The color is picked by site number, and any site not listed here gets an empty string.
    data.subtitlNm1 = when (bridgeCallback.displayMall.siteNo) {
        "6001" -> {
            // Masking with 0xFFFFFF drops the alpha byte so exactly six hex digits remain; for
            // example, 0xFF1A2B3C becomes "#1A2B3C".
            String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(bridgeCallback.screen.requireContext(),
                    R.color.primary))
        }
        "6004" -> {
            String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(bridgeCallback.screen.requireContext(),
                    R.color.department_primary))
        }
        "6005" -> {
            String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(bridgeCallback.screen.requireContext(),
                    R.color.secondary))
        }
        "6009" -> {
            String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(bridgeCallback.screen.requireContext(),
                    R.color.department_primary))
        }
        "7018" -> {
            String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(bridgeCallback.screen.requireContext(),
                    R.color.primary))
        }
        else -> ""
    }
    // Both subtitle fields carry the same color string, so they always match.
    data.subtitlNm2 = data.subtitlNm1

    data.lnkdUrl = BannerUrls.eventBirthdayBannerUrl

    return TextBannerUiData(textBanr = data)
}
