/*
 * Each test opens the coffee beans' item page before it runs, then drives one of the page's
 * buttons by id and polls with AppStart.runUntilSettled until the expected result appears: a
 * started activity, a fragment, a layer's loaded URL or a dialog. The click helper reaches each
 * button through ItemPage.scrollTo and then idles for half a second. Member tests first sign in
 * through ItemPage.logInAfter. The final assertion repeats the polled condition, so a timeout
 * fails with the texts or URL that were last seen.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.ProductWebLayerFragment
import com.web.presentation.LayerWebContainerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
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
 * The buttons of the item page (the coffee beans of Bean Brothers): share asks the server for a
 * short link to the item and hands the item's name with it to the system's share sheet; the brand
 * name opens the brand's store; the delivery card sends a guest to log in and shows a member's
 * address, whose change page opens in a layer; the coupon's notice opens in a layer, and a member's
 * tap on the coupon downloads it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class ProdDetailButtonsTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Set again by openItem before every test, so no state carries over from one test to the next.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var detail: ProdDetailFragment

    @Before
    fun openItem() {
        activity = AppStart.startFromLauncher()
        // The predicate makes openItem wait until the item's name is among the page's texts, so
        // every test starts on a filled page.
        detail = ItemPage.openItem(activity, "1000000000005") { "Colombia Single Origin Coffee Beans" in AppStart.texts(it) }
    }

    @Test
    fun shareHandsTheItemsNameAndShortLinkToTheShareSheet() {
        click("bcShare")
        var started: Intent? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Once an intent has been captured it is kept, so a later poll cannot replace it with
            // another result from nextStartedActivity.
            started = started ?: shadowOf(activity).nextStartedActivity
            started != null
        }
        // The share sheet is a chooser whose EXTRA_INTENT holds the real send intent. orEmpty
        // turns a missing intent or text into "", so the assertion fails with its message instead
        // of throwing a null error.
        val text = started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // The shared text must be the item's name, a newline, and then a link under BASE's /s/
        // path. Only the prefix is checked, so any short code after /s/ passes.
        assertTrue("shared: $started / $text", text.startsWith("Colombia Single Origin Coffee Beans\n$BASE/s/"))
    }

    @Test
    fun brandNameOpensTheBrandsStore() {
        assertTrue("texts: ${AppStart.texts(detail.requireView())}", "Bean Brothers" in AppStart.texts(detail.requireView()))
        click("tvBrandNm")
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // This is read again on every poll because the brand store fragment may not exist yet.
            // Zero-width spaces are stripped so the plain text can match.
            texts = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreTemplateFragment>().firstOrNull()
                ?.view?.let { view -> AppStart.texts(view).map { it.replace("\u200B", "") } }.orEmpty()
            // endsWith accepts a title with extra text in front of the tea's name.
            texts.any { it.endsWith("Earl Grey Tea 50 bags") }
        }
        assertTrue("store texts: $texts", texts.any { it.endsWith("Earl Grey Tea 50 bags") })
    }

    @Test
    fun deliveryLogInButtonTakesAGuestToTheLoginScreen() {
        val button = ItemPage.scrollTo(detail, "bcShppInfo")
        assertTrue("texts: ${AppStart.texts(button)}", AppStart.texts(button) == listOf("Log in"))
        button.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.shown<LoginWrapperFragment>(activity) != null }
        assertTrue("the login screen is not shown", AppStart.shown<LoginWrapperFragment>(activity) != null)
    }

    @Test
    fun aMemberSeesTheirAddressAndChangesItInALayer() {
        // A tap on the delivery card is the action performed inside the sign-in helper. Once
        // signed in, the same card shows the member's address instead of "Log in".
        ItemPage.logInAfter(activity) { click("bcShppInfo") }
        val button = ItemPage.scrollTo(detail, "bcShppInfo")
        // The address labels are read from the card's parent, so texts beside the button count as
        // well.
        val texts = AppStart.texts(button.parent as View).map { it.replace("\u200B", "") }
        assertTrue("texts: $texts", texts.containsAll(listOf("Home", "12 Sample-ro, Jung-gu, Seoul", "Change")))
        button.performClick()
        var loaded: String? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // This is null until a LayerWebContainerFragment is shown and its web view has loaded
            // a URL.
            loaded = AppStart.shown<LayerWebContainerFragment>(activity)?.view?.let { AppStart.webView(it) }?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        assertTrue("loaded: $loaded", loaded == "$BASE/myssg/myinfo/shpplocList.ssg")
    }

    @Test
    fun couponNoticeOpensInALayer() {
        assertTrue("texts: ${AppStart.texts(detail.requireView())}", "Coffee lovers' coupon" in AppStart.texts(detail.requireView()))
        click("clDesc")
        var loaded: String? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            loaded = AppStart.shown<ProductWebLayerFragment>(activity)?.view?.let { AppStart.webView(it) }?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        assertTrue("layer loaded: $loaded", loaded == "$BASE/event/coupon/notice.ssg?offerId=CPN-I05-1")
    }

    @Test
    fun aMemberDownloadsTheCoupon() {
        ItemPage.logInAfter(activity) { click("bcShppInfo") }
        // The tap goes to the title's parent row, not to the TextView itself. checkNotNull fails
        // with a message when no view holds that exact title.
        val coupon = checkNotNull(textView(detail.requireView(), "Coffee lovers' coupon")) { "the coupon is not shown" }.parent as View
        coupon.performClick()
        // Any dialog ends the wait. The next line then checks that the dialog holds the success
        // text.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.showingDialog() != null }
        assertTrue("dialog: ${AppStart.dialogTexts()}", "The coupon is yours." in AppStart.dialogTexts())
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose full text equals
     * the given one. Visibility is not checked, and the result is null when nothing matches.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * ItemPage.scrollTo supplies the view by id name. The half-second idle lets work posted by the
     * click run before the caller checks anything.
     */
    private fun click(idName: String) {
        val view = ItemPage.scrollTo(detail, idName)
        view.performClick()
        AppStart.idle(Duration.ofMillis(500))
    }

    private companion object {
        /**
         * The stub server's base address; every expected URL is built on it.
         */
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
