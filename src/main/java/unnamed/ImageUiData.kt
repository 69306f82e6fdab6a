/*
 * Describes one image to show: its URL and display options such as ratio, placeholder, circle
 * crop, blur, corner radius and replacement text. The private constructor leaves createBuilder as
 * the way to set options; emptyUiData gives an empty URL with every option at its field default.
 */
package unnamed

import android.graphics.drawable.Drawable

class ImageUiData private constructor(
    val imageUrl: String
) {
    var imageRatio: Float = 0f
    var placeHolderDrawable: Drawable? = null
    var isCircle: Boolean = false
    var blurRadius: Int = 0
    var useRandomColorPlaceHolder = false
    var cornerRadius: Float = -1f
    var replaceText: String = ""


    companion object {
        fun createBuilder(imgFileNm: String? = null): ImageUiDataBuilder {
            return ImageUiDataBuilder(imgFileNm)
        }

        fun emptyUiData(): ImageUiData {
            return ImageUiData("")
        }
    }

    class ImageUiDataBuilder(
        val url: String?
    ) {
        /**
         * The builder owns one instance from the start. A null url becomes an empty URL, and
         * replaceText gets a default text that emptyUiData lacks.
         */
        private val uiData = ImageUiData(url ?: "").apply {
            replaceText = "이미지입니다"
        }

        fun setRatio(ratio: Float): ImageUiDataBuilder = apply {
            uiData.imageRatio = ratio
        }

        fun setPlaceHolderDrawable(drawable: Drawable): ImageUiDataBuilder = apply {
            uiData.placeHolderDrawable = drawable
        }

        fun isCircle(): ImageUiDataBuilder = apply {
            uiData.isCircle = true
        }

        fun setBlurRadius(radius: Int): ImageUiDataBuilder = apply {
            uiData.blurRadius = radius
        }

        fun useRandomPlaceHolder(): ImageUiDataBuilder = apply {
            uiData.useRandomColorPlaceHolder = true
        }

        fun setRadius(radius: Float): ImageUiDataBuilder = apply {
            uiData.cornerRadius = radius
        }

        fun setReplaceText(text: String?): ImageUiDataBuilder = apply {
            // A null text clears the replacement text, as removeDefaultReplaceText does.
            uiData.replaceText = text.orEmpty()
        }

        fun removeDefaultReplaceText(): ImageUiDataBuilder = apply {
            uiData.replaceText = ""
        }

        /**
         * Returns that same instance on every call, so setters called after build still change
         * objects already handed out.
         */
        fun build(): ImageUiData = uiData
    }
}
