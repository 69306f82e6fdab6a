/*
 * Callback receiving a video frame's presentation and release times, its Format and an optional
 * MediaFormat before rendering.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public interface VideoFrameRenderListener {
    void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, @Nullable MediaFormat mediaFormat);
}
