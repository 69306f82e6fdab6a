/*
 * Runs a signed-in member without a point card through the home-screen widget, against a
 * StubServer whose member.json has an empty card number. The widget is created and first settles
 * on its signed-out face. Its login button opens the app, the login form is submitted, and the
 * test waits for the widget's signed-in face. The no-card layout is then checked, and its prompt's
 * intent is delivered to the stopped activity to check that the sign-up web page opens.
 */
package kr.co.minolio.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.web.presentation.GlobalWebViewFragment
import java.nio.file.Files
import java.nio.file.Path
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
 * The point widget of a member without a point card (the server's answer has no card number):
 * once signed in it shows the no-card face, whose prompt opens the point membership sign-up.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PointWidgetNoCardTest {

    /**
     * dataWithoutPointCard runs as each test instance is built, so every test gets its own edited
     * copy before the rule uses it.
     */
    @get:Rule
    val stubServer = StubServerRule(dataWithoutPointCard())

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun closeEarlierPermissionDialogs() {
        // A static flag: a permission request of an earlier test in this JVM set it, and no resume of that test cleared it.
        AppForegroundTracker.sIsShowingPermissionDialog = false
    }

    @Test
    fun memberWithoutACardSeesTheNoCardFaceWhosePromptOpensTheSignUp() {
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.getViewFor(widgets.createWidget(SsgPointAppWidget::class.java, R.layout.point_app_widget))
        // lv_login_widget going to GONE marks the first draw, the signed-out face, as done.
        PointWidget.settle(null) { widget.findViewById<View>(R.id.lv_login_widget).visibility == View.GONE }

        val main = PointWidget.openApp(PointWidget.tap(widget, R.id.iv_widget_login))
        val activity = main.get() as FragmentActivity
        val form = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<SsgIdFragment>().lastOrNull()
        AppStart.submitLoginForm(checkNotNull(form?.view) { "the login form is not shown" })
        PointWidget.settle(activity) { widget.findViewById<View>(R.id.lv_login_widget).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.no_order_list_layout).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.order_list_layout).visibility)
        assertTrue("no prompt text", widget.findViewById<TextView>(R.id.tv_no_order3).text.isNotBlank())

        // Stopping the activity and then handing the tap's intent to that same activity through
        // newIntent acts like a tap from the home screen while the app runs.
        main.pause().stop()
        main.newIntent(PointWidget.tap(widget, R.id.tv_no_order3)).restart().resume()
        var url: String? = null
        // The block stores the first web view fragment's URL in url and is true once one exists.
        // The check below compares with true because url may still be null.
        PointWidget.settle(activity) {
            url = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>()
                .firstNotNullOfOrNull { it.webViewInfo?.urlInfo?.url }
            url != null
        }
        assertTrue("web view url: $url", url?.contains("/m/member/join/authMbrConversion.ssg") == true)
    }

    private companion object {
        /** The stand-in's data, with a member whose point card answer holds no card. */
        fun dataWithoutPointCard(): Path {
            val data = AppStart.copyOfStubData()
            val member = data.resolve("member.json")
            // The regex takes the pointCard object up to its first closing brace, so it relies on
            // the object having no nested braces. With no match, the file is written back
            // unchanged.
            Files.writeString(
                member, Files.readString(member)
                    .replace(Regex("\"pointCard\": \\{[^}]*\\}"), "\"pointCard\": {\"sg_point_cardno\": \"\", \"sg_point_count\": \"0\"}")
            )
            return data
        }
    }
}
