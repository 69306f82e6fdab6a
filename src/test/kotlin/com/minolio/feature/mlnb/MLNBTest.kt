/*
 * Each test starts from the launcher. openMenu, shared by two tests, taps the app bar's icMenu
 * button and waits until an MLNBFragment's view holds every name in CATEGORIES. The grocery test
 * first switches mall through the mall change bottom sheet and waits for a MallMainFragment whose
 * display mall has site number 7025. Only then does it put the stub server out of service and open
 * the menu. Shown texts are gathered by AppStart helpers and matched against the lists in the
 * companion object.
 */
package com.minolio.feature.mlnb

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.obsano.MallChangeBottomSheetFragment
import java.time.Duration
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
import stubs.server.StubServer

/**
 * The menu layer (LNB): the app bar's menu button opens it, it lists the categories of the
 * stand-in's menu answer (POST /mobile/mlnb) under the "all categories" title, and a click on a category opens that
 * category's page, and no bug report button shows for a visitor. The grocery mall's menu without its answer shows only its
 * support footer (customer service, login, setting).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MLNBTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun menuButtonListsTheCategories() {
        val menu = openMenu()
        val texts = AppStart.texts(menu.requireView())
        // containsAll ignores order and any extra texts, such as the title and footer rows.
        assertTrue("menu texts: $texts", texts.containsAll(CATEGORIES))
        // The top row's title (the mall's "all categories"), which its holder writes into the row's title view.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.textView(menu.requireView(), ALL_CATEGORIES)?.let { it.isShown && it.width > 0 } == true }
        // Looked up again after the wait, because the view found inside the lambda is not kept.
        val title = AppStart.textView(menu.requireView(), ALL_CATEGORIES)
        assertTrue("the top row's title: ${title?.isShown} ${title?.width}", title != null && title.isShown && title.width > 0)
        // The bug report button is for signed-in employees only.
        assertTrue("the bug report button shows", !menu.requireView().findViewById<View>(R.id.vBugReport).isShown)
    }

    @Test
    fun groceryMenuWithoutItsDataShowsTheSupportFooter() {
        // The first-run notices and the tutorial are dealt with first, before the mall arrow is
        // tapped.
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        // Waits until exactly one bottom sheet exists and its view shows "Grocery". With two
        // sheets, singleOrNull gives null and the wait goes on.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.fragments(activity.supportFragmentManager).filterIsInstance<MallChangeBottomSheetFragment>().singleOrNull()?.view?.let { AppStart.textView(it, "Grocery") } != null }
        val layer = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<MallChangeBottomSheetFragment>().single()
        // The !! fails the test if the sheet no longer shows "Grocery". The click goes to the view
        // that clickableParent returns for that text.
        AppStart.clickableParent(AppStart.textView(layer.requireView(), "Grocery")!!).performClick()
        // checkNotNull fails the test with the message if waitFor gives null.
        checkNotNull(AppStart.waitFor<MallMainFragment>(activity) { it.displayMall.siteNo == "7025" }) { "no mall main of 7025" }
        // Taken out of service only after the mall switch has finished, so the switch itself was
        // served normally.
        StubServer.setOutOfService(true)

        activity.findViewById<View>(R.id.icMenu).performClick()
        // Declared outside the lambda so the assertion message shows the last texts read.
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            texts = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<MLNBFragment>().firstOrNull()?.view?.let { AppStart.texts(it) }.orEmpty()
            texts.containsAll(SUPPORT_FOOTER)
        }
        assertTrue("menu texts: $texts", texts.containsAll(SUPPORT_FOOTER))
    }

    @Test
    fun categoryClickOpensTheCategory() {
        val menu = openMenu()
        // Starts at the "Kitchen" text and climbs parent by parent to the first view with a click
        // listener. If the text is missing, the seed is null, the sequence is empty, and first
        // throws NoSuchElementException.
        generateSequence(AppStart.textView(menu.requireView(), "Kitchen") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        var screen: CategoryModuleFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            screen = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CategoryModuleFragment>().firstOrNull()
            // Matches by suffix, so any text shown before the item name in the same view still
            // counts.
            screen?.view?.let { AppStart.plainTexts(it).any { t -> t.endsWith("Pour-over Coffee Kettle") } } == true
        }
        val texts = screen?.view?.let { AppStart.plainTexts(it) }
        assertTrue("category texts: $texts", texts != null && texts.any { it.endsWith("Pour-over Coffee Kettle") })
    }

    private fun openMenu(): MLNBFragment {
        activity.findViewById<View>(R.id.icMenu).performClick()
        var menu: MLNBFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            menu = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<MLNBFragment>().firstOrNull()
            menu?.view?.let { AppStart.texts(it).containsAll(CATEGORIES) } == true
        }
        // error fails the test with this message if the wait ended before any menu fragment
        // appeared.
        return menu ?: error("the menu layer is not shown")
    }

    private companion object {
        /**
         * The same names as the tabs after "Home" in the mall main tab strip test.
         */
        val CATEGORIES = listOf("Fresh Food", "Coffee & Tea", "Kitchen", "Beauty", "Fashion")
        const val ALL_CATEGORIES = "\uc804\uccb4 \uce74\ud14c\uace0\ub9ac"
        val SUPPORT_FOOTER = listOf("Customer center", "Log in", "Settings")
    }
}
