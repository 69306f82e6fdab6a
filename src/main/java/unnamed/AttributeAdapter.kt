/*
 * Shows attribute rows, each with a name, a round color image and a color label, and gives every
 * name the same width so the columns line up. setData measures all names with a holder from the
 * attached RecyclerView's recycled pool, stores the widest width plus padding on each item, then
 * replaces the list and redraws everything. onBindHolder is empty here. The holder's onDataChanged
 * applies the stored width, picks a placeholder image and adds a hex form of the color when the
 * color name parses.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.internal.toHexString
import kotlin.math.max
import kotlin.math.roundToInt

class AttributeAdapter(
    property: ViewHolderProperty
) : BaseAdvertAdapter<AttributeAdapter.AttributeViewHolder, ComponentColorSetItemUiData>(
    property
) {
    /**
     * Set on attach and cleared on detach. While it is null, width measuring is skipped and items
     * keep whatever attrNmWidth they already had.
     */
    private var recyclerView: RecyclerView? = null
    private val currentList = ArrayList<ComponentColorSetItemUiData>()

    // Measures every attribute name with one holder so all rows share the widest name width
    private fun updateAttrNmWidth(dataList: ArrayList<ComponentColorSetItemUiData>) {
        recyclerView?.let {
            // Reuses a pooled holder of view type 0 if there is one. Otherwise it creates one and
            // puts it in the pool, so a later bind can reuse it instead of inflating again.
            val viewHolder = it.getRecycledViewPool().getRecycledView(0)
                ?: createViewHolder(it, 0).also { attributeViewHolder ->
                    it.getRecycledViewPool().putRecycledView(attributeViewHolder)
                }
            (viewHolder as? AttributeViewHolder)?.tvAttributeNm?.let { textView ->
                var width = 0
                dataList.forEach {
                    // For example, names measuring 40.4 px and 57.6 px round to 40 and 58, so the
                    // width ends at 58.
                    width = max(width, textView.paint.measureText(it.attrNm).roundToInt())
                }

                dataList.forEach {
                    // With 8 px padding on each side, every item in that example gets 74.
                    it.attrNmWidth = width + textView.paddingLeft + textView.paddingRight
                }
            }
        }
    }

    override fun getCurrentList(): List<ComponentColorSetItemUiData> {
        return currentList
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        return AttributeViewHolder(parent, property)
    }

    override fun onBindHolder(holder: AttributeViewHolder, position: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<ComponentColorSetItemUiData>) {
        // Runs before the list is swapped in, because binding reads attrNmWidth from the incoming
        // items.
        updateAttrNmWidth(dataList)
        currentList.clear()
        currentList += dataList
        notifyDataSetChanged()
    }

    class AttributeViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder2<TokenColorSetInnerItemBinding, ComponentColorSetItemUiData>(
        TokenColorSetInnerItemBinding.inflate(parent.inflater, parent, false), property
    ) {

        val tvAttributeNm: TextView get() = binding.tvAttributeNm

        init {
            binding.ivColor.setCircle()
        }

        override fun onDataChanged(data: ComponentColorSetItemUiData, position: Int) {
            binding.tvAttributeNm.apply {
                layoutParams = layoutParams.apply {
                    width = data.attrNmWidth
                }
                text = data.attrNm
            }
            // A zero resource id means no color resource, so an error triangle is shown instead.
            if (data.colorResId == 0) {
                binding.ivColor.hierarchy.setPlaceholderImage(R.drawable.svg_triangle_error)
            } else {
                binding.ivColor.hierarchy.setPlaceholderImage(data.colorResId)
            }
            var colorInfo: String? = null
            try {
                // colorInfo stays null when the name does not parse or the conversion throws, and
                // then only the name is passed on.
                data.colorNm.toColorIntOrNull()?.let {
                    val hexColor: String = if (Color.alpha(it) == 255) {
                        // For an opaque color the hex string starts with "ff", which is dropped;
                        // for example, 0xFF3366CC gives "ff3366cc" and then "3366cc". Translucent
                        // colors keep their alpha digits.
                        it.toHexString().substring(2)
                    } else {
                        it.toHexString()
                    }
                    colorInfo = "(#$hexColor)"
                }
            } catch (e: Exception) {
            }

            binding.tvColorNm.text = concatString(arrayOf(data.colorNm, colorInfo), separator = " ")
        }
    }
}
