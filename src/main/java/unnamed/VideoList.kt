/*
 * Manages a map of playing videos keyed by their videoData id, through add, remove and contains
 * helpers plus bulk clear, pause and resume. Each bulk operation walks entries with RxJava,
 * receiving them in onNext on Schedulers.single(). It then posts the actual player call to the
 * video view, so the call runs on that view's thread. Pause and resume act only on videos that
 * VideoPlayableChecker.availablePlay accepts; the rest are logged. A listener without videoData is
 * never stored.
 */
package unnamed

import com.video.view.AutoVideoView
import com.video.view.SsgPlayerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 재생중인 iSpeedVideoView를 정리한다.
 * @param iVideos 재생중인 iSpeedVideoView 목록.
 */
fun clearVideos(iVideos: HashMap<String, VideoPlaybackListener>) {
    // Copying first lets the caller's map be emptied right away while the walk still reaches every
    // video it held.
    val snapshot = HashMap(iVideos)
    iVideos.clear()
    Observable.fromIterable(snapshot.entries)
        .observeOn(Schedulers.single())
        .subscribe(object : Observer<Map.Entry<String, VideoPlaybackListener>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(entry: Map.Entry<String, VideoPlaybackListener>) {
                // Only an AutoVideoView wrapping an SsgPlayerView is released. Other views are
                // skipped but have still left the map.
                entry.value.videoView?.let { view ->
                    val videoView = (view as? AutoVideoView)?.getVideoView()
                    if (videoView is SsgPlayerView) {
                        videoView.post {
                            videoView.release()
                        }

                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            // The map is cleared on the calling thread before the walk, so later additions are kept.
            override fun onComplete() {
            }

        })
}

/**
 * 지정한 video가 있는지 확인한다.
 * @param iVideo 확인할 ISpeedVideoView
 * @return [Boolean]
 */
operator fun HashMap<String, VideoPlaybackListener>.contains(iVideo: VideoPlaybackListener): Boolean {
    // Checks only the key, not whether the stored listener is this same instance. A null videoData
    // gives false.
    return iVideo.videoData?.let {
        this.containsKey(it.id)
    } ?: false
}

/**
 * 재생중인 iSpeedVideoView를 멈춘다.
 * @param iVideos 재생중인 iSpeedVideoView 목록.
 */
fun pauseVideo(iVideos: HashMap<String, VideoPlaybackListener>) {
    Observable.fromIterable(iVideos.entries)
        .observeOn(Schedulers.single())
        .subscribe(object : Observer<Map.Entry<String, VideoPlaybackListener>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(entry: Map.Entry<String, VideoPlaybackListener>) {
                val h = entry.value

                // A null videoData makes the comparison false, so such entries are logged rather
                // than paused.
                if (h.videoData?.let { VideoPlayableChecker.availablePlay(it) }  == true) {
                    h.videoView?.post {
                        h.onPauseVideo()
                    }
                } else {
                    LogUtil.e("JDOE_VIDEO", "[ Don't pauseVideo ] ${h.videoData?.id}")
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })
}

/**
 * 신규 aspv를 추가한다.
 * @param iVideo 추가를 원하는 ISpeedVideoView
 */
fun HashMap<String, VideoPlaybackListener>.put(iVideo: VideoPlaybackListener) {
    // A listener without videoData is ignored. A second listener with the same id replaces the
    // first.
    iVideo.videoData?.let {
        this.put(it.id, iVideo)
    }
}

/**
 * 지정한 video를 삭제한다.
 * @param iVideo 삭제를 원하는 ISpeedVideoView
 */
fun HashMap<String, VideoPlaybackListener>.removeById(iVideo: VideoPlaybackListener) {
    iVideo.videoData?.let {
        // The early return skips the log when no entry existed for the id.
        this.remove(it.id) ?: return@let
        LogUtil.v("JDOE_VIDEO", "[ remove ] (Destroyed) >> ${it.id}")
    }
}

/**
 * Works like the listener overload but takes VideoData directly, and does nothing when the id is
 * null.
 */
fun HashMap<String, VideoPlaybackListener>.removeById(videoData: VideoData) {
    videoData.id?.let {
        this.remove(it) ?: return@let
        LogUtil.v("JDOE_VIDEO", "[ remove ] (Destroyed) >> ${it}")
    }
}

/**
 * 재생 가능한 비디오를 다시 재생한다.
 * @param iVideos 재생중인 iSpeedVideoView 목록.
 */
fun resumeVideo(
    iVideos: HashMap<String, VideoPlaybackListener>
) {
    Observable.fromIterable(iVideos.entries)
        .observeOn(Schedulers.single())
        .subscribe(object : Observer<Map.Entry<String, VideoPlaybackListener>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(entry: Map.Entry<String, VideoPlaybackListener>) {
                val h = entry.value
                // videoData is read once during the walk, and that same object is handed to
                // onPlayVideo when the posted block runs.
                val v = h.videoData

                if (v?.let { VideoPlayableChecker.availablePlay(it) } == true) {
                    h.videoView?.post {
                        h.onPlayVideo(v)
                    }
                } else {
                    LogUtil.e("JDOE_VIDEO", "[ Don't resumeVideo ] ${h.videoData?.id}")
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
}
