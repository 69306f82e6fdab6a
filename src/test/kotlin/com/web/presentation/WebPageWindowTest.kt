package com.web.presentation

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
 * What the web view asks the app for a page in the web container: the page's alert() and
 * confirm() show as the app's dialogs and answer the page with the button the user taps; a
 * window.open() opens a popup web view over the page, handed to the web view, and the popup's
 * window.close() closes it. Back, while the page has history, goes back in the page. A file input
 * offers the camera, which takes the photo into the app's shared file (its FileProvider), and the
 * page gets the photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class WebPageWindowTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity
    private lateinit var web: GlobalWebViewFragment

    @Before
    fun openAPage() {
        activity = AppStart.startFromDeepLink("$BASE/myssg/main.ssg")
        AppStart.closeTutorial(activity)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { webs().isNotEmpty() }
        web = webs().firstOrNull() ?: error("no web container opened")
    }

    @Test
    fun alertShowsTheMessageAndConfirmsOnOk() {
        val answer = Answer()
        assertTrue(chrome().onJsAlert(web.webView, URL, "Coupon issued", answer.result))
        tapInDialog("Coupon issued", R.string.ok)
        assertEquals(true, answer.confirmed)
    }

    @Test
    fun confirmAnswersCancelWhenTheUserCancels() {
        val answer = Answer()
        assertTrue(chrome().onJsConfirm(web.webView, URL, "Delete the address?", answer.result))
        tapInDialog("Delete the address?", R.string.cancel)
        // The stand-in JsResult records a cancel instead of answering its receiver.
        assertTrue("the page was not answered cancel", shadowOf(answer.result).wasCancelled())
        assertEquals(null, answer.confirmed)
    }

    @Test
    fun windowOpenShowsAPopupThatWindowCloseCloses() {
        val webView = web.webView!!
        var handedOver: WebView? = null
        val message = Handler(Looper.getMainLooper()) { handedOver = (it.obj as WebView.WebViewTransport).webView; true }
            .obtainMessage(0, webView.WebViewTransport())
        assertTrue(chrome().onCreateWindow(webView, false, true, message))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { handedOver != null }

        val popup = popups().singleOrNull() ?: error("no popup web view")
        assertNotNull(popup.webView)
        assertSame(popup.webView, handedOver)

        chrome().onCloseWindow(popup.webView)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { popups().isEmpty() }
        assertTrue("the popup is still open", popups().isEmpty())
        assertTrue("the page closed with its popup", web.isAdded)
    }

    @Test
    fun backWithPageHistoryGoesBackInThePage() {
        val webView = web.webView!!
        // The web view's history: the landed page, then a page the user moved on to.
        listOf(URL, "$BASE/myssg/orderList.ssg").forEach { shadowOf(webView).pushEntryToHistory(it) }
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.idle(Duration.ofMillis(500))
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue("the web container closed", web.isAdded && web.isVisible)
    }

    @Test
    fun fileInputTakesAPhotoWithTheCameraAndHandsItToThePage() {
        val packages = shadowOf(activity.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // A camera app on the device.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        packages.addActivityIfNotPresent(camera)
        packages.addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        var picked: Array<Uri>? = null
        assertTrue(chrome().onShowFileChooser(web.webView, { picked = it }, null))

        val chooser = shadowOf(activity).nextStartedActivityForResult?.intent ?: error("no chooser started")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)?.single() as Intent
        assertEquals(camera, capture.component)
        @Suppress("DEPRECATION") val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("kr.co.minolio.provider", output.authority)
        // The camera app writes the photo through the shared Uri and answers OK without data.
        activity.contentResolver.openOutputStream(output)!!.use { it.write(PHOTO) }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        AppStart.idle(Duration.ofMillis(300))

        val file = picked?.singleOrNull()?.path?.let(::File) ?: error("the page got ${picked?.toList()}")
        assertTrue(PHOTO.contentEquals(file.readBytes()))
    }

    /** The page's side of a JS dialog: how the app answered it (null while unanswered). */
    private class Answer {
        var confirmed: Boolean? = null
        val result = JsResult { confirmed = it.result }
    }

    private fun chrome() = shadowOf(web.webView!!).webChromeClient

    private fun tapInDialog(message: String, label: Int) {
        AppStart.idle(Duration.ofMillis(300))
        val dialog = AppStart.showingDialogs().mapNotNull { it.window?.decorView }.lastOrNull { message in AppStart.texts(it) }
            ?: error("no dialog shows \"$message\"")
        val button = AppStart.textView(dialog, activity.getString(label))
            ?.let { text -> generateSequence<View>(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        assertTrue("no ${activity.getString(label)} button: ${AppStart.texts(dialog)}", button?.performClick() == true)
        AppStart.idle(Duration.ofMillis(300))
    }

    private fun webs() = AppStart.fragments(activity.supportFragmentManager)
        .filter { it.javaClass == GlobalWebViewFragment::class.java && it.view != null }.map { it as GlobalWebViewFragment }

    private fun popups() = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<WindowPopupWebViewFragment>()

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
        const val URL = "$BASE/myssg/main.ssg"
        val PHOTO = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3)
    }
}
