package unnamed

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.minolio.feature.verticalstore.presentation.gnb.beauty.BeautyGnbView
import com.minolio.feature.verticalstore.presentation.gnb.fashion.FashionGnbView
import com.minolio.feature.verticalstore.presentation.gnb.food.FoodGnbView
import com.minolio.feature.verticalstore.presentation.gnb.luxury.LuxuryGnbView
import com.tool.gnb.GNBTabView
import com.tool.gnb.GNBView

/**
 * Matching is exact and case-sensitive. Null, empty or unknown values give null. Vertical types
 * are always built with false.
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
            // NONE yields a non-vertical type, so setVerticalGnbTypeFromUrl still returns false
            // for it.
            GnbType.None()
        }

        else -> null

    }
}

/**
 * Beauty and Fashion share white icons. Only Luxury hides theme search.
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

fun getVerticalGnbView(context: Context, gnbType: GnbType.Vertical): BaseVerticalGnbView {

    return when (gnbType) {
        is GnbType.Vertical.Beauty -> {
            BeautyGnbView(context)
        }

        is GnbType.Vertical.Fashion -> {
            FashionGnbView(context)
        }

        is GnbType.Vertical.Food -> {
            FoodGnbView(context)
        }

        is GnbType.Vertical.Luxury -> {
            LuxuryGnbView(context)
        }
    }.apply {
        // Each call builds a new view, so each gets a fresh id that does not clash with resource
        // ids.
        id = View.generateViewId()
    }
}

/**
 * A null view or any other view type is ignored.
 */
fun resetGnbCartView(gnbView: View?) {
    when (gnbView) {
        is GNBView -> {
            gnbView.resetCartView()
        }

        is GNBTabView -> {
            gnbView.resetCartView()
        }

        is BaseVerticalGnbView -> {
            gnbView.resetCartView()
        }
    }
}

fun setVerticalGnbPageOptn(gnbView: View, pageOptn: TemplatePageOptionDiData?) {
    (gnbView as? BaseVerticalGnbView)?.setModuleSearchInfo(pageOptn)
}

fun setVerticalGnbStickyMode(gnbView: View) {
    (gnbView as? BaseVerticalGnbView)?.setStickyMode()
}

/**
 * Returns true and updates displayMall only when gnbType names a vertical store. A null URL is
 * parsed as an empty string.
 */
fun setVerticalGnbTypeFromUrl(displayMall: DisplayMall, landingUrl: String?): Boolean {
    val linkUri = Uri.parse(landingUrl.orEmpty())
    val gnbType = parseGnbType(
        queryParamGnbType = linkUri.getQueryParameter("gnbType")
    )
    if (gnbType is GnbType.Vertical) {
        // This is set before the type is assigned to displayMall. It stays null when modulePropId
        // is absent.
        gnbType.gnbUiData.searchPropId = linkUri.getQueryParameter("modulePropId")
        displayMall.gnbType = gnbType
        return true
    }

    return false
}
