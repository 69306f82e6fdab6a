/*
 * Shows a plain section header as a TextView built in code, with fixed padding and white text on
 * dark gray. Its text is replaced on each bind, but only when the holder data is a String.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.roundToInt

class TextHeaderHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitViewHolder(TextView(parent.context), property) {

    init {
        (itemView as? TextView)?.apply {
            // Converts 15 dp horizontal and 8 dp vertical padding to pixels, so at a density of
            // 2.0 this gives 30 px and 16 px.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).roundToInt()
            val vPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
            setPadding(padding, vPadding, padding, vPadding)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
        }
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Data of any other type returns early and leaves the current text as it was.
        val data = holderInfo.data as? String ?: return
        (itemView as? TextView)?.apply {
            text = data
        }
    }
}
