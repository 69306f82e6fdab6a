/*
 * Shows a menu/service banner: onDataChanged fills the image and both titles, and the click
 * listener set once in init opens the banner's link and sends a reacting log.
 */
package unnamed

import android.view.ViewGroup

/*
 * Menu/service banner: opens its link on click and sends a reacting log.
 */
class BannerViewHolder25(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<ItemMenuServiceBannerBinding, MenuServiceBannerUiData>(
    ItemMenuServiceBannerBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        itemView.setOnClickListener { view ->
            val data = view.tag as? MenuServiceBannerUiData ?: return@setOnClickListener
            if (ClickGuard.checkDoubleClick()) {
              return@setOnClickListener
            }
            UrlOpener.openUrl(data.linkUrl)
            sendReacting("t00001")
        }
    }

    override fun onDataChanged(data: MenuServiceBannerUiData, position: Int) {
        with(ProductImageBinder) {
            binding.sdBanner.setStoreImageData(data.imageData, 201)
        }
        binding.textMainTitle.text = data.mainTitle
        binding.textSubTitle.text = data.subTitle
    }
}
