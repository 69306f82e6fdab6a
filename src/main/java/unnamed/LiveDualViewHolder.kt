package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

/**
 * One of the two SSG live videos side by side: the video with its display order, a live label
 * while the broadcast runs, and the view count once it has ended (nowCount is null before that).
 * A tap opens the broadcast.
 */
class LiveDualViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemTSsgLiveDualBinding, LiveDualUiData>(
        ItemTSsgLiveDualBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    init {
        itemView.setOnClickListener {
            // Nothing happens before data is bound.
            getItemData()?.let { uiData ->
                sendReacting("t00025")
                UrlOpener.openUrl(uiData.raw.lnkdUrl)
            }
        }
        binding.avvVideo.setVideoListener(property.videoListener)
        // Video taps go through itemView, so both share the click above.
        binding.avvVideo.setClickCallback { itemView.performClick() }
    }

    override fun getVideoView(): View = binding.avvVideo

    override fun onDataChanged(data: LiveDualUiData, position: Int) {
        binding.avvVideo.setData(data.videoData, logData)
        binding.tvRank.setTextWithVisibility(data.dispUiData.rankTxt)
        binding.tvLive.isVisible = data.validity
        binding.tvLive.text = itemView.context.getString(R.string.ssglive_live_btn)
        binding.tvViewCount.isVisible = data.nowCount != null
        binding.tvViewCount.text = data.nowCount.toCommaFormat()
        binding.tvMainTitle.text = data.raw.maiTitleNm1
    }
}
