/*
 * A card that shows a video's thumbnail and player view and plays, pauses and stops it in place,
 * with play, pause, mute and zoom buttons over it. The VideoData is stored as the view's tag by
 * setData, bindVideo sets up the thumbnail, overlay and player from it, and every later method
 * reads it back through getVideoData. Playback commands arrive through the VideoItemCallback
 * methods, and the player's callbacks in playerEventListener then switch the thumbnail, progress
 * bar and buttons. Two posted runnables share the view's message queue, one hiding the controls
 * after a delay and one reporting the play position each second. supportBtnGravity must be read
 * from attributes before inflateViews, because it picks the layout and how the buttons behave.
 */
package com.minolio.base.presentation.common.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.AspectRatioMeasure;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.common.widget.ConstraintCardLayout;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import unnamed.AccessibilityUtils;
import unnamed.ClickGuard;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.HighLightController;
import unnamed.ImageFilters;
import unnamed.LayoutIds;
import unnamed.LikeUtils;
import unnamed.LoadTag;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.NetworkBoundHolder;
import unnamed.NetworkSettingsManager;
import unnamed.OptionReacting;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import kr.co.minolio.R;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import unnamed.StringUtils;
import unnamed.VideoBuilder;
import unnamed.VideoData;
import unnamed.VideoEventListener;
import unnamed.VideoItemCallback;
import unnamed.VideoUrlUtils;
import unnamed.ViewIds;
import unnamed.ViewUtils;
import kotlin.Unit;
import unnamed.WebViewManager;

public class AutoVideoView extends ConstraintCardLayout implements NetworkBoundHolder, VideoItemCallback {
    /**
     * Margins applied to supportBtnContainer by applyMargins; bottomOffset also makes the gradient
     * view taller.
     */
    public int leftOffset;
    public int rightOffset;
    public int topOffset;
    public int bottomOffset;

    /**
     * Period in milliseconds between position reports while the player is playing.
     */
    public final int pollingInterval = 1000;

    public VideoEventListener videoListener;
    /**
     * When set, the click listeners pass this holder to videoListener instead of this view, so an
     * enclosing video item receives the events.
     */
    public NetworkBoundHolder parentVideo = null;
    public SimpleDraweeView thumbnailView;
    public SsgPlayerView playerView;
    public ImageButton playButton;
    public ImageButton pauseButton;
    public ImageButton muteButton;
    /**
     * Looked up by id in inflateViews and may be absent from the inflated layout, so every use
     * checks it for null.
     */
    @Nullable
    public ImageButton zoomButton;
    public ProgressBar progressBar;

    public final HighLightController highLightController;
    public ViewGroup supportBtnContainer;
    public View gradientView;

    /**
     * Held weakly so this view does not keep the long-click target alive; onSupportLongClick falls
     * back to the parent once it is cleared.
     */
    public WeakReference<View> targetViewRef;
    /**
     * Reused on every measure pass; onMeasure writes the incoming specs in and reads the adjusted
     * specs back out.
     */
    public final AspectRatioMeasure.Spec measureParams = new AspectRatioMeasure.Spec();
    /**
     * Width divided by height; 0 leaves the measured size as the parent gives it.
     */
    public float aspectRatio = 0.0F;

    public interface ClickCallback {
        void onClick(AutoVideoView view);
    }

    public ClickCallback clickCallback;

    /**
     * 1 inflates the centered-controls layout and makes play, pause, mute and zoom toggle together
     * and auto-hide; other values only swap play and pause. 0 additionally shows the gradient and
     * allows anchor-based bottom offsets.
     */
    public int supportBtnGravity = 1;

    /**
     * Sum of the grandparent's left and right (or top and bottom) padding, added to this view's
     * own padding when the aspect ratio fixes the height.
     */
    public int horizontalPadding = 0;
    public int verticalPadding = 0;

    /**
     * Stops the player, shows the thumbnail and then drops both pending runnables, so no hide or
     * position poll fires after the reset.
     */
    public final void resetVideoState(VideoData data) {
        resetPlayer(data);
        cancelPendingHide();
    }

    /**
     * Called from the constructor before inflateViews, so supportBtnGravity is already known when
     * the layout is chosen. A null array leaves the defaults.
     */
    public final void readAttributes(@Nullable TypedArray a) {
        if (a == null) return;

        supportBtnGravity = a.getInteger(R.styleable.AutoVideoView_supportBtnGravity, 1);
        aspectRatio = a.getFloat(R.styleable.AutoVideoView_viewAspectRatio, 0.0F);

        // The TypedArray is recycled here, so callers must not use it afterwards.
        a.recycle();

        // Padding is read before setAspectRatio requests layout so the next measure uses it.
        updatePaddingFromParent();

        setAspectRatio(aspectRatio);
    }

    /**
     * Removes both runnables; pending callbacks that are not removed would still run after the
     * view has been reset.
     */
    public final void cancelPendingHide() {
        removeCallbacks(hideRunnable);
        removeCallbacks(pollRunnable);
    }

    /**
     * Created once so removeCallbacks can find the same instance that postDelayed queued.
     */
    public final Runnable hideRunnable = this::hideCenterControls;
    public final Runnable pollRunnable = this::pollingCurPosition;

    /**
     * Uses the grandparent, not the direct parent. Example: a grandparent with 16 px left and 16
     * px right padding gives horizontalPadding 32. With no parent yet, the previous values are
     * kept.
     */
    public final void updatePaddingFromParent() {
        if (getParent() != null) {
            ViewParent pViewParent = getParent().getParent();
            if (pViewParent instanceof ViewGroup) {
                ViewGroup pVG = (ViewGroup) pViewParent;

                horizontalPadding = pVG.getPaddingLeft() + pVG.getPaddingRight();
                verticalPadding = pVG.getPaddingTop() + pVG.getPaddingBottom();
            }
        }
    }

    public final Player.Listener playerEventListener = new Player.Listener() {
        // Buffering shows the progress bar only for single-play items whose data allows it, and
        // puts the thumbnail back over the player; a paused item keeps its controls visible
        // instead of hiding them.
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            VideoData videoData = getVideoData();

            switch (playbackState) {
                case 2: // buffering
                    if (videoData != null && videoData.isPause()) {
                        showControlsDelayed();
                    } else {
                        hideCenterControls();
                    }

                    if (!VideoUrlUtils.checkIsMultiPlay(videoData) && shouldShowProgress(videoData)) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    if (shouldShowProgress(videoData)) {
                        thumbnailView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Once ready the first frame can be drawn, so the thumbnail and spinner step
                // aside; multi-play items are muted again because the player may have reset its
                // volume.
                case 3: // ready
                    progressBar.setVisibility(View.INVISIBLE);
                    thumbnailView.setVisibility(View.INVISIBLE);
                    if (videoData != null) {
                        if (VideoUrlUtils.checkIsMultiPlay(videoData)) {
                            playerView.setVolumeOff();
                        }
                        if (!playerView.isPlaying()) {
                            VideoUrlUtils.showTVShoppingToast(videoData);
                        }
                    }

                    break;
                // A repeating non-streaming item seeks back to the start, keeping its paused flag,
                // and then still reports completion to both listeners.
                case 4: // ended
                    if (videoData.isStreaming() == false && videoData.isRepeat()) {
                        // TIME_UNSET: back to the default position
                        playerView.seekTo(-9223372036854775807L, videoData.isPause());
                    }

                    if (videoListener != null) {
                        videoListener.onVideoCompleted(videoData);
                    }
                    highLightController.onVideoCompleted(videoData);

                    break;
                default:
                    break;
            }
        }

        // A stream that fell behind its live window is restarted: onPauseVideo pauses the same URL
        // and onPlayVideo then resumes it. Any other error is reported and the view goes back to
        // thumbnail with controls shown.
        @Override
        public void onPlayerError(@NotNull PlaybackException error) {
            if (getVideoData() != null && getVideoData().isStreaming() && VideoUrlUtils.isBehindLiveWindow(error)) {
                onPauseVideo();
                onPlayVideo(getVideoData());
            } else {
                if (videoListener != null) {
                    videoListener.onError(getVideoData());
                }
                highLightController.onError(getVideoData());

                showControlsDelayed();
                progressBar.setVisibility(View.INVISIBLE);
                playerView.setVisibility(View.INVISIBLE);
                thumbnailView.setVisibility(View.VISIBLE);
            }
        }

        // Polling is removed before being posted so only one position-report chain runs at a time.
        // A pause while not in the player's paused state puts the thumbnail back, when the data
        // allows the progress indicators.
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (!isPlaying) {
                showControlsDelayed();
                if (!playerView.isPause()) {
                    if (shouldShowProgress(getVideoData())) {
                        thumbnailView.setVisibility(View.VISIBLE);
                    }
                }
                removeCallbacks(pollRunnable);
            } else {
                removeCallbacks(pollRunnable);
                postDelayed(pollRunnable, pollingInterval);

                if (!playerView.isPause()) {
                    hideCenterControls();
                    thumbnailView.setVisibility(View.INVISIBLE);
                } else {
                    showControlsDelayed();
                }
            }
        }
    };
    /**
     * Missing data counts as allowing the progress bar and thumbnail during buffering.
     */
    public final boolean shouldShowProgress(@Nullable VideoData videoData) {
        if (videoData != null) {
            return videoData.isProgressBarVisible();
        } else {
            return true;
        }
    }

    public final void attachPlayerListener() {
        playerView.setEventListener(playerEventListener);
    }

    /**
     * Only acts while the thumbnail is visible. A drawable wins over a URL; a URL loads
     * asynchronously and applyOverlayDrawable sets the result; neither clears any overlay.
     */
    public final void applyOverlay(Drawable overlayDrawable, String overlayImageUrl) {
        if (thumbnailView.getVisibility() == View.VISIBLE) {
            if (overlayDrawable != null) {
                thumbnailView.getHierarchy().setOverlayImage(new ScaleTypeDrawable(overlayDrawable, ScalingUtils.ScaleType.CENTER_CROP));
            } else if (!TextUtils.isEmpty(overlayImageUrl)) {
                ImageLoader.loadImage(new LoadTag(AutoVideoView.this.getClass(), "setThumnailImage"), 101, overlayImageUrl, this::applyOverlayDrawable);
            } else {
                thumbnailView.getHierarchy().setOverlayImage(null);
            }
        }
    }

    /**
     * Callback for the async overlay load; wraps the image so it is center-cropped like the
     * drawable path.
     */
    private Unit applyOverlayDrawable(Drawable overlayDrawable) {
        thumbnailView.getHierarchy().setOverlayImage(new ScaleTypeDrawable(overlayDrawable, ScalingUtils.ScaleType.CENTER_CROP));

        // Unit has no value to return, so null marks completion.
        return null;
    }

    /**
     * Shows the controls and schedules them to hide after 2000 ms.
     */
    public final void showControlsDelayed() {
        showControls(2000);
    }

    /**
     * The play button appears when the player is not playing. The hide is only scheduled for data
     * that is not in error, not paused and not full screen, so those states keep the controls up;
     * delay 0 from setVideo hides them on the next message-queue pass.
     */
    public final void showControls(int delay) {
        updateButtons(!playerView.isPlaying());

        removeCallbacks(hideRunnable);
        VideoData videoData = getVideoData();
        if (videoData != null) {
            updateZoomVisibility(videoData);

            if (!videoData.isError() && !videoData.isPause() && !videoData.isFullScreen()) {
                postDelayed(hideRunnable, delay);
            }
        }
    }

    /**
     * The old listener is cleared before attaching so callbacks are not delivered twice. A
     * prepared player seeks to the saved frame position, else the start frame position, else
     * starts; -1 means no position. An unprepared player gets the URL first and only seeks,
     * leaving start to the player's own handling.
     */
    public final void startPlayback(VideoData videoData) {
        if (videoData != null) {
            clearPlayerListener();
            playerView.setVisibility(View.VISIBLE);
            hideCenterControls();
            attachPlayerListener();
            updateButtons(false);
            if (VideoUrlUtils.checkIsMultiPlay(videoData)) {
                playerView.setVolumeOff();
            }

            if (playerView.isPrepared()) {
                if (videoData.getFramePosition() != -1) {
                    playerView.seekTo(videoData.getFramePosition(), videoData.isPause());
                } else if (videoData.getStartFramePosition() != -1) {
                    playerView.seekTo(videoData.getStartFramePosition(), videoData.isPause());
                } else {
                    playerView.start();
                }
            } else {
                playerView.setVideoPath(videoData.getVideoUrl());
                if (videoData.getFramePosition() != -1) {
                    playerView.seekTo(videoData.getFramePosition(), videoData.isPause());
                } else if (videoData.getStartFramePosition() != -1) {
                    playerView.seekTo(videoData.getStartFramePosition(), videoData.isPause());
                }
            }
        }
    }

    /**
     * Leaves the thumbnail visible over a stopped player that has no listener, so no stale state
     * callbacks reach this view.
     */
    public final void resetPlayer(VideoData videoData) {
        playerView.setVisibility(INVISIBLE);
        thumbnailView.setVisibility(VISIBLE);

        playerView.stop();
        playerView.clearEventListener();

        if (videoListener != null) {
            videoListener.onResetStateVideoData(videoData);
        }
    }

    /**
     * The container becomes INVISIBLE, keeping its layout space, while the buttons become GONE.
     */
    public final void hideSupportButtons() {
        supportBtnContainer.setVisibility(View.INVISIBLE);
        playButton.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        muteButton.setVisibility(GONE);
        if (zoomButton != null) zoomButton.setVisibility(GONE);
    }

    /**
     * Example: with gravity 1 and showPlay false, pause, mute and zoom appear. The final check
     * then hides mute and zoom for multi-play and pause-landing data whatever the branch chose.
     */
    public final void updateButtons(boolean showPlay) {
        if (supportBtnGravity != 1) {
            if (showPlay) {
                playButton.setVisibility(VISIBLE);
                pauseButton.setVisibility(GONE);
            } else {
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(VISIBLE);
            }
        } else {
            if (showPlay) {
                playButton.setVisibility(VISIBLE);
                pauseButton.setVisibility(GONE);
                muteButton.setVisibility(GONE);
                if (zoomButton != null) zoomButton.setVisibility(GONE);
            } else {
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(VISIBLE);
                muteButton.setVisibility(VISIBLE);
                if (zoomButton != null) zoomButton.setVisibility(VISIBLE);
            }
        }

        if (VideoUrlUtils.checkIsMultiPlay(getVideoData()) || VideoUrlUtils.checkIsPauseLanding(getVideoData())) {
            muteButton.setVisibility(GONE);
            if (zoomButton != null) zoomButton.setVisibility(GONE);
        }
    }

    /**
     * Button selection and the accessibility description both follow the global mute setting, so
     * they stay in agreement.
     */
    public final void updateMuteButton() {
        muteButton.setSelected(NetworkSettingsManager.getInstance().isMute());
        AccessibilityUtils.setContentDescription(muteButton, NetworkSettingsManager.getInstance().isMute() ? R.string.accessibility_video_mute_on : R.string.accessibility_video_mute_off);
    }

    /**
     * The container is hidden for missing data, video type 2, full screen, adult content,
     * non-zoomable data or while a highlight is shown.
     */
    public final void updateZoomVisibility(@Nullable VideoData videoData) {
        if (videoData == null || videoData.getVideoType() == 2 || videoData.isFullScreen() || videoData.isAdultYn() || !videoData.isZoomable() || videoData.isHighLightShow()) {
            supportBtnContainer.setVisibility(View.INVISIBLE);
        } else {
            supportBtnContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 69 dp converted to pixels in the constructor.
     */
    public final int baseHeight; // gradient view height before the bottom offset is added

    /**
     * The gradient grows with the bottom offset. Example at density 3: 69 dp is 207 px, and
     * bottomOffset 120 makes it 327 px.
     */
    public final void applyMargins() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) supportBtnContainer.getLayoutParams();
        lp.leftMargin = leftOffset;
        lp.rightMargin = rightOffset;
        lp.bottomMargin = bottomOffset;
        lp.topMargin = topOffset;

        supportBtnContainer.setLayoutParams(lp);

        if (this.gradientView != null) {
            ViewGroup.LayoutParams gradientLP = gradientView.getLayoutParams();
            gradientLP.height = baseHeight + bottomOffset;
            gradientView.setLayoutParams(gradientLP);
        }
    }

    /**
     * Called by HighLightController; a true value hides the button container, false leaves it as
     * it is.
     */
    private Unit onHighLightVisibilityChanged(Boolean needsToInvisibleMask) {
        if (needsToInvisibleMask) {
            supportBtnContainer.setVisibility(View.INVISIBLE);
        }

        return null;
    }

    public AutoVideoView(Context context) {
        this(context, null);
    }

    public AutoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the controller must exist before inflateViews hands it the view stub, and
     * attributes must be read before inflateViews picks a layout from supportBtnGravity.
     */
    public AutoVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        highLightController = new HighLightController(this, this::onHighLightVisibilityChanged);

        if (attrs != null) {
            readAttributes(context.obtainStyledAttributes(attrs, R.styleable.AutoVideoView));
        }

        baseHeight = DisplayUtils.dpToPx(context, 69);

        inflateViews(context);
    }

    /**
     * Returns null when the tag is unset or holds something other than VideoData, so callers check
     * for null.
     */
    @Override
    public VideoData getVideoData() {
        Object tag = getTag();

        if (tag instanceof VideoData) {
            return (VideoData) tag;
        }

        return null;
    }

    @Override
    public View getVideoView() {
        return playerView;
    }

    public final void clearPlayerListener() {
        playerView.clearEventListener();
    }

    public final void hideCenterControls() {
        if (supportBtnGravity == 1) {
            hideSupportButtons();
            removeCallbacks(hideRunnable);
        }
    }

    /**
     * Registers with the EventBus so events such as the VIDEO_STOP sent from onPlayVideo can reach
     * this view while it is attached.
     */
    @Override
    public void onAttachedToWindow() {
        EventBus.get().register(this);

        super.onAttachedToWindow();
    }

    /**
     * Listeners are told before the reset so they can still read this view's state; the player is
     * stopped and the bus registration removed so a detached view gets no more events.
     */
    @Override
    public void onDetachedFromWindow() {
        if (videoListener != null) {
            videoListener.onPlayVideoDestroyed(this);
        }
        highLightController.onPlayVideoDestroyed(AutoVideoView.this);

        VideoData videoData = getVideoData();
        resetVideoState(videoData);

        EventBus.get().unRegister(this);

        super.onDetachedFromWindow();
    }

    /**
     * Fresco's AspectRatioMeasure only changes the spec when aspectRatio is positive and a side is
     * wrap_content or 0. Example: width 1080, total horizontal padding 32 and ratio 16/9 give a
     * height of 1048 / 1.778, about 589 px plus the vertical padding.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        measureParams.width = widthSpec;
        measureParams.height = heightSpec;

        AspectRatioMeasure.updateMeasureSpec(measureParams,
                aspectRatio,
                getLayoutParams(),
                horizontalPadding + getPaddingLeft() + getPaddingRight(),
                verticalPadding + getPaddingTop() + getPaddingBottom());

        super.onMeasure(measureParams.width, measureParams.height);
    }

    /**
     * An equal value returns early to avoid a needless layout pass.
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio)
            return;

        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setVideoListener(VideoEventListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setParentIVideo(NetworkBoundHolder iVideoView) {
        this.parentVideo = iVideoView;
    }

    @Override
    public Object getObject() {
        return this;
    }

    /**
     * Stored on the current VideoData, so it has no effect until a VideoData tag is set.
     */
    public void setIReacting(OptionReacting IReacting) {
        VideoData videoData = getVideoData();
        if (videoData != null) {
            videoData.setIReacting(IReacting);
        }
    }

    public void setLogData(ReactingLogData logData) {
        VideoData videoData = getVideoData();
        if (videoData != null) {
            videoData.setLogData(logData);
        }
    }

    /**
     * Ignored while the player is already playing or preparing. Multi-play items are muted and do
     * not broadcast; others send VIDEO_STOP first. A player paused on the same URL is resumed in
     * place, re-seeking to the start frame if one is set; any other case goes through
     * startPlayback.
     */
    @Override
    public synchronized void onPlayVideo(VideoData videoData) {
        if (playerView.isPlaying() || playerView.isPreparing()) {
            return;
        } else if (VideoUrlUtils.checkIsMultiPlay(videoData)) {
            playerView.setVolumeOff();
        } else {
            EventBus.get().send("VIDEO_STOP", this);
        }

        if (playerView.isPause() && TextUtils.equals(playerView.getCurrentUrl(), videoData.getVideoUrl())) {
            hideCenterControls();
            attachPlayerListener();
            progressBar.setVisibility(View.INVISIBLE);
            updateButtons(false);

            if (videoData.getStartFramePosition() != -1L) {
                thumbnailView.setVisibility(View.VISIBLE);
                playerView.seekTo(videoData.getStartFramePosition(), videoData.isPause());
            } else {
                thumbnailView.setVisibility(View.INVISIBLE);
                playerView.start();
            }
        } else {
            startPlayback(videoData);
        }
    }

    /**
     * Without a URL the view just returns to its thumbnail. Otherwise the controls stay up with
     * the play button, and the player is paused only if it holds the same URL; a different URL is
     * fully reset.
     */
    @Override
    public synchronized void onPauseVideo() {
        VideoData videoData = getVideoData();

        if (videoData == null || TextUtils.isEmpty(videoData.getVideoUrl())) {
            hideCenterControls();
            playerView.setVisibility(INVISIBLE);
            thumbnailView.setVisibility(VISIBLE);
            return;
        }

        cancelPendingHide();
        progressBar.setVisibility(View.INVISIBLE);
        updateButtons(true);
        supportBtnContainer.setVisibility(View.VISIBLE);

        if (videoData.isGreyScale()) {
            thumbnailView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.equals(playerView.getCurrentUrl(), videoData.getVideoUrl())) {
            playerView.pause();
        } else {
            resetPlayer(videoData);
        }
    }

    /**
     * Seeks only when the position differs, avoiding a needless rebuffer.
     */
    @Override
    public synchronized void onSeek(VideoData videoData) {
        if (playerView.getCurrentPosition() != videoData.getFramePosition()) {
            playerView.seekTo(videoData.getFramePosition(), videoData.isPause());
        }
    }

    @Override
    public synchronized void onStopVideo() {
        stopVideo();
    }

    /**
     * Multi-play items keep playing when another view's stop request arrives here.
     */
    @Override
    public void onVideoStopped() {
        if (!VideoUrlUtils.checkIsMultiPlay(getVideoData())) {
            stopVideo();
        }
    }


    @Override
    public void onLikeClicked() {
        LikeUtils.notifyLike(this);
    }

    @Override
    public void onVideoCompleted(VideoData videoData) {}

    /**
     * Reports the current position to both listeners and posts itself again only while the player
     * is playing, so the chain ends on its own once playback stops.
     */
    public void pollingCurPosition() {
        if (getVideoData() != null) {
            if (videoListener != null) {
                videoListener.onPlayVideoUpdated(getVideoData(), playerView.getCurrentPosition());
            }
            highLightController.onPlayVideoUpdated(getVideoData(), playerView.getCurrentPosition());
        }

        if (playerView.isPlaying()) {
            postDelayed(pollRunnable, 1000);
        }
    }

    /**
     * Uses the tallest visible anchor; an anchor not yet laid out (height 0) is measured through
     * ViewUtils. Example: visible anchors of 40 and 56 px give a bottom offset of 56, applied only
     * when supportBtnGravity is 0.
     */
    public void setVerticalAnchors(View... anchors) {
        if (anchors != null) {
            int height = 0;
            for (View anchor : anchors) {
                if (anchor != null && anchor.getVisibility() == VISIBLE) {
                    int anchorHeight = anchor.getHeight();

                    if (anchorHeight == 0) {
                        anchorHeight = ViewUtils.getHeight(anchor);
                    }

                    if (height < anchorHeight) {
                        height = anchorHeight;
                    }
                }
            }

            if (supportBtnGravity == 0) {
                setOffset(0, 0, 0, height);
            }
        }
    }

    /**
     * Stores the four offsets and applies them at once as margins.
     */
    public void setOffset(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        leftOffset = leftMargin;
        rightOffset = rightMargin;
        topOffset = topMargin;
        bottomOffset = bottomMargin;

        applyMargins();
    }

    /**
     * Player not paused: data not paused resets it, data paused pauses it if the URL matches, else
     * resets. Player paused: a matching URL keeps the paused frame shown over the thumbnail, else
     * resets. Every path with a URL then cancels timers and shows the play button.
     */
    public void stopVideo() {
        VideoData videoData = getVideoData();

        progressBar.setVisibility(View.INVISIBLE);

        if (videoData == null || TextUtils.isEmpty(videoData.getVideoUrl())) {
            hideCenterControls();
            playerView.setVisibility(INVISIBLE);
            thumbnailView.setVisibility(VISIBLE);
            return;
        }

        if (!playerView.isPause()) {
            if (!videoData.isPause()) {
                resetPlayer(videoData);
            } else {
                if (TextUtils.equals(playerView.getCurrentUrl(), videoData.getVideoUrl())) {
                    playerView.pause();
                } else {
                    resetPlayer(videoData);
                }
            }
        } else {
            if (TextUtils.equals(playerView.getCurrentUrl(), videoData.getVideoUrl())) {
                playerView.setVisibility(View.VISIBLE);
                thumbnailView.setVisibility(View.INVISIBLE);
            } else {
                resetPlayer(videoData);
            }
        }

        cancelPendingHide();
        updateButtons(true);

        if (videoData.isGreyScale()) {
            thumbnailView.setVisibility(View.VISIBLE);
        }

        updateZoomVisibility(videoData);
    }

    public void setClickCallback(ClickCallback cb) {
        this.clickCallback = cb;
    }

    /**
     * The tag must be set first, because setIReacting and setLogData write to the VideoData found
     * through getVideoData.
     */
    public void setData(VideoData videoData, OptionReacting iReactingOption, ReactingLogData logData) {
        setTag(videoData);
        setIReacting(iReactingOption);
        setLogData(logData);
        bindVideo(videoData);
    }

    /**
     * Thumbnail and overlay are set before setVideo, which decides player visibility and click
     * handling; the greyscale filter replaces the dim filter set by setThumbnailImage.
     */
    public final void bindVideo(VideoData videoData) {
        setThumbnailImage(videoData.getThumbnailUrl());
        applyOverlay(videoData.getOverlayDrawable(), videoData.getOverlayImageUrl());

        if (videoData.isGreyScale()) {
            setGreyScale();
        }

        setVideo(videoData);

        playerView.setScaleType(videoData.getScaleType());

        highLightController.inflate(this);
    }

    /**
     * bindVideo is passed as the builder's callback; the tag is set immediately so getVideoData
     * works before binding runs.
     */
    public VideoBuilder.Builder setData(String videoJson) {
        VideoBuilder.Builder builder = VideoBuilder.createBuilder(videoJson,
                this::bindVideo);

        setTag(builder.getVideoData());

        return builder;
    }

    /**
     * Empty strings are ignored. Example: "16" and "9" give 16 / 9, about 1.778; a zero width or
     * height returns without change.
     */
    public void setAspectRatio(String width, String height) {
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            int widthValue = StringUtils.convertToNumber(width);
            int heightValue = StringUtils.convertToNumber(height);

            if (heightValue == 0 || widthValue == 0) {
                return;
            }

            setAspectRatio((float) widthValue / heightValue);
        }
    }

    /**
     * Saturation 0 draws the thumbnail in grey tones; only the thumbnail is filtered, not the
     * player.
     */
    public void setGreyScale() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        thumbnailView.setColorFilter(filter);
    }

    /**
     * The zoom button is optional, so its listener is set only when the layout has one.
     */
    public final void bindButtons() {
        playButton.setOnClickListener(playClickListener);
        pauseButton.setOnClickListener(pauseClickListener);
        muteButton.setOnClickListener(muteClickListener);
        if (zoomButton != null) zoomButton.setOnClickListener(zoomClickListener);
    }

    public final OnClickListener mainClickListener = new OnClickListener() {
        // Landing-while-playing data and a stopped player hand the click to clickCallback; a tap
        // on a playing video only brings the controls back.
        @Override
        public void onClick(View v) {
            VideoData videoData = getVideoData();
            if (videoData != null && videoData.isPlayingLanding()) {
                if (clickCallback != null)
                    clickCallback.onClick(AutoVideoView.this);
            } else if (!playerView.isPlaying()) {
                if (clickCallback != null)
                    clickCallback.onClick(AutoVideoView.this);
            } else {
                showControlsDelayed();
            }
        }
    };

    public void setTargetView(View targetView) {
        targetViewRef = new WeakReference<>(targetView);
    }

    // Forwards the long click to the target view, or to the parent when there is none.
    private boolean onSupportLongClick(View self) {
        if (targetViewRef != null) {
            View targetView = targetViewRef.get();
            if (targetView != null) {
                targetView.performLongClick();
                return true;
            }
        }

        View parent = (View) self.getParent();

        parent.performLongClick();
        return true;
    }

    public final OnClickListener muteClickListener = new OnClickListener() {
        // Requires a listener and ignores rapid repeats; sends a reaction event, flips the global
        // audio state and reapplies volume to the player.
        @Override
        public void onClick(View v) {
            if (videoListener == null) return;

            if (ClickGuard.checkDoubleClick()) {
                return;
            }

            VideoUrlUtils.sendVideoReacting(getVideoData(), "동영상_음소거",
                    new UnitTextInfo("text", "음소거"));

            NetworkSettingsManager.getInstance().onChangeAudioState();

            playerView.setVolume();
        }
    };

    public final OnClickListener zoomClickListener = new OnClickListener() {
        // A non-empty landing URL opens in the web view instead of zooming; otherwise a reaction
        // event is sent and the zoom request goes to the parent holder when set.
        @Override
        public void onClick(View v) {
            if (videoListener == null) return;

            if (ClickGuard.checkDoubleClick()) {
                return;
            }

            VideoData videoData = getVideoData();

            if (videoData.getLandingUrl() != null && !videoData.getLandingUrl().isEmpty()) {
                WebViewManager.get().loadUrl(videoData.getLandingUrl());
                return;
            }

            VideoUrlUtils.sendVideoReacting(
                    videoData, "동영상_전체화면", new UnitTextInfo("text", "전체화면")
            );
            videoListener.onZoomVideo(parentVideo != null ? parentVideo : AutoVideoView.this, videoData);
        }
    };

    public final OnClickListener pauseClickListener = new OnClickListener() {
        // Reports the pause request and reaction event; the actual pause is left to the listener.
        @Override
        public void onClick(View v) {
            if (videoListener == null) return;

            if (ClickGuard.checkDoubleClick()) {
                return;
            }

            VideoData videoData = getVideoData();
            VideoUrlUtils.sendVideoReacting(videoData, "동영상_일시정지", new UnitTextInfo("text", "일시정지"));
            videoListener.onClickToPauseVideo(parentVideo != null ? parentVideo : AutoVideoView.this, videoData);
        }
    };

    public final OnClickListener playClickListener = new OnClickListener() {
        // The play request goes to both the listener and the highlight controller, addressed to
        // the parent holder when set.
        @Override
        public void onClick(View v) {
            if (videoListener == null) return;

            if (ClickGuard.checkDoubleClick()) {
                return;
            }

            VideoData videoData = getVideoData();
            VideoUrlUtils.sendVideoReacting(videoData, "동영상_재생", new UnitTextInfo("text", "재생"));
            videoListener.onClickToPlayVideo(parentVideo != null ? parentVideo : AutoVideoView.this, videoData);
            highLightController.onClickToPlayVideo(parentVideo != null ? parentVideo : AutoVideoView.this, videoData);
        }
    };


    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable color. An empty URL
     * changes nothing, leaving the previous image and visibility.
     */
    public void setThumbnailImage(String url, String color) {
        if (!TextUtils.isEmpty(url)) {
            thumbnailView.setVisibility(View.VISIBLE);
            thumbnailView.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
            ImageLoader.loadImage(new LoadTag(AutoVideoView.this.getClass(), "setThumnailImage"), 101, thumbnailView, url, null);
        }
    }

    /**
     * Applies the product dim filter before loading; an empty URL leaves the view untouched.
     */
    public void setThumbnailImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            thumbnailView.setVisibility(View.VISIBLE);
            ImageFilters.setProductDimFilter(thumbnailView);
            ImageLoader.loadImage(new LoadTag(AutoVideoView.this.getClass(), "setThumnailImage"), 101, thumbnailView, url, null);
        }
    }

    public ImageButton getBtnMuteVideo() {
        return muteButton;
    }

    public ImageButton getBtnPauseVideo() {
        return pauseButton;
    }

    public ImageButton getBtnPlayVideo() {
        return playButton;
    }

    @Nullable
    public ImageButton getBtnZoomVideo() {
        return zoomButton;
    }

    public SimpleDraweeView getThumbnailImageView() {
        return thumbnailView;
    }

    /**
     * Adult content or a missing URL shows only the thumbnail and makes the card unclickable.
     * Otherwise gravity 1 makes taps toggle controls and long-clicks forward, while other
     * gravities disable clicks and show controls with a 0 ms hide delay.
     */
    private void setVideo(VideoData videoData) {
        progressBar.setVisibility(View.INVISIBLE);
        if (videoData.isAdultYn() || TextUtils.isEmpty(videoData.getVideoUrl())) {
            if (gradientView != null) {
                gradientView.setVisibility(View.INVISIBLE);
            }
            playerView.setVisibility(View.INVISIBLE);
            hideSupportButtons();
            setOnClickListener(null);
            setOnLongClickListener(null);
            setClickable(false);
            setLongClickable(false);
        } else {
            if (gradientView != null) {
                gradientView.setVisibility(supportBtnGravity == 0 ? VISIBLE : INVISIBLE);
            }
            playerView.setVisibility(View.VISIBLE);

            updateButtons(true);

            if (videoData.isGreyScale()) {
                thumbnailView.setVisibility(View.VISIBLE);
            }

            onAudioChanged();
            updateZoomVisibility(videoData);

            if (VideoUrlUtils.isShowSupportBtn(getVideoData())) {
                if (supportBtnGravity == 1) {
                    setOnClickListener(mainClickListener);
                    setOnLongClickListener(this::onSupportLongClick);
                } else {
                    setOnClickListener(null);
                    setOnLongClickListener(null);
                    setClickable(false);
                    setLongClickable(false);

                    showControls(0);
                }
            } else {
                setOnClickListener(null);
                setOnLongClickListener(null);
                setClickable(false);
                setLongClickable(false);
            }
        }
    }

    /**
     * The layout depends on supportBtnGravity, so it must already be read; the mute state and
     * click listeners are set up as soon as the views are found.
     */
    public final void inflateViews(Context context) {
        final int supportBtnLayout = LayoutIds.view_texturevideo;

        int layout = (supportBtnGravity == 1) ? LayoutIds.view_texturevideo_center : supportBtnLayout;
        inflate(context, layout, this);

        thumbnailView = (SimpleDraweeView) findViewById(ViewIds.imageThumbnail);
        playerView = (SsgPlayerView) findViewById(ViewIds.textureVideo);
        playButton = (ImageButton) findViewById(ViewIds.btnPlayVideo);
        pauseButton = (ImageButton) findViewById(ViewIds.btnPauseVideo);

        gradientView = findViewById(ViewIds.vGradient);
        supportBtnContainer = (ViewGroup) findViewById(ViewIds.clSupportBtn);
        zoomButton = (ImageButton) findViewById(ViewIds.btnZoomVideo);

        muteButton = (ImageButton) findViewById(ViewIds.btnMuteVideo);
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);

        highLightController.setHighLightViewStub((ViewStub) findViewById(ViewIds.vsHighLight));

        updateMuteButton();
        bindButtons();
    }

    /**
     * Multi-play items keep their muted state and are not switched to the global audio setting.
     */
    @Override
    public void onAudioChanged() {
        if (!VideoUrlUtils.checkIsMultiPlay(getVideoData())) {
            updateMuteButton();
            playerView.setVolume();
        }
    }
}
