/*
 * Shows one web storage entry as a row with a type badge, key, value and expiry, which can expand
 * to show the full value. bindItem fills the texts only when the data changed and then applies the
 * expand state. After layout, it enables the row only if the value is cut off or already open. A
 * click toggles isOpened on the WebDataItemUiData found in the view's tag and reapplies the state,
 * so the expand flag lives in the data object and survives recycling.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemMapHolder as WebStorage

class StorageItemViewHolder(private val vBinding: CacheEntryRowBinding) : RecyclerView.ViewHolder(vBinding.root) {

    init {
        itemView.setOnClickListener { v ->
            val tag = itemView.tag
            (tag as? WebDataItemUiData)?.let {
                it.isOpened = !it.isOpened
                updateExpandState(it)
            }
        }
    }

    fun bindItem(data: WebDataItemUiData) {
        if (TagChangeChecker.isChanged(itemView, data)) {

            when(data.type) {
                WebStorage.StorageType.LOCAL -> {
                    vBinding.tvType.text = "LOCAL"
                    vBinding.tvType.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#497CFF"))
                }
                WebStorage.StorageType.SESSION -> {
                    vBinding.tvType.text = "SESSION"
                    vBinding.tvType.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3fe37e"))
                }
            }
            vBinding.tvKey.text = data.key
            vBinding.tvValue.text = data.value
            vBinding.tvExpireDate.text = data.expireDate
            // The expiry line is hidden when there is no expiry text.
            vBinding.tvExpireDate.isVisible = !data.expireDate.isNullOrEmpty()
        }
        updateExpandState(data)
        // Posted so the TextView has a layout to read: getEllipsisCount(0) counts the characters
        // cut from the first line, and a nonzero count means the value is truncated. When the row
        // is disabled, the arrow is hidden but keeps its space.
        vBinding.tvValue.post {
            // 값이 말줄임된 경우에만 펼치기 가능
            itemView.isEnabled = data.isOpened || vBinding.tvValue.layout.getEllipsisCount(0) != 0
            vBinding.ivArrow.isInvisible = !itemView.isEnabled
        }
    }

    /**
     * Open shows every line with the arrow at 0 degrees, and closed shows one line with the arrow
     * at 180. The rotation animates only while the row is attached to a window and is set directly
     * otherwise.
     */
    fun updateExpandState(data: WebDataItemUiData) {
        if (data.isOpened) {
            vBinding.tvValue.maxLines = Int.MAX_VALUE

            if (itemView.isAttachedToWindow) {
                vBinding.ivArrow.animate().rotation(0f).start()
            } else {
                vBinding.ivArrow.rotation = 0f
            }
        } else {
            vBinding.tvValue.maxLines = 1
            if (itemView.isAttachedToWindow) {
                vBinding.ivArrow.animate().rotation(180f).start()
            } else {
                vBinding.ivArrow.rotation = 180f
            }
        }
    }

    /**
     * Data of any other type, or null, is ignored.
     */
    fun setData(data: Any?) {
        when (data) {
            is WebDataItemUiData -> bindItem(data)
        }
    }
}
