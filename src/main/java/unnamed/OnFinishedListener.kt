package unnamed

/**
 * Told the URL to open once a deep link's landing check (ckwhere refresh) has finished.
 */
fun interface OnFinishedListener {
    fun onFinished(finalUrl: String)
}
