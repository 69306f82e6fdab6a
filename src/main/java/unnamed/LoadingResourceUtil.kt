package unnamed

/**
 * Any mall that is not the emart mall gets the ssg loading drawable.
 */
fun getProgressLoadingResId(): Int {
    return if (MallManager.getPackageMall().isEmartMall) {
        DrawableRes.loading_emart
    } else {
        DrawableRes.loading_ssg
    }
}
