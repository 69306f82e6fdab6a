/*
 * Shows a notice image from a CmmInfoList and opens its link on tap. onDataChanged loads the
 * image, stores the bound item in the view's tag and sets its accessibility text. The click
 * listener from init reads that tag back, so a tap before any bind does nothing.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.cmm.CmmInfoList
import unnamed.FrescoImageLoader as FrescoUtils

/**
 * 공지 이미지 뷰홀더
 */
class CmmNoticeViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<CmmNoticeBinding, CmmInfoList, WebPageHost, ItemListener>(
        CmmNoticeBinding.inflate(parent.inflater, parent, false), property
    ) {

    init {
        binding.sdNotice.setOnClickListener { v ->
            val data = v.tag as? CmmInfoList
            data?.let {
                val url = data.linkUrl
                // A null or empty link skips both the reacting log and the open.
                if (!TextUtils.isEmpty(url)) {
                    sendReacting("t00015")
                    UrlOpener.openUrl(url)
                }
            }
        }
    }

    override fun onDataChanged(data: CmmInfoList, position: Int) {
        binding.run {
            FrescoUtils.loadImage(0, sdNotice, data.imgUrl ?: "", null, object : BaseControllerListener<ImageInfo>() {
                // The float conversion keeps the division from truncating: 600x400 gives 1.5
                // rather than 1.
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
                    // 이미지 원본 비율에 맞춰 뷰 비율 조정
                    imageInfo?.let { sdNotice.aspectRatio = it.width / it.height.toFloat() }
                }
            })
            // This is reset on every bind, so a recycled view opens the current item's link.
            sdNotice.tag = data
            AccessibilityUtils.setContentDescription(sdNotice, data.imgAlt)
        }
    }
}
