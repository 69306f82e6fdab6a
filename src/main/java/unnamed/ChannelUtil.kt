package unnamed

import kotlinx.coroutines.channels.SendChannel

/**
 * Channel helpers for the callback flows of the data sources: the net and result callbacks hand
 * their producer's channel here.
 */
object ChannelUtil {

    /**
     * Sends [apiResult] on [channel], then closes the channel after a success or an error, so the
     * flow ends; see [offerSsg].
     */
    @JvmStatic
    fun <T> offerSsg(channel: SendChannel<Resource<T>>, apiResult: Resource<T>) {
        channel.offerSsg(apiResult)
    }
}
