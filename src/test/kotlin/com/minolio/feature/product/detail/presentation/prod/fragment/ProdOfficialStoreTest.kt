/*
 * Checks, under Robolectric, the official store button in the item page's brand row. openItem
 * starts the app from the launcher, keeps that activity in a field and opens an item, waiting
 * until its brand name view shows. One test taps the button, then polls the activity's fragments
 * until a SpecialStoreMainFragment has a view, and checks the store id in its arguments. The other
 * test checks that the button is not shown for an item without a store.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The official store button of an item page's brand row: shown with the store's name for an item of a special
 * store (the item answer's spcShopInfo), a tap opens that store's main screen; an item of no store has none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class ProdOfficialStoreTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * This is set only by openItem, so each test must call openItem before it reads activity.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun officialStoreButtonOpensTheStore() {
        val detail = openItem("1000000000005")
        val button = detail.requireView().findViewById<View>(R.id.llOfficialStore)
        // The test needs both the visibility and the store's name among the button's texts; the
        // message prints isShown so a failure shows which of the two failed.
        assertTrue("button shown: ${button.isShown}", button.isShown && "Coffee House" in AppStart.texts(button))

        button.performClick()
        // This is assigned inside the polling lambda so the fragment found on the last poll is
        // kept; if the wait runs out it stays null, and assertEquals reports that.
        var store: SpecialStoreMainFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            store = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SpecialStoreMainFragment>().firstOrNull()
            store?.view != null
        }
        assertEquals("6000001", store?.arguments?.getString("spcshopId"))
    }

    @Test
    fun itemOfNoStoreHasNoButton() {
        val detail = openItem("1000000000001")
        // findViewById can return null, and != true counts both a missing view and a hidden button
        // as a pass.
        assertTrue(detail.requireView().findViewById<View>(R.id.llOfficialStore)?.isShown != true)
    }

    private fun openItem(itemId: String): ProdDetailFragment {
        activity = AppStart.startFromLauncher()
        // The wait keys on the brand name rather than the store button, so the test for an item
        // without a store does not wait for a view that never appears.
        return ItemPage.openItem(activity, itemId) { it.findViewById<View>(R.id.tvBrandNm)?.isShown == true }
    }
}
