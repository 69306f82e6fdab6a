package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.hardware.Camera
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.environs.SsgApplication
import com.minolio.base.data.entity.style.StyleCategory
import com.minolio.base.data.entity.style.StyleImgDetect
import com.minolio.base.data.entity.style.StyleLabel
import com.minolio.base.data.entity.style.StyleSearch
import com.minolio.feature.legacy.data.entity.StyleScaleInfo
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min

/**
 * State and sizes shared by the style (image) search screens: the camera tutorial flag, the
 * camera preview size picked once, the image categories of the last search, the size the
 * searched image is shown at and the upload file.
 */
object TutorialPrefs {
    private const val PREF_NAME = "style_search"
    private const val KEY_SHOWN_CAMERA_TUTORIAL = "shown_camera_tutorial"

    /** Folder (under the app cache) and name of the picture written for an upload. */
    private const val STYLE_IMG_DIR = "style"
    private const val STYLE_IMG_FILE = "style.jpg"

    /** Preview sizes whose aspect ratio differs from the view's by more than this are skipped. */
    private const val ASPECT_TOLERANCE = 0.1

    /** Smallest side, in original-image pixels, that a style search crop may have. */
    private const val STYLE_MIN_RECT_WIDTH = 32

    /** The style screens live in these packages; closing the style search removes them all. */
    private val STYLE_SCREEN_PACKAGES = listOf(
        "com.minolio.feature.search_old.presentation.style.",
        "com.minolio.feature.search.style."
    )

    private var previewSize: Camera.Size? = null
    private var ctgList: ArrayList<StyleCategory>? = null

    @JvmStatic
    fun getViewWidth(activity: Activity?): Int = DisplayUtils.getDisplayWidth(activity)

    @JvmStatic
    fun getViewHeight(activity: Activity?): Int = DisplayUtils.getDisplayHeight(activity)

    /** Width the searched image is shown at: the full screen width. */
    @JvmStatic
    fun getStyleImgViewWidth(context: Context?): Int = DisplayUtils.getDisplayWidth(context)

    @JvmStatic
    fun getStyleMinRectWidth(): Int = STYLE_MIN_RECT_WIDTH

    @JvmStatic
    fun getPreviewSize(): Camera.Size? = previewSize

    @JvmStatic
    fun setPreviewSize(size: Camera.Size?) {
        previewSize = size
    }

    /**
     * The supported preview size that best fills a width x height view (camera sizes are
     * landscape, so the screen height is passed as width): preferredSize when it is supported,
     * else the size of the nearest height among those of the view's aspect ratio, else the
     * nearest height of all, else currentSize.
     */
    @JvmStatic
    fun getOptimalPreviewSize(
        sizes: List<Camera.Size>?,
        currentSize: Camera.Size?,
        preferredSize: Camera.Size?,
        width: Int,
        height: Int
    ): Camera.Size? {
        if (sizes.isNullOrEmpty() || width <= 0 || height <= 0) return currentSize
        if (preferredSize != null && sizes.contains(preferredSize)) return preferredSize

        val targetRatio = width.toDouble() / height
        val sameRatio = sizes.filter { abs(it.width.toDouble() / it.height - targetRatio) <= ASPECT_TOLERANCE }
        return (sameRatio.ifEmpty { sizes }).minByOrNull { abs(it.height - height) } ?: currentSize
    }

    @JvmStatic
    fun isShownCameraTutorial(): Boolean =
        prefs()?.getBoolean(KEY_SHOWN_CAMERA_TUTORIAL, false) ?: false

    @JvmStatic
    fun setShownCameraTutorial(shown: Boolean) {
        prefs()?.edit()?.putBoolean(KEY_SHOWN_CAMERA_TUTORIAL, shown)?.apply()
    }

    /** Keeps the image categories of the last style search. */
    @JvmStatic
    fun setCtgList(list: ArrayList<StyleCategory>?) {
        ctgList = list
    }

    /**
     * Sets the size the searched image is shown at into styleSearch (resizeW, resizeH): viewWidth
     * wide, the height kept in the image's proportion; a square when the image size is unknown.
     */
    @JvmStatic
    fun getImgViewSize(viewWidth: Int, styleSearch: StyleSearch) {
        styleSearch.resizeW = viewWidth
        styleSearch.resizeH = if (styleSearch.imgWidth > 0 && styleSearch.imgHeight > 0) {
            (styleSearch.imgHeight.toLong() * viewWidth / styleSearch.imgWidth).toInt()
        } else {
            viewWidth
        }
    }

    /** The recognizer type code of the object at position, "" when there is none. */
    @JvmStatic
    fun getImgrTypeCd(detectList: List<StyleImgDetect>?, position: Int): String =
        detectList?.getOrNull(position)?.imgrTypeCd.orEmpty()

    /**
     * Groups the picked labels by label code for the label filter request; the object's own
     * label (parent) comes first under its code.
     */
    @JvmStatic
    fun makeHashMapForSelectedLabels(parent: StyleLabel?, labels: List<StyleLabel>?): HashMap<String, ArrayList<StyleLabel>> {
        val map = HashMap<String, ArrayList<StyleLabel>>()
        val all = listOfNotNull(parent) + labels.orEmpty()
        for (label in all) {
            val code = label.labelCd ?: continue
            map.getOrPut(code) { ArrayList() }.add(label)
        }
        return map
    }

    /** A new (positive, random) id for one style search screen, so its logs can be told apart. */
    @JvmStatic
    fun generateStyleScrnId(): Int = UUID.randomUUID().hashCode() and Int.MAX_VALUE

    /** True when the screen under the top one is a style search result. */
    @JvmStatic
    fun prevScrnIsStyleSearch(activity: FragmentActivity?): Boolean {
        if (activity == null) return false
        val below = FragmentStack.getTopBelowFragmentInStack(activity) ?: return false
        return isStyleScreen(below) && below.javaClass.simpleName == "StyleSearchFragment"
    }

    /** Closes the style search: removes the style screens from the top of the stack. */
    @JvmStatic
    fun closeStyleSearch(context: Context?) {
        val activity = context as? FragmentActivity ?: return
        while (true) {
            val top = FragmentStack.getTopFragmentInStack(activity) ?: return
            if (!isStyleScreen(top)) return
            FragmentStack.removeFragmentFromStack(activity, top)
        }
    }

    /**
     * Fits the source image into the destination view (StyleScaleInfo src and dst): the scale,
     * the scaled size, the offsets that center it and the rectangle it covers in the view.
     */
    @JvmStatic
    fun getScaledImgInfo(info: StyleScaleInfo) {
        if (info.srcW <= 0 || info.srcH <= 0) return
        val scale = min(info.dstW.toFloat() / info.srcW, info.dstH.toFloat() / info.srcH)
        val imgW = (info.srcW * scale).toInt()
        val imgH = (info.srcH * scale).toInt()
        val offsetX = (info.dstW - imgW) / 2
        val offsetY = (info.dstH - imgH) / 2
        info.scale = scale
        info.imgW = imgW
        info.imgH = imgH
        info.offsetX = offsetX
        info.offsetY = offsetY
        info.imgRect = RectF(offsetX.toFloat(), offsetY.toFloat(), (offsetX + imgW).toFloat(), (offsetY + imgH).toFloat())
    }

    /** Folder of the picture written for an upload. */
    @JvmStatic
    fun getFileDirForStyleImg(context: Context): File = File(context.cacheDir, STYLE_IMG_DIR)

    /** Deletes the picture written for the last upload. */
    @JvmStatic
    fun deleteUploadFile(context: Context?) {
        if (context == null) return
        File(getFileDirForStyleImg(context), STYLE_IMG_FILE).delete()
    }

    private fun isStyleScreen(fragment: Fragment): Boolean =
        STYLE_SCREEN_PACKAGES.any { fragment.javaClass.name.startsWith(it) }

    private fun prefs() = SsgApplication.getContext()?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
}
