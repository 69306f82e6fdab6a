/*
 * Binds one cell's data into its row: an empty name hides the icon and shows a centred dash,
 * otherwise the icon and its tint follow the data.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

class CellViewHolder(parent: ViewGroup, property: ViewHolderProperty):
    BindingViewHolder2<ItemCellBinding, CellUiData>(ItemCellBinding.inflate(getInflater(parent), parent, false), property) {
    override fun onDataChanged(data: CellUiData, position: Int) = binding.run {
        val name = data.cellNm

        // Null and empty names both take this placeholder branch, so the icon image and tint
        // settings are skipped.
        if (name.isNullOrEmpty()) {
            icIcon.visibility = View.GONE
            tvCellNm.text = "-"
            tvCellNm.gravity = Gravity.CENTER
        } else {
            val resId = data.iconResId

            if (resId != null) {
                icIcon.visibility = View.VISIBLE
                icIcon.setImageResource(resId)
            } else {
                icIcon.visibility = View.GONE
            }

            data.iconTintColorRes?.let { resId ->
                icIcon.setIconTintColor(ContextCompat.getColor(itemView.context, resId))
            } ?: run {
                // Passing null when no colour resource is set keeps an earlier bind's tint from
                // carrying over to this holder.
                icIcon.setIconTintColorStateList(null)
            }

            tvCellNm.text = data.cellNm
            tvCellNm.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
