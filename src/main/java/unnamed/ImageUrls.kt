/*
 * Rewrites product image URLs so that a CDN resizing endpoint ("trans.shop" with a "w" width
 * parameter) serves a smaller copy. getResizedNewUrl decides whether a URL may be resized at all
 * and maps the view-type code to a width; buildResizedUrl then either changes the width of an
 * existing trans URL or builds a new trans URL from the original path.
 * DelegatingControllerListener passes image-loading callbacks on to an optional listener.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils

import com.environs.SsgApplication
import unnamed.TabletUtils as DeviceUtils
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

abstract class ImageUrls {

    companion object {

        @JvmStatic
        val itemImageWidth: String = ItemImageSize.itemImageWidth

        @JvmStatic
        fun getResizedNewUrl(
            oriUrl: String,
            imageViewType: Int,
        ): String {
            // When the feature flag is off, every URL passes through unchanged.
            if (ConfigManager2.transImage.active.not()) {
                return oriUrl
            } else {
                // These checks leave the URL as it is on tablets, for empty URLs, for gif and webp
                // images, for the design and app CDN paths, and for view types 0 and 600.
                if (DeviceUtils.isTablet(
                        SsgApplication.sActivityContext,
                        false
                    ) || TextUtils.isEmpty(oriUrl) || oriUrl.contains(".gif") ||
                    oriUrl.contains(".webp") || oriUrl.contains(ImageUrls.APP_CDN_PATH1) ||
                    oriUrl.contains(ImageUrls.APP_CDN_PATH2) ||
                    oriUrl.contains(ImageUrls.DESIGN_CDN_PATH2) ||
                    oriUrl.contains(ImageUrls.DESIGN_CDN_PATH) ||
                    imageViewType == 0 || imageViewType == 600
                ) {
                    return oriUrl
                } else if (!oriUrl.contains("img.shopcdn.example") && !oriUrl.contains("ui.shopcdn.example") && !oriUrl.contains(
                        "static.shopcdn.example"
                    ) &&
                    !oriUrl.contains("r2d2.shopcdn.example")
                ) {
                    return oriUrl
                }
                // Each view-type code maps to a target width. For example, 401 gives 320 and 605
                // gives 150. Codes that are not listed return the original URL.
                val result = when (imageViewType) {
                    200, 400, 500, 601 -> {
                        buildResizedUrl(oriUrl, 600)
                    }

                    201, 401, 602 -> {
                        buildResizedUrl(oriUrl, 320)
                    }

                    202, 203, 402, 403, 603, 604 -> {
                        buildResizedUrl(oriUrl, 240)
                    }

                    605 -> {
                        buildResizedUrl(oriUrl, 150)
                    }

                    else -> oriUrl
                }
                return result
            }
        }

        private fun buildResizedUrl(originUrl: String, imageSize: Int): String {

            var orgUrl = originUrl
            if (TextUtils.isEmpty(orgUrl)) {
                return orgUrl
            }

            val sizeStr = imageSize.toString()

            var scheme = ""
            var authority = ""
            var fragment = ""
            var path = ""
            var sizeParamVal = ""
            // A parse failure is printed and leaves scheme and authority empty, so the check below
            // returns the original URL.
            try {
                val uri = Uri.parse(orgUrl)
                scheme = if (uri.scheme == null) "" else uri.scheme!!
                authority = if (uri.authority == null) "" else uri.authority!!
                fragment = if (uri.fragment == null) "" else uri.fragment!!
                path = if (uri.path == null) "" else uri.path!!

                val paramW = uri.getQueryParameter("w")
                if (paramW != null) {
                    sizeParamVal = paramW
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Relative or host-less URLs cannot be rewritten, so they are returned unchanged.
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority)) {
                return orgUrl
            }

            // The URL already points at the resizer, so only its width may change.
            if (orgUrl.contains("/trans.shop")) {

                var sizeParam = -1
                // Emptiness is checked first, so an empty value keeps sizeParam at -1. A width of
                // 500 or less is kept even if the requested size is larger.
                if (TextUtils.isEmpty(sizeParamVal) == false && TextUtils.isDigitsOnly(sizeParamVal)) {
                    sizeParam = Integer.parseInt(sizeParamVal)
                }

                // 파라미터가 없거나 500보다 큰 경우 요청한 사이즈로 다시 지정
                if (sizeParam == -1 || sizeParam > 500) {
                    // "&w=" 하나로 제한하기 위해 이전것 삭제
                    val sb = StringBuilder()
                    // Everything from the first "&w=" onward is cut off, which also drops any
                    // parameters after it. Example: ".../trans.shop?src=/a.jpg&w=800&t=1" with
                    // size 600 becomes ".../trans.shop?src=/a.jpg&w=600".
                    if (orgUrl.contains("&w=")) {
                        val spList: Array<String> =
                            Regex("&w=").split(
                                orgUrl, 0
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        sb.append(spList[0])
                    } else {
                        sb.append(orgUrl)
                    }
                    if (!NumberFormatUtils.isEmpty(sizeStr)) {
                        sb.append(
                            String.format(
                                "&w=%s",
                                sizeStr
                            )
                        )
                    }
                    orgUrl = sb.toString()
                }
            } else {
                // 원본 경로를 이미지 CDN의 trans 주소로 변환
                if (TextUtils.isEmpty(path) == false) {
                    val tempUrl = AppConfig.getInstance().imgSsgCdnDomain
                    val transUrl = Uri.parse(tempUrl)
                    val builder = Uri.Builder()
                    builder.scheme(transUrl.scheme)
                    builder.authority(transUrl.host)
                    builder.appendPath("trans.shop")
                    builder.appendQueryParameter("src", path)
                    builder.appendQueryParameter("w", sizeStr)
                    builder.fragment(fragment)
                    orgUrl = builder.build().toString()
                }
            }
            return orgUrl
        }


        /**
         * These path fragments are matched as substrings in getResizedNewUrl so that design and
         * app UI assets are never resized.
         */
        const val DESIGN_CDN_PATH = "sui.shopcdn.example/design"
        const val DESIGN_CDN_PATH2 = "sui.shopcdn.example/ui/m_shop/img/design"
        const val APP_CDN_PATH1 = "ui.shopcdn.example/ui/app"
        const val APP_CDN_PATH2 = "static.shopcdn.example/ui/app"
    }


    /**
     * Each callback is forwarded unchanged to the delegate; with a null delegate the callbacks do
     * nothing. The "in ImageInfo" projection lets a listener declared for a supertype of ImageInfo
     * be wrapped.
     */
    class DelegatingControllerListener(private val delegate: ControllerListener<in ImageInfo>?) :
        BaseControllerListener<ImageInfo>() {
        override fun onFailure(id: String?, throwable: Throwable?) {
            delegate?.onFailure(id, throwable)
        }

        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
            delegate?.onIntermediateImageFailed(id, throwable)
        }

        override fun onRelease(id: String?) {
            delegate?.onRelease(id)
        }

        override fun onSubmit(id: String?, callerContext: Any?) {
            delegate?.onSubmit(id, callerContext)
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            delegate?.onFinalImageSet(id, imageInfo, animatable)
        }

        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            delegate?.onIntermediateImageSet(id, imageInfo)
        }
    }
}
