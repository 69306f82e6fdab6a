/*
 * Opens a vertical store's main through a deep link and, for the beauty and luxury stores, checks
 * that the GNB's mall arrow opens that store's LNB with its category names. Both tests share
 * assertLnbOpens, whose reified type parameter picks the LNB fragment to wait for and names it in
 * failures. The GNB is found by walking the view holders of the shown RecyclerViews to a
 * BannerRollingHolder2 that shows a BaseVerticalGnbView. The flow runs in order: deep link, wait
 * for the GNB, click the arrow, wait for the LNB, then wait for and check its texts.
 */
package com.minolio.feature.store.vertical.lnb

import android.view.View
import com.minolio.feature.store.vertical.lnb.beauty.BeautyLnbFragment
import com.minolio.feature.store.vertical.lnb.luxury.LuxuryLnbFragment
import com.minolio.feature.verticalstore.presentation.gnb.BaseVerticalGnbView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.BannerRollingHolder2

/**
 * A vertical store's main (the site's stack menu with the beauty or luxury GNB's menu code, opened by its link): its
 * rolling banner carries the store's GNB, whose mall arrow opens the store's LNB with the category banners of the LNB's
 * answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class VerticalLnbTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * store is inserted into the link's path, so "ssg_beauty" opens .../page/ssg_beauty/main.ssg.
     */
    @Test
    fun beautyGnbsMallArrowOpensTheLnb() = assertLnbOpens<BeautyLnbFragment>("ssg_beauty")

    @Test
    fun luxuryGnbsMallArrowOpensTheLnb() = assertLnbOpens<LuxuryLnbFragment>("ssg_luxury")

    /**
     * Being inline and reified lets T be used in waitFor and T::class.simpleName at run time.
     */
    private inline fun <reified T : BaseVerticalLnbFragment> assertLnbOpens(store: String) {
        // Every store gets the same menu code, 6005, and ldt=MENU.
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/page/$store/main.ssg?mccode=6005&ldt=MENU")
        // Written inside the wait's lambda, so the last GNB found stays available after it.
        var gnb: BaseVerticalGnbView? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Takes the holders of the children currently attached to each shown RecyclerView,
            // keeps the BannerRollingHolder2 ones, and takes the first shown GNB inside one.
            gnb = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }.filterIsInstance<BannerRollingHolder2>()
                .firstNotNullOfOrNull { AppStart.shownViews(it.itemView).filterIsInstance<BaseVerticalGnbView>().firstOrNull() }
            gnb != null
        }
        // checkNotNull turns a GNB still missing after the wait into an IllegalStateException with
        // this message.
        AppStart.click(checkNotNull(gnb) { "no vertical GNB shown" }.findViewById<View>(R.id.btnMallArrow))

        val lnb = checkNotNull(AppStart.waitFor<T>(activity)) { "no ${T::class.simpleName}" }
        // "Coffee & Tea" comes with the LNB's answer, so this waits for the categories to arrive
        // before all three are checked.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "Coffee & Tea" in AppStart.plainTexts(lnb.requireView()) }
        val texts = AppStart.plainTexts(lnb.requireView())
        assertTrue("LNB texts: $texts", texts.containsAll(listOf("Fresh Food", "Coffee & Tea", "Fashion")))
    }
}
