/*
 * Checks the admin menu reached through forced debug. @Before keeps forced debug and only then
 * starts at the mall main, and @After resets through AdminMenu so no test's state leaks into the
 * next. Tests open the menu through AdminMenu.open and pick a category in rvCategory. They then
 * read or click rows of rvMenu, the search results or the UI choice sheet, waiting between steps
 * for the lists to refill.
 */
package com.taltarex

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.admin.feature.component.button.ButtonComponentTestFragment
import com.admin.menu.ui.fragment.AdminBottomSheetFragment
import com.admin.menu.ui.fragment.AdminMainFragment
import com.admin.menu.ui.fragment.AdminSearchFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * A start with forced debug kept from the admin mode: the main screen shows the admin toolbar, and
 * holding it opens the admin menu for a valid employee authorisation (and nothing without one); the
 * menu lists the items of the picked category, its search finds items by their initials, and its UI
 * test opens the chosen component's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class ForcedDebugTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startWithForcedDebug() {
        // Set before startAtMallMain so the app starts with forced debug already kept.
        AdminMenu.keepForcedDebug()
        activity = AppStart.startAtMallMain()
    }

    @After
    fun reset() {
        AdminMenu.reset()
    }

    @Test
    fun holdingTheAdminToolbarOpensTheAdminMenu() {
        val menu = openAdminMenu().requireView()
        // An alpha of 255 is a fully opaque colour. A background that is not a ColorDrawable gives
        // null and fails the same assertion.
        assertEquals("the admin menu has no ground over the main screen", 255, (menu.background as? ColorDrawable)?.alpha)
        AppStart.click(AppStart.textView(menu.findViewById(R.id.rvCategory), "모듈 테스트"))
        AppStart.idle(Duration.ofMillis(500))
        // Only the first three rows are compared, in order; the category may list more.
        assertEquals(listOf("매장 테스트 링크", "모듈 유닛 정보보기", "모듈 유닛 API 정보보기"), menuItems(menu).take(3))
    }

    @Test
    fun withoutEmployeeAuthorisationHoldingOpensNothing() {
        // Holds the toolbar directly with no authorisation step, so the menu fragment must not
        // appear.
        AdminMenu.hold(activity, AdminMenu.toolbar(activity))
        assertNull(AppStart.shown<AdminMainFragment>(activity))
    }

    @Test
    fun theAdminSearchFindsMenuItemsByTheirInitials() {
        openAdminMenu().requireView().findViewById<View>(R.id.bcSearch).performClick()
        val search = AppStart.waitFor<AdminSearchFragment>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the admin search is not shown")
        // The query is made of initials. The results must contain the item those initials match
        // and leave out an item they don't match.
        search.findViewById<EditText>(R.id.etSearchQuery).setText("ㅁㄷ ㅇㄴ")
        AppStart.idle(Duration.ofMillis(500))
        val results = AppStart.texts(search.findViewById(R.id.rvSearchResult))
        assertTrue(results.toString(), "모듈 유닛 정보보기" in results)
        assertFalse(results.toString(), "서버(zone) 설정" in results)
    }

    @Test
    fun theUiTestOpensTheChosenComponentScreen() {
        val menu = openAdminMenu().requireView()
        AppStart.click(AppStart.textView(menu.findViewById(R.id.rvCategory), "화면 정보"))
        AppStart.idle(Duration.ofMillis(500))
        // Takes the first laid-out row whose texts include the UI test label and clicks it;
        // first() throws if no such row is on screen.
        val rows = menu.findViewById<ViewGroup>(R.id.rvMenu)
        (0 until rows.childCount).map(rows::getChildAt).first { "UI 테스트" in AppStart.texts(it) }.performClick()
        val sheet = AppStart.waitFor<AdminBottomSheetFragment>(activity, Duration.ofSeconds(20))?.requireView() ?: error("no UI choice sheet")
        AppStart.click(AppStart.textView(sheet, "Button Component"))
        assertNotNull("the button component screen is not shown", AppStart.waitFor<ButtonComponentTestFragment>(activity, Duration.ofSeconds(20)))
        // Choosing a component must also close the sheet, not just open the component's screen
        // over it.
        assertNull("the choice sheet stays", AppStart.shown<AdminBottomSheetFragment>(activity))
    }

    private fun openAdminMenu(): AdminMainFragment = AdminMenu.open(activity)

    private fun menuItems(menu: View): List<String> = AppStart.texts(menu.findViewById(R.id.rvMenu))
}
