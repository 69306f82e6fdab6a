/*
 * Pairs optional progress-bar UI data with its product item list.
 */
package unnamed

data class ProgressBarResult constructor(
    val uiData: ProgressBarUiData?,
    val productList: ArrayList<BasePBItem>
)
