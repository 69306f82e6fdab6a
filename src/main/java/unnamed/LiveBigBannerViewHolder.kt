/*
 * Binds a live-broadcast banner item to its inflated views and sends taps to URLs. The four label
 * strings are loaded once per holder, so each rebind only sets text. onDataChanged chooses a state
 * from the selling-start and selling-end flags. That state sets the badge, the alarm text and
 * icon, and which click handler the alarm view gets, if any. Each click sends a reacting code
 * before it opens its link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class LiveBigBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<LiveItemBinding, LiveBigBannerUiData>(
    binding = LiveItemBinding.inflate(parent.inflater, parent, false),
    property = property
) {
    /**
     * Resolved once at construction from the item view's context and reused on every bind.
     */
    val liveButtonText = itemView.context.getString(R.string.ssglive_live_btn)
    val liveOnText = itemView.context.getString(R.string.ssglive_live_on)
    val commingSoonText = itemView.context.getString(R.string.ssglive_comming_soon)
    val alarmRequestText = itemView.context.getString(R.string.ssglive_alarm_request)

    init {
        // A tap does nothing while getItemData yields null, because of the safe-call let.
        itemView.setOnClickListener { v ->
            getItemData()?.let { uiData ->
                sendReacting("t00025")
                UrlOpener.openUrl(uiData.bannerLink)
            }

        }
    }

    override fun onDataChanged(data: LiveBigBannerUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdvThumbnail, data.imageData, 200)
        binding.tvMainTitle.text = data.mainTitle

        // Started and ended hides the badge, started only shows a red live badge, and not started
        // shows a black coming-soon badge.
        if (data.isSellingStart) {
            if (data.isSellingEnd) binding.tvLiveState.visibility = View.GONE
            else {
                binding.tvLiveState.visibility = View.VISIBLE
                binding.tvLiveState.text = liveButtonText
                binding.tvLiveState.setBackgroundResource(R.color.color_f21100)
            }

            binding.tvAlarm.text = liveOnText
            binding.tvAlarm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sl_all_ic_live, 0, 0, 0)
            // The listener is cleared when the link is invalid, so a recycled view never keeps the
            // previous item's handler.
            if (data.alarmLink.isValid()) binding.tvAlarm.setOnClickListener { onAlarmClick(data, it) }
            else binding.tvAlarm.setOnClickListener(null)
        } else {
            binding.tvLiveState.visibility = View.VISIBLE
            binding.tvLiveState.text = commingSoonText
            binding.tvLiveState.setBackgroundResource(R.color.black)

            binding.tvAlarm.text = alarmRequestText
            binding.tvAlarm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sl_all_ic_alert, 0, 0, 0)
            if (data.noticeLink.isValid()) binding.tvAlarm.setOnClickListener { onNoticeClick(data, it) }
            else binding.tvAlarm.setOnClickListener(null)
        }

        binding.tvSsgOnly.visibility = if (data.isSsgOnly) View.VISIBLE else View.GONE

        binding.tvCategory.setTextWithVisibility(data.categoryName)
        binding.tvDate.text = data.date
        binding.tvTime.text = data.time
    }

    private fun onAlarmClick(uiData: LiveBigBannerUiData, v: View) {
        sendReacting("t00011")
        UrlOpener.openUrl(uiData.alarmLink, mutableMapOf("thumbnail" to uiData.imageData.imageUrl))
    }

    private fun onNoticeClick(uiData: LiveBigBannerUiData, v: View) {
        sendReacting("t00109")
        UrlOpener.openUrl(uiData.noticeLink)
    }
}
