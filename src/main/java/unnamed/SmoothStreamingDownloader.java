/*
 * Download plan for SmoothStreaming content: it sets up a segment downloader with a
 * SmoothStreaming manifest parser and turns a parsed manifest into a flat list of segment
 * requests. The convenience constructors rewrite the manifest URI before delegating; the base
 * class drives the download with that list.
 */
package unnamed;

import com.google.android.exoplayer2.offline.SegmentDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A downloader for SmoothStreaming streams. */
public final class SmoothStreamingDownloader extends SegmentDownloader<SmoothStreamingManifest> {

  public SmoothStreamingDownloader(
      DataSourceFactory dataSourceFactory, DownloadCache.Listener downloadManifestListener) {
    // Runnable::run runs submitted work on the calling thread, so downloads block the caller by
    // default.
    this(dataSourceFactory, downloadManifestListener, Runnable::run);
  }

  public SmoothStreamingDownloader(
      DataSourceFactory dataSourceFactory,
      DownloadCache.Listener downloadManifestListener,
      Executor executor) {
    // Requires localConfiguration to be set; its URI is swapped for what
    // fixSmoothStreamingIsmManifestUri returns before the manifest is fetched.
    this(
        dataSourceFactory.buildUpon()
            .setUri(
                ByteUtil.fixSmoothStreamingIsmManifestUri(
                    Checks.checkNotNull(dataSourceFactory.localConfiguration).uri))
            .build(),
        new SmoothStreamingManifestParser(),
        downloadManifestListener,
        executor);
  }

  public SmoothStreamingDownloader(
      DataSourceFactory dataSourceFactory,
      ManifestLoader.Parser<SmoothStreamingManifest> manifestParser,
      DownloadCache.Listener downloadManifestListener,
      Executor executor) {
    super(dataSourceFactory, manifestParser, downloadManifestListener, executor);
  }

  @Override
  public List<Segment> getSegments(
      DataSource3 dataSource, SmoothStreamingManifest manifest, boolean allowIncompleteList) {
    // One segment per format per chunk in each stream element: two formats with three chunks each
    // give six segments.
    ArrayList<Segment> requests = new ArrayList<>();
    for (SmoothStreamingManifest.StreamElement streamElement
        : manifest.streamElements) {
      for (int i = 0; i < streamElement.formats.length; i++) {
        for (int j = 0; j < streamElement.chunkCount; j++) {
          DataSpec uri = new DataSpec(streamElement.buildRequestUri(i, j));
          // Start time comes from the chunk index only, so every format of an element repeats the
          // same start times.
          long startUs = streamElement.getStartTimeUs(j);
          requests.add(new Segment(startUs, uri));
        }
      }
    }
    return requests;
  }
}
