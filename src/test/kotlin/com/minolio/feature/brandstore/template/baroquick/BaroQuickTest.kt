package com.minolio.feature.brandstore.template.baroquick

import android.Manifest
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment
import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment
import com.minolio.feature.template.presentation.view.tooltip.TToolTipView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * A quick-commerce store (a "/quick-" link): the logo of its category page opens the store, whose tabs are the
 * server's swipe menu; the store's menu button opens its LNB, the server's category menu. Its pages open with the delivery
 * title, whose tooltip asks for location consent: agreeing goes on to the location permission, and the store keeps the consent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
class BaroQuickTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun categoryLogoOpensTheStoreWithItsSwipeMenu() {
        val tabs = openStore()
        assertTrue("tabs: $tabs", tabs == listOf("Fresh Food", "Coffee & Tea"))
    }

    @Test
    fun menuButtonOpensTheLnb() {
        openStore()
        AppStart.click(AppStart.shown<BaroQuickFragment>(activity)!!.requireParentFragment().requireView().findViewById(R.id.btnMenuOrClose))
        val lnb = AppStart.waitFor<BaroQuickLnbFragment>(activity) { AppStart.textView(it.requireView(), "Coffee & Tea") != null }
        val texts = lnb?.view?.let { AppStart.plainTexts(it) }.orEmpty()
        assertTrue("lnb: $texts", texts == listOf("Categories", "Fresh Food", "Coffee & Tea"))
    }

    @Test
    fun deliveryTitlesTooltipTakesTheLocationConsent() {
        openStore()
        val tooltip = AppStart.waitFor<BaroQuickFragment>(activity) { tooltip(it) != null }?.let(::tooltip)
        assertNotNull("the delivery title's tooltip", tooltip)
        assertTrue(AppStart.plainTexts(tooltip!!).toString(), AppStart.plainTexts(tooltip).contains("Check that we deliver to you"))
        tap(tooltip)
        settle { AppStart.showingDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        AppStart.showingDialog()!!.findViewById<View>(R.id.btnPositive).performClick()
        // The consent's answer goes on to the location: the app asks for the permission.
        val asked = { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true }
        settle(asked)
        assertTrue("no location permission asked", asked())

        // The store kept the consent: opened again, its delivery title asks no more.
        openStore()
        val reopened = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BaroQuickFragment>().last()
        settle { AppStart.screenTexts(reopened.requireView()).contains("Quick Mart quick delivery") }
        assertTrue(AppStart.screenTexts(reopened.requireView()).toString(), AppStart.screenTexts(reopened.requireView()).contains("Quick Mart quick delivery"))
        assertNull("the tooltip asks again", tooltip(reopened))
    }

    /** The shown delivery title tooltip of the store's page. */
    private fun tooltip(store: BaroQuickFragment): View? =
        AppStart.shownViews(store.requireView()).firstOrNull { it is TToolTipView && AppStart.texts(it).isNotEmpty() }

    /** Taps the Compose node that holds [view] (an Android view inside Compose), the tooltip's clickable. */
    private fun tap(view: View) {
        val root = generateSequence(view.parent) { it.parent }.filterIsInstance<ViewRootForTest>().first()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val node = AppStart.deeper(root.semanticsOwner.unmergedRootSemanticsNode).last {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.contains(androidx.compose.ui.geometry.Offset(at[0] + 1f, at[1] + 1f))
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    /** Opens the quick store's category link, taps its logo and answers the store's tab names once shown. */
    private fun openStore(): List<String> {
        assertTrue(LinkInterface.urlFuncBrandSub("http://127.0.0.1:18080/quick-commerce/brandStore/Q01/category.ssg?ctgId=1001", HashMap()))
        val sub = AppStart.waitFor<BrandStoreSubCategoryFragment>(activity) { it.requireView().findViewById<View>(R.id.sdBrandImage).isShown }
        AppStart.click(sub!!.requireView().findViewById(R.id.sdBrandImage))
        val store = AppStart.waitFor<BaroQuickFragment>(activity) { it.tabLayout?.let { tabs -> AppStart.plainTexts(tabs).size >= 2 } == true }
        return store?.tabLayout?.let { AppStart.plainTexts(it) }.orEmpty()
    }
}
