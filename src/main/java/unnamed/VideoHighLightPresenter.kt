/*
 * Shows a highlight overlay on a video once playback reaches the highlight's end frame or
 * completes, and hides it on play, error, destroy or when the position is before the end frame.
 * The video is held through a WeakReference, so handlers act only while it still exists. inflate
 * must run first: showHighLight does nothing until highLightBinding exists. Each show and hide is
 * reported through onHighLightShow, and the remaining listener methods do nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.talmetec.reacting.dao.UnitTextInfo
import java.lang.ref.WeakReference

class VideoHighLightPresenter(iVideo: VideoPlaybackListener, var highLightViewStub: ViewStub? = null, private val onHighLightShow: (Boolean) -> Unit) : VideoEventListener {
    /**
     * Builds the presenter without a stub; highLightViewStub is a var, so it can be assigned
     * before inflate is called.
     */
    constructor(iVideo: VideoPlaybackListener, onHighLightShow: (Boolean) -> Unit) : this(iVideo, null, onHighLightShow)

    var highLightBinding: HighLightBinding? = null
    /**
     * Held weakly so this presenter does not keep the video alive.
     */
    private var iVideoRef: WeakReference<VideoPlaybackListener?> = WeakReference(iVideo)

    fun getIVideo(): VideoPlaybackListener? = iVideoRef.get()

    /**
     * Replaces the video reference, then inflates the stub only once and only for highlight
     * videos.
     */
    fun inflate(iVideo: VideoPlaybackListener) {
        iVideoRef = WeakReference(iVideo)

        highLightViewStub?.run {
            if (iVideo.videoData?.isHighLight == true && highLightBinding == null) {
                inflate()?.let {
                    highLightBinding = HighLightBinding.bind(it).apply {
                        clHighLightLink.setOnClickListener { _ ->
                            getIVideo()?.videoData?.also { videoData ->
                                VideoUrlUtils.sendVideoReacting(videoData, UnitTextInfo("text", tvHighLightLink.text.toString()))
                                videoData.highLightLinkAction?.run()
                            }
                        }

                        clHighLightRepeat.setOnClickListener { _ ->
                            getIVideo()?.videoData?.also { videoData ->
                                VideoUrlUtils.sendVideoReacting(videoData, UnitTextInfo("text", tvHighLightRepeat.text.toString()))
                                // Repeat seeks to startFramePosition, with -1 meaning none; for
                                // example, 5000 seeks to 5000 and -1 seeks to 0.
                                videoData.framePosition = if (videoData.startFramePosition != -1L) videoData.startFramePosition else 0
                                getIVideo()?.onSeek(videoData)
                            }
                        }
                    }
                }
            }

            // Hides the overlay until showHighLight; once the stub is inflated, ViewStub applies
            // this visibility to the inflated view.
            visibility = View.GONE
        }
    }

    /**
     * Needs both a highlight video and an inflated overlay; showing also pauses the video.
     */
    fun showHighLight(videoData: VideoData?) {
        videoData?.takeIf { it.isHighLight }?.run {
            if (highLightBinding != null) {
                isHighLightShow = true
                highLightBinding?.root?.visibility = View.VISIBLE
                getIVideo()?.onPauseVideo()
                onHighLightShow(true)
            }
        }
    }

    /**
     * Only requires the overlay to exist, so it reports false on every call, including repeated
     * progress updates while already hidden.
     */
    fun hideHighLight(videoData: VideoData?) {
        videoData?.takeIf { highLightBinding != null }?.run {
            isHighLightShow = false
            highLightBinding?.root?.visibility = View.GONE
            onHighLightShow(false)
        }
    }

    override fun onPlayVideoDestroyed(iVideo: VideoPlaybackListener?) {
        hideHighLight(iVideo?.videoData)
    }

    override fun onClickToPlayVideo(iVideo: VideoPlaybackListener?, videoData: VideoData?) {
        hideHighLight(videoData)
    }

    override fun onClickToPauseVideo(iVideo: VideoPlaybackListener?, videoData: VideoData?) {
    }

    override fun onZoomVideo(iVideo: VideoPlaybackListener?, videoData: VideoData?) {
    }

    override fun onPlayVideoUpdated(videoData: VideoData?, currentPosition: Long) {
        videoData?.run {
            if (isHighLight) {
                // An endFramePosition of -1 never shows the overlay from progress; with end 10000,
                // position 10200 shows it and 9000 hides it.
                if (currentPosition >= endFramePosition && endFramePosition != -1L) {
                    showHighLight(this)
                } else {
                    hideHighLight(this)
                }
            } else {
                hideHighLight(this)
            }
        }
    }

    /**
     * Completion shows the overlay whatever the end frame is.
     */
    override fun onVideoCompleted(videoData: VideoData?) {
        showHighLight(videoData)
    }

    override fun onError(videoData: VideoData?) {
        hideHighLight(videoData)
    }

    override fun setAnchorView(viewGroup: ViewGroup?) {
    }

    override fun onResetStateVideoData(videoData: VideoData?) {
    }

    override fun onScrollStateChanged(state: Int) {
    }

    override fun onScrolled() {
    }

    override fun onPauseVideo() {
    }
}
