/*
 * Maps the gnbType query parameter of a landing URL to a GNB type, and stores vertical types on
 * the display mall. It also supplies each vertical type's icon tint and theme-search flag.
 * setVerticalGnbTypeFromUrl ties these steps together: it parses the URL and copies modulePropId
 * onto the type's UI data before assigning the type.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData

/**
 * Matching is exact and case-sensitive. Null, empty or unknown values give null, "NONE" gives
 * GnbType.None, and each vertical type is built with false.
 */
fun parseGnbType(queryParamGnbType: String?): GnbType? {
    if (queryParamGnbType.isNullOrEmpty()) {
        return null
    }

    return when (queryParamGnbType) {
        "SSG_FASHION" -> {
            GnbType.Vertical.Fashion(false)
        }

        "SSG_BEAUTY" -> {
            GnbType.Vertical.Beauty(false)
        }

        "SSG_FOOD" -> {
            GnbType.Vertical.Food(false)
        }

        "SSG_LUXURY" -> {
            GnbType.Vertical.Luxury(false)
        }

        "NONE" -> {
            GnbType.None()
        }

        else -> null

    }
}

/**
 * Beauty and Fashion share white icons, Food uses the food primary colour, and Luxury uses black
 * with theme search hidden.
 */
fun getVerticalGnbUiData(type: GnbType.Vertical) : GnbUiData.Vertical{
    return when (type){
        is GnbType.Vertical.Beauty, is GnbType.Vertical.Fashion -> {
            GnbUiData.Vertical(
                iconTint = Color.WHITE,
                isShowThemeSearch = true
            )
        }
        is GnbType.Vertical.Food -> {
            GnbUiData.Vertical(
                iconTint = ResourceUtil.getColor(R.color.ssgfood_primary),
                isShowThemeSearch = true
            )
        }
        is GnbType.Vertical.Luxury -> {
            GnbUiData.Vertical(
                iconTint = Color.BLACK,
                isShowThemeSearch = false
            )
        }
    }
}

fun setVerticalGnbTypeFromUrl(displayMall: DisplayMall, landingUrl: String?): Boolean {
    // A null URL is parsed as an empty string, which has no query parameters, so the function
    // returns false.
    val linkUri = Uri.parse(landingUrl.orEmpty())
    val gnbType = parseGnbType(
        queryParamGnbType = linkUri.getQueryParameter("gnbType")
    )
    // A "NONE" type or null does not count as Vertical, so displayMall is left unchanged.
    if (gnbType is GnbType.Vertical) {
        // searchPropId becomes null when the URL has no modulePropId parameter.
        gnbType.gnbUiData.searchPropId = linkUri.getQueryParameter("modulePropId")
        displayMall.gnbType = gnbType
        return true
    }

    return false
}
