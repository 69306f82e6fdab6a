/*
 * One test walks the recently viewed list through failure and recovery. It launches the app, puts
 * the stub server out of service, taps the history icon, and presses a dialog's negative button if
 * one shows. It then waits for the flRefresh view inside HistoryFragment. After checking that the
 * refresh button has a size and sits below the back button, it brings the server back, taps
 * refresh, and waits until the refresh view is gone and the adapter has rows. The helpers look the
 * fragment up again on each call, so every check reads the current view tree.
 */
package com.minolio.feature.nontemplate.history

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The refresh view of a list screen whose load failed (here the recently viewed items, opened while
 * the server is out of service): its refresh button, tapped once the server answers again, loads
 * the list and takes the refresh view away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class HistoryRefreshTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun refreshButtonLoadsTheListOnceTheServerIsBack() {
        val activity = AppStart.startFromLauncher()
        StubServer.setOutOfService(true)
        activity.findViewById<View>(R.id.icHistory).performClick()
        // Either a dialog or the refresh view ends this wait, since the failure may show first as
        // either one.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.showingDialog() != null || refreshView(activity) != null }
        (AppStart.showingDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        // Waits again, since dismissing a dialog may come before the refresh view appears.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { refreshView(activity) != null }
        val refresh = refreshView(activity)?.findViewById<View>(R.id.bcRefresh)
        assertNotNull("no refresh view", refresh)
        // A button that is shown but has zero width or height could not be tapped, so all three
        // are required.
        assertTrue("the refresh button has no size to tap", refresh!!.isShown && refresh.width > 0 && refresh.height > 0)
        // It lies below the screen's title, not over it.
        val title = history(activity)!!.requireView().findViewById<View>(R.id.btnBack)
        // Both tops come from getLocationInWindow, so the two views are compared in the same
        // window's coordinates.
        assertTrue("refresh at ${top(refresh)}, title ends at ${top(title) + title.height}", top(refresh) >= top(title) + title.height)

        // Put back in service before the tap, so the reload triggered by refresh is answered.
        StubServer.setOutOfService(false)
        refresh.performClick()
        // Both conditions must hold together. A refresh view that hides while the list stays empty
        // does not end the wait.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { refreshView(activity) == null && itemCount(activity) > 0 }
        assertTrue("the list is empty", itemCount(activity) > 0)
        assertNull("the refresh view is still shown", refreshView(activity))
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun history(activity: FragmentActivity): HistoryFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().firstOrNull()

    private fun refreshView(activity: FragmentActivity): View? = history(activity)?.view?.findViewById(R.id.flRefresh)

    /**
     * Gives 0 when the fragment, its list or the adapter is missing, so the wait above keeps going
     * instead of throwing.
     */
    private fun itemCount(activity: FragmentActivity): Int = history(activity)?.recyclerView?.adapter?.itemCount ?: 0
}
