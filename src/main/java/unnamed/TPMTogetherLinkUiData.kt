/*
 * Holds background and logo images, banner and tab lists, and the selected index as an observable
 * value.
 */
package unnamed

import androidx.databinding.ObservableInt
import unnamed.TPMTogetherLinkInnerUiData as TogetherLinkInnerUiData

data class TPMTogetherLinkUiData(
    val backgroundImageData: ImageUiData,
    val logoImageData: ImageUiData,
    val bannerLists: ArrayList<TogetherLinkInnerUiData>,
    val tabLists: ArrayList<TogetherLinkTabUiData>,
    val currentIndex: ObservableInt
) {

    /**
     * The index is set before update runs, so the callback already sees the new value.
     */
    fun updateCurrentIndex(index: Int, update: Producer<Unit>) {
        currentIndex.set(index)
        update.invoke()
    }

}
