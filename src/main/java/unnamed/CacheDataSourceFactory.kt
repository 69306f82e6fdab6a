package unnamed

import android.content.Context
import android.net.Uri

class CacheDataSourceFactory(
    context: Context,
    private val maxCacheFragmentSize: Long,
    private val eventListener: gi2.b?
) : r54.a {
    /**
     * One upstream factory per instance, with the user agent built from the app name.
     */
    private val dataSourceFactory: ki4.b = ki4.b()
        .setUserAgent(
            qqk.getUserAgent(
                context,
                context.getString(StringResourceIds.app_name)
            )
        )

    /**
     * Each call builds a new wrapper over the shared mediaCache, with fi2 given
     * maxCacheFragmentSize.
     */
    override fun createDataSource(): r54 {
        return CacheDataSource(
            gi2(
                NetworkSettingsManager.getInstance().mediaCache,
                dataSourceFactory.createDataSource(),
                j26(),
                fi2(
                    NetworkSettingsManager.getInstance().mediaCache,
                    maxCacheFragmentSize
                ),
                3, eventListener
            )
        )
    }

    class CacheDataSource(private val cacheDataSource: gi2) : r54 {
        override fun close() {
            cacheDataSource.close()
        }

        override fun getUri(): Uri? {
            return cacheDataSource.uri
        }

        /**
         * Clears bit 2 of the request flags and keeps the rest. For example, flags 6 become 4. The
         * other methods delegate unchanged.
         */
        override fun open(dataSpec: w54): Long {
            return cacheDataSource.open(
                dataSpec.buildUpon()
                    .setFlags(dataSpec.flags and 2.inv())
                    .build()
            )
        }

        override fun read(target: ByteArray, offset: Int, length: Int): Int {
            return cacheDataSource.read(target, offset, length)
        }

        override fun addTransferListener(transferListener: ywj) {
            cacheDataSource.addTransferListener(transferListener)
        }
    }
}
