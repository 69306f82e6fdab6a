/*
 * Gathers three optional listeners (an action callback, a page state callback and a close
 * listener) into one immutable holder. The nested Builder starts each field as null, each setter
 * returns the same Builder for chaining, and build copies the current values into a new
 * DialogCallbacks.
 */
package unnamed

/**
 * アクション・状態・クローズ時のコールバックを保持する不変クラスです。
 */
class DialogCallbacks(
    val actionCallback: TripWebViewListener?,
    val stateCallback: WebPageCallback?,
    val onCloseEventListener: CloseListener?
) {

    /**
     * DialogCallbacks のビルダクラスです。
     */
    class Builder {

        private var actionCallback: TripWebViewListener? = null
        private var stateCallback: WebPageCallback? = null
        private var onCloseEventListener: CloseListener? = null

        fun build(): DialogCallbacks = DialogCallbacks(
            this.actionCallback,
            this.stateCallback,
            this.onCloseEventListener
        )

        fun setActionCallback(value: TripWebViewListener?): Builder = apply { this.actionCallback = value }

        fun setOnCloseEventListener(value: CloseListener?): Builder = apply { this.onCloseEventListener = value }

        fun setStateCallback(value: WebPageCallback?): Builder = apply { this.stateCallback = value }
    }
}
