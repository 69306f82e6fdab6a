package com.quanerel.view

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.talmetec.firebase.fcm.service.SsgFirebaseMessagingService
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.AppForegroundTracker

/**
 * Push taps the notification test doesn't take: a talk push (its "talkplus" chat payload) shows the
 * sender's message, and its tap starts the app, which asks the member to log in and then opens the
 * customer-centre talk; a push tapped while the app runs brings it to the front with the pushed
 * page opened over the current screen, and the GNB's new-push badge goes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class PushLandingTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Before
    fun setUp() {
        // A static flag: a permission request of an earlier test in this JVM set it, and no resume of that test cleared it.
        AppForegroundTracker.sIsShowingPermissionDialog = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
    }

    @Test
    fun talkPushShowsTheMessageAndItsTapOpensTheTalkAfterLogin() {
        val notification = receive("talkplus" to """{"message":"Your refund is done.","senderName":"SSG Talk","channelType":"ssgCs"}""")
        val messages = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)?.messages.orEmpty()
        assertEquals(listOf("SSG Talk: Your refund is done."), messages.map { "${it.person?.name}: ${it.text}" })

        val tap = shadowOf(notification.contentIntent).savedIntent
        val trampoline = AppStart.launch(tap, tap.component!!.className).get()
        val next = checkNotNull(shadowOf(trampoline).nextStartedActivity) { "the notification activity started nothing" }
        val activity = AppStart.launch(next, next.component!!.className).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)

        var form: SsgIdFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            form = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SsgIdFragment>().firstOrNull { it.view != null }
            form != null
        }
        AppStart.idle(Duration.ofSeconds(1))
        assertTrue(AppStart.submitLoginForm(checkNotNull(form?.view) { "the login form is not shown" }))
        assertEquals("https://m.shop.example/ssgtalk/chat.ssg", openedUrl(activity))
    }

    @Test
    fun pushTappedWhileTheAppRunsOpensItsPageAndClearsTheBadge() {
        val app = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), AppStart.MAIN_ACTIVITY)
        val activity = app.get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        val notification = receive("title" to "Weekend sale", "body" to "Up to 50% off", "url" to "$BASE/event/weekend.ssg")
        AppStart.idle(Duration.ofMillis(500))
        val badge = activity.findViewById<View>(R.id.btnAlarm).findViewById<View>(R.id.ncBadge)
        assertEquals(View.VISIBLE, badge.visibility)

        // Tapped from the notification shade: the app is in the background, its activity (singleTask) gets the intent.
        app.pause().stop()
        val tap = shadowOf(notification.contentIntent).savedIntent
        val trampoline = AppStart.launch(tap, tap.component!!.className).get()
        val next = checkNotNull(shadowOf(trampoline).nextStartedActivity) { "the notification activity started nothing" }
        assertEquals(AppStart.MAIN_ACTIVITY, next.component?.className)
        app.newIntent(next).restart().resume()

        assertTrue(openedUrl(activity)?.contains("/event/weekend.ssg") == true)
        assertEquals(View.GONE, badge.visibility)
    }

    /** Hands FCM's data message to the app's messaging service; answers the notification it posts. */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(SsgFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        runBlocking { withTimeout(10_000) { service.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.last()
    }

    private fun openedUrl(activity: FragmentActivity): String? {
        var url: String? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            url = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>()
                .firstNotNullOfOrNull { it.webViewInfo?.urlInfo?.url }
            url != null
        }
        return url
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
