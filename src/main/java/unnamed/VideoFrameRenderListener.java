package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

public interface VideoFrameRenderListener {
    void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, @Nullable MediaFormat mediaFormat);
}
