/*
 * Prefetches every valid image URL of the source through the image loader.
 */
package unnamed

fun PrefetchImageSource.prefetch() {
    prefetchImageUrls.forEach {
        if (StringUtils2.isValid(it)) {
            FrescoImageLoader.prefetch(it)
        }
    }
}
