package com.minolio.feature.brandstore.template.baroquick

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment
import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A quick-commerce store (a "/quick-" link): the logo of its category page opens the store, whose tabs are the
 * server's swipe menu; the store's menu button opens its LNB, the server's category menu.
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

    /** Opens the quick store's category link, taps its logo and answers the store's tab names once shown. */
    private fun openStore(): List<String> {
        assertTrue(LinkInterface.urlFuncBrandSub("http://127.0.0.1:18080/quick-commerce/brandStore/Q01/category.ssg?ctgId=1001", HashMap()))
        val sub = AppStart.waitFor<BrandStoreSubCategoryFragment>(activity) { it.requireView().findViewById<View>(R.id.sdBrandImage).isShown }
        AppStart.click(sub!!.requireView().findViewById(R.id.sdBrandImage))
        val store = AppStart.waitFor<BaroQuickFragment>(activity) { it.tabLayout?.let { tabs -> AppStart.plainTexts(tabs).size >= 2 } == true }
        return store?.tabLayout?.let { AppStart.plainTexts(it) }.orEmpty()
    }
}
