/*
 * Starts the app against a server whose launch data demands a higher app version, then follows the
 * splash's update request by hand. The started intents are pulled off the main activity until the
 * update popup's intent turns up. The test launches that popup itself, checks its three texts and
 * presses "next". It then hands the popup's result back to the main activity, because the shadow
 * only records started intents and delivers no results between activities on its own. The server
 * data is built in the companion before the rule exists, and both version keys are raised there.
 */
package com.milelia.update

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.mallmain.MallMainFragment
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start's update popup: when the setup answer asks for an update (the installed 1.0 is below
 * the server's minimum version), the splash opens the popup with the server's text; "next" on an
 * update that is not forced closes it, and the start goes on to the mall main.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SplashUpdatePopupTest {

    /**
     * The rule gets the rewritten data when the test class is constructed, so the raised versions
     * are served from the first request of the start.
     */
    @get:Rule
    val stubServer = StubServerRule(dataRequiring("2.0.0"))

    @Test
    fun nextOnTheUpdatePopupGoesOnToTheMallMain() {
        val main = AppStart.startFromLauncher()
        // nextStartedActivity pops one recorded intent per call and gives null when none is left,
        // which ends the sequence; intents started before the popup's are skipped, and with no
        // popup intent the test fails with its message.
        val request = generateSequence { shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == UpdatePopupActivity::class.java.name }
            ?: error("the splash opened no update popup")

        // The popup is launched from the very intent the splash started, so it receives the
        // splash's extras.
        val popup = AppStart.launch(request, UpdatePopupActivity::class.java.name).get()
        assertEquals("Version 2.0.0 is required.", popup.findViewById<TextView>(R.id.tvTopMsg1).text.toString())
        val next = popup.findViewById<TextView>(R.id.tvNextSee)
        assertEquals(popup.getString(R.string.update_popup_btn_next), next.text.toString())
        assertEquals(popup.getString(R.string.update_popup_btn_update), popup.findViewById<TextView>(R.id.tvNowUpdate).text.toString())
        next.performClick()
        assertTrue("the popup stays", popup.isFinishing)

        // Returns the popup's result code and intent to the main activity as the answer to that
        // same request, with an empty intent when the popup set none.
        shadowOf(main).receiveResult(request, shadowOf(popup).resultCode, shadowOf(popup).resultIntent ?: Intent())
        // Both conditions must hold together: the splash gone and a visible mall main, waited for
        // with a 20-second duration.
        AppStart.runUntilSettled(main, Duration.ofSeconds(20)) { !AppStart.splashShown(main) && mallMainShown(main) }
        assertTrue("the mall main is not shown", mallMainShown(main))
    }

    private fun mallMainShown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is MallMainFragment && it.view?.visibility == View.VISIBLE }

    private companion object {
        /** The stand-in's data, with the minimum app version raised to [minimum]. */
        fun dataRequiring(minimum: String): Path {
            // Edits a copy of the data, so the data other tests use is left as it is.
            val data = AppStart.copyOfStubData()
            val launch = data.resolve("launch.json")
            // Each regex matches its key with any quoted value; with "2.0.0" both keys end up
            // reading "2.0.0", and a key missing from the file is left unchanged.
            Files.writeString(
                launch, Files.readString(launch)
                    .replace(Regex("\"latestAppVersion\": \"[^\"]*\""), "\"latestAppVersion\": \"$minimum\"")
                    .replace(Regex("\"minAppVersion\": \"[^\"]*\""), "\"minAppVersion\": \"$minimum\"")
            )
            return data
        }
    }
}
