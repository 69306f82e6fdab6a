package com.minolio.feature.product.detail.presentation.optionbar

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.web.presentation.LayerWebContainerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The restock alarm button of a sold-out item's option bar (the yogurt, itemBuyInfo type "5" with alarmBtnYn):
 * a guest's tap asks to sign in and, once signed in, opens the item's alarm page (itemBuyInfo.alarmUrl) in a
 * layer; a member's tap opens it at once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProdStockAlarmTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    private lateinit var detail: ProdDetailFragment

    @Before
    fun openSoldOutItem() {
        activity = AppStart.startFromLauncher()
        detail = ItemPage.openItem(activity, ITEM) { "Greek Yogurt Plain 450g" in AppStart.texts(it) }
    }

    @Test
    fun aGuestSignsInAndGetsTheAlarmPage() {
        assertTrue("the buy button is enabled", !view("btnBuy").isEnabled)
        ItemPage.logInAfter(activity) {
            alarm().performClick()
            AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.shown<SsgIdFragment>(activity) != null }
            assertTrue("a page opened before signing in", alarmPage() == null)
        }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { alarmPage() != null }
        assertTrue("loaded: ${alarmPage()}", alarmPage() == "$BASE/item/inStockAlarm.ssg?itemId=$ITEM")
    }

    @Test
    fun aMembersTapOpensTheAlarmPage() {
        ItemPage.logInAfter(activity) { ItemPage.scrollTo(detail, "bcShppInfo").performClick() }
        alarm().performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { alarmPage() != null }
        assertTrue("the login screen is shown", AppStart.shown<LoginWrapperFragment>(activity) == null)
        assertTrue("loaded: ${alarmPage()}", alarmPage() == "$BASE/item/inStockAlarm.ssg?itemId=$ITEM")
    }

    private fun alarm(): View = view("btnAlarm").also { assertTrue("the alarm button is not shown", it.isShown) }

    /** A view of the option bar's button row (the app bar's bell has an id of the same name). */
    private fun view(idName: String): View {
        val row = checkNotNull(buttonRow(detail.requireView().rootView)) { "the option bar is not shown" }
        return row.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName))
    }

    private fun buttonRow(view: View): PDOptBarBtnDepth1Layout? = when (view) {
        is PDOptBarBtnDepth1Layout -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonRow(view.getChildAt(it)) }
        else -> null
    }

    /** The url the alarm layer's web view loaded, once the layer shows. */
    private fun alarmPage(): String? =
        AppStart.shown<LayerWebContainerFragment>(activity)?.view?.let { AppStart.webView(it) }?.let { shadowOf(it).lastLoadedUrl }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val ITEM = "1000000000004"
    }
}
