/*
 * Coordinates automatic and click-driven video playback on one screen across three groups: a
 * single video held weakly, a map of multi-play videos and a map of partial-play videos. Scroll,
 * resume and visibility events call refreshFocusCheck or scheduleFocusCheck, which post
 * focusCheckTask on the anchor view after the tap timeout, and the task passes this manager to
 * VideoPlayHelper.findFocusView as the callback. The task does nothing unless isAutoPlayAvailable
 * holds, which needs userVisible true and hidden false in addition to network, preference and
 * accessibility checks. Clicks set per-video flags on VideoData and may open a full-screen
 * activity, whose result seeks the single video. setAnchorView must run first, because scheduling
 * and cancelling both return early without an anchor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceState;
import com.minolio.base.presentation.common.video.view.VideoViewActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class VideoAutoPlayManager implements VideoPlayHelper.PlayCallback, VideoEventListener, FragmentLifecycle {
    /**
     * Equals the limit of 2 that onPlayVideoPartial applies to the partial map.
     */
    public static final int PARTIAL_PLAY_COUNT = 2;
    /**
     * Set when a click starts a partial or plain single video and passed to findFocusView; cleared
     * on resume, when the screen becomes visible, and when the clicked single video is destroyed.
     */
    public boolean clickPlayed;
    /**
     * Set by cancelFocusCheck and cleared by refreshFocusCheck; while it is true,
     * isAutoPlayAvailable is false and the focus task skips.
     */
    public boolean hidden;
    public final WeakReference<ScreenContext> hostRef;
    /**
     * Set by a matching full-screen result, so that the next onResume skips its refresh and resume
     * once.
     */
    public boolean resumedFromActivity;
    public WeakReference<ViewGroup> anchorViewRef;

    public boolean userVisible;
    /**
     * The one video outside both maps; selecting another video pauses this one, and setSingleVideo
     * drops the previous reference first.
     */
    public WeakReference<VideoPlaybackListener> singleVideoRef;

    /**
     * Reused by every visibility check instead of allocating a new Rect each time.
     */
    public final Rect visibleRect = new Rect();
    public final HashMap<String, VideoPlaybackListener> multiVideos;
    public final HashMap<String, VideoPlaybackListener> partialVideos;
    // Drops a clicked single video that left the screen, then looks for the next video to play.
    public final Runnable focusCheckTask = new Runnable() {
        @Override
        public void run() {
            if (isAutoPlayAvailable()) {
                if (clickPlayed && singleVideoRef != null) {
                    VideoPlaybackListener videoPlaybackListener = singleVideoRef.get();
                    // A clicked single video is dropped only when it is off-screen and is not also
                    // tracked in the partial map.
                    if (videoPlaybackListener != null && videoPlaybackListener.getVideoView() != null
                            && !VisibilityUtils.isVisibleToUser(videoPlaybackListener.getVideoView(), visibleRect)
                            && !VideoListKt.contains(partialVideos, videoPlaybackListener)) {
                        onPlayVideoDestroyed(videoPlaybackListener);
                    }
                }
                // Passes null when no anchor was set or the anchor has been collected.
                VideoPlayHelper.findFocusView(anchorViewRef != null ? anchorViewRef.get() : null, clickPlayed,
                        VideoAutoPlayManager.this);
            }
        }
    };

    public VideoAutoPlayManager(ScreenContext hostContext) {
        this.hostRef = new WeakReference<>(hostContext);
        this.multiVideos = new HashMap<>();
        this.partialVideos = new HashMap<>();
    }

    /**
     * Handler for the settings button of the first-time auto-play popup.
     */
    public static void openAutoPlaySetting(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        SettingAlarmNavigator.Companion.showSettingFragment();
    }

    public final void cancelFocusCheck() {
        View view;
        // hidden is set even when there is no anchor, so later task runs still skip until
        // refreshFocusCheck clears it.
        setHidden(true);
        WeakReference<ViewGroup> weakReference = this.anchorViewRef;
        if (weakReference == null || (view = weakReference.get()) == null) {
            return;
        }
        view.removeCallbacks(this.focusCheckTask);
    }

    public final void clearAll() {
        clearSingleVideo();
        clearAllVideos();
    }

    public final void clearSingleVideo() {
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        if (weakReference != null) {
            weakReference.clear();
        }
    }

    public final void clearAllVideos() {
        LogUtil.debug("JDOE_VIDEO", "clearVideos");
        VideoListKt.clearVideos(this.multiVideos);
        VideoListKt.clearVideos(this.partialVideos);
    }

    public final void scheduleFocusCheck() {
        View view;
        // While a live broadcast is on air, auto-play is suppressed: pending checks are removed
        // and hidden is set.
        if (LiveCommerceState.Companion.getInstance().getLiveOnAir()) {
            cancelFocusCheck();
            return;
        }
        WeakReference<ViewGroup> weakReference = this.anchorViewRef;
        if (weakReference == null || (view = weakReference.get()) == null) {
            return;
        }
        // Removing before posting collapses a burst of scroll events into one run, a tap timeout
        // after the last event.
        view.removeCallbacks(this.focusCheckTask);
        view.postDelayed(this.focusCheckTask, ViewConfiguration.getTapTimeout());
    }

    /**
     * Compares VideoData ids rather than object identity, so two listener objects whose data share
     * an id count as the same video; missing data on either side gives false.
     */
    public final boolean isSameVideo(VideoPlaybackListener video) {
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        if (weakReference == null || weakReference.get() == null) {
            return false;
        }
        VideoData videoData = this.singleVideoRef.get().getVideoData();
        VideoData videoData2 = video.getVideoData();
        if (videoData == null || videoData2 == null) {
            return false;
        }
        return videoData.getId().equals(videoData2.getId());
    }

    public final boolean isAutoPlayAvailable() {
        // All six conditions must hold; this is checked only inside focusCheckTask.
        return NetworkSettingsManager.getInstance().isAvailiableForNetworkSetting() && this.userVisible && !this.hidden && SsgPrefs.getPushAlarmFirstCheck() && SsgPrefs.isShowPermissionNotice() && !AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.getContext());
    }

    public final boolean tryPlayVideo(VideoPlaybackListener video, VideoData videoData) {
        // The preference is marked before the dialog is built, so the popup is attempted only
        // once. Playback below proceeds whether or not the popup appears.
        if (!SsgPrefs.isShownAutoPlayPopup()) {
            SsgPrefs.setShownAutoPlayPopup();
            WeakReference<ScreenContext> weakReference = this.hostRef;
            if ((weakReference != null ? weakReference.get() : null) != null) {
                new CustomAlertDialog.Builder(SsgApplication.sActivityContext).setMessage(StringResourceIds.auto_play_popup).setPositiveButton(StringResourceIds.ok).setNegativeButton(StringResourceIds.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        VideoAutoPlayManager.openAutoPlaySetting(dialogInterface, which);
                    }
                }).setCancelable(false).show();
            }
        }
        // The listener's own result decides whether onPlayVideoPartial records the video.
        return video.onPlayVideo(videoData);
    }

    public final void pauseOthersAndSet(VideoPlaybackListener video) {
        VideoPlaybackListener videoPlaybackListener;
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        // Only a different previous video is paused, and its click flag is cleared so that
        // onPlayVideoSingle will not resume it as click-played.
        if (weakReference != null && (videoPlaybackListener = weakReference.get()) != null && videoPlaybackListener != video) {
            VideoData videoData = videoPlaybackListener.getVideoData();
            videoPlaybackListener.onPauseVideo();
            if (videoData != null) {
                videoData.setClickPlay(false);
            }
        }
        setSingleVideo(video);
    }

    public final void refreshFocusCheck() {
        // Clears hidden before scheduling; scheduleFocusCheck sets it again when live is on air.
        setHidden(false);
        scheduleFocusCheck();
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final void setSingleVideo(VideoPlaybackListener video) {
        // Clearing the old WeakReference drops only that reference object, not the video itself.
        clearSingleVideo();
        this.singleVideoRef = new WeakReference<>(video);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must match; any other result is ignored.
        if (requestCode == VideoViewActivity.VIDEO_REQUEST_CODE && resultCode == VideoViewActivity.VIDEO_RESULT_CODE) {
            this.resumedFromActivity = true;
            // The position defaults to 0, which onPlayVideoUpdated ignores, so the stored position
            // stays unchanged.
            long longExtra = data.getLongExtra(VideoViewActivity.VIDEO_CURRENT_POSITION, 0L);
            String stringExtra = data.getStringExtra(VideoViewActivity.VIDEO_CURRENT_URI);
            String stringExtra2 = data.getStringExtra(VideoViewActivity.VIDEO_STATUS);
            WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
            VideoPlaybackListener videoPlaybackListener = weakReference != null ? weakReference.get() : null;
            if (videoPlaybackListener == null) {
                return;
            }
            VideoData videoData = videoPlaybackListener.getVideoData();
            // The result applies only when the returned URI equals the current single video's URL.
            // Otherwise nothing is resumed, and resumedFromActivity still makes the next onResume
            // skip.
            if (videoData != null && TextUtils.equals(stringExtra, videoData.getVideoUrl())) {
                // For example, a non-streaming video returning at 15000 gets frame position 15000
                // before the seek.
                onPlayVideoUpdated(videoData, longExtra);
                // For type 2 only the position is stored; no seek or play follows.
                if (videoData.getVideoType() == 2) {
                    return;
                }
                // Any status other than VIDEO_PLAY leaves the video paused after the seek.
                videoData.setPause(!stringExtra2.equals(VideoViewActivity.VIDEO_PLAY));
                VideoPlayHelper.onSeekAndPlayVideo(videoPlaybackListener, videoData);
            }
        }
    }

    @Override
    public void onClickToPauseVideo(VideoPlaybackListener video, @Nullable VideoData videoData) {
        // Nothing happens for null data, type 2 or errored videos. A plain single video first
        // becomes the tracked single, while multi-play and partial videos are paused in place.
        if (videoData == null) {
            return;
        }
        if (videoData.getVideoType() == 2 || videoData.isError()) {
            return;
        }
        if (!videoData.isMultiplay() && !videoData.isPartialPlay()) {
            pauseOthersAndSet(video);
        }
        videoData.setPause(true);
        video.onPauseVideo();
    }

    @Override
    public void onClickToPlayVideo(VideoPlaybackListener video, VideoData videoData) {
        // An empty URL ignores the click. The multi-play flag is checked before partial-play, so a
        // video with both flags takes the multi branch.
        if (!TextUtils.isEmpty(videoData.getVideoUrl())) {
            LogUtil.debug("JDOE_VIDEO", "[ Click ] Play [ " + videoData.isMultiplay() + " | " + videoData.isPartialPlay() + " ] >> " + videoData.getId());
            // Without auto-restart, the completed flag is reset so the video can play again.
            if (!videoData.isAutoRestart()) {
                videoData.setPlayComplete(false);
            }
            // A multi-play click neither sets clickPlayed nor cancels focus checks, except on the
            // zoom path. It goes through onPlayVideoMulti, which still requires the video to be
            // playable and visible enough.
            if (videoData.isMultiplay()) {
                if (videoData.getVideoType() == 2 || videoData.isFullScreen()) {
                    cancelFocusCheck();
                    onZoomVideo(video, videoData);
                } else {
                    videoData.setClickPlay(true);
                    videoData.setError(false);
                    videoData.setPause(false);
                    onPlayVideoMulti(video);
                }
            } else if (videoData.isPartialPlay()) {
                this.clickPlayed = true;
                if (videoData.getVideoType() == 2 || videoData.isFullScreen()) {
                    cancelFocusCheck();
                    onZoomVideo(video, videoData);
                } else {
                    pauseOthersAndSet(video);
                    videoData.setClickPlay(true);
                    videoData.setError(false);
                    videoData.setPause(false);
                    tryPlayVideo(video, videoData);
                }
            } else {
                cancelFocusCheck();
                this.clickPlayed = true;
                if (videoData.getVideoType() == 2 || videoData.isFullScreen()) {
                    onZoomVideo(video, videoData);
                } else {
                    pauseOthersAndSet(video);
                    videoData.setClickPlay(true);
                    videoData.setError(false);
                    videoData.setPause(false);
                    tryPlayVideo(video, videoData);
                }
            }
            // After any click with a URL, an on-air live screen is removed by its fragment tag, if
            // the host is still alive.
            if (LiveCommerceState.Companion.getInstance().getLiveOnAir()) {
                WeakReference<ScreenContext> weakReference = this.hostRef;
                if (weakReference != null && weakReference.get() != null) {
                    FragmentStackManager2.liveScreenRemove(this.hostRef.get().getFragmentActivity(), LiveCommerceState.Companion.getInstance().getFragmentTag());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops, then clears all references; exceptions are printed and not rethrown.
        try {
            onStop();
            clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(@Nullable VideoData videoData) {
        videoData.setError(true);
    }

    @Override
    public void onPauseVideo() {
        // Pauses all three groups but keeps them tracked, so onResume can resume the maps.
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        if (weakReference != null) {
            VideoPlaybackListener videoPlaybackListener = weakReference.get();
            if (videoPlaybackListener != null) {
                videoPlaybackListener.onPauseVideo();
            }
        }
        VideoListKt.pauseVideo(this.multiVideos);
        VideoListKt.pauseVideo(this.partialVideos);
    }

    @Override
    public void onPlayVideoDestroyed(VideoPlaybackListener video) {
        // When the destroyed video is the single video, its progress bar and click flags are reset
        // and the reference is dropped. Otherwise only its click flag is cleared, and that happens
        // only if a single reference exists.
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        if (weakReference != null) {
            VideoPlaybackListener videoPlaybackListener = weakReference.get();
            if (videoPlaybackListener != null && videoPlaybackListener == video) {
                VideoData videoData2 = videoPlaybackListener.getVideoData();
                if (videoData2 != null) {
                    videoData2.setProgressBarVisible(true);
                    videoData2.setClickPlay(false);
                }
                this.clickPlayed = false;
                clearSingleVideo();
            } else {
                VideoData videoData3 = video.getVideoData();
                if (videoData3 != null) {
                    videoData3.setClickPlay(false);
                }
            }
        }
        // Removal from both maps happens in every case.
        VideoListKt.removeById(this.multiVideos, video);
        VideoListKt.removeById(this.partialVideos, video);
    }

    @Override
    public void onPlayVideoMulti(VideoPlaybackListener video) {
        VideoData videoData = video.getVideoData();
        // Needs a playable and visible-enough video. It is added to the map once, but tryPlayVideo
        // runs on every call.
        if (VideoPlayableChecker.availablePlay(videoData) && VisibilityUtils.isVisibleEnough(video.getVideoView(), videoData, this.visibleRect)) {
            cancelFocusCheck();
            if (!VideoListKt.contains(this.multiVideos, video)) {
                VideoListKt.put(this.multiVideos, video);
                LogUtil.info("JDOE_VIDEO", "[ Play ][ Multi ] " + video.getVideoData().getId());
            }
            tryPlayVideo(video, videoData);
        }
    }

    @Override
    public void onPlayVideoPartial(VideoPlaybackListener video) {
        VideoData videoData = video.getVideoData();
        // First prunes tracked partial videos. One that is too low horizontally cancels the whole
        // check and returns without playing the new video. One that is too low vertically is
        // paused and removed through the iterator, so the loop can continue.
        if (!this.partialVideos.isEmpty()) {
            Iterator<VideoPlaybackListener> it = this.partialVideos.values().iterator();
            while (it.hasNext()) {
                VideoPlaybackListener next = it.next();
                if (next == null) {
                    continue;
                } else {
                    View videoView = next.getVideoView();
                    VideoData videoData2 = next.getVideoData();
                    Rect rect = this.visibleRect;
                    if (VisibilityUtils.isVisibleTooLowHorizontal(videoView, videoData2, rect)) {
                        LogUtil.warn("JDOE_VIDEO", "[ VisibleTooLow Horizontal ] #cancel");
                        cancelFocusCheck();
                        return;
                    } else if (VisibilityUtils.isVisibleTooLowVertical(videoView, videoData2, rect)) {
                        LogUtil.warn("JDOE_VIDEO", "[ VisibleTooLow ] pause!!!!! (onPlayVideoPartial) " + next.getVideoData().getId());
                        next.onPauseVideo();
                        it.remove();
                    }
                }
            }
        }
        // Example: with A and B both still visible, the size is 2 and the new video is ignored. If
        // B was pruned above, the size is 1 and the new video may play.
        if (this.partialVideos.size() >= 2) {
            cancelFocusCheck();
        } else if (VisibilityUtils.isVisibleEnough(video.getVideoView(), videoData, this.visibleRect)) {
            if (VideoPlayableChecker.availablePlay(videoData)) {
                cancelFocusCheck();
                // A video with the same id as the single video is recorded without being played
                // again.
                if (isSameVideo(video)) {
                    LogUtil.verbose("JDOE_VIDEO", "[ Already Play ][ ClickedVideo ] (onPlayVideoPartial) " + this.partialVideos.size() + " " + video.getVideoData().getId());
                    VideoListKt.put(this.partialVideos, video);
                    return;
                } else if (tryPlayVideo(video, videoData)) {
                    LogUtil.info("JDOE_VIDEO", "[ Play ] (" + this.partialVideos.size() + ") " + video.getVideoData().getId());
                    VideoListKt.put(this.partialVideos, video);
                    return;
                } else {
                    return;
                }
            }
            // A video that is visible but not playable still counts toward the limit when
            // isVideoData accepts it.
            if (VideoPlayableChecker.isVideoData(videoData)) {
                LogUtil.verbose("JDOE_VIDEO", "[ Don't Play ][ Count++ ] (onPlayVideoPartial) " + this.partialVideos.size() + " " + video.getVideoData().getId());
                VideoListKt.put(this.partialVideos, video);
            }
        }
    }

    @Override
    public boolean onPlayVideoSingle(VideoPlaybackListener video) {
        VideoData videoData = video.getVideoData();
        // The current single video is handled first. If it was click-played, it resumes and wins
        // outright; otherwise it is paused when too low or resumed.
        if (this.singleVideoRef != null) {
            VideoPlaybackListener videoPlaybackListener = this.singleVideoRef.get();
            if (videoPlaybackListener != null) {
                VideoData videoData2 = videoPlaybackListener.getVideoData();
                if (VideoPlayableChecker.availablePlay(videoData2)) {
                    if (videoData2.isClickPlay()) {
                        videoPlaybackListener.onPlayVideo(videoPlaybackListener.getVideoData());
                        return true;
                    } else if (VisibilityUtils.isVisibleTooLow(videoPlaybackListener.getVideoView(), videoPlaybackListener.getVideoData(), this.visibleRect)) {
                        videoPlaybackListener.onPauseVideo();
                    } else {
                        videoPlaybackListener.onPlayVideo(videoPlaybackListener.getVideoData());
                    }
                }
            }
        }
        // A candidate that is playable and visible enough becomes the single video, replacing and
        // pausing any previous one. It returns true even when tryPlayVideo fails; false means the
        // candidate was not eligible.
        if (VideoPlayableChecker.availablePlay(videoData) && VisibilityUtils.isVisibleEnough(video.getVideoView(), videoData, this.visibleRect)) {
            cancelFocusCheck();
            if (this.singleVideoRef != null) {
                VideoPlaybackListener videoPlaybackListener2 = this.singleVideoRef.get();
                if (videoPlaybackListener2 == video) {
                    LogUtil.debug("JDOE_VIDEO", "Pre mSingleVideo [ Play ] = " + this.singleVideoRef.get().getVideoData().getId());
                    video.onPlayVideo(video.getVideoData());
                    return true;
                }
                if (videoPlaybackListener2 != null) {
                    LogUtil.debug("JDOE_VIDEO", "Pre mSingleVideo [ Pause ] = " + this.singleVideoRef.get().getVideoData().getId());
                    videoPlaybackListener2.onPauseVideo();
                }
            }
            setSingleVideo(video);
            if (tryPlayVideo(video, videoData)) {
                LogUtil.info("JDOE_VIDEO", "[ Play ][ Single ] " + video.getVideoData().getId());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPlayVideoUpdated(@Nullable VideoData videoData, long position) {
        // Streaming videos and non-positive positions keep their previous frame position.
        if (!videoData.isStreaming() && position > 0) {
            videoData.setFramePosition(position);
        }
    }

    @Override
    public void onResetStateVideoData(@Nullable VideoData videoData) {
        if (videoData != null) {
            videoData.setClickPlay(false);
            // Only the partial map is updated here; the multi map and the single reference are
            // unchanged.
            VideoListKt.removeById(this.partialVideos, videoData);
        }
    }

    @Override
    public void onResume() {
        this.userVisible = true;
        this.clickPlayed = false;
        // Skips once after a full-screen return, so the lists are not resumed over the seek done
        // in onActivityResult.
        if (this.resumedFromActivity) {
            this.resumedFromActivity = false;
            return;
        }
        refreshFocusCheck();
        VideoListKt.resumeVideo(this.multiVideos);
        VideoListKt.resumeVideo(this.partialVideos);
    }

    @Override
    public void onScrollStateChanged(int newState) {
        // Only state 0 refreshes; other states are ignored, while onScrolled keeps rescheduling
        // during motion.
        if (newState == 0) {
            refreshFocusCheck();
        }
    }

    @Override
    public void onScrolled() {
        refreshFocusCheck();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Marks the screen not visible, pauses every group and removes pending checks.
        this.userVisible = false;
        onPauseVideo();
        cancelFocusCheck();
    }

    @Override
    public void onVideoCompleted(@Nullable VideoData videoData) {
        // Hides the progress bar on the given data, then forwards completion to the current single
        // video, whichever video actually completed.
        videoData.setProgressBarVisible(false);
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        VideoPlaybackListener videoPlaybackListener = weakReference != null ? weakReference.get() : null;
        if (videoPlaybackListener == null) {
            return;
        }
        videoPlaybackListener.onVideoCompleted(videoData);
    }

    @Override
    public void onZoomVideo(@Nullable VideoPlaybackListener video, @Nullable VideoData videoData) {
        if (videoData == null) {
            return;
        }
        // Marks the data as click-played. A multi-play video is paused alone; any other video
        // becomes the single video, which pauses the previous one.
        videoData.setClickPlay(true);
        if (video != null) {
            if (videoData.isMultiplay()) {
                video.onPauseVideo();
            } else {
                pauseOthersAndSet(video);
            }
        }
        VideoUrlUtils.showTVShoppingToast(videoData);
        WeakReference<ScreenContext> weakReference = this.hostRef;
        ScreenContext screenContext = weakReference != null ? weakReference.get() : null;
        if (screenContext != null) {
            FragmentActivity fragmentActivity = screenContext.getFragmentActivity();
            // Type 2 opens an ACTION_VIEW intent for its URL. Other types start VideoViewActivity
            // at the stored frame position, and its result returns through onActivityResult.
            if (videoData.getVideoType() == 2) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(videoData.getVideoUrl()));
                fragmentActivity.startActivity(intent);
                return;
            }
            VideoViewActivity.startActivity(fragmentActivity, screenContext.getScreen(), videoData.getVideoUrl(), videoData.getFramePosition());
        }
    }

    @Override
    public void setAnchorView(ViewGroup anchorView) {
        this.anchorViewRef = new WeakReference<>(anchorView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible clears hidden and clickPlayed and schedules a check. Becoming invisible
        // sets hidden and pauses all groups; a task already posted then skips because auto-play is
        // unavailable.
        this.userVisible = isVisibleToUser;
        setHidden(!isVisibleToUser);
        if (isVisibleToUser) {
            this.clickPlayed = false;
            scheduleFocusCheck();
            return;
        }
        WeakReference<VideoPlaybackListener> weakReference = this.singleVideoRef;
        VideoPlaybackListener videoPlaybackListener = weakReference != null ? weakReference.get() : null;
        if (videoPlaybackListener != null) {
            videoPlaybackListener.onPauseVideo();
        }
        VideoListKt.pauseVideo(this.multiVideos);
        VideoListKt.pauseVideo(this.partialVideos);
    }
}
