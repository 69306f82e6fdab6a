/*
 * Each test builds the messaging service through Robolectric, calls onMessageReceived with a
 * data-only message, waits for the service's scope to finish, and then reads what the shadow
 * NotificationManager recorded. The first test follows the posted notification's content intent
 * into the notification activity. It checks the extras on the intent that activity starts and that
 * the activity finishes. The second test shows that a message carrying only a URL posts nothing.
 */
package com.talmetec.firebase.fcm.service

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.SsgAppsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A push from FCM: the service builds a notification from the data message, and its tap opens the
 * notification trampoline, which starts the app's launcher activity with the push's link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class SsgFirebaseMessagingServiceTest {

    @Before
    fun setUp() {
        // Done before each test builds its service; POST_NOTIFICATIONS is granted too, so a
        // missing notification comes from the service's own handling, not from the platform.
        FakeAndroidKeyStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @Test
    fun dataMessageIsShownAndItsTapHandsTheLinkToTheMainActivity() {
        val service = Robolectric.buildService(SsgFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Weekend sale")
                .addData("body", "Up to 50% off")
                .addData("url", LINK)
                .build()
        )
        awaitHandled(service)
        val notification = notifications().single()
        // The keys are Notification.EXTRA_TITLE and EXTRA_TEXT; a missing one becomes the string
        // "null" through Kotlin's nullable toString, so the assert fails on that value rather than
        // throwing.
        assertEquals("Weekend sale", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Up to 50% off", notification.extras.getCharSequence("android.text").toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.quanerel.view.SsgNotificationActivity", tap.component?.className)
        val trampoline = AppStart.launch(tap, tap.component!!.className).get()
        val started = shadowOf(trampoline).nextStartedActivity
        assertNotNull("the notification activity started nothing", started)
        assertEquals(AppStart.MAIN_ACTIVITY, started.component?.className)
        assertEquals(LINK, started.getStringExtra("BUNDLE_KEY_LINK_URL"))
        // Defaults of 0 and false make a missing extra fail the assert instead of passing.
        assertEquals(1004, started.getIntExtra("dl_type", 0))
        assertTrue(started.getBooleanExtra("IS_FROM_NOTIFICATION", false))
        assertTrue("the notification activity stays", trampoline.isFinishing)
    }

    @Test
    fun messageWithoutTitleOrBodyPostsNothing() {
        val service = Robolectric.buildService(SsgFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("url", LINK).build())
        awaitHandled(service)
        // List equality compares elements only, so an empty list of any element type matches when
        // no notification was recorded.
        assertEquals(emptyList<Any>(), notifications())
    }

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications

    /** Waits for the service's handling of the received messages (its own scope) to end. */
    private fun awaitHandled(service: SsgFirebaseMessagingService) = runBlocking {
        // The !! throws if the scope has no Job; only the children present when iterated are
        // joined, and the whole wait shares one 10,000 ms limit.
        withTimeout(10_000) { service.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() } }
    }

    private companion object {
        const val LINK = "http://frontapi.shop.example:18080/event/weekend.ssg"
    }
}
