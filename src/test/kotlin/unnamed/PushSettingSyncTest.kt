package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Back from the system's notification settings with notifications turned on, a user who had only
 * command pushes gets push on: the app sends the new consent (POST updatePushStatus) and keeps the
 * setting the server answers.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class PushSettingSyncTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun notificationsTurnedOnInTheSystemSettingsTurnPushOn() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notifications.setNotificationsEnabled(false)
        SsgPrefs.setPushCommandEnable(true)
        val main = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), AppStart.MAIN_ACTIVITY)
        AppStart.runUntilSettled(main.get(), Duration.ofSeconds(20))
        // The start-up work (notification channels, then a first push sync) runs 2 s after the splash.
        await { (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("default") != null }
        AppStart.awaitStartUpPushSync(main.get())

        main.pause()
        notifications.setNotificationsEnabled(true)
        main.resume()
        await { SsgPrefs.getPushEnable() }
        assertTrue("push is not on after the server's answer", SsgPrefs.getPushEnable())
        assertFalse("command push is still on", SsgPrefs.getPushCommandEnable())
    }

    private fun await(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) {
            AppStart.idle(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
