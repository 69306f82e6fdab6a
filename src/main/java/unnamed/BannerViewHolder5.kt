/*
 * Binds one dynamic banner row: an image, a title and a subtitle from DynamicBannerUiData. A tap
 * reads the item back from the row view's tag, logs the click and opens the banner link.
 */
package unnamed

import android.view.ViewGroup

class BannerViewHolder5(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<BannerItemBinding, DynamicBannerUiData, WebPageHost, ItemListener>(
        BannerItemBinding.inflate(getInflater(parent), parent, false), property
    ) {
    init {
        itemView.setOnClickListener {
            (it.tag as? DynamicBannerUiData)?.run {
                // A null or empty linkUrl ends the handler before logging, so taps on banners
                // without a link are neither logged nor opened.
                if (this.linkUrl.isNullOrEmpty()) return@run

                // 클릭 로깅
                sendReacting("t00001")
                UrlOpener.openUrl(this.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: DynamicBannerUiData, position: Int){
        with(binding) {
            // 이미지 설정
            FrescoImageLoader.loadImage(201, sdThumbnail, data.imgUrl, null)

            // 타이틀
            tvTitle.text = data.maiTitleNm

            // 서브타이틀
            tvSub.text = data.subtitlNm
        }
    }
}
