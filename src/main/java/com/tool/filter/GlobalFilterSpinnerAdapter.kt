/*
 * Feeds filter options to a GlobalSpinner arrow spinner. setDataList replaces the options in
 * items, and the spinner reads the count, the text for the selected view and the drop-down rows
 * from them. Each drop-down row shows the option's dispTxt. When the option has a help message,
 * the row also shows an info button that opens a dialog titled with the row text and showing that
 * message. setData passes the message to the click handler through the button's tag.
 */
package com.tool.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tool.spinner.GlobalSpinner

import unnamed.AlertDialogBuilder
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.setPositiveButton

class GlobalFilterSpinnerAdapter :
    GlobalSpinner.ArrowSpinnerAdapter<GlobalFilterSpinnerAdapter.DropDownViewHolder>() {
    class DropDownViewHolder(itemView: View) : GlobalSpinner.ViewHolder(itemView) {
        private val displayText: TextView = itemView.findViewById(ViewIds.tvDisplayText)

        private val helpButton: ImageView = itemView.findViewById<ImageView>(ViewIds.btnInfo).apply {
            setOnClickListener {
                // Only setData sets the tag, so a click does nothing until a String message is
                // stored there.
                val data = tag as? String ?: return@setOnClickListener
                AlertDialogBuilder(context).setTitle(displayText.text)
                    .setMessage(data)
                    .setPositiveButton(StringResourceIds.ok)
                    .show()
            }
        }

        override val displayTextView: TextView
            get() = displayText

        fun setData(item: GlobalFilterView.FilterOption) {
            displayText.text = item.dispTxt
            // A null or empty message hides the button. Any tag left from an earlier bind then
            // cannot be clicked.
            val helpMessage = item.helpMessage?.takeIf { it.isNotEmpty() }
            if (helpMessage == null) {
                helpButton.visibility = View.GONE
            } else {
                helpButton.visibility = View.VISIBLE
                helpButton.tag = helpMessage
            }

        }
    }

    val items = ArrayList<GlobalFilterView.FilterOption>()

    override fun getCount(): Int {
        return items.size
    }

    override fun onBindSelectedView(itemView: TextView, position: Int) {
        // A null dispTxt shows as empty text.
        itemView.text = getItem(position).dispTxt ?: ""
    }

    override fun setDataList(dataList: ArrayList<out GlobalSpinner.SpinnerItem>) {
        items.apply {
            clear()
            addAll(dataList as ArrayList<GlobalFilterView.FilterOption>)
            // This is the adapter's own notifyDataSetChanged, called after the list is refilled so
            // the spinner redraws with the new options.
            notifyDataSetChanged()
        }
    }

    override fun getItem(position: Int): GlobalFilterView.FilterOption {
        return items[position]
    }

    override fun onBindDropDownViewHolder(holder: DropDownViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    override fun onCreateDropDownViewHolder(parent: ViewGroup): DropDownViewHolder {
        return DropDownViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_global_filter_spinner, null, false))
    }
}
