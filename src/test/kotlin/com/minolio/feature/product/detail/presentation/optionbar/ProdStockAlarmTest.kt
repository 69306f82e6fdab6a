package com.minolio.feature.product.detail.presentation.optionbar

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.web.presentation.LayerWebContainerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import org.junit.After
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
import stubs.server.StubServer
import unnamed.LoginChecker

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
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=$ITEM", HashMap()))
        var shown: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            shown = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            shown?.view?.let { "Greek Yogurt Plain 450g" in AppStart.texts(it) } == true
        }
        detail = checkNotNull(shown) { "the item page is not shown" }
    }

    @After
    fun signOut() = StubServer.setSignedIn(false)

    @Test
    fun aGuestSignsInAndGetsTheAlarmPage() {
        assertTrue("the buy button is enabled", !view("btnBuy").isEnabled)
        logInAfter {
            alarm().performClick()
            AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { shown<SsgIdFragment>() != null }
            assertTrue("a page opened before signing in", alarmPage() == null)
        }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { alarmPage() != null }
        assertTrue("loaded: ${alarmPage()}", alarmPage() == "$BASE/item/inStockAlarm.ssg?itemId=$ITEM")
    }

    @Test
    fun aMembersTapOpensTheAlarmPage() {
        logInAfter { scrollTo("bcShppInfo").performClick() }
        alarm().performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { alarmPage() != null }
        assertTrue("the login screen is shown", shown<LoginWrapperFragment>() == null)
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
        shown<LayerWebContainerFragment>()?.view?.let { webView(it) }?.let { shadowOf(it).lastLoadedUrl }

    /** Online and with the stand-in server answering as for a member, [tap] opens the login form, which is then filled in. */
    private fun logInAfter(tap: () -> Unit) {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        tap()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { shown<SsgIdFragment>() != null }
        val form = shown<SsgIdFragment>()?.requireView() ?: error("the login form is not shown")
        AppStart.submitLoginForm(form)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) { LoginChecker.isLogin() && shown<LoginWrapperFragment>() == null }
        assertTrue("the sign-in failed", LoginChecker.isLogin())
    }

    /** Scrolls the item page's list, row by row, until the view shows. */
    private fun scrollTo(idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val list = lists(detail.requireView()).first { (it.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until list.adapter!!.itemCount) {
            detail.requireView().findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            list.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(100))
        }
        return detail.requireView().findViewById<View>(id)?.takeIf { it.isShown } ?: error("$idName is not shown")
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private inline fun <reified T : Fragment> shown(): T? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val ITEM = "1000000000004"
    }
}
