package com.minolio.feature.product.detail.presentation.selverel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.product.detail.presentation.selverel.makeup.view.SelverelMakeUpFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The makeup try-on, opened from an item page whose emblem offers it (the product media's try-on
 * button, then the popup's live camera): the engine's controls show, the save controls (the captured
 * image, its back and save buttons) stay hidden until a capture, and the item's shades (POST
 * /appApi/itemSelverel.ssg) are listed. (The hair screen's view loads the hair tracker's native
 * library as its class loads, which the JVM has not.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class SelverelMakeUpTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startAtMallMain()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    }

    @Test
    fun liveCameraOpensTheMakeUpWithTheEngineControlsOnly() {
        val page = ItemPage.openItem(activity, "1000000000014") { it.findViewById<View>(R.id.btnSelverel)?.isShown == true }
        AppStart.click(page.requireView().findViewById(R.id.btnSelverel))
        AppStart.idle(Duration.ofMillis(500))
        AppStart.click(activity.findViewById(R.id.vLiveCamera))
        val screen = AppStart.waitFor<SelverelMakeUpFragment>(activity, Duration.ofSeconds(20))?.requireView() ?: error("the makeup screen is not shown")
        val shown = listOf(R.id.ivClose, R.id.ivAlbumAndCamera, R.id.tvDownload, R.id.ivCapture, R.id.ivBack, R.id.vSave).map { screen.findViewById<View>(it).isShown }
        assertEquals(listOf(true, true, true, false, false, false), shown)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.lists(screen).any { it.adapter?.itemCount == 2 } }
        assertTrue("the item's shades are not listed", AppStart.lists(screen).any { it.adapter?.itemCount == 2 })
    }

    @Test
    fun cancelledAlbumPickKeepsThePopup() {
        val page = ItemPage.openItem(activity, "1000000000014") { it.findViewById<View>(R.id.btnSelverel)?.isShown == true }
        AppStart.click(page.requireView().findViewById(R.id.btnSelverel))
        AppStart.idle(Duration.ofMillis(500))
        AppStart.click(activity.findViewById(R.id.vPhotoLibrary))
        val picker = shadowOf(activity).nextStartedActivityForResult ?: error("the album is not opened")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        AppStart.idle(Duration.ofMillis(500))
        assertNull("a cancelled album pick opens the makeup screen", AppStart.shown<SelverelMakeUpFragment>(activity))
        assertTrue("a cancelled album pick closes the popup", activity.findViewById<View>(R.id.vLiveCamera)?.isShown == true)
    }
}
