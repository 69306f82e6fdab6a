package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The TPM image banner (BR): the unit's banners as pages of a rolling pager, each drawn by
 * ReactingBannerAdapter3 and logged with its own card log. A single banner does not loop.
 */
class ImgBannerBrUiItem(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemTPmImgBannerBrBinding, TPMImgBannerBrUiData>(
        ItemTPmImgBannerBrBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    private val bannerAdapter = ReactingBannerAdapter3(property)

    init {
        with(binding.vpRollingPager) {
            // Keeps one neighbouring page built, so the next banner is ready before it rolls in.
            setOffscreenPageLimit(1)
            setAdapter(bannerAdapter, property.bridgeCallback)
        }
    }

    override fun getVideoView(): View? = binding.vpRollingPager.viewPager.getChildAt(0) as? RecyclerView

    override fun onPauseView() {
        super.onPauseView()
        binding.vpRollingPager.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.vpRollingPager.onResumeView()
    }

    override fun onDataChanged(data: TPMImgBannerBrUiData, position: Int) {
        binding.vpRollingPager.isUseInfiniteScroll = data.contentList.size > 1
        bannerAdapter.setData(data.contentList, logData)
    }
}
