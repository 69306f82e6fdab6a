/*
 * Shows PushDataShowItem entries in a RecyclerView, numbering each row and reporting taps to the
 * constructor callback. ListAdapter diffs each submitted list with MessageDiffCallback. Each
 * holder stores its bound item in the row tag, so the single click listener set per holder reads
 * the current item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class MessageListAdapter(val itemClickListener: (PushDataShowItem) -> Unit) : ListAdapter<PushDataShowItem, MessageListAdapter.MessageViewHolder>(
    MessageDiffCallback
) {

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding: ItemMessageBinding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    inner class MessageViewHolder(private val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once at creation, not in bind. The item is read from the tag at
            // click time, so a recycled row reports whatever bind last stored.
            itemView.setOnClickListener { dispatchClick(it) }
        }

        fun bind(position: Int, item: PushDataShowItem) {
            itemView.tag = item
            // Numbering starts at one: position 0 shows "1. " followed by receivedTime.
            binding.tvTitle.text = "${position + 1}. ${item.receivedTime}"
            binding.tvMsg.text = item.sentTime
        }

        private fun dispatchClick(view: View) {
            (view.tag as? PushDataShowItem)?.let {
                itemClickListener.invoke(it)
            }
        }
    }

    companion object {

        object MessageDiffCallback : DiffUtil.ItemCallback<PushDataShowItem>() {

            override fun areItemsTheSame(
                oldItem: PushDataShowItem,
                newItem: PushDataShowItem
            ): Boolean {
                // Both checks use equals, so any changed field makes DiffUtil treat the entry as a
                // removal plus an insertion rather than an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PushDataShowItem,
                newItem: PushDataShowItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
