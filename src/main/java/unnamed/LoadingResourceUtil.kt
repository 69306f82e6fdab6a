/*
 * Picks the loading drawable according to the packaged mall's type.
 */
package unnamed

fun getProgressLoadingResId(): Int {
    return if (MallManager.getPackageMall().isEmartMall()) {
        R.drawable.loading_emart
    } else {
        R.drawable.loading_ssg
    }
}
