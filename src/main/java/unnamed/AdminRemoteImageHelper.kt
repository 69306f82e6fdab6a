/*
 * Tints image views, Fresco drawee views and WebViews with a colored overlay chosen by where the
 * image URL points, but only while the "ImageClassification" admin toggle is on. The toggle is
 * read once into a cached field when the object is first used, and only
 * reloadAdminRemoteImageViewSetting refreshes it. Each overload checks that flag and a non-null
 * target, picks a drawable resource (WebViews always get the f12e24 color) and loads it through
 * the application context.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.environs.SsgApplication
import com.facebook.drawee.view.SimpleDraweeView

@StabilityInferred(parameters = 0)
object AdminRemoteImageHelper {
    /**
     * Cached toggle value; the overloads read only this field, never the prefs directly.
     */
    private var imageClassificationEnabled =
        AdminMenuPrefs.getToggleState("ImageClassification")

    fun checkOsVersion(): Boolean = true

    /**
     * Call after the admin toggle changes, otherwise the old value keeps applying.
     */
    fun reloadAdminRemoteImageViewSetting() {
        imageClassificationEnabled =
            AdminMenuPrefs.getToggleState("ImageClassification")
    }

    fun checkAndSetAdminRemoteImage(
        controller: SimpleDraweeView?,
        imageUri: Any?
    ) {
        if (isImageClassificationEnabled()) {
            if (controller != null) {
                // A null uri gets the f12e24 overlay; any other object is classified by its
                // toString form.
                val urlColorId = if(imageUri == null) {
                    resolveUrlColor(null)
                } else {
                    resolveUrlColor(imageUri.toString())
                }
                // If the drawable can't be loaded, the let is skipped and the existing overlay
                // stays.
                ContextCompat.getDrawable(SsgApplication.getContext(), urlColorId)
                    ?.let { foreground ->
                        controller.hierarchy.setOverlayImage(foreground)
                    }
            }
        }
    }

    fun checkAndSetAdminRemoteImage(remoteImageView: View?, imageUrl: String?) {
        if (isImageClassificationEnabled()) {
            if (remoteImageView != null) {
                // With the toggle off nothing is touched, so a foreground set earlier remains on
                // the view.
                remoteImageView.foreground = ContextCompat.getDrawable(
                    SsgApplication.getContext(),
                    resolveUrlColor(imageUrl)
                )
            }
        }
    }

    @JvmStatic
    fun checkAndSetAdminRemoteImage(webView: WebView?) {
        if (isImageClassificationEnabled()) {
            if (webView != null) {
                webView.foreground =
                    ContextCompat.getDrawable(
                        SsgApplication.getContext(),
                        DrawableRes2.color_f12e24_alpha50
                    )
            }
        }
    }

    private fun resolveUrlColor(imageUrl: String?): Int {
        // imageUrl이 null이거나 빈 문자열이면 f12e24 색상 적용
        if (imageUrl.isNullOrEmpty()) {
            return DrawableRes2.color_f12e24_alpha50
        }

        // http로 시작하지 않으면 색상 적용 안함
        if (!imageUrl.startsWith("http")) {
            return DrawableRes2.transparent
        }

        // "sui.assets.example/ui/app/a.png" also contains "ui.assets.example/ui/app", so it
        // matches here and gets 00418e, not 7711fe.
        if (imageUrl.contains("ui.assets.example/ui/app") || imageUrl.contains("static.assets.example/ui/app")){
            return DrawableRes2.color_00418e_alpha50
        }else if (imageUrl.contains("sui.assets.example/ui/m_shop/img/design")) {
            return DrawableRes2.color_7711fe_alpha50
        } else{

            // Every other http URL falls through to the ffd040 overlay.
            return DrawableRes2.color_ffd040_alpha50
        }
    }

    private fun isImageClassificationEnabled(): Boolean {
        return imageClassificationEnabled
    }


}
