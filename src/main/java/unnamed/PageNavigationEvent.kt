/*
 * Defines a sealed set of page navigation events, so a when over PageNavigationEvent can cover
 * every case without an else branch. Data subclasses carry a position, input data, media item, URI
 * or URL, while the singleton objects stand for actions without a payload.
 */
package unnamed

import android.net.Uri

sealed class PageNavigationEvent {
    data class PostingPageEvent(val selectPos: Int, val selectPosingType: String) : PageNavigationEvent() {
        /**
         * Each custom toString uses a Go-prefixed label that differs from the class name, so logs
         * show names like GoPostingPage.
         */
        override fun toString(): String = "GoPostingPage(selectPos=$selectPos, selectPosingType=$selectPosingType)"
    }
    data class StepPageEvent(val selectPos: Int) : PageNavigationEvent() {
        override fun toString(): String = "GoStepPage(selectPos=$selectPos)"
    }
    data class AttrLayerEvent(val inputData: ReviewCustomInfoInputUiData) : PageNavigationEvent() {
        override fun toString(): String = "GoToAttrLayer(inputData=$inputData)"
    }
    /**
     * A plain object, not a data object, so its toString is the default identity form rather than
     * a readable label.
     */
    object DismissEvent : PageNavigationEvent()
    data class EditPhotoEvent(val mediaUiData: BaseMediaItem) : PageNavigationEvent() {
        override fun toString(): String = "GoToEditPhoto(mediaUiData=$mediaUiData)"
    }
    /**
     * The callback takes part in equals and hashCode, so events with the same position are unequal
     * when their callbacks are unequal.
     */
    data class NextInputEvent(val position: Int, val callback: Producer<Unit>) : PageNavigationEvent() {
        override fun toString(): String = "GoToNextInput(position=$position, callback=$callback)"
    }
    object ReturnEvent : PageNavigationEvent()
    /**
     * Both uri here and url below may be null, so handlers must allow for that.
     */
    data class PlayVideoEvent(val uri: Uri?) : PageNavigationEvent() {
        override fun toString(): String = "GoToPlayVideo(uri=$uri)"
    }
    data class RegiCustomInfoEvent(val url: String?) : PageNavigationEvent() {
        override fun toString(): String = "GoToRegiCustomInfo(url=$url)"
    }
    object ExitEvent : PageNavigationEvent()
    object CloseEvent : PageNavigationEvent()
}
