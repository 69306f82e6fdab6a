package com.minolio.base.presentation.common.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.minolio.base.presentation.common.widget.DynamicViewPager;

import kr.co.minolio.R;
import unnamed.NetworkBoundHolder;
import unnamed.VideoEventListener;
import unnamed.VideoData;

/**
 * 현재 페이지의 비디오에 재생 제어를 위임하는 ViewPager
 */
public class VideoViewPager extends DynamicViewPager implements NetworkBoundHolder  {
	
	/**
	 * Every page change notifies the listener so the video on the page being left can react.
	 */
	public final OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);

			if(videoEventListener != null ) videoEventListener.onScrolled();
		}
	};

	public VideoViewPager(Context context) {
		super(context);
	}

	public VideoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoEventListener videoEventListener;

	public void addOnVideoEventListener(VideoEventListener videoEventListener) {
		this.videoEventListener = videoEventListener;
		registerPageChangeListener();
	}

	public final void registerPageChangeListener() {
		// Removing first keeps the listener registered once when addOnVideoEventListener is called
		// repeatedly.
		removeOnPageChangeListener(pageChangeListener);
		addOnPageChangeListener(pageChangeListener);
	}

	/**
	 * Resolves the video holder of the current page. The focused child comes first. Otherwise the
	 * child laid out at the current page's scroll position is used, directly or through its layout_video view.
	 */
	public NetworkBoundHolder getIVideo() {

		View focusedChild  = getFocusedChild();
		if  (focusedChild instanceof NetworkBoundHolder) {

			return (NetworkBoundHolder) focusedChild;
		}
		else
		{

			int cntChild     = getChildCount();

			// Child order does not follow adapter positions, so the page is found by its left edge.
			// ViewPager scrolls the current page's left edge to the scroll position plus the left
			// padding; page offsets need not equal position times width (e.g. after a jump).
			int targetLeft   = getScrollX() + getPaddingLeft();

			View childAt  = null;
			int bestDistance = Integer.MAX_VALUE;
			for (int i = 0; i < cntChild; i++) {
				View child = getChildAt(i);
				if (child.getLayoutParams() instanceof ViewPager.LayoutParams
						&& ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) continue;
				int distance = Math.abs(child.getLeft() - targetLeft);
				if (distance < bestDistance) {
					bestDistance = distance;
					childAt = child;
				}
			}

			if(childAt == null) {
				return null;
			}

			NetworkBoundHolder netWorkHolder = null;

			if(childAt instanceof NetworkBoundHolder) netWorkHolder = (NetworkBoundHolder) childAt;
			else netWorkHolder = childAt.findViewById(R.id.layout_video);

			if(netWorkHolder != null ) {
				VideoData videoData         =  netWorkHolder.getVideoData();
				// A holder without video data or with an empty URL counts as no video, so every
				// delegate below becomes a no-op.
				if(videoData == null   ||  TextUtils.isEmpty(videoData.getVideoUrl())) {
					return null;
				}
			}


			return  netWorkHolder;

		}
	}

	@Override
	public VideoData getVideoData() {
		NetworkBoundHolder videoView = getIVideo();
		if(videoView != null) {
			return videoView.getVideoData();
		}
		return null;

	}

	@Override
	public View getVideoView() {
		NetworkBoundHolder videoView = getIVideo();
		if(videoView != null) {
			return videoView.getVideoView();
		}
		return null;
	}

	@Override
	public void onPauseVideo() {
		NetworkBoundHolder videoView = getIVideo();
		if(videoView != null) {
			videoView.onPauseVideo();
		}
	}

	@Override
	public void onPlayVideo(VideoData videoData) {
		NetworkBoundHolder videoView = getIVideo();
		if(videoView != null) {
			videoView.onPlayVideo(videoData);
		}
	}

	@Override
	public void onSeek(VideoData videoData) {
		NetworkBoundHolder videoView = getIVideo();
		if(videoView != null) {
			videoView.onSeek(videoData);
		}
	}

	@Override
	public void onStopVideo() {
		NetworkBoundHolder videoView = getIVideo();
		if(videoView != null) {
			videoView.onStopVideo();
		}
	}
}
