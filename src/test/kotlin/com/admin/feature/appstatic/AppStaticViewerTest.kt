package com.admin.feature.appstatic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.AdminMenu
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The admin menu's "App Static 보기" switch puts a floating "Static Json" button on the screen,
 * which opens the app static viewer with its two lists (the page URLs and the link manager's skip
 * URLs), the first one's rows shown; a page URL's row opens its JSON viewer. Its own class: the
 * floating buttons stay with the first activity of the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AppStaticViewerTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startWithForcedDebug() {
        AdminMenu.keepForcedDebug()
        activity = AppStart.startAtMallMain()
    }

    @After
    fun reset() {
        AdminMenu.reset()
    }

    @Test
    fun theStaticJsonButtonOpensTheViewer() {
        val menu = AdminMenu.openItem(activity, "웹뷰", "App Static 보기")
        val rows = menu.findViewById<ViewGroup>(R.id.rvMenu)
        (0 until rows.childCount).map(rows::getChildAt).first { "App Static 보기" in AppStart.texts(it) }.findViewById<View>(R.id.swToggle).performClick()
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.idle(Duration.ofMillis(500))
        AppStart.click(AppStart.textView(activity.window.decorView, "Static Json") ?: error("no Static Json button"))
        val viewer = AppStart.waitFor<AppStaticViewerFragment.AppStaticJsonViewerFragment>(activity, Duration.ofSeconds(20)) { it.isResumed }?.requireView()
            ?: error("the app static viewer is not shown")
        assertEquals(listOf("LayoutWebUrls", "LinkManagerSkipUrls"), AppStart.texts(viewer).take(2))
        val list = viewer.findViewById<RecyclerView>(R.id.fragmentRecyclerView)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { list.childCount > 0 }
        assertTrue("list ${list.width}x${list.height} with ${list.childCount} rows", list.isShown && list.height > 0 && list.childCount > 0)

        val url = AppStart.texts(list.getChildAt(0)).first()
        list.getChildAt(0).performClick()
        val json = AppStart.waitFor<AppStaticViewerFragment.LayoutWebUrlJsonViewerFragment>(activity) { it.isResumed }?.requireView()
            ?: error("the page URL's JSON viewer is not shown")
        assertEquals(url, json.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
