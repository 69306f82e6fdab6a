/*
 * Two singleton commands for showing or hiding a progress bar.
 */
package unnamed

sealed class ProgressBarAction {
    data object ShowProgressBar : ProgressBarAction()

    data object HideProgressBar : ProgressBarAction()
}
