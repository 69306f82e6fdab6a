package kr.co.minolio.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.web.presentation.GlobalWebViewFragment
import kr.co.minolio.AppStart
import kr.co.minolio.PointWidget
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.AppForegroundTracker

/**
 * The point widget of a member: signing in through the widget's login button redraws it with the
 * member's point card from the server (POST /api/myssg/datas.ssg), and a tap on the card opens the
 * point page in the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PointWidgetSignInTest {

    @get:Rule
    val stubServer = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun closeEarlierPermissionDialogs() {
        // A static flag: a permission request of an earlier test in this JVM set it, and no resume of that test cleared it.
        AppForegroundTracker.sIsShowingPermissionDialog = false
    }

    @Test
    fun signingInFromTheWidgetShowsThePointCardWhoseTapOpensThePointPage() {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.getViewFor(widgets.createWidget(SsgPointAppWidget::class.java, R.layout.point_app_widget))
        PointWidget.settle(null) { widget.findViewById<View>(R.id.lv_login_widget).visibility == View.GONE }

        val main = PointWidget.openApp(PointWidget.tap(widget, R.id.iv_widget_login))
        val activity = main.get() as FragmentActivity
        val form = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SsgIdFragment>().lastOrNull()
        AppStart.submitLoginForm(checkNotNull(form?.view) { "the login form is not shown" })
        PointWidget.settle(activity) { widget.findViewById<View>(R.id.lv_login_widget).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.order_list_layout).visibility)
        assertEquals("9350120045678912", widget.findViewById<TextView>(R.id.tv_ssg_card_no).text.toString())
        assertEquals("12,500P", widget.findViewById<TextView>(R.id.tv_ssg_point).text.toString())
        PointWidget.layOut(widget)
        assertTrue("the points take no room under the barcode", widget.findViewById<View>(R.id.tv_ssg_point).height > 0)

        // From the home screen: the running app's activity (singleTask) gets the card tap's intent.
        main.pause().stop()
        main.newIntent(PointWidget.tap(widget, R.id.order_list_layout)).restart().resume()
        var url: String? = null
        PointWidget.settle(activity) {
            url = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>()
                .firstNotNullOfOrNull { it.webViewInfo?.urlInfo?.url }
            url != null
        }
        assertTrue("web view url: $url", url?.contains("/myssg/moneyMng/spointMain.ssg") == true)
    }
}
