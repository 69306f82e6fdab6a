package com.taltarex

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.admin.menu.ui.fragment.AdminBottomSheetFragment
import com.admin.menu.ui.fragment.AdminMainFragment
import com.environs.SsgApplication
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDateTime
import kr.co.minolio.AppStart
import kr.co.minolio.R
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import unnamed.AdminMenuPrefs
import unnamed.AdminPreferences
import unnamed.AppConfig
import unnamed.MenuGroup

/** The steps into the admin menu (forced debug, the admin toolbar, the menu's lists) that its tests share. */
object AdminMenu {

    /** Keeps forced debug as the admin mode does, before the application starts. */
    fun keepForcedDebug() {
        // The admin preferences stay open from an earlier test's application, if any; else the
        // application reads them from its data directory as it starts.
        if (SsgApplication.getContext() != null) {
            AdminPreferences.setForceDebug(true)
            return
        }
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("kr.co.minolio-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs)
        Files.writeString(prefs.resolve("pref_admin.xml"), "<map><boolean name=\"force_debug\" value=\"true\" /></map>")
    }

    /** Drops what the admin menu keeps across applications: forced debug, the debug switch and the menu's preferences (category, authorisation). */
    fun reset() {
        AdminPreferences.setForceDebug(false)
        AdminMenuPrefs.prefs.edit().clear().commit()
        AppConfig.DEBUG = false
    }

    /** Holds the admin toolbar with a valid employee authorisation; answers the admin menu. */
    fun open(activity: FragmentActivity): AdminMainFragment {
        AdminMenuPrefs.menuAuthValidTime = LocalDateTime.now().plusHours(1)
        hold(activity, toolbar(activity))
        return AppStart.waitFor<AdminMainFragment>(activity, Duration.ofSeconds(20)) ?: error("the admin menu is not shown")
    }

    /** Opens the admin menu (if not open), picks [category] and taps [item]; answers the sheet the item shows, else the menu. */
    fun openItem(activity: FragmentActivity, category: String, item: String): View {
        val menu = (AppStart.shown<AdminMainFragment>(activity) ?: open(activity)).requireView()
        val categories = menu.findViewById<RecyclerView>(R.id.rvCategory)
        categories.scrollToPosition(MenuGroup.entries.indexOfFirst { it.title == category })
        AppStart.idle(Duration.ofMillis(300))
        AppStart.click(AppStart.textView(categories, category))
        AppStart.idle(Duration.ofMillis(500))
        row(menu, item).performClick()
        AppStart.idle(Duration.ofMillis(500))
        return AppStart.shown<AdminBottomSheetFragment>(activity)?.view ?: menu
    }

    /** The row of [item] in the admin [menu]'s list, scrolled into view. */
    fun row(menu: View, item: String): View {
        val rows = menu.findViewById<RecyclerView>(R.id.rvMenu)
        val shown = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { item in AppStart.texts(it) } }
        for (position in 0 until (rows.adapter?.itemCount ?: 0)) {
            shown()?.let { return it }
            rows.scrollToPosition(position)
            AppStart.idle(Duration.ofMillis(100))
        }
        return shown() ?: error("$item is not in the admin menu: ${AppStart.texts(rows)}")
    }

    /** The admin toolbar of the main screen, which must be shown. */
    fun toolbar(activity: FragmentActivity): View {
        val toolbar = activity.findViewById<View>(R.id.adminToolbar) ?: error("no admin toolbar")
        assertEquals("the admin toolbar is not shown", View.VISIBLE, toolbar.visibility)
        return toolbar
    }

    /** Holds [view] until its long-press fill completes. */
    fun hold(activity: FragmentActivity, view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        AppStart.idle(Duration.ofMillis(1500))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
    }
}
