/*
 * Walks the visible children of a RecyclerView, recursing into nested RecyclerViews. For each view
 * holder that implements VideoPlaybackListener, it asks a PlayCallback to start playback.
 * Multi-play and partial-play items get their callback regardless of other items. Plain items
 * share a single-play flag kept in a Bundle, so once onPlayVideoSingle returns true, no later
 * plain item in that pass is offered. findFocusView chooses the list to walk: a RecyclerView
 * itself, or a ViewPager2's first child. playVideosInList creates the Bundle for one pass and
 * discards it afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class VideoPlayHelper {
    /**
     * Refers to the pass's Bundle only while playVideosInList runs; it is null before and after.
     */
    public static Bundle sharedBundle;

    public static void playVideosInList(final RecyclerView scrollView, final boolean isSinglePlay, final PlayCallback callback) {
        try {
            sharedBundle = new Bundle();
            // Seeding the flag with isSinglePlay true means no plain item is offered single play
            // in this pass, because playVideoItem asks only while the flag is false.
            sharedBundle.putBoolean(KEY_IS_SINGLE_PLAY, isSinglePlay);
            traverseVideos(scrollView, callback, sharedBundle, false);
        } catch (Exception e) {
            LogUtil.e("ERROR : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs even when the traversal throws, so the flag never carries over into the next
            // pass.
            sharedBundle.clear();
            sharedBundle = null;
        }
    }

    public static void traverseVideos(final RecyclerView view, final PlayCallback callback, final Bundle bundle, boolean posted) {
        // Counts only the children currently attached to the RecyclerView, not every item in its
        // adapter.
        final int visibleItemCnt = view.getChildCount();
        Bundle sharedBundle = bundle;
        for (int i = 0; i < visibleItemCnt; i++) {
            final View itemView = view.getChildAt(i);
            if (itemView == null) continue;
            final RecyclerView.ViewHolder viewHolder = view.getChildViewHolder(itemView);
            if (viewHolder instanceof VideoPlaybackListener) {
                final VideoPlaybackListener listener = ((VideoPlaybackListener) viewHolder);
                final View videoLayout = listener.getVideoView();
                if (videoLayout instanceof RecyclerView) {
                    // Nested lists are walked with posted true, so their multi and partial
                    // callbacks go through View.post. The same bundle is passed down, so one
                    // single-play item covers both outer and nested lists.
                    traverseVideos((RecyclerView) videoLayout, callback, sharedBundle, true);
                } else {
                    playVideoItem(videoLayout, listener, callback, sharedBundle, posted);
                }
            }
        }
    }

    public static void playMulti(final PlayCallback callback, final VideoPlaybackListener listener) {
        callback.onPlayVideoMulti(listener);
    }

    public static void playPartial(final PlayCallback callback, final VideoPlaybackListener listener) {
        callback.onPlayVideoPartial(listener);
    }

    public static void findFocusView(View targetView, boolean isSinglePlay, final PlayCallback callback) {
        if (targetView instanceof RecyclerView) {
            playVideosInList((RecyclerView) targetView, isSinglePlay, callback);
        } else if (targetView instanceof ViewPager2) {
            ViewPager2 viewPager2 = (ViewPager2) targetView;
            // Only the first child is examined, and it is used only if it is a RecyclerView;
            // otherwise nothing is played.
            if (viewPager2.getChildCount() > 0) {
                View viewPagerFirstChild = viewPager2.getChildAt(0);
                if (viewPagerFirstChild instanceof RecyclerView) {
                    playVideosInList((RecyclerView) viewPagerFirstChild, isSinglePlay, callback);
                }
            }
        }
    }

    private static final String KEY_IS_SINGLE_PLAY = "KEY_IS_SINGLE_PLAY";

    public static void playVideoItem(View videoLayout, final VideoPlaybackListener listener, final PlayCallback callback, final Bundle bundle, boolean posted) {
        VideoData videoData = listener.getVideoData();
        if (videoLayout == null || videoData == null) return;

        if (videoData.isMultiplay()) {
            if (posted) {
                // View.post queues the callback to run later on the UI thread instead of inside
                // this traversal.
                videoLayout.post(() -> playMulti(callback, listener));
            } else playMulti(callback, listener);
        } else if (videoData.isPartialPlay()) {
            if (posted) {
                videoLayout.post(() -> playPartial(callback, listener));
            } else playPartial(callback, listener);
        } else if (!bundle.getBoolean(KEY_IS_SINGLE_PLAY)) {
            // If the first plain item's onPlayVideoSingle returns false, the flag stays false and
            // the next plain item is asked. Once a call returns true, the remaining plain items
            // are skipped.
            bundle.putBoolean(KEY_IS_SINGLE_PLAY, callback.onPlayVideoSingle(listener));
        }
    }

    public static void onSeekAndPlayVideo(final VideoPlaybackListener listener, final VideoData videoData) {
        // Streaming data is never seeked. Paused data is seeked but not played, so a non-streaming
        // paused item gets only onSeek.
        if (!videoData.isStreaming()) {
            listener.onSeek(videoData);
        }

        if (!videoData.isPause()) {
            listener.onPlayVideo(videoData);
        }
    }

    public interface PlayCallback {
        void onPlayVideoMulti(final VideoPlaybackListener listener);
        void onPlayVideoPartial(final VideoPlaybackListener listener);
        boolean onPlayVideoSingle(final VideoPlaybackListener listener);
    }
}
