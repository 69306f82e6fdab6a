/*
 * Checks the point widget's manifest entry and its first drawn face. The manifest test looks up
 * the app's receivers for APPWIDGET_UPDATE, reads SsgPointAppWidget's appwidget-provider XML and
 * compares its initialLayout with the layout the tests create. The update test creates the widget
 * through Robolectric's AppWidgetManager shadow and polls until the signed-out face is drawn. It
 * then checks the faces and sizes and clicks login to see which activity starts.
 */
package kr.co.minolio.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.FakeAndroidKeyStore
import kr.co.minolio.PointWidget
import kr.co.minolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.xmlpull.v1.XmlPullParser

/**
 * The home-screen point widget: the manifest offers it to the launcher with the layout its code
 * draws; an update draws the signed-out face, whose login button opens the app's login.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SsgPointAppWidgetTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
    }

    @Test
    fun manifestOffersTheWidgetWithTheLayoutItsCodeDraws() {
        // GET_META_DATA is needed so activityInfo carries the meta-data that loadXmlMetaData reads
        // below.
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA
        ).map { it.activityInfo }.singleOrNull { it.name == SsgPointAppWidget::class.java.name }
        assertNotNull("SsgPointAppWidget is not a widget receiver in the manifest", receiver)
        val info = receiver!!.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        assertNotNull("no appwidget-provider meta-data", info)
        // Skips the document start and any other non-tag events until the root element.
        while (info.next() != XmlPullParser.START_TAG) Unit
        assertEquals("appwidget-provider", info.name)
        // A missing attribute returns the default 0, which fails the comparison below.
        val initialLayout = info.getAttributeResourceValue(ANDROID_NS, "initialLayout", 0)
        assertEquals(R.layout.point_app_widget, initialLayout)
    }

    @Test
    fun updateDrawsTheSignedOutWidgetWhoseLoginOpensTheAppLogin() {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(SsgPointAppWidget::class.java, R.layout.point_app_widget)
        val view = manager.getViewFor(id)
        // The provider draws from a coroutine that hands the views to the main thread.
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        // Polls for up to 20 s. Each round runs the main looper for 100 ms and sleeps 50 ms so the
        // background coroutine can hand its views over. A timeout leaves the asserts below to
        // fail.
        while (view.findViewById<View>(R.id.lv_login_widget).visibility != View.GONE && System.nanoTime() < end) {
            AppStart.idle(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.lv_logout_widget).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.lv_login_widget).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.update_time).visibility)
        // The login button is in the signed-out face; the card's barcode is in the hidden signed-in face.
        assertNotNull(view.findViewById<View>(R.id.lv_logout_widget).findViewById<ImageView>(R.id.iv_widget_login).drawable)
        assertNotNull(view.findViewById<View>(R.id.lv_login_widget).findViewById<View>(R.id.iv_point_barcode))
        // A view that is never attached has zero height until it is measured and laid out, so the
        // size checks come after layOut.
        PointWidget.layOut(view)
        // Uses integer division: a widget 201 px tall needs a login image of at least 100 px.
        assertTrue("the login image does not fill the face", view.findViewById<View>(R.id.iv_widget_login).height >= view.height / 2)
        assertNotNull("the widget has no ground under its logo", view.background)

        // The click's broadcast goes to the widget's receiver that the manifest declares.
        view.findViewById<View>(R.id.iv_widget_login).performClick()
        // Runs the queued work so the click's broadcast reaches the receiver and its activity
        // start is recorded.
        AppStart.idle(Duration.ofMillis(100))
        val started = shadowOf(app).nextStartedActivity
        assertNotNull("the login click started nothing", started)
        assertEquals(AppStart.MAIN_ACTIVITY, started.component?.className)
        // Both extras default to 0, so a missing extra fails these checks.
        assertEquals(1006, started.getIntExtra("dl_type", 0))
        assertEquals(2000, started.getIntExtra("dl_action", 0))
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
