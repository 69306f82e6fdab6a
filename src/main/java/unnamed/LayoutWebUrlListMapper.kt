/*
 * Turns web URL entries into title list items and refilters them as a search text changes.
 * procItem keeps a copy of the latest list under a lock and builds one item per entry.
 * onTextChanged filters a snapshot of that copy and highlights the matching span in each item's
 * display text, so it shows nothing until procItem has stored a list.
 */
package unnamed

import android.graphics.Color
import com.web.data.entity.LayoutWebUrlDiData

class LayoutWebUrlListMapper {
    /**
     * Last list given to procItem; both methods read or write it only inside synchronized(items).
     */
    private val items = ArrayList<LayoutWebUrlDiData>()

    fun procItem(dataList: List<LayoutWebUrlDiData>?): ArrayList<HolderInfo> {
        synchronized(items) {
            items.clear()

            if (!dataList.isNullOrEmpty()) {
                items.addAll(dataList)
            }
        }

        return ArrayList<HolderInfo>().apply {
            dataList?.let {
                it.forEach { item ->
                    add(ItemViewFactory.create(TitleViewHolder3::class.java, getLayoutWebUrlItemUiData(item)))
                }
            }

        }
    }

    fun onTextChanged(text: CharSequence?): ArrayList<HolderInfo> {
        return ArrayList<HolderInfo>().apply {
            // Copies the list under the lock so filtering works on a stable snapshot.
            val snapshot = synchronized(items) { ArrayList(items) }
            val list = if (text.isNullOrEmpty()) {
                snapshot
            } else {
                // Keeps an entry when its url contains the text or the text contains its url,
                // ignoring case; a null url compares as empty, which every text contains, so such
                // entries are always kept.
                snapshot.filter {
                    it.url?.contains(text, true) == true || text.contains(
                        it.url ?: "",
                        true
                    )
                }
            }

            list.forEach {
                val item = getLayoutWebUrlItemUiData(it)
                var startIdx = item.dispTxt.indexOf(text.toString(), ignoreCase = true)
                if (startIdx == -1) startIdx = 0

                // Example: text "ab" in dispTxt "xabz" marks 1 to 3; if the text is not found,
                // marking starts at 0 with the text's length; a text longer than dispTxt ends at
                // dispTxt's length.
                var endIdx =
                    if (text.toString().length > item.dispTxt.length) item.dispTxt.length else {
                        startIdx.plus(
                            text.toString().length
                        )
                    }
                item.dispTxt.applyColor(
                    Color.RED,
                    startIdx,
                    endIdx
                )
                item.dispTxt.applyBold(startIdx, endIdx)
                add(ItemViewFactory.create(TitleViewHolder3::class.java, item))
            }
        }
    }

}
