/*
 * Shows a notice image whose aspect ratio follows the loaded picture, via AspectRatioListener once
 * the final image is set. Tapping the image sends a reacting log and opens the notice link, but
 * only when that link is non-empty.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.CmmNoticeBinding as NoticeConstraints

class NoticeViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<NoticeConstraints, MDNoticeUiData, WebPageHost, ItemListener>(
    NoticeConstraints.inflate(getInflater(parent), parent, false),
    property
) {

    init {
        // The listener sits on the image, not the whole item, and reads the data back from
        // itemView.tag.
        binding.sdNotice.setOnClickListener {
            (itemView.tag as? MDNoticeUiData)?.run {
                linkUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    sendReacting("t00015")
                    UrlOpener.openUrl(url)
                }
            }
        }
    }

    override fun onDataChanged(data: MDNoticeUiData, position: Int) = with(binding) {

        FrescoImageLoader.loadImage(0, sdNotice, data.imageUrl, null, AspectRatioListener(this))

        // 보이스오버일 때, 이미지의 alt 텍스트 설정
        setContentDescription(sdNotice, data.imgAlt)
    }

    // 이미지 크기에 맞춰 가로세로 비율 설정
    class AspectRatioListener(
        private val binding: NoticeConstraints
    ) : BaseControllerListener<ImageInfo>() {

        /**
         * The ratio is width over height, e.g. 1080 by 540 gives 2.0; nothing changes when no
         * image info arrives.
         */
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            imageInfo?.let { info ->
                binding.sdNotice.setAspectRatio(info.width.toFloat() / info.height)
            }
        }
    }
}
