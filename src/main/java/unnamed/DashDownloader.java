/*
 * Turns a parsed DASH manifest into the list of entries a download should fetch. g walks every
 * period and adaptation set, and addSegments walks each representation in turn. Each
 * representation's segment index is taken from the representation itself or loaded as a chunk
 * index. addSegments then emits the initialization and index ranges, followed by one entry per
 * media segment, each stamped with a start time in microseconds. Base URLs for all representations
 * come from the one urlSelector field.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.offline.DownloadException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A downloader for DASH streams.
 */
public final class DashDownloader extends com.google.android.exoplayer2.offline.e<DashManifest> {
  public final BaseUrlSelector urlSelector = new BaseUrlSelector();

  public DashDownloader(DataSourceFactory cacheFileSource,
      CacheDataSource.Listener changeListener) {
    // Runnable::run executes each task on the calling thread, so loading here is synchronous.
    this(cacheFileSource, changeListener, Runnable::run);
  }

  public DashDownloader(
      DataSourceFactory cacheFileSource,
      CacheDataSource.Listener progressListener,
      Executor executor) {
    // Uses a DashManifestParser to read manifests.
    this(cacheFileSource, new DashManifestParser(), progressListener, executor);
  }

  public DashDownloader(
      DataSourceFactory cacheFileSource,
      ParsingLoadable.Parser<DashManifest> manifestParser,
      CacheDataSource.Listener progressListener,
      Executor executor) {
    super(
        cacheFileSource, manifestParser, progressListener, executor);
  }

  @Override
  public List<com.google.android.exoplayer2.offline.e.c> g(DataSource3 dataSource,
      DashManifest DashManifest, boolean removing)
      throws IOException, InterruptedException {
    ArrayList<com.google.android.exoplayer2.offline.e.c> segments = new ArrayList<>();
    for (int i = 0; i < DashManifest.getPeriodCount(); i++) {
      Period period = DashManifest.getPeriod(i);
      long periodStartUs = ByteUtil.msToUs(period.startMs);
      long periodDurationUs = DashManifest.getPeriodDurationUs(i);
      List<AdaptationSet> adaptationSets = period.adaptationSets;
      for (int j = 0; j < adaptationSets.size(); j++) {
        AdaptationSet adaptationSet = adaptationSets.get(j);
        // The removing flag is passed as allowIncompleteIndex, so removal skips representations
        // whose index cannot be loaded rather than failing.
        addSegments(dataSource, adaptationSet, periodStartUs, periodDurationUs, removing, segments);
      }
    }
    return segments;
  }

  public final void addSegments(
      final DataSource3 dataSource,
      AdaptationSet adaptationSet,
      long periodStartUs,
      long periodDurationUs,
      boolean allowIncompleteIndex,
      ArrayList<com.google.android.exoplayer2.offline.e.c> out)
      throws IOException, InterruptedException {
    for (int i = 0; i < adaptationSet.representations.size(); i++) {
      final Representation representation = adaptationSet.representations.get(i);
      SegmentIndex index;
      try {
        index = getSegmentIndex(dataSource, adaptationSet.type, representation, allowIncompleteIndex);
        if (index == null) {
          // DownloadException is an IOException, so this is caught just below. With
          // allowIncompleteIndex set, the representation is skipped like a failed load.
          throw new DownloadException("Missing segment index");
        }
      } catch (IOException e) {
        if (allowIncompleteIndex) {
          // Loading the index of this Representation failed. Skip it.
          continue;
        }
        throw e;
      }

      long segmentCount = index.getSegmentCount(periodDurationUs);
      // Checked outside the try, so an unbounded index aborts even when incomplete indexes are
      // allowed.
      if (segmentCount == -1L) {
        // The index is unbounded.
        throw new DownloadException("Unbounded segment index");
      }

      // One base URL per representation; every range of it, including the init and index ranges,
      // is resolved against this.
      String baseUrl = ByteUtil.castNonNull(urlSelector.selectBaseUrl(representation.baseUrls)).url;
      RangedUri initUri = representation.getInitializationUri();
      // Initialization and index ranges are added before the media segments and take the period
      // start as their time.
      if (initUri != null) {
        out.add(createSegment(representation, baseUrl, periodStartUs, initUri));
      }

      RangedUri indexUri = representation.getIndexUri();
      if (indexUri != null) {
        out.add(createSegment(representation, baseUrl, periodStartUs, indexUri));
      }

      long firstSegmentNum = index.getFirstSegmentNum();
      // The range is inclusive: first 5 with count 3 gives last 7, so segments 5, 6 and 7 are
      // added, each at the period start plus its own time.
      long lastSegmentNum = firstSegmentNum + segmentCount - 1L;
      for (long seg = firstSegmentNum; seg <= lastSegmentNum; seg++) {
        out.add(
            createSegment(
                representation,
                baseUrl,
                periodStartUs + index.getTimeUs(seg),
                index.getSegmentUrl(seg)));
      }
    }
  }

  public final com.google.android.exoplayer2.offline.e.c createSegment(
      Representation representation,
      String baseUrl,
      long startTimeUs,
      RangedUri rangedUri) {
    DataSpec dataSpec = DashUtil.buildDataSpec(representation, baseUrl, rangedUri, 0);
    return new com.google.android.exoplayer2.offline.e.c(startTimeUs, dataSpec);
  }

  @Nullable
  public final SegmentIndex getSegmentIndex(
      DataSource3 dataSource, int trackType, Representation representation, boolean allowIncompleteIndex)
      throws IOException, InterruptedException {
    // An index carried by the representation is used as is; only otherwise is the chunk index
    // loaded from the media.
    SegmentIndex index = representation.getIndex();
    if (index != null) {
      return index;
    }
    ChunkIndex seekMap = d(new IoCallable<ChunkIndex, IOException>() {
      @Override
      public ChunkIndex call() throws IOException {
        return DashUtil.loadChunkIndex(dataSource, trackType, representation);
      }
    }, allowIncompleteIndex);
    // A null from d yields null, which addSegments reports as a missing index. A loaded chunk
    // index is wrapped together with the representation's presentation time offset.
    return seekMap == null
        ? null
        : new ChunkBasedSegmentIndex(seekMap, representation.presentationTimeOffsetUs);
  }
}
