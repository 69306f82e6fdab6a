package kr.co.minolio

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The steps between the point widget (SsgPointAppWidget) and the app that its job tests share. */
object PointWidget {

    /** Taps [id] on the widget; answers the intent its broadcast starts. */
    fun tap(widget: View, id: Int): Intent {
        widget.findViewById<View>(id).performClick()
        AppStart.idle(Duration.ofMillis(100))
        return checkNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) { "the widget tap started nothing" }
    }

    /** Starts the app's activity with [intent] as the system does and runs it past the splash to the login form. */
    fun openApp(intent: Intent): ActivityController<out Activity> {
        val controller = AppStart.launch(intent, AppStart.MAIN_ACTIVITY)
        val activity = controller.get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        AppStart.idle(Duration.ofSeconds(1))
        settle(activity) { AppStart.fragments(activity.supportFragmentManager).any { it is SsgIdFragment && it.view != null } }
        return controller
    }

    /** Lays [widget] out at the provider's least size (ssg_point_app_widget_info: 250 x 110 dp), as a launcher cell holds it. */
    fun layOut(widget: View) {
        val density = widget.resources.displayMetrics.density
        widget.measure(
            View.MeasureSpec.makeMeasureSpec((250 * density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((110 * density).toInt(), View.MeasureSpec.EXACTLY)
        )
        widget.layout(0, 0, widget.measuredWidth, widget.measuredHeight)
    }

    fun settle(activity: FragmentActivity?, done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end && activity?.isFinishing != true) {
            AppStart.idle(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
