package kr.co.minolio.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import kr.co.minolio.AppStart
import kr.co.minolio.PointWidget
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The point widget's own daily refresh: the first widget placed sets a daily alarm, and when it goes
 * off the widget draws again from the login cookies and the server, so a member who signed in on a
 * web page (no app event told the widget) sees the point card.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PointWidgetDailyRefreshTest {

    @get:Rule
    val stubServer = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theDailyAlarmRedrawsTheWidgetWithTheMembersPointCard() {
        AppStart.connectToTheInternet()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.getViewFor(widgets.createWidget(SsgPointAppWidget::class.java, R.layout.point_app_widget))
        PointWidget.settle(null) { widget.findViewById<View>(R.id.lv_login_widget).visibility == View.GONE }
        // The system tells the provider that its first widget is placed.
        SsgPointAppWidget().onReceive(
            app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(app, SsgPointAppWidget::class.java))
        )
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)

        // The web login page's server leaves the session cookies.
        StubServer.setSignedIn(true)
        listOf("LOGIN_YN=T", "MEMBER_ID=stub-member-0001").forEach {
            CookieManager.getInstance().setCookie(BASE, "$it; Path=/; Domain=.shop.example")
        }
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.lv_logout_widget).visibility)

        alarms.fireAlarm(alarm)
        PointWidget.settle(null) { widget.findViewById<View>(R.id.lv_login_widget).visibility == View.VISIBLE }
        assertEquals(View.GONE, widget.findViewById<View>(R.id.lv_logout_widget).visibility)
        assertEquals("9350120045678912", widget.findViewById<TextView>(R.id.tv_ssg_card_no).text.toString())
        assertEquals("12,500P", widget.findViewById<TextView>(R.id.tv_ssg_point).text.toString())
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
