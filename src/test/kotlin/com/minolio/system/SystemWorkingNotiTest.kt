package com.minolio.system

import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer

/**
 * The start's blocking notice: when the server's config answer holds no app config (on the first
 * request and on the retry from the backup file), the start covers the screen with the "go to the
 * web" notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SystemWorkingNotiTest {

    @get:Rule
    val stubServer = StubServerRule().also { System.setProperty(StubServer.DATA_PROPERTY, dataWithoutAppConfig().toString()) }

    @After
    fun restoreData() {
        System.clearProperty(StubServer.DATA_PROPERTY)
    }

    @Test
    fun configWithoutAppConfigBlocksTheStartWithTheWebNotice() {
        val activity = AppStart.startFromLauncher()
        var notice: SystemWorkingNotiFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            notice = activity.supportFragmentManager.findFragmentByTag(SystemWorkingNotiFragment.TAG_FRAGMENT) as? SystemWorkingNotiFragment
            notice?.view != null
        }
        val texts = notice?.view?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("notice texts: $texts", activity.getString(R.string.setup_json_error_title) in texts)
        assertTrue(activity.getString(R.string.setup_json_error_btn_msg) in texts)
        val window = notice?.dialog?.window?.decorView
        assertTrue("the notice is ${window?.width} px wide", window?.width == activity.window.decorView.width)
    }

    /** The stand-in's data without the app config, which its config answer then leaves out. */
    private fun dataWithoutAppConfig(): Path {
        val data = AppStart.copyOfStubData()
        val launch = data.resolve("launch.json")
        Files.writeString(launch, Files.readString(launch).replace("\"appConfig\":", "\"appConfigWithdrawn\":"))
        return data
    }
}
