/*
 * Drives the "Buy Again" menu tab from signed out to signed in, then through its category layer.
 * Before the tab is opened, the server is set to signed in and the device made online. The tab's
 * login button leads to the ID form. After submitting it, the test waits for the login state and
 * for the common menu object to be replaced, and only then opens the tab again. Every wait goes
 * through settle, called with a 20-second duration. openBuyAgain repeats its tab lookup and click
 * on each pass, so a tab not yet there or not yet selected is tried again until the list has
 * loaded.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.minolio.feature.nontemplate.frequently.FrequentlyFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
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
import stubs.server.StubServer
import unnamed.LoginChecker
import unnamed.MainMenuRepository

/**
 * The category layer of the "Buy Again" menu (frequentlyOrderItem): for a signed-in member, the category row's
 * "all" opens the layer with every category of the member's items, and a category picked there narrows the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class FrequentlyCtgLayerTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun allOpensTheCategoryLayerWhosePickNarrowsTheItems() {
        activity = AppStart.startAtMallMain()
        val list = logInFromTheMenu()
        // The list's first child is taken as the category row, and its tvAll opens the layer.
        list.getChildAt(0).requireViewById<View>(R.id.tvAll).performClick()
        settle { layer()?.view?.let { AppStart.textView(it, "Coffee & Tea") } != null }
        val texts = layer()?.view?.let { AppStart.plainTexts(it) }
        assertTrue("layer texts: $texts", texts != null && texts.containsAll(listOf("All", "Coffee & Tea")))
        AppStart.clickableParent(AppStart.textView(layer()!!.requireView(), "Coffee & Tea")!!).performClick()
        // Waits for both sides at once, the yogurt gone and the coffee beans present, so a list
        // that has only emptied, or not yet changed, does not pass.
        settle { AppStart.plainTexts(list).none { it.endsWith("Greek Yogurt Plain 450g") } && AppStart.plainTexts(list).any { it.endsWith("Colombia Single Origin Coffee Beans") } }
        val items = AppStart.plainTexts(list)
        assertTrue("items: $items", items.any { it.endsWith("Colombia Single Origin Coffee Beans") } && items.none { it.endsWith("Greek Yogurt Plain 450g") })
    }

    /**
     * lastOrNull takes the newest layer when more than one is in the fragment list, and gives null
     * while none is added.
     */
    private fun layer(): FrequentlyCtgLayerFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<FrequentlyCtgLayerFragment>().lastOrNull()

    /** Opens the menu signed out, taps its login button and logs in with the form. */
    private fun logInFromTheMenu(): RecyclerView {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        val list = openBuyAgain { activity.getString(R.string.frequently_login_msg) in it }
        list.findViewById<View>(R.id.btnLogin).performClick()
        settle { idForm() != null }
        // Kept for an identity check: a different object afterwards shows that the menus were
        // reloaded after the login.
        val menus = MainMenuRepository.commonMenu
        AppStart.submitLoginForm(idForm()!!.requireView())
        settle { LoginChecker.isLogin() }
        settle { MainMenuRepository.commonMenu !== menus }
        // Opened again, this time expecting member items instead of the login message.
        return openBuyAgain { texts -> texts.any { it.endsWith("Greek Yogurt Plain 450g") } }
    }

    private fun idForm(): Fragment? =
        AppStart.fragments(activity.supportFragmentManager).firstOrNull { it is SsgIdFragment && it.view != null }

    private fun openBuyAgain(loaded: (List<String>) -> Boolean): RecyclerView {
        var list: RecyclerView? = null
        settle {
            val tabs = activity.requireViewById<TabLayout>(R.id.tlMenu)
            val index = (0 until tabs.tabCount).firstOrNull {
                tabs.getTabAt(it)!!.customView?.findViewById<TextView>(R.id.tvMenuNm)?.text.toString() == "Buy Again"
            }
            // Clicks only when the tab is found and not yet selected, so later passes don't click
            // it again.
            if (index != null && tabs.selectedTabPosition != index) tabs.getTabAt(index)!!.view.performClick()
            // Takes the last shown FrequentlyFragment whose list is laid out and has items; in any
            // other case list stays null and the pass fails.
            list = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<FrequentlyFragment>()
                .lastOrNull { it.view?.isShown == true }?.recyclerView?.takeIf { it.height > 0 && (it.adapter?.itemCount ?: 0) > 0 }
            // A pass succeeds only when a list is there and the caller's check of its texts holds.
            list?.let { loaded(AppStart.plainTexts(it)) } == true
        }
        return list ?: error("the frequently-bought screen is not shown")
    }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)
}
