/*
 * List adapter that shows keyword strings as round-ended chips and diffs lists with
 * StringItemCallback. Each view holder builds its gray outlined background once, when it is
 * created. bind then sets the text and wires two taps to the bound keyword: a tap on the chip
 * calls onItemClick, and a tap on its remove button calls onItemRemove.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.StringItemCallback as StringDiffCallback

class KeywordAdapter(
    private val onItemClick: (String) -> Unit,
    private val onItemRemove: (String) -> Unit
) : ListAdapter<String, KeywordAdapter.KeywordViewHolder>(StringDiffCallback()) {

    inner class KeywordViewHolder(val binding: KeywordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding.root) {
                // The corner radius is half the layout height, so a 32 px tall item gets 16 px and
                // fully round ends. This reads layoutParams during init, so the inflated root
                // needs a fixed height.
                background = GradientDrawable().apply {
                    // 외곽선 설정
                    setStroke(
                        1.toPx().roundToInt(),
                        ContextCompat.getColor(itemView.context, R.color.gray300)
                    )
                    // 모서리 곡률 설정
                    cornerRadius = itemView.layoutParams.height / 2f
                }
            }
        }

        fun bind(query: String) {
            binding.tvKeyword.text = query

            // Listeners are set again on every bind so they capture the keyword now shown, not one
            // from a recycled row.
            itemView.setOnClickListener {
                onItemClick.invoke(query)
            }
            binding.btnRemove.setOnClickListener {
                onItemRemove.invoke(query)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val binding = KeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeywordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KeywordViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
