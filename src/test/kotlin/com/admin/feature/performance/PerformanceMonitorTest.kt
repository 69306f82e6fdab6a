package com.admin.feature.performance

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.taltarex.AdminMenu
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer

/**
 * The admin menu's performance switch: turned on, it binds the performance service (SsgPerfService),
 * whose samples the admin toolbar shows as its subtitle (status, FPS, memory and app use).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class PerformanceMonitorTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    private var service: ServiceController<SsgPerfService>? = null

    @Before
    fun startWithForcedDebug() {
        AdminMenu.keepForcedDebug()
        activity = AppStart.startAtMallMain()
    }

    @After
    fun reset() {
        service?.destroy()
        ShadowChoreographer.setPaused(false)
        AdminMenu.reset()
    }

    @Test
    fun performanceSwitchShowsTheServicesSamplesInTheAdminToolbar() {
        val menu = AdminMenu.openItem(activity, "성능", "Memory, CPU 상태, UI 성능(FPS) 확인")
        // Frames come at the display's vsync, as on a device: the service asks for every frame, and
        // unpaused frames would each come at once, without end.
        ShadowChoreographer.setPaused(true)
        // The system's side of bindService: it creates the service and hands its binder to the connection.
        val app = activity.application
        service = Robolectric.buildService(SsgPerfService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SsgPerfService::class.java), service!!.get().onBind(Intent(app, SsgPerfService::class.java))
        )

        val rows = menu.findViewById<ViewGroup>(R.id.rvMenu)
        val row = (0 until rows.childCount).map(rows::getChildAt).first { "Memory, CPU 상태, UI 성능(FPS) 확인" in AppStart.texts(it) }
        row.findViewById<View>(R.id.swToggle).performClick()

        val bar = (activity as AppCompatActivity).supportActionBar!!
        // The toolbar's own title timer (a 200 ms countdown) also writes the subtitle: the looper clock goes on
        // in 1 ms steps, so that the samples, posted from the service's thread in real time, mostly come
        // between two ticks.
        var subtitle = ""
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while ("FPS[" !in subtitle && System.nanoTime() < end) {
            Thread.sleep(5)
            AppStart.idle(Duration.ofMillis(1))
            subtitle = bar.subtitle.toString()
        }
        val used = activity.getString(R.string.memory_used_ratio)
        assertTrue("subtitle: $subtitle", subtitle.startsWith("   " + activity.getString(R.string.monitoring) + "["))
        assertTrue("subtitle: $subtitle", Regex("FPS\\[\\d+], $used\\[[\\d.]+%], ").containsMatchIn(subtitle))
    }
}
