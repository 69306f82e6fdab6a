// Stand-in for ExoPlayer's RTSP module (com.google.android.exoplayer:exoplayer-rtsp), which no
// registry serves in the 2.19.1 line the app's other ExoPlayer modules use. It holds only what the
// app calls: Factory().createMediaSource(item). The source it makes can't stream RTSP; preparing it
// reports the missing module as a source error, which the player hands to its error listeners.
package com.google.android.exoplayer2.source.rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class RtspMediaSource extends BaseMediaSource {

  public static final class Factory implements MediaSource.Factory {
    @Override
    public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
      return this;
    }

    @Override
    public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      return this;
    }

    @Override
    public int[] getSupportedTypes() {
      return new int[] {C.CONTENT_TYPE_RTSP};
    }

    @Override
    public RtspMediaSource createMediaSource(MediaItem mediaItem) {
      return new RtspMediaSource(mediaItem);
    }
  }

  private final MediaItem mediaItem;

  private RtspMediaSource(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {}

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    throw new IOException("RTSP playback is not available: " + mediaItem.localConfiguration);
  }

  @Override
  public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    throw new IllegalStateException("RTSP playback is not available");
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {}

  @Override
  protected void releaseSourceInternal() {}
}
