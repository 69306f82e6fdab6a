/*
 * Follows a member from the mall main to the grocery mall's dynamic message. The test logs in,
 * opens the mall layer from the mall arrow, picks Grocery and waits for the mall main whose
 * display mall is site 7025. It then waits for the app bar message and its sheet to show texts
 * from the stub server's answer. Each wait is followed by an assertion on the same texts, so a
 * timeout still fails with what was shown.
 */
package com.tool.appbar.dynamicmsg

import android.view.View
import com.minolio.feature.mallmain.MallMainFragment
import com.obsano.MallChangeBottomSheetFragment
import com.tool.appbar.dynamicmsg.presentation.screen.DynamicMessageFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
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
import unnamed.FragmentStackManager2

/**
 * A signed-in member who picks the grocery mall (site 7025) in the mall layer: its main's app bar
 * shows the mall's dynamic message (POST /dp/api/v1/dynamicmsg/get) greeting the member; tapped, the
 * message opens its sheet with the message's items and button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class DynamicMessageTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun groceryMallShowsTheMembersMessageAndItsSheet() {
        val activity = AppStart.startAtMallMain()
        // Signs the member in before the mall is changed, since the message greets a signed-in
        // member.
        ItemPage.logInAfter(activity) { FragmentStackManager2.showLoginScreen(activity) }
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        // Waits until exactly one mall layer is present and shows Grocery; singleOrNull gives null
        // while none or several exist.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().singleOrNull()?.view?.let { AppStart.textView(it, "Grocery") } != null }
        val layer = activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().single()
        // The label itself may not take clicks, so its clickable parent is clicked; the !! fails
        // the test if the label is gone.
        AppStart.clickableParent(AppStart.textView(layer.requireView(), "Grocery")!!).performClick()
        // The wait filters on the site number, so only the grocery mall's main counts.
        val main = AppStart.waitFor<MallMainFragment>(activity) { it.displayMall.siteNo == "7025" } ?: error("no mall main of 7025")
        val message = main.requireView().findViewById<View>(R.id.vDynamic)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { message.isShown && "Kim Minji, your weekly groceries are here" in AppStart.plainTexts(message) }
        val texts = AppStart.plainTexts(message)
        assertTrue("message texts: $texts", message.isShown && "Kim Minji, your weekly groceries are here" in texts)

        message.findViewById<View>(R.id.lyMessage).performClick()
        val sheet = AppStart.waitFor<DynamicMessageFragment>(activity) { it.isResumed }?.requireView() ?: error("the message's sheet is not shown")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "Baby Spinach 300g" in AppStart.plainTexts(sheet) }
        val sheetTexts = AppStart.plainTexts(sheet)
        // The sheet must show all four texts; other texts may also appear.
        assertTrue("sheet texts: $sheetTexts", sheetTexts.containsAll(listOf("your weekly groceries are here", "Organic Red Apples 1.5kg", "Baby Spinach 300g", "Shop groceries")))
    }
}
