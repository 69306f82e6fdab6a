/*
 * Static helpers with no shared state. They cover drag angles, view measuring, date reformatting,
 * first-image lookup and deep copies by Java serialization. They also fix URL schemes, encode and
 * decode URLs, and parse ints leniently. Badge loading through Fresco reshapes the view to the
 * loaded image's aspect ratio. Many of them catch exceptions, print the stack trace and return a
 * fallback value instead of throwing.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.video.view.AutoVideoView

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat

class CommonUtils2 {
    companion object {
        @JvmStatic
        fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
            val x = (x2 - x1).toInt()
            val y = (y2 - y1).toInt()
            val rad = Math.atan2(x.toDouble(), y.toDouble())
            return rad * 180 / Math.PI
        }

        fun getViewHeight(parent: ViewGroup): Int {
            // Does not measure, so the result is whatever the last measure pass left.
            return getViewHeight(parent, false)
        }

        fun getViewHeight(parent: ViewGroup, isMeasureSpec: Boolean): Int {
            if (isMeasureSpec) {
                // Measures at the current measured width, exactly, with unspecified height, so
                // measuredHeight becomes the height the content wants at that width. A view never
                // measured has width 0 here.
                parent.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        parent.measuredWidth,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            return parent.measuredHeight
        }

        @JvmStatic
        @SuppressLint("SimpleDateFormat")
        fun convertDateFormat(textDate: String?): String? {
            if (TextUtils.isEmpty(textDate)) {
                return ""
            }
            try {
                val sdfTo = SimpleDateFormat("yyyyMMdd")
                val date = sdfTo.parse(textDate)
                val sdfFrom = SimpleDateFormat("yyyy.MM.dd")
                return sdfFrom.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return textDate
        }

        /**
         * A null item gives null, and an absent or empty image list also gives null. Any exception
         * during the lookup gives "".
         */
        fun getItemFirstImageUrl(item: PDItem?): String? {
            return if (item != null) {
                try {
                    val imageData = item.uitemImgList?.firstOrNull()
                    imageData?.imgUrl
                } catch (e: Exception) {
                    ""
                }
            } else {
                null
            }
        }

        /**
         * Same rule as the PDItem overload, reached through the deal's nested item.
         */
        fun getItemFirstImageUrl(item: DealInfo?): String? {
            return if (item != null) {
                try {
                    val imageData = item.item?.uitemImgList?.firstOrNull()
                    imageData?.imgUrl
                } catch (e: Exception) {
                    ""
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun deepClone(value: Any?): Any? {
            var returnValue: Any? = null
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(value)
                val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                val objectInputStream = ObjectInputStream(byteArrayInputStream)
                returnValue = objectInputStream.readObject()
                return returnValue
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        fun checkHttpUrl(url: String?): String? {

            return if (url == null)
                null
            else if (!url.startsWith("http://") && !url.startsWith("https://"))
                "http://$url"
            else
                url
        }


        @JvmStatic
        fun getStringToInt(str: String?, defaultInt: Int): Int {
            var returnValue = defaultInt
            if (str != null) {
                try {
                    returnValue = str.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return returnValue
        }

        @JvmStatic
        fun getEncodedUrl(url: String?, charSet: String?): String {
            var encodeUrl: String
            try {
                encodeUrl = URLEncoder.encode(url, charSet)
            } catch (e: Exception) {
                e.printStackTrace()
                encodeUrl = ""
            }
            return encodeUrl
        }

        /**
         * Mirrors getEncodedUrl: "+" becomes a space, and a malformed escape such as a lone "%" is
         * caught and gives "".
         */
        fun getDecodedUrl(url: String?, charSet: String?): String {
            var decodeUrl: String
            try {
                decodeUrl = URLDecoder.decode(url, charSet)
            } catch (e: Exception) {
                e.printStackTrace()
                decodeUrl = ""
            }
            return decodeUrl
        }

        /**
         * Rebuilds [url] with the value of the query parameter [paramName] URL-decoded twice.
         */
        fun getDecodedInnerParam(url: String?, paramName: String?, charSet: String?): String {
            var newUrl: String
            try {
                val parseUri = Uri.parse(url)
                val getParams = parseUri.queryParameterNames
                // The query is cleared and every parameter is re-appended in the order of
                // queryParameterNames. Because names are a set and getQueryParameter returns the
                // first value, a repeated key keeps only its first value.
                val newUri = Uri.parse(url).buildUpon()
                newUri.clearQuery()
                for (key in getParams) {
                    if (key.equals(paramName, true)) {
                        // getQueryParameter already returns a decoded value, and
                        // appendQueryParameter encodes once on the way back. For example,
                        // "a%252520b" is read as "a%2520b", decoded to "a%20b", then to "a b", and
                        // is written as "a%20b". The key match ignores case.
                        val decodedDecodeParam = URLDecoder.decode(parseUri.getQueryParameter(key), charSet)
                        val decodedDecodeParam1 = URLDecoder.decode(decodedDecodeParam, charSet)
                        newUri.appendQueryParameter(key, decodedDecodeParam1)
                    } else {
                        newUri.appendQueryParameter(key, parseUri.getQueryParameter(key))
                    }
                }
                return newUri.build().toString()
            } catch (e: Exception) {
                e.printStackTrace()
                newUrl = ""
            }
            return newUrl
        }

        fun initAutoVideoViewButton(autoVideoView: AutoVideoView) {
            autoVideoView.updateBtnView(
                Alignment.CENTER,
                BtnSize.XXL,
                null,
                null,
                null,
                false
            )
        }


        /**
         * Badge Img Load
         */
        fun loadBadgeImage(sdvImage: SimpleDraweeView, badge: String?) {
            // A null or empty badge skips loading and leaves the view's current image as it is.
            if (badge.isNullOrEmpty()) {
                return
            }

            FrescoImageLoader.loadImage(
                700,
                sdvImage,
                CdnImageHelper.getBadgeImgUrl(badge),
                null,
                AspectRatioImageListener(sdvImage)
            )
        }

        /**
         * When the final image arrives, sets the view's aspect ratio to width divided by height,
         * so a 120x40 image gives 3.0 and the view's height follows its width.
         */
        private class AspectRatioImageListener(val view: SimpleDraweeView) :
            BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (imageInfo != null) {
                    view.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                }
            }
        }
    }
}
