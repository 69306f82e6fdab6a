/*
 * List item holder whose click asks the optional FocusNavigator to move focus.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class FocusableViewHolder(
    vBinding: SelectBinding,
    private val uiHandle: FocusNavigator?
) : RecyclerView.ViewHolder(vBinding.root) {
    init {
        itemView.setOnClickListener {
            uiHandle?.moveFocus(true, true)
        }
    }
}
