/*
 * Turns a vertical GNB type into its matching view, and passes cart, page-option and sticky calls
 * on to whichever GNB view a screen holds. Each helper checks the runtime class of the view it
 * gets and does nothing for a view of another class, so callers need not check first.
 */
package unnamed

import android.content.Context
import android.view.View
import com.melvetix.constants.GnbType
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import com.minolio.feature.verticalstore.presentation.gnb.beauty.BeautyGnbView
import com.minolio.feature.verticalstore.presentation.gnb.fashion.FashionGnbView
import com.minolio.feature.store.vertical.gnb.food.FoodGnbView
import com.minolio.feature.store.vertical.gnb.luxury.LuxuryGnbView
import com.tool.gnb.GNBTabView
import com.tool.gnb.GNBView

/*
 * The view half of VerticalGnbKt: these functions build and drive the vertical GNB views, so they
 * live apart from the URL/type helpers that DisplayMall needs.
 */

fun getVerticalGnbView(context: Context, gnbType: GnbType.Vertical): BaseVerticalGnbView {

    // A when used as a value with no else branch must cover every subtype, so a new vertical type
    // will not compile until it gets a view here.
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
        // generateViewId hands out an id that no other generated id uses, so two GNB views built
        // here never share one.
        id = View.generateViewId()
    }
}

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
