package com.tool.appbar.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AppForegroundTracker

/**
 * Back in the foreground, the main screen asks the server for what changed (POST /dp/api/v1/mobile/foreground/info):
 * the group event banner it answers floats in the mall main's app bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class GroupEventBannerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun groupEventBannerFloatsOnReturn() {
        val controller = AppStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), AppStart.MAIN_ACTIVITY)
        val activity = controller.get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
        // The first run's permission request is answered without the activity's resume that ends it on a device.
        AppForegroundTracker.sIsShowingPermissionDialog = false
        controller.pause().stop()
        controller.restart().resume()
        val group = activity.findViewById<View>(R.id.appbar_floating_group)
        // Its title shows until its image has loaded; 2.1 s later it folds to its subtitle.
        val banner = { AppStart.plainTexts(group).any { it == "Group Week" || it == "Deals in every shop" } }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { group.isShown && banner() }
        assertTrue("group event texts: ${AppStart.texts(group)}", group.isShown && banner())
    }
}
