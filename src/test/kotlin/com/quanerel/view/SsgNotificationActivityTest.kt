/*
 * The test drives a push from its arrival while the app is not running. It builds the messaging
 * service, hands it a data message and waits for the service's coroutines. It then takes the one
 * posted notification's tap intent and launches, in turn, the notification activity that intent
 * names and the activity that one starts. Only after the splash settles and the first-run notices
 * are answered does it poll the fragments for the product detail, judged by the item's name
 * appearing in its texts.
 */
package com.quanerel.view

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import com.talmetec.firebase.fcm.service.SsgFirebaseMessagingService
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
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

/**
 * A push's tap while the app is not running: the notification activity starts the app, which,
 * once the splash is over, opens the pushed link (here an item page, shown natively).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = SsgAppsApplication::class)
class SsgNotificationActivityTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Before
    fun setUp() {
        // Posting notifications needs this runtime permission on newer Android levels; without it
        // nothing is posted and single() below fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @Test
    fun pushTapOpensTheAppAtThePushedLink() {
        val service = Robolectric.buildService(SsgFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Apples are back")
                .addData("body", "Fresh stock today")
                .addData("url", "$BASE/item/itemView.ssg?itemId=1000000000001")
                .build()
        )
        // Joins each child job of the service's scope, failing with a timeout after 10,000 ms; the
        // handling runs in that scope, so the notification is read only after it ends.
        runBlocking { withTimeout(10_000) { service.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or more than one was posted; savedIntent is the intent
        // the content PendingIntent wraps.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        val trampoline = AppStart.launch(tap, tap.component!!.className).get()
        // Robolectric does not start activities by itself, so the intent the notification activity
        // started is taken from its shadow and launched by hand.
        val next = checkNotNull(shadowOf(trampoline).nextStartedActivity) { "the notification activity started nothing" }
        val activity = AppStart.launch(next, next.component!!.className).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)

        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            detail?.view?.let { "Organic Red Apples 1.5kg" in AppStart.texts(it) } == true
        }
        val texts = detail?.view?.let { AppStart.texts(it) }
        assertTrue("product detail texts: $texts", texts != null && "Organic Red Apples 1.5kg" in texts)
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
