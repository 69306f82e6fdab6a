/*
 * Shows a RecyclerView list of loaded-image records, one row for each ImageHistoryData in
 * dataList. The adapter's list is the only data source: updateData replaces its contents in place
 * and then notifies the whole list, and each bind passes the record at that position to its
 * holder. The holder looks up its row views once. In setData it fills in the preview, URL colour,
 * dimensions, formatted size, library type, origin and content type.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

class ImageHistoryAdapter(val dataList: ArrayList<ImageHistoryData>):
    RecyclerView.Adapter<ImageHistoryAdapter.ImageHistoryViewHolder>(){
    override fun getItemCount(): Int = dataList.size
    override fun onBindViewHolder(holder: ImageHistoryViewHolder, position: Int) {
        holder.setData(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHistoryViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_image_history, parent, false)
        return ImageHistoryViewHolder(v)
    }

    fun updateData(data: ArrayList<ImageHistoryData>) {
        dataList.clear()
        dataList.addAll(data)
        // Every row is rebound, since no per-item change is reported.
        notifyDataSetChanged()
    }

    class ImageHistoryViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        private val fresco: SimpleDraweeView = rootView.findViewById(R.id.ivFresco)
        private val urlText: TextView = rootView.findViewById(R.id.tvUrl)
        private val typeText: TextView = rootView.findViewById(R.id.tvType)
        private val widthText: TextView = rootView.findViewById(R.id.tvWidth)
        private val heightText: TextView = rootView.findViewById(R.id.tvHeight)
        private val sizeText: TextView = rootView.findViewById(R.id.tvSize)
        private val originText: TextView = rootView.findViewById(R.id.tvOrijin)
        private val contentTypeText: TextView = rootView.findViewById(R.id.tvContentType)

        // Formats a byte count as b, kb or mb.
        fun formatSize(size: String): String {
            // A size that is not a number is treated as 0, which gives "Size : 0.0 b".
            val s = size.toFloatOrNull() ?: 0.0f
            return when {
                // The comparisons are strict: "1024" stays "Size : 1024.0 b", while "2048" becomes
                // 2048 / 1024 = 2.0, which gives "Size : 2.0 kb".
                s > 1024 -> when {
                    s / 1024f > 1024 -> String.format("Size : %s mb", s / 1024f / 1024f)
                    else -> String.format("Size : %s kb", s / 1024f)
                }
                else -> String.format("Size : %s b", s)
            }
        }

        fun setData(data: ImageHistoryData, position: Int) {
            when {
                data.isSuccess -> {
                    when {
                        // The preview is loaded only for successful records whose libType contains
                        // fresco1 or fresco2. In every other case it is left invisible, so the row
                        // keeps its layout space.
                        data.libType.contains("fresco1") || data.libType.contains("fresco2") -> {
                            fresco.setImageURI(data.src)
                            fresco.isVisible = true
                        }
                        else -> {
                            fresco.isInvisible = true
                        }
                    }
                    urlText.setTextColor(Color.parseColor("#3366BB"))
                }
                else -> {
                    fresco.isInvisible = true
                    urlText.setTextColor(Color.parseColor("#FF0000"))
                }
            }
            urlText.text = data.src
            widthText.text = String.format("W : %s", data.width)
            heightText.text = String.format("H : %s", data.height)
            // A null size leaves the size text empty.
            sizeText.text = data.size?.let { formatSize(it) }
            typeText.text = String.format("[%s]", data.libType)
            originText.text = data.imageOriginText
            // Hidden when contentType is null or empty, though its text is still set.
            contentTypeText.isGone = TextUtils.isEmpty(data.contentType)
            contentTypeText.text = String.format("ContentType : %s", data.contentType)
        }
    }
}
