/*
 * Immutable set of swipe-back layer options and optional web view callbacks, created only through
 * the nested Builder, whose setters return the builder for chaining.
 */
package unnamed

import com.minolio.viewlib.swipecontainer.SwipeBackLayout

class LayerConfig private constructor(
    val layerOption: SwipeBackConfig,
    val actionCallback: TripWebViewListener?,
    val stateCallback: WebPageCallback?,
    val onCloseEventListener: CloseListener?
) {
    class Builder {

        /**
         * Defaults to dragging from the top with a zero left offset unless setLayerOption replaces
         * it.
         */
        private var layerOption: SwipeBackConfig = SwipeBackConfig.Builder()
            .setDragDirection(SwipeBackLayout.DragDirection.TOP)
            .setOffsetLeft(0)
            .build()
        private var actionCallback: TripWebViewListener? = null
        private var stateCallback: WebPageCallback? = null
        private var onCloseEventListener: CloseListener? = null

        /**
         * Each call captures the builder's current values in a new config, so later setter calls
         * leave configs already built unchanged.
         */
        fun build() = LayerConfig(layerOption, actionCallback, stateCallback, onCloseEventListener)

        fun setActionCallback(actionCallback: TripWebViewListener?) =
            apply { this.actionCallback = actionCallback }

        fun setLayerOption(layerOption: SwipeBackConfig) =
            apply { this.layerOption = layerOption }

        fun setOnCloseEventListener(onCloseEventListener: CloseListener?) =
            apply { this.onCloseEventListener = onCloseEventListener }

        fun setStateCallback(stateCallback: WebPageCallback?) =
            apply { this.stateCallback = stateCallback }
    }
}
