/*
 * Exposes image URLs for prefetching, and any entry may be null.
 */
package unnamed

interface PrefetchImageSource {
    val prefetchImageUrls: Array<out String?>
}
