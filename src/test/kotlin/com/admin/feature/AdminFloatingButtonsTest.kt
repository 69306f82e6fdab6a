package com.admin.feature

import android.view.View
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.admin.feature.component.button.ButtonComponentTestFragment
import com.admin.feature.emptystack.EmptyStackFragment
import com.admin.feature.uichecker.ImageCheckerFragment
import com.admin.feature.uichecker.RadiusCheckerFragment
import com.admin.feature.uichecker.SpacingCheckerFragment
import com.admin.feature.uichecker.TextCheckerFragment
import com.google.gson.JsonParser
import com.taltarex.AdminMenu
import com.tool.gnb.GNBCartView
import com.tool.component.debug.ComponentColorSetDebugFragment
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.BannerUiData
import unnamed.DataQueue
import unnamed.ReactingLogQueue
import unnamed.WebViewJsBridge

/**
 * The admin menu's switches that put a floating button on the screen, each button opening its
 * viewer: the reacting logs (the home banners' impressions), the outside SDKs' logs (the home's
 * view event), the ad-pay logs (an advertised home banner's click), the link manager test (the
 * app's link list), the common cookies, the web storage
 * and the web history (a value a page keeps, and the page with its bridge call), the empty stack
 * screen and the UI checker's panel: its four captures (spacing, text, image and radius checkers,
 * each hiding the panel while it shows),
 * and its DS_comp switch, after which a long press on a button component shows its colour sets;
 * last, the tracking logs (the search home's page log).
 * One test: the floating buttons stay with the first activity of the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AdminFloatingButtonsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startWithForcedDebug() {
        AdminMenu.keepForcedDebug()
        activity = AppStart.startAtMallMain()
    }

    @After
    fun reset() {
        AdminMenu.reset()
    }

    @Test
    fun eachButtonOpensItsViewer() {
        switchOn("로깅", "리액팅2.0 데이터 표시")
        switchOn("로깅", "외부 SDK 데이터 표시")
        switchOn("로깅", "트래킹 로그 데이터 표시")
        switchOn("로깅", "광고 로그(AdPay) 데이터 표시")
        switchOn("웹뷰", "LinkManager 테스트")
        switchOn("기타", "HTTP 쿠키 정보 표시")
        switchOn("웹뷰", "앱저장소 데이터 표시")
        switchOn("웹뷰", "Web 히스토리")
        switchOn("화면 정보", "빈화면 스택 쌓기")
        switchOn("화면 정보", "UI Checker")
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.idle(Duration.ofMillis(500))

        val reacting = open("Reacting 2.0")
        assertTrue(reacting.toString(), "home_banner" in reacting)
        val sdkLog = open("외부 SDK Log")
        assertTrue(sdkLog.toString(), "airbridge.ecommerce.home.viewed" in sdkLog)

        // The advertised home banner (a click opens its page): the click's ad log.
        var ad: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            ad = AppStart.shownViews(activity.window.decorView).firstOrNull { (it.tag as? BannerUiData)?.origin?.isAdvertise == true }
            ad != null
        }
        AppStart.click(ad)
        AppStart.idle(Duration.ofMillis(500))
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { ReactingLogQueue.getInstance().getData(0).isNotEmpty() }
        val adPay = open("Ad Pay")
        assertTrue(adPay.toString(), "Area Id : home_banner" in adPay)
        val links = JsonParser.parseString(activity.assets.open("web/webUrlList.json").reader().readText())
            .asJsonObject["webUrlList"].asJsonArray.map { it.asJsonObject["title"].asString }
        val rows = open("LinkManager Test").filter { it != "Impression X" }
        assertEquals(links.take(rows.size), rows)
        // A value with a bare percent sign, and one whose separator is escaped.
        CookieManager.getInstance().setCookie(".shop.example", "rate=100%")
        CookieManager.getInstance().setCookie(".shop.example", "q=a%3Bb")
        val cookies = open("Http Cookie").joinToString()
        assertTrue(cookies, "\"MOBIL_APP_NO\"" in cookies && "\"PCID\"" in cookies && "\"100%\"" in cookies && "\"a;b\"" in cookies)

        // The cart page: the web view tells of the visit, and the page keeps a value through the bridge.
        AppStart.shownViews(activity.window.decorView).filterIsInstance<GNBCartView>().first().vBinding.btnCart.performClick()
        val page = AppStart.waitFor<GlobalWebViewFragment>(activity)?.webView ?: error("the cart page is not shown")
        shadowOf(page).webViewClient.doUpdateVisitedHistory(page, page.url, false)
        (shadowOf(page).getJavascriptInterface("CommonAppMessage") as WebViewJsBridge).localAppStorage("""{"action":"set","key":"lastTab","value":"coupon"}""")
        AppStart.idle(Duration.ofMillis(300))
        val storage = open("앱 저장소")
        assertTrue(storage.toString(), storage.containsAll(listOf("lastTab", "coupon")))
        val pages = open("Web History")
        assertTrue(pages.toString(), pages.any { it.startsWith("1. ${page.url}") && "call: localAppStorage" in it })
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.idle(Duration.ofMillis(500))

        AppStart.click(AppStart.textView(activity.window.decorView, "Empty Stack"))
        assertNotNull("the empty stack screen is not shown", AppStart.waitFor<EmptyStackFragment>(activity) { it.isResumed })
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.idle(Duration.ofMillis(500))

        val panel = AppStart.descendants(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .first { root -> AppStart.deeper(root.semanticsOwner.unmergedRootSemanticsNode).any { "UI Checker" in AppStart.textOf(it) } }
        val captures = AppStart.deeper(panel.semanticsOwner.unmergedRootSemanticsNode).filter { "캡처" in AppStart.textOf(it) }
        val checkers = listOf(SpacingCheckerFragment::class.java, TextCheckerFragment::class.java, ImageCheckerFragment::class.java, RadiusCheckerFragment::class.java)
        assertEquals(checkers.size, captures.size)
        for ((capture, checker) in captures.zip(checkers)) {
            generateSequence(capture) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            var shown = false
            AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
                shown = AppStart.fragments(activity.supportFragmentManager).any { checker.isInstance(it) && it.isResumed }
                shown
            }
            assertTrue("${checker.simpleName} is not shown", shown)
            assertFalse("${checker.simpleName}: the panel is not hidden", panel.view.isShown)
            @Suppress("DEPRECATION") activity.onBackPressed()
            AppStart.idle(Duration.ofMillis(500))
            assertTrue("${checker.simpleName}: the panel is not back", panel.view.isShown)
        }

        // The panel's DS_comp switch: a button component made afterwards shows its colour sets on a long press.
        val nodes = AppStart.deeper(panel.semanticsOwner.unmergedRootSemanticsNode)
        val dsComp = nodes.indexOfFirst { "DS_comp" in AppStart.textOf(it) }
        nodes.drop(dsComp).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle(Duration.ofMillis(500))
        val sheet = AdminMenu.openItem(activity, "화면 정보", "UI 테스트")
        AppStart.click(AppStart.textView(sheet, "Button Component"))
        val buttons = AppStart.waitFor<ButtonComponentTestFragment>(activity) { it.isResumed }?.requireView() ?: error("the button component screen is not shown")
        buttons.findViewById<View>(R.id.bcFullcase).performLongClick()
        AppStart.idle(Duration.ofMillis(500))
        assertNotNull("the colour sets are not shown", AppStart.waitFor<ComponentColorSetDebugFragment>(activity) { it.isResumed })
        val sets = AppStart.dialogTexts()
        assertTrue(sets.toString(), sets.firstOrNull() == "SolidButton (xl)" && sets.any { it.startsWith("disabledSet: ") })

        // A screen that tracks: the search home sends its page log, which the tracking history lists.
        AppStart.showingDialogs().forEach { it.dismiss() }
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { DataQueue.instance.data.any { it.depth1 == "SearchKeyInFragment" } }
        val tracking = open("Tracking")
        assertTrue(tracking.toString(), "Depth1 : SearchKeyInFragment" in tracking)
    }

    /** Turns on the admin menu's [item] switch of [category]. */
    private fun switchOn(category: String, item: String) {
        val menu = AdminMenu.openItem(activity, category, item)
        AdminMenu.row(menu, item).findViewById<View>(R.id.swToggle).performClick()
        AppStart.idle(Duration.ofMillis(500))
    }

    /** Taps the floating button [name]; answers the texts of the viewer it shows, and closes it. */
    private fun open(name: String): List<String> {
        AppStart.click(AppStart.textView(activity.window.decorView, name) ?: error("no $name button"))
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            texts = AppStart.dialogTexts()
            texts.isNotEmpty()
        }
        AppStart.showingDialogs().forEach { it.dismiss() }
        AppStart.idle(Duration.ofMillis(500))
        return texts
    }
}
