/*
 * Binds a membership benefit label, an image plus text, onto views looked up in a root view. Null
 * data hides both views. Otherwise the image loads and takes its own proportions once it is set,
 * and the text takes its content, colour and optional size from the data.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.FrescoImageLoader.loadImage

/**
 * Member Benefit 여부 Label 정보 View
 */
class MemberBenefitLabelView(
  rootView: View,
) {
  /**
   * Either view may be missing from the layout, so every use is null-safe.
   */
  private val imageView: SimpleDraweeView? =
    rootView.findViewById(R.id.sdSsgMbrspImg)
  private val labelView: AppCompatTextView? =
    rootView.findViewById(R.id.tvSsgMbrspLabel)

  init {
    imageView?.run {
      hierarchy?.actualImageScaleType = FIT_CENTER_VERTICAL
    }
  }

  /**
   * 멤버십 혜택 정보 Bind
   */
  fun setData(
    data: ProductLabel?
  ) {
    if (data == null) {
      imageView?.visibility = View.GONE
      labelView?.visibility = View.GONE
      return
    }
    if (imageView != null) {
      loadImage(
        700,
        imageView,
        data.url,
        null,
        object : BaseControllerListener<ImageInfo>() {
          // 이미지 사이즈 보정
          private fun applyAspectRatio(imageInfo: ImageInfo?) {
            imageInfo?.let {
              // Width over height keeps the image's proportions. For example, a 200x100 image
              // gives a ratio of 2.0.
              imageView.setAspectRatio(it.width.toFloat() / it.height)
            }
          }

          override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
          ) {
            imageView.post {
              applyAspectRatio(imageInfo)
            }
          }
        }
      )
    }
    labelView?.run {
      text = data.label
      setTextColor(data.labelInfo?.textColor.toColorIntSafe())
      data.labelInfo?.fontSize?.let {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
      }
    }
    // The image shows only when both a URL and label text are present. A URL alone still loads the
    // image, but it stays hidden.
    imageView?.visibility = if (
      data.url.isNullOrEmpty().not() && data.label.isNullOrEmpty().not()
    ) View.VISIBLE else View.GONE
    labelView?.visibility = if (data.label.isNullOrEmpty().not()) View.VISIBLE else View.GONE
  }
}
