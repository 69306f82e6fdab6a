/*
 * Opens the lens camera from the search home's lens button and checks it from three paths. The
 * first is the layout of its preview between the top buttons and the shutter. The second is a
 * gallery pick, answered by registering a PNG under a content URI and returning that URI from the
 * chooser. The third is a captured JPEG passed straight to the fragment's onImageCaptured. Each
 * test starts at the mall main through the @Before method, and openCamera asserts the camera
 * fragment is shown before returning it. The two picture paths both expect the lens result URL of
 * item 1000000000001 to be opened.
 */
package com.minolio.feature.ssglens.camera.presentation.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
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
 * The SSG Lens camera as the search screen's lens button opens it: the camera screen comes up
 * (CameraX finds its Camera2 implementation through the manifest) with its preview between the
 * top buttons and the shutter; a picture chosen from the gallery is uploaded and opens the lens result of its item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class SsgLensCameraTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    /**
     * Runs before each test, so every test begins with a fresh activity at the mall main.
     */
    @Before
    fun startAtMallMain() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun lensButtonOpensTheCamera() {
        // openCamera's own assertions on the lens button and the camera fragment are the whole
        // check.
        openCamera()
    }

    @Test
    fun previewTakesTheSpaceAboveTheShutter() {
        val camera = openCamera().requireView()
        val finder = camera.findViewById<View>(R.id.vFinder)
        assertTrue("finder ${finder.width}x${finder.height}", finder.width > 0 && finder.height > 0)
        val (back, shutter) = listOf(R.id.btnBack, R.id.btnShooting).map { camera.findViewById<View>(it) }
        // Back must end at or above the finder's top and the shutter start at or below its bottom.
        // Zero-width buttons fail, so hidden or collapsed buttons cannot pass.
        assertTrue("back ${back.width}x${back.height}, shutter ${shutter.width}x${shutter.height}, finder ends at ${finder.bottom}",
            back.width > 0 && back.bottom <= finder.top && shutter.width > 0 && shutter.top >= finder.bottom)
    }

    @Test
    fun galleryPictureOpensTheLensResultOfItsItem() {
        val camera = openCamera()
        // Only a key for the content resolver; the bytes behind it are registered two lines down.
        val picture = Uri.parse("content://media/external/images/media/7")
        // A 40x30 bitmap filled with red, compressed to PNG into the stream.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // After this, opening picture through the activity's content resolver yields the PNG
        // bytes.
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        camera.requireView().findViewById<View>(R.id.btnGallery).performClick()
        // The gallery button is expected to start a chooser for a result. The intent it started is
        // read back from the shadow activity.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser?.intent?.action)
        // Delivers RESULT_OK with picture as data to the activity, as if the user had chosen it in
        // the chooser.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The stand-in recognises every picture as the catalogue's first item; the lens result is its web page.
        val url = AppStart.openedUrl(activity)
        // Both the item id and hpaChnlId=10 must appear in the opened URL's path and query.
        assertTrue("web view url: $url", url?.contains("/lens/image/search.page?itemId=1000000000001&hpaChnlId=10") == true)
        val error = activity.getString(R.string.ssglens_camera_error_analysis_title)
        // The analysis error dialog's title must not be among the shown dialog texts.
        assertTrue("dialog: ${AppStart.dialogTexts()}", !AppStart.dialogTexts().contains(error))
    }

    @Test
    fun capturedPictureInALargerBufferOpensTheLensResultOfItsItem() {
        val camera = openCamera()
        // The same 40x30 red bitmap, but as JPEG bytes at quality 90.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The picture fills the buffer only up to its limit, short of its capacity.
        val buffer = ByteBuffer.allocate(jpeg.size + 4096).put(jpeg).flip() as ByteBuffer
        // A single plane whose only real content is the buffer; both strides are reported as 0.
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer() = buffer
        }
        // Describes the 40x30 JPEG: the crop rect covers the whole picture, and the image info
        // carries rotation 0 and an identity matrix.
        val image = object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, 40, 30)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = android.graphics.ImageFormat.JPEG
            override fun getHeight() = 30
            override fun getWidth() = 40
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
            override fun getImage() = null
        }
        // Called directly, without the shutter, so the upload path starts from this image.
        camera.onImageCaptured(image)
        val url = AppStart.openedUrl(activity)
        assertTrue("web view url: $url", url?.contains("/lens/image/search.page?itemId=1000000000001&hpaChnlId=10") == true)
    }

    private fun openCamera(): SsgLensCameraFragment {
        activity.findViewById<View>(R.id.vSearchQuery).performClick()
        settle { AppStart.shown<SearchHomeFragment>(activity)?.view?.findViewById<EditText>(R.id.etSearchQuery)?.isEnabled == true }
        val lens = activity.findViewById<View>(R.id.btnSsgLens)
        // 16 dp in pixels: at a density of 2 that is 32 px, and each side of the lens button must
        // reach it.
        val icon = 16 * lens.resources.displayMetrics.density
        assertTrue("the lens button is ${lens.width}x${lens.height}", lens.width >= icon && lens.height >= icon)
        lens.performClick()
        // singleOrNull yields null while there is no camera fragment or more than one, so the wait
        // goes on in both cases.
        settle { activity.supportFragmentManager.fragments.filterIsInstance<SsgLensCameraFragment>().singleOrNull()?.view?.isShown == true }
        val camera = activity.supportFragmentManager.fragments.filterIsInstance<SsgLensCameraFragment>().singleOrNull()
        assertTrue("fragments: ${activity.supportFragmentManager.fragments}", camera?.view?.isShown == true)
        // The assertion above has already failed if camera were null.
        return camera!!
    }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(30), done)
}
