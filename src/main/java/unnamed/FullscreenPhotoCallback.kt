package unnamed

/**
 * Model handle type of the full-screen photo pages (PhotoViewHolder). The photo page reports taps
 * through its UI handle (WebViewPagerCallback) only, so this handle declares no calls of its own;
 * the full-screen media screen passes none.
 */
interface FullscreenPhotoCallback
