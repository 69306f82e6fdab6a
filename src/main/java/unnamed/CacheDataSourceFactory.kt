/*
 * Builds ExoPlayer data sources that read media through the shared mediaCache from
 * NetworkSettingsManager and fetch over HTTP when the cache cannot serve a request. Each
 * createDataSource call puts an HTTP upstream, a FileDataSource for cache reads and a
 * CacheDataSink for cache writes inside one ExoCacheDataSource. The nested CacheDataSource wraps
 * that source and rewrites each DataSpec's flags before opening it. Every other call on the
 * wrapper goes straight to the wrapped source.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.upstream.cache.CacheDataSource as ExoCacheDataSource

class CacheDataSourceFactory(
    context: Context,
    private val maxCacheFragmentSize: Long,
    private val eventListener: ExoCacheDataSource.EventListener?
) : DataSource.Factory {
    /**
     * Built once per factory and reused by every createDataSource call, so all HTTP requests carry
     * the user agent built from the app_name string resource.
     */
    private val dataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
        .setUserAgent(
            Util.getUserAgent(
                context,
                context.getString(StringResourceIds.app_name)
            )
        )

    /**
     * Each call builds a new wrapper over the shared mediaCache, with CacheDataSink given
     * maxCacheFragmentSize.
     */
    override fun createDataSource(): DataSource {
        // FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the same cache span.
        // FLAG_IGNORE_CACHE_ON_ERROR stops using the cache after a cache error.
        return CacheDataSource(
            ExoCacheDataSource(
                NetworkSettingsManager.getInstance().mediaCache,
                dataSourceFactory.createDataSource(),
                FileDataSource(),
                CacheDataSink(
                    NetworkSettingsManager.getInstance().mediaCache,
                    maxCacheFragmentSize
                ),
                ExoCacheDataSource.FLAG_BLOCK_ON_CACHE or ExoCacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                eventListener
            )
        )
    }

    /**
     * Holds no state of its own, so its lifetime matches the wrapped ExoCacheDataSource.
     */
    class CacheDataSource(private val cacheDataSource: ExoCacheDataSource) : DataSource {
        override fun close() {
            cacheDataSource.close()
        }

        override fun getUri(): Uri? {
            return cacheDataSource.uri
        }

        /**
         * Clears FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN from the request flags and keeps the rest. For
         * example, flags 6 become 4. The other methods delegate unchanged.
         */
        override fun open(dataSpec: DataSpec): Long {
            // buildUpon copies the URI, position, length and key, so only the flags differ from
            // the caller's request.
            return cacheDataSource.open(
                dataSpec.buildUpon()
                    .setFlags(dataSpec.flags and DataSpec.FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN.inv())
                    .build()
            )
        }

        override fun read(target: ByteArray, offset: Int, length: Int): Int {
            return cacheDataSource.read(target, offset, length)
        }

        override fun addTransferListener(transferListener: TransferListener) {
            cacheDataSource.addTransferListener(transferListener)
        }
    }
}
