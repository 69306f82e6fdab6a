package com.minolio.feature.nontemplate.livecommerce

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.milelia.notice.NoticePopupFragment
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment
import com.tool.appbar.view.AppBarViewLive
import com.tutorial.MainTutorialFragment
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.ClickGuard

/**
 * The floating live button: shown while a broadcast of the stand-in's live schedule is on air, a click opens
 * the live screen with that broadcast's page; none shows when nothing is on air.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class LiveCommerceTest {

    private var server: StubServer? = null
    private var main: ActivityController<out Activity>? = null

    /** Closes the app as the system would, so a live screen left open ends with it. */
    @After
    fun stop() {
        try {
            main?.pause()?.stop()?.destroy()
        } finally {
            server?.stop()
        }
    }

    @Test
    fun buttonOpensTheBroadcastOnAir() {
        val activity = start(scheduleAroundNow())
        val button = liveButton(activity)
        assertEquals(View.VISIBLE, button.visibility)

        button.findViewById<View>(R.id.floatingLive).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LiveCommerceWebViewFragment.getInstance()?.isAdded == true }

        val live = LiveCommerceWebViewFragment.getInstance()!!
        assertTrue(live.isVisible)
        val page = live.requireView().findViewById<WebView>(R.id.vWebView)
        assertEquals("/live/broadcast/LB2001.ssg", Uri.parse(shadowOf(page).lastLoadedUrl).path)
    }

    @Test
    fun buttonListsTheBroadcastsWhenSeveralAreOnAir() {
        val activity = start(scheduleAroundNow(onAir = 2))
        val button = liveButton(activity)
        assertEquals("2", button.findViewById<TextView>(R.id.lc_badge).text.toString())

        button.findViewById<View>(R.id.floatingLive).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "Live LB2001" in AppStart.texts(activity.window.decorView) }

        // The list pages sideways: the first broadcast on air fills the screen, the second follows it.
        assertTrue("Live LB2001" in AppStart.texts(activity.window.decorView))
        assertEquals(2, activity.requireViewById<RecyclerView>(R.id.vSwipe).adapter?.itemCount)
    }

    @Test
    fun arrowClosesTheBroadcastList() {
        val activity = start(scheduleAroundNow(onAir = 2))
        // The first run's notices and tutorial lie above the list: the back the arrow takes would close them first.
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
        liveButton(activity).findViewById<View>(R.id.floatingLive).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            multiLayers(activity).isNotEmpty() &&
                AppStart.fragments(activity.supportFragmentManager).none { it is NoticePopupFragment || it is MainTutorialFragment }
        }

        val arrow = multiLayers(activity).single().requireView().findViewById<View>(R.id.ivArrow)
        assertTrue("the arrow is not shown", arrow.isShown && arrow.width > 0 && arrow.height > 0)
        arrow.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { multiLayers(activity).isEmpty() }
        assertTrue(multiLayers(activity).isEmpty())
    }

    private fun multiLayers(activity: FragmentActivity): List<LiveCommerceMultiFragment> =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<LiveCommerceMultiFragment>().filter { it.isAdded }

    @Test
    fun noButtonWhenNothingIsOnAir() {
        val activity = start(null)
        assertTrue(shownLiveButtons(activity.window.decorView).isEmpty())
    }

    private fun start(live: String?): FragmentActivity {
        val data = Files.createTempDirectory("live-data")
        Files.list(Path.of("stubs/server/data")).use { files -> files.forEach { Files.copy(it, data.resolve(it.fileName)) } }
        live?.let { Files.writeString(data.resolve("live.json"), it) }
        server = StubServer.start(18080, data)
        // Robolectric starts each test's clock over while the app's statics stay: a click time kept from an
        // earlier test would lie in the future and the double-click guard would drop the first click.
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        FakeAndroidKeyStore.install()
        main = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), AppStart.MAIN_ACTIVITY)
        val activity = main!!.get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        return activity
    }

    /** [onAir] broadcasts on air from an hour ago to an hour on, after one that ended yesterday. */
    private fun scheduleAroundNow(onAir: Int = 1): String {
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.KOREA)
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        fun broadcast(id: String, from: Long, to: Long) =
            """{"id": "$id", "title": "Live $id", "image": "live_$id", "start": "${format.format(from)}", "end": "${format.format(to)}"}"""
        val broadcasts = listOf(broadcast("LB2000", now - 25 * hour, now - 24 * hour)) +
            (1..onAir).map { broadcast("LB200$it", now - hour, now + hour) }
        return """{"floatImage": "live_float", "broadcasts": ${broadcasts.joinToString(prefix = "[", postfix = "]")}}"""
    }

    private fun liveButton(activity: FragmentActivity): View =
        shownLiveButtons(activity.window.decorView).firstOrNull() ?: throw AssertionError("no live button shown")

    private fun shownLiveButtons(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is AppBarViewLive -> listOfNotNull(view.findViewById<View>(R.id.btnSsgLive)?.takeIf { it.isShown })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownLiveButtons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
