package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.StateSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import kr.co.minolio.R

/**
 * Icon states of a ButtonComponent whose icon is a compound drawable.
 */
interface ProgressCallbacks {
    fun getComponent(): ButtonComponent

    /**
     * A button that can swap its icon ([getIOriginalDrawable]) for a progress spinner
     * ([getIProgressDrawable]); [getIMutex] holds the animation that waits for the progress to end.
     */
    interface Visibility : ProgressCallbacks {
        fun getIOriginalDrawable(): Drawable
        fun getIProgressDrawable(): CircularProgressDrawable
        fun getIMutex(): AnimationMutex

        /** Called when the spinner goes away; [abort] is true when the progress was cancelled. */
        fun onHideProgress(abort: Boolean)
    }

    /**
     * Tint of the icon while the button is not selected: "WHITE" and "GRAY" colour it, anything
     * else ("CLEAR") leaves its own colours. The selected icon always keeps its own colours.
     */
    interface Tint : ProgressCallbacks {
        fun setButtonTint(type: String) {
            val component = getComponent()
            val offColor = when (type) {
                "WHITE" -> Color.WHITE
                "GRAY" -> ContextCompat.getColor(component.context, R.color.gray500)
                else -> Color.TRANSPARENT
            }
            // SRC_ATOP with a transparent tint leaves the drawable as it is.
            (component.vComponent as? TextView)?.let {
                TextViewCompat.setCompoundDrawableTintMode(it, PorterDuff.Mode.SRC_ATOP)
            }
            component.setCompoundDrawableTintList(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), StateSet.WILD_CARD),
                    intArrayOf(Color.TRANSPARENT, offColor)
                )
            )
        }
    }
}
