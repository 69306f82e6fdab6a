package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import kr.co.minolio.R

/**
 * Drop-down adapter of the GlobalFilterView spinners. Each row shows the item text and, when the
 * item has a help message, an info button that shows it in a dialog.
 */
class FilterSpinnerAdapter : GlobalSpinner.Adapter2<FilterSpinnerAdapter.DropDownViewHolder>() {

    class DropDownViewHolder(itemView: View) : GlobalSpinner.ViewHolder(itemView) {
        private val displayText: TextView = itemView.findViewById(R.id.tvDisplayText)

        override val displayTextView: TextView
            get() = displayText

        /**
         * The help text travels in the button's tag, so a click shows whatever setData stored last.
         */
        private val helpButton: ImageView = itemView.findViewById<ImageView>(R.id.btnInfo).apply {
            setOnClickListener {
                val message = tag as? String ?: return@setOnClickListener
                AlertDialog.Builder(context)
                    .setTitle(displayText.text)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm, null)
                    .show()
            }
        }

        fun setData(item: GlobalFilterView.FilterItem) {
            displayText.text = item.dispTxt
            // An empty help message counts as none, so the info button is hidden.
            val helpMessage = item.helpMessage?.takeIf { it.isNotEmpty() }
            if (helpMessage == null) {
                helpButton.visibility = View.GONE
            } else {
                helpButton.visibility = View.VISIBLE
                helpButton.tag = helpMessage
            }
        }
    }

    private val items = ArrayList<GlobalFilterView.FilterItem>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): GlobalFilterView.FilterItem = items[position]

    /**
     * The list is replaced, not appended to. Entries that are not FilterItems are skipped.
     */
    override fun setDataList(dataList: ArrayList<out GlobalSpinner.SpinnerItem>) {
        items.clear()
        items.addAll(dataList.filterIsInstance<GlobalFilterView.FilterItem>())
        notifyDataSetChanged()
    }

    override fun onBindSelectedView(itemView: TextView, position: Int) {
        itemView.text = getItem(position).dispTxt ?: ""
    }

    override fun onCreateDropDownViewHolder(parent: ViewGroup): DropDownViewHolder {
        return DropDownViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_global_filter_spinner, parent, false))
    }

    override fun onBindDropDownViewHolder(holder: DropDownViewHolder, position: Int) {
        holder.setData(getItem(position))
    }
}
