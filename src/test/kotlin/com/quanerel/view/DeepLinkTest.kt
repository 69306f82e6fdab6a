/*
 * Each test starts the app cold from an outside link through AppStart.startFromDeepLink. It then
 * polls with AppStart.runUntilSettled until the fragment it expects is there, keeping what the
 * poll found in a local variable so the asserts after the wait read that same fragment. A product
 * link is judged by the text bound into the native detail, and a page link by the exact URL the
 * web view fragment holds. The tutorial case is judged by that web view still being visible after
 * AppStart.closeTutorial.
 */
package com.quanerel.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * An outside link (ssg://...?dl_type=1002&dl_url=...) started from cold: the deep link activity
 * hands it to the main activity; once the splash is over and the first-run notices are answered,
 * the link manager lands its page (on any of the shop's hosts, the stand-in's white domain list) by the web URL list (assets/web/webUrlList.json), and stays when
 * the first-run tutorial over it is closed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class DeepLinkTest {

    /**
     * JUnit finds rules only on public fields or methods, so the annotation goes on the property's
     * getter; the rule's server answers the app's calls in each test.
     */
    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun itemLinkOpensTheNativeProductDetail() {
        val activity = AppStart.startFromDeepLink("http://m.shop.example/item/itemView.ssg?itemId=1000000000001")
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            // Polling stops only once the name is among the detail's texts, so an added fragment
            // whose data has not bound yet keeps the wait going.
            detail?.view?.let { "Organic Red Apples 1.5kg" in AppStart.texts(it) } == true
        }
        val texts = detail?.view?.let { AppStart.texts(it) }
        assertTrue("product detail texts: $texts", texts != null && "Organic Red Apples 1.5kg" in texts)
    }

    @Test
    fun linkTheListDoesNotHoldOpensTheWebView() {
        val url = "$BASE/myssg/main.ssg"
        val activity = AppStart.startFromDeepLink(url)
        var web: GlobalWebViewFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            web = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull()
            web != null
        }
        // Equality, not containment: the link must reach the web view unchanged, with nothing
        // added to it.
        assertEquals(url, web?.webViewInfo?.urlInfo?.url)
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is ProdDetailFragment })
    }

    @Test
    fun closingTheTutorialKeepsTheLandedWebView() {
        val url = "$BASE/myssg/main.ssg"
        val activity = AppStart.startFromDeepLink(url)
        AppStart.closeTutorial(activity)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // singleOrNull yields null when two web views are there, so the wait also needs the
            // landed page to be the only one.
            AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().singleOrNull()?.isVisible == true
        }
        val web = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().singleOrNull()
        assertTrue("web view shown: ${web?.isVisible}", web?.isVisible == true)
        assertEquals(url, web?.webViewInfo?.urlInfo?.url)
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
