/*
 * Shows a banner's title and image and opens its link on tap, skipping rapid repeat taps; setData
 * stores the data in the view's tag, which the click handler reads back, so taps before setData do
 * nothing.
 */
package unnamed


class BannerViewHolder7(private val binding: ViewBindingBanner) : BaseViewHolder5(binding.root) {

    override fun tryChangeRecyclable(): Boolean {
        return false
    }

    init {
        itemView.setOnClickListener {
            if(ClickGuard.checkDoubleClick()){
                return@setOnClickListener
            }
            val uiData = it.tag as? MenuGridBannerInnerUiData
            if(uiData != null){
                sendReacting("t00001")
                UrlOpener.openUrl(uiData.linkUrl)
            }
        }
    }

    fun setData(data: MenuGridBannerInnerUiData){
        itemView.tag = data
        binding.tvTitle.text = data.title

        with(ProductImageBinder) { binding.sdvBanner.setStoreImageData(data.imageData, 700) }
        binding.tvTitle.text = data.title
    }

}
