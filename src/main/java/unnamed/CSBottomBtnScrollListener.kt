package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the "to the newest message" button while the chat list is scrolled away from its end and
 * hides it once the end is reached again.
 */
class CSBottomBtnScrollListener(private val bottomButton: View) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.canScrollVertically(1)) {
            // Only a scroll up by the user brings the button; inserts at the end keep it hidden.
            if (dy < 0) {
                bottomButton.visibility = View.VISIBLE
            }
        } else {
            bottomButton.visibility = View.INVISIBLE
        }
    }
}
