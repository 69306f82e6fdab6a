/*
 * Holds one video's sources, log data, display options and playback state as plain mutable fields
 * behind getters and setters; nothing is checked or copied on the way in or out. Two getters are
 * derived rather than stored: isRepeat reads autoRestart, and isHighLight tests videoType against
 * 3. Until set, a video auto-restarts, shows its progress bar, resumes from 0, has no start or end
 * frame (-1) and has low visibility limits of 0.25 for width and height.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.talmetec.reacting.dao.ReactingLogData;

import java.util.UUID;

/**
 * One video a video view plays, with its display options and its playback state. VideoBuilderFactory
 * fills it; the players and VideoAutoPlayManager read and update the state.
 */
public class VideoData {
    /**
     * Each instance gets its own id, so two data objects for the same URL are still different
     * videos to the auto-play manager.
     */
    private final String id = UUID.randomUUID().toString();

    /**
     * The URL fields start null and stay null until their setters are called, so readers must
     * allow for null.
     */
    private String videoUrl;
    private String thumbnailUrl;
    private String lowThumbnailUrl;
    private String landingUrl;
    /**
     * The overlay can come as an image URL or as a ready Drawable. Both are nullable and stored
     * apart, so setting one does not clear the other.
     */
    @Nullable
    private String overlayImageUrl;
    @Nullable
    private Drawable overlayDrawable;
    private String itemId;
    private String itemMall;
    private String itemNm;
    private ReactingLogData logData;
    private OptionReacting iReacting;
    private Runnable highLightLinkAction;

    /**
     * 1 for a plain video, 2 for a YouTube video, 3 for a highlight video.
     */
    private int videoType = 1;
    /**
     * scaleType and thumbnailResizeType are stored as raw ints with no range check, and both start
     * at 0.
     */
    private int scaleType;
    private int thumbnailResizeType;

    /**
     * A view counts as too little visible when its shown part is at or below these fractions.
     */
    private float visibleLowPercentW = 0.25f;
    /**
     * Defaults to 0.25 like the width limit, so a 400 px tall view counts as too little visible
     * once 100 px or less of it is shown.
     */
    private float visibleLowPercentH = 0.25f;
    /**
     * The high limits start at 0 and stay there unless a setter changes them.
     */
    private float visibleHighPercentW;
    private float visibleHighPercentH;

    /**
     * The position playback resumes from, in milliseconds; startFramePosition is -1 when the video
     * has no start point of its own.
     */
    private long framePosition = 0L;
    /**
     * -1 marks no value for both the start and the end frame, so a real position of 0 stays
     * distinct from not set.
     */
    private long startFramePosition = -1L;
    /**
     * The position a highlight video shows its overlay from; -1 when it has none.
     */
    private long endFramePosition = -1L;

    /**
     * On by default; isRepeat returns this same field.
     */
    private boolean autoRestart = true;
    private boolean multiplay;
    private boolean partialPlay;
    private boolean fullScreen;
    private boolean zoomable;
    private boolean adultYn;
    private boolean streaming;
    private boolean greyScale;
    private boolean showToast;
    private boolean playingLanding;

    /**
     * The flags from here down are playback state. All of them start false except
     * progressBarVisible, which starts true.
     */
    private boolean pause;
    private boolean clickPlay;
    private boolean error;
    private boolean playComplete;
    private boolean progressBarVisible = true;
    private boolean highLightShow;

    /**
     * The id has no setter and is fixed at construction, so it stays the same for the object's
     * whole life.
     */
    public String getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLowThumbnailUrl() {
        return lowThumbnailUrl;
    }

    public void setLowThumbnailUrl(String lowThumbnailUrl) {
        this.lowThumbnailUrl = lowThumbnailUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @Nullable
    public String getOverlayImageUrl() {
        return overlayImageUrl;
    }

    public void setOverlayImageUrl(@Nullable String overlayImageUrl) {
        this.overlayImageUrl = overlayImageUrl;
    }

    @Nullable
    public Drawable getOverlayDrawable() {
        return overlayDrawable;
    }

    public void setOverlayDrawable(@Nullable Drawable overlayDrawable) {
        this.overlayDrawable = overlayDrawable;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemMall(String itemMall) {
        this.itemMall = itemMall;
    }

    public void setItemNm(String itemNm) {
        this.itemNm = itemNm;
    }

    public ReactingLogData getLogData() {
        return logData;
    }

    public void setLogData(ReactingLogData logData) {
        this.logData = logData;
    }

    public OptionReacting getIReacting() {
        return iReacting;
    }

    public void setIReacting(OptionReacting iReacting) {
        this.iReacting = iReacting;
    }

    public Runnable getHighLightLinkAction() {
        return highLightLinkAction;
    }

    public void setHighLightLinkAction(Runnable highLightLinkAction) {
        this.highLightLinkAction = highLightLinkAction;
    }

    public int getVideoType() {
        return videoType;
    }

    /**
     * Any int is accepted; only 3 makes isHighLight true, so 1, 2 or an unknown value all read as
     * not highlight.
     */
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getThumbnailResizeType() {
        return thumbnailResizeType;
    }

    public void setThumbnailResizeType(int thumbnailResizeType) {
        this.thumbnailResizeType = thumbnailResizeType;
    }

    public float getVisibleLowPercentW() {
        return visibleLowPercentW;
    }

    public void setVisibleLowPercentW(float visibleLowPercentW) {
        this.visibleLowPercentW = visibleLowPercentW;
    }

    public float getVisibleLowPercentH() {
        return visibleLowPercentH;
    }

    public void setVisibleLowPercentH(float visibleLowPercentH) {
        this.visibleLowPercentH = visibleLowPercentH;
    }

    public float getVisibleHighPercentW() {
        return visibleHighPercentW;
    }

    public void setVisibleHighPercentW(float visibleHighPercentW) {
        this.visibleHighPercentW = visibleHighPercentW;
    }

    public float getVisibleHighPercentH() {
        return visibleHighPercentH;
    }

    public void setVisibleHighPercentH(float visibleHighPercentH) {
        this.visibleHighPercentH = visibleHighPercentH;
    }

    public long getFramePosition() {
        return framePosition;
    }

    /**
     * No bounds check here: a negative position is stored as given.
     */
    public void setFramePosition(long framePosition) {
        this.framePosition = framePosition;
    }

    public long getStartFramePosition() {
        return startFramePosition;
    }

    public void setStartFramePosition(long startFramePosition) {
        this.startFramePosition = startFramePosition;
    }

    public long getEndFramePosition() {
        return endFramePosition;
    }

    public void setEndFramePosition(long endFramePosition) {
        this.endFramePosition = endFramePosition;
    }

    public boolean isAutoRestart() {
        return autoRestart;
    }

    public void setAutoRestart(boolean autoRestart) {
        this.autoRestart = autoRestart;
    }

    /**
     * A video repeats when it restarts on its own at the end.
     */
    public boolean isRepeat() {
        // Reads autoRestart directly, so setAutoRestart(false) also turns this off; there is no
        // separate setter.
        return autoRestart;
    }

    public boolean isMultiplay() {
        return multiplay;
    }

    public void setMultiplay(boolean multiplay) {
        this.multiplay = multiplay;
    }

    public boolean isPartialPlay() {
        return partialPlay;
    }

    public void setPartialPlay(boolean partialPlay) {
        this.partialPlay = partialPlay;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public boolean isAdultYn() {
        return adultYn;
    }

    public void setAdultYn(boolean adultYn) {
        this.adultYn = adultYn;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    public boolean isGreyScale() {
        return greyScale;
    }

    public void setGreyScale(boolean greyScale) {
        this.greyScale = greyScale;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public boolean isPlayingLanding() {
        return playingLanding;
    }

    public void setPlayingLanding(boolean playingLanding) {
        this.playingLanding = playingLanding;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean isClickPlay() {
        return clickPlay;
    }

    public void setClickPlay(boolean clickPlay) {
        this.clickPlay = clickPlay;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isPlayComplete() {
        return playComplete;
    }

    public void setPlayComplete(boolean playComplete) {
        this.playComplete = playComplete;
    }

    public boolean isProgressBarVisible() {
        return progressBarVisible;
    }

    public void setProgressBarVisible(boolean progressBarVisible) {
        this.progressBarVisible = progressBarVisible;
    }

    /**
     * A highlight video shows its highlight overlay over the player instead of landing.
     */
    public boolean isHighLight() {
        // Worked out again on each call from videoType, so it follows setVideoType at once:
        // videoType 3 gives true, and 1 gives false.
        return videoType == 3;
    }

    public boolean isHighLightShow() {
        return highLightShow;
    }

    /**
     * highLightShow is a stored flag apart from isHighLight, so a video of type 3 starts with it
     * false until it is set.
     */
    public void setHighLightShow(boolean highLightShow) {
        this.highLightShow = highLightShow;
    }
}
