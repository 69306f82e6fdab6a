/*
 * Binds one live broadcast schedule entry into a card and handles its two tap targets.
 * onDataChanged fills the image, button label, state badge and text fields from the bound data.
 * Tapping the item opens the detail link. Tapping the thumbnail opens the player while the
 * broadcast is live, and otherwise opens the notice page or the login screen. Each tap reads the
 * item through getItemData at click time and sends a reacting code before navigating.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ReactingHolder
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.TDeptSsgLiveBigUiData as LiveBannerUiData

class LiveScheduleViewHolder(
    parent: ViewGroup,
    property: ReactingHolder.ViewHolderProperty
) : BaseViewHolder<LiveScheduleBinding, LiveBannerUiData>(
    LiveScheduleBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    init {
        itemView.setOnClickListener { onDetailClick() }
        // The image has its own listener, so Android delivers its taps to onImageClick instead of
        // the item-level detail handler.
        binding.sdvImage.setOnClickListener { onImageClick(property) }
    }

    override fun onDataChanged(data: LiveBannerUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 200)
        binding.tvBtn.setText(if (data.isLive) R.string.ssglive_live_on2 else R.string.ssglive_alarm_request)

        // An ended broadcast hides the state badge entirely. Otherwise the badge shows the live or
        // coming-soon label, chosen by the same isLive flag as the button text.
        if (data.isLiveEnd) {
            binding.tvState.visibility = View.GONE
        } else {
            binding.tvState.visibility = View.VISIBLE
            binding.tvState.setText(if (data.isLive) R.string.ssglive_live_btn else R.string.ssglive_comming_soon)
        }

        binding.tvCategory.setTextWithVisibility(data.categoryName)
        binding.tvTitle.setTextWithVisibility(data.mainTitle)
        binding.tvInfo.setTextWithVisibility(data.startDate)
        binding.tvSsgOnly.visibility = if (data.isSsgOnly) View.VISIBLE else View.GONE
    }

    /**
     *  라이브 상세 페이지로
     */
    private fun onDetailClick(){
        // Clicks are ignored while getItemData() returns null.
        getItemData()?.let {
            sendReacting("t00025")
            UrlOpener.openUrl(it.detailLinkUrl)
        }
    }


    /**
     * @desc 썸네일 이미지 클릭 시
     */
    private fun onImageClick(property: ReactingHolder.ViewHolderProperty) {
        getItemData()?.let {
            if (it.isLive){
                sendReacting("t00011")
                // The thumbnail URL is passed to the player link as an extra parameter under the
                // key "thumbnail".
                UrlOpener.openUrl(it.playerLinkUrl, mutableMapOf("thumbnail" to it.imageData.imageUrl))
            } else {
                sendReacting("t00109")

                //로그인 체크 후 알림받기
                if (LoginChecker.isLogin()) {
                    UrlOpener.openUrl(it.noticeUrl)
                } else {
                    // The login screen is opened on the activity reached through the property
                    // captured when the holder was constructed.
                    FragmentStackManager2.showLoginScreen(property.bridgeCallback.fragmentActivity)
                }
            }
        }
    }
}
