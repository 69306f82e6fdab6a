/*
 * A ViewPager that acts as a VideoPlayer by delegating playback calls to the video player on its
 * current page. Each call runs getIVideo again, so a call always reaches whatever page is current
 * at that moment, and with no playable page it returns null or does nothing. Page selections are
 * reported to one VideoEventListener as onScrolled. Error and completion events do not go to the
 * child and are reported through VideoListenerDefaults, with the pager itself as the source.
 */
package com.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.minolio.base.presentation.common.widget.DynamicViewPager;

import kr.co.minolio.R;
import unnamed.VideoData;
import unnamed.VideoEventListener;
import unnamed.VideoListenerDefaults;
import unnamed.VideoPlayer;

public class VideoViewPager extends DynamicViewPager implements VideoPlayer{

    /**
     * Only one listener is kept, and addOnVideoEventListener replaces it rather than adding
     * another.
     */
    public VideoEventListener videoEventListener;

    public VideoViewPager(Context context) {
        super(context);
    }

    public VideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnVideoEventListener(VideoEventListener videoEventListener){
        this.videoEventListener = videoEventListener;
        registerPageChangeListener();
    }

    public final void registerPageChangeListener(){
        // Removing before adding means repeated registrations leave the shared listener attached
        // once, so each page change calls onScrolled a single time.
        removeOnPageChangeListener(pageChangeListener);
        addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Every page selection becomes a single onScrolled call, and nothing is sent while no listener
     * is set.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener  = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (videoEventListener != null) {
                videoEventListener.onScrolled();
            }
        }
    };

    /**
     * Lookup order: a focused child that is itself a VideoPlayer is returned as it is. Otherwise
     * the child laid out at the current page's scroll position is used, either itself or its
     * layout_video view, and only if it has a non-empty video URL.
     */
    public VideoPlayer getIVideo() {
        View focusView = getFocusedChild();
        // A focused child that is a player wins even if it is not the page at the scroll position.
        if(focusView instanceof VideoPlayer) {
            return (VideoPlayer) focusView;
        } else {
                int count = getChildCount();
                // Child order does not follow adapter positions, so the page is found by its left edge.
                // ViewPager scrolls the current page's left edge to the scroll position plus the left
                // padding; page offsets need not equal position times width (e.g. after a jump).
                int targetLeft = getScrollX() + getPaddingLeft();
                View childView = null;
                // The strict comparison below keeps the earlier child when two are equally close.
                // Example: scrollX 1080, no padding, and children at lefts 0, 1080 and 2160 give
                // target 1080, so the second child is chosen at distance 0.
                int bestDistance = Integer.MAX_VALUE;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    // Decor children, such as a tab strip, are not pages, so they are skipped.
                    if (child.getLayoutParams() instanceof ViewPager.LayoutParams
                            && ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) continue;
                    int distance = Math.abs(child.getLeft() - targetLeft);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        childView = child;
                    }
                }
                if (childView != null) {
                    VideoPlayer layoutIVideo = null;
                    if (childView instanceof VideoPlayer) {
                        layoutIVideo = (VideoPlayer) childView;
                    } else {
                        // If the page has no layout_video view, this is null and the lookup ends
                        // with null.
                        layoutIVideo = (VideoPlayer) childView.findViewById(R.id.layout_video);
                    }
                    VideoData videoData =  layoutIVideo != null?layoutIVideo.getVideoData():null;
                    // A player whose URL is empty counts as no player, so every delegating call on
                    // the pager becomes a no-op.
                    if( videoData!=null && !TextUtils.isEmpty(videoData.getVideoUrl())) {
                        return layoutIVideo;
                    }
                }
        }
        return null;
    }

    @Override
    public VideoData getVideoData() {
        // The data comes from the current page's player, or is null when no page qualifies.
        VideoPlayer videoPlayer = getIVideo();
        if(videoPlayer != null) {
            return videoPlayer.getVideoData();
        }
        return null;
    }

    @Override
    public View getVideoView() {
        VideoPlayer videoPlayer = getIVideo();
        if(videoPlayer != null) {
            return videoPlayer.getVideoView();
        }
        return null;
    }

    @Override
    public void onErrorVideo(VideoData data) {
        VideoListenerDefaults.notifyError(this, data);
    }

    @Override
    public void onPauseVideo() {
        VideoPlayer videoPlayer = getIVideo();
        if(videoPlayer != null) {
            videoPlayer.onPauseVideo();
        }
    }

    @Override
    public void onPlayVideo(VideoData data) {
        VideoPlayer videoPlayer = getIVideo();
        if(videoPlayer != null) {
            videoPlayer.onPlayVideo(data);
        }
    }

    @Override
    public void onSeek(VideoData data) {
        VideoPlayer videoPlayer = getIVideo();
        if(videoPlayer != null) {
            videoPlayer.onSeek(data);
        }
    }

    @Override
    public void onStopVideo() {
        VideoPlayer videoPlayer = getIVideo();
        if(videoPlayer != null) {
            videoPlayer.onStopVideo();
        }
    }

    @Override
    public void onVideoCompleted(VideoData data) {
        VideoListenerDefaults.notifyCompleted(this, data);
    }
}
