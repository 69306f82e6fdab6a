/*
 * Shows a small popup with the given text just below an anchor view. showLayerPopup skips null or
 * empty text. Otherwise it inflates the popup layout asynchronously, and the callback fills in the
 * text and wraps the view in a PopupWindow. The callback then stores the window as a tag on the
 * item view and places it on screen. The popup is focusable and closes when its content is tapped.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import kotlin.math.roundToInt

fun showLayerPopup(itemView: ViewGroup, anchorView: View, dispTxt: String?) {
    if(dispTxt.isNullOrEmpty()){
        return
    }
    inflateLayerPopup(itemView, anchorView, dispTxt)
}

private fun inflateLayerPopup(itemView: ViewGroup, anchorView: View, dispTxt: String?){
    // 레이어 팝업 inflate
    itemView.context.let{ context ->
        AsyncLayoutInflater(context).inflate(
            R.layout.setting_layer_popup,
            null
        ) { view, id, parent ->
            bindLayerPopup(dispTxt, itemView, anchorView, view, id, parent)
        }
    }
}

private fun bindLayerPopup(
    dispTxt: String?,
    itemView: ViewGroup,
    anchorView: View,
    view: View,
    id: Int,
    parent: ViewGroup?
) {
    view.findViewById<TextView>(R.id.tvAdInfo).text = dispTxt

    // 레이어팝업 Popup
    val layerPopup = PopupWindow(view)
    // Keeps the window on the item view under the adLayerView tag key, where other code holding
    // the item view can read it.
    itemView.setTag(R.id.adLayerView, layerPopup)

    positionLayerPopup(itemView, anchorView, layerPopup)
}

private fun positionLayerPopup(
    itemView: ViewGroup,
    anchorView: View,
    layerPopup: PopupWindow
) {
    // The gap between the anchor's bottom edge and the popup is given in dp, converted to whole
    // pixels for the screen's density.
    val margin = 3
    val marginPxInt = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        margin.toFloat(),
        itemView.context.resources.displayMetrics
    ).roundToInt()

    // The window was created just before this call, so this check passes each time bindLayerPopup
    // reaches it.
    if (!layerPopup.isShowing) {
        /**
         * 레이어 팝업 레이아웃 위치 조정
         */
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        var x = location[0]
        var y = location[1]

        /**
         * 레이어 팝업 관련 설정
         */
        layerPopup.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            // 이벤트 설정
            contentView.setOnClickListener {
                dismissLayerPopup(this, it)
            }
            elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                /* value = */
                5f,
                /* metrics = */
                anchorView.context.resources.displayMetrics
            )
            isFocusable = true
            animationStyle = R.style.AdInfoLayerPopup

            // Example: at density 2, the 3 dp margin is 6 px. With the anchor at screen y 400 and
            // 100 px tall, the popup's top-left sits at y 506, in line with the anchor's left
            // edge.
            showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                x,
                y + anchorView.height + marginPxInt
            )
        }
    }
}

private fun dismissLayerPopup(
    window: PopupWindow,
    view: View
) {
    window.dismiss()
}
