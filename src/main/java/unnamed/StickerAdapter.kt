/*
 * Adapter that turns an array of drawable resource ids into a list of sticker images and reports
 * taps. Each bound row stores its resource id in the item view's tag. The adapter is the single
 * click listener for every row, reads that tag back, and hands the view and the id to the
 * registered listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import unnamed.setContentDescription

class StickerAdapter(private val mResIds: IntArray) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>(), View.OnClickListener {

    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return mResIds.size
    }

    /**
     * Sends the tagged resource id, not the adapter position, and does nothing while no listener
     * is registered.
     */
    override fun onClick(v: View) {
        listener?.onItemClick(v, v.tag as Int)
    }

    override fun onBindViewHolder(viewHolder: StickerViewHolder, position: Int) {
        viewHolder.setData(mResIds[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StickerViewHolder {
        val holder = StickerViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_stickerview,
                viewGroup, false)
        )
        // Every row shares this adapter as its click handler, so no per-row listener objects are
        // made.
        holder.itemView.setOnClickListener(this)
        return holder
    }

    inner class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var sticker: ImageView = view.findViewById(R.id.itemSticker)

        fun setData(imageResId: Int, position: Int) {
            // This tag is the value onClick reads back as the resource id.
            itemView.tag = imageResId
            sticker.setImageResource(imageResId)
            // Positions start at zero, so the first sticker is described with the number 1.
            setContentDescription(
                itemView,
                itemView.context
                    .getString(R.string.accessibility_sticker_image, position + 1)
            )
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, resId: Int)
    }
}
