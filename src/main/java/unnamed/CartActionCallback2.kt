/*
 * Lets a caller attach a cart click listener, disable the cart action, and receive media view
 * clicks.
 */
package unnamed

import android.view.View
import com.video.view.AutoVideoView

interface CartActionCallback2 {
	fun setCartClickListener(listener: View.OnClickListener)
	fun setDisableCartAction(disable: Boolean)
	fun setMediaViewClickCallback(callback: AutoVideoView.ClickCallback)
}
