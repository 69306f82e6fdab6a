package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.minolio.R
import kotlin.math.roundToInt

/**
 * The confirm button at the bottom of a product picker, built into [root] (a ConstraintLayout
 * whose layout has no button of its own). It always takes clicks, so the owner can answer an
 * empty selection; [isEnabled] and the look follow the selected count given to updateButton.
 */
class ButtonController(root: View, private val onConfirm: () -> Unit) {

    private val button = TextView(root.context)

    var isEnabled = false
        private set

    init {
        val metrics = root.resources.displayMetrics
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, metrics).roundToInt()
        button.apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(Color.WHITE)
            setOnClickListener { onConfirm() }
        }
        (root as? ViewGroup)?.addView(
            button,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
        updateButton(0)
    }

    /** Shows the selected count on the button; it looks enabled from one selected item on. */
    fun updateButton(count: Int) {
        isEnabled = count > 0
        val label = button.context.getString(R.string.select)
        button.text = if (count > 0) "$label ($count)" else label
        button.setBackgroundColor(if (isEnabled) Color.parseColor("#222222") else Color.parseColor("#BBBBBB"))
    }
}
