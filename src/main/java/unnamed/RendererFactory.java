package unnamed;

import android.os.Handler;

/**
 * Single-method factory that builds an array of media renderers from a handler and the video,
 * audio, text and metadata callbacks.
 */
public interface RendererFactory {
    MediaRenderer[] createRenderers(Handler handler, VideoRendererListener videoListener, AudioRendererListener audioListener, TextRendererOutput textOutput, MetadataRendererOutput metadataOutput);
}
