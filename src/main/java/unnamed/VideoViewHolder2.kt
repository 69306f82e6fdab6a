/*
 * View holder for a video item. init wires the AutoVideoView's buttons, listener and click
 * callback once, and each bind feeds in the video data, aspect ratio, accessibility text and title
 * and content texts. A click runs the highlight link action only when the view's tag holds
 * VideoData.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.video.view.AutoVideoView

/**
 * 동영상 영역
 */
class VideoViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ItemVideoBinding, VideoUiData, WebPageHost, ItemListener>(
        ItemVideoBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {
    override fun getVideoView(): View = binding.avvVideo

    override fun onDataChanged(data: VideoUiData, position: Int) {
        with(binding) {
            with(avvVideo) {
                setData(data.videoData, logData)
                setAspectRatio(data.aspectRatio)
                // A null rplcTextNm becomes an empty content description.
                AccessibilityUtils.setContentDescription(this, data.rplcTextNm ?: "")
            }
            tvTitle.setTextWithVisibility(data.title)
            tvCntt.setTextWithVisibility(data.cntt)
        }
    }

    init {
        with(binding) {
            CommonUtils2.initAutoVideoViewButton(avvVideo)
            with(avvVideo) {
                setVideoListener(property.videoListener)
                // The callback passes the holder's own view and the holder itself, so the click
                // handler can send the reacting event.
                setClickCallback { handleVideoClick(avvVideo, this@VideoViewHolder2, it) }
            }
        }
    }

    /**
     * 동영상 클릭 처리
     */
    private fun handleVideoClick(autoVideoView: AutoVideoView, videoViewHolder: VideoViewHolder2, view: AutoVideoView) {
        // The data comes from the view's tag rather than from the bound UiData; any other tag,
        // null included, makes the click do nothing.
        autoVideoView.tag.let {
            if (it is VideoData) {
                // The reacting event is sent before the link action runs.
                videoViewHolder.sendReacting("t00025")
                it.highLightLinkAction.run()
            }
        }
    }
}
