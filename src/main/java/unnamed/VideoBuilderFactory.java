/*
 * Builds a VideoData through a fluent builder and can push it to an optional listener.
 * createBuilder makes a VideoBuilder, which sets the URL and a starting video type. Each setter
 * writes straight into the single VideoData the builder owns and returns the builder for chaining.
 * The listener hears about the data only when updateView is called, never from a setter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talmetec.reacting.dao.ReactingLogData;
import com.environs.SsgApplication;

public class VideoBuilderFactory {

    public static VideoBuilder createBuilder(String url) {
        return new VideoBuilder(url, null);
    }

    public static VideoBuilder createBuilder(String url, UpdateListener listener) {
        return new VideoBuilder(url, listener);
    }


    public interface UpdateListener {
        void onUpdate(VideoData videoData);
    }

    public static class VideoBuilder {
        public final VideoData videoData;
        public final UpdateListener listener;

        /**
         * listener may be null; createBuilder(String) passes null, which makes updateView do
         * nothing.
         */
        public VideoBuilder(String url, @Nullable UpdateListener listener) {
            this.listener = listener;
            videoData = new VideoData();
            videoData.setVideoUrl(url);
            // The starting type is 2 when VideoUrlUtils accepts the URL as a YouTube link and 1
            // otherwise; a later setVideoType or setHighLight overwrites it.
            if (VideoUrlUtils.checkValidYoutubeUrl(url))
                videoData.setVideoType(2);
            else
                videoData.setVideoType(1);
        }

        public VideoBuilder setThumbnailUrl(String thumbnailUrl) {
            videoData.setThumbnailUrl(thumbnailUrl);
            return this;
        }

        public VideoBuilder setLowThumbnailUrl(String lowThumbnailUrl) {
            videoData.setLowThumbnailUrl(lowThumbnailUrl);
            return this;
        }

        public VideoBuilder setLogData(ReactingLogData logData) {
            videoData.setLogData(logData);
            return this;
        }

        public VideoBuilder setItemId(String itemId) {
            videoData.setItemId(itemId);
            return this;
        }

        public VideoBuilder setItemMall(String itemMall) {
            videoData.setItemMall(itemMall);
            return this;
        }

        public VideoBuilder setItemNm(String itemNm) {
            videoData.setItemNm(itemNm);
            return this;
        }

        /**
         * Writes width and height together; no setter changes only one of them.
         */
        public VideoBuilder setVisibleLowPercent(float visibleLowPercentW, float visibleLowPercentH) {
            videoData.setVisibleLowPercentW(visibleLowPercentW);
            videoData.setVisibleLowPercentH(visibleLowPercentH);
            return this;
        }

        public VideoBuilder setVisibleHighPercent(float visibleHighPercentW, float visibleHighPercentH) {
            videoData.setVisibleHighPercentW(visibleHighPercentW);
            videoData.setVisibleHighPercentH(visibleHighPercentH);
            return this;
        }

        /**
         * Sets type 3, turns auto restart off and playing landing on in one step, so a later
         * setVideoType or setAutoRestart(true) undoes part of that setup. The runnable is stored
         * as the highlight link action.
         */
        public VideoBuilder setHighLight(Runnable runnable) {
            videoData.setVideoType(3);
            videoData.setAutoRestart(false);
            videoData.setPlayingLanding(true);
            videoData.setHighLightLinkAction(runnable);
            return this;
        }

        public VideoBuilder setShowToast(boolean showToast) {
            videoData.setShowToast(showToast);
            return this;
        }

        public VideoBuilder setAutoRestart(boolean autoRestart) {
            videoData.setAutoRestart(autoRestart);
            return this;
        }

        public VideoBuilder setMultiplay(boolean multiplay) {
            videoData.setMultiplay(multiplay);
            return this;
        }

        public VideoBuilder setPartialplay(boolean partialplay) {
            videoData.setPartialPlay(partialplay);
            return this;
        }

        public VideoBuilder setFullScreen(boolean fullScreen) {
            videoData.setFullScreen(fullScreen);
            return this;
        }

        public VideoBuilder setZoomAble(boolean zoomAble) {
            videoData.setZoomable(zoomAble);
            return this;
        }

        public VideoBuilder setLandingUrl(String landingUrl) {
            videoData.setLandingUrl(landingUrl);
            return this;
        }

        public VideoBuilder setAdultYn(boolean adultYn) {
            videoData.setAdultYn(adultYn);
            return this;
        }

        public VideoBuilder setAdultYn(String adultYn) {
            boolean isAdult = false;
            // Only the exact, case-sensitive text "true" gives true. Null, empty, "TRUE" or "Y"
            // all store false rather than leaving the flag unchanged.
            if (!TextUtils.isEmpty(adultYn) && adultYn.equals("true"))
                isAdult = true;

            videoData.setAdultYn(isAdult);
            return this;
        }

        public VideoBuilder setStreaming(boolean streaming) {
            videoData.setStreaming(streaming);
            return this;
        }

        public VideoBuilder setGreyScale(boolean greyScale) {
            videoData.setGreyScale(greyScale);
            return this;
        }


        public VideoBuilder setOverlayImageUrl(@Nullable String overlayImageUrl) {
            videoData.setOverlayImageUrl(overlayImageUrl);
            return this;
        }

        /**
         * Sets the same playing landing flag that setHighLight sets, without changing the type or
         * auto restart.
         */
        public VideoBuilder setPlayingClickLanding() {
            videoData.setPlayingLanding(true);
            return this;
        }

        public VideoBuilder setOverlayDrawable(@DrawableRes int drawableRes) {
            // The resource is loaded through the application context. If that throws, the trace is
            // printed and the overlay keeps its previous value, so the chain still continues.
            try {
                Drawable drawable = ContextCompat.getDrawable(SsgApplication.getContext(), drawableRes);
                videoData.setOverlayDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return this;
        }

        public VideoBuilder setOverlayDrawable(@Nullable Drawable drawable) {
            videoData.setOverlayDrawable(drawable);
            return this;
        }

        public VideoBuilder setScaleType(int scaleType) {
            videoData.setScaleType(scaleType);
            return this;
        }

        public VideoBuilder setThumbnailResizeType(int thumbnailResizeType) {
            videoData.setThumbnailResizeType(thumbnailResizeType);
            return this;
        }

        public VideoBuilder setVideoType(int videoType) {
            videoData.setVideoType(videoType);
            return this;
        }

        /**
         * Returns the builder's own VideoData, so setters called later still change the object the
         * caller holds.
         */
        public VideoData getVideoData() {
            return videoData;
        }

        /**
         * Does nothing without a listener. Otherwise it passes the current VideoData, and it can
         * be called again after further changes.
         */
        public void updateView() {
            if (listener != null)
                listener.onUpdate(videoData);
        }
    }
}
