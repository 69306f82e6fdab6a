/*
 * Holds URL entries and turns them into title-only list items, with a search filter that
 * highlights the typed text. procItem loads urlItems and returns every entry. onTextChanged then
 * filters that stored list on each text change and builds a fresh HolderInfo list.
 */
package unnamed

import android.graphics.Color
import com.minolio.configstatic.data.entity.StaticDiData

class SkipUrlProcessor {

    val urlItems = ArrayList<StaticDiData.OnlyWebViewUrl>()

    fun onTextChanged(text: CharSequence?): ArrayList<HolderInfo> {
        val infoList = ArrayList<HolderInfo>()

        // Null or empty text keeps all entries. Otherwise matching is case-insensitive in both
        // directions: text "abc" matches the URL "xabcx", and text "xabcx" matches the URL "abc".
        val filteredItems = when {
            text.isNullOrEmpty() -> urlItems
            else -> urlItems.filter {
                it.url.orEmpty().contains(text, true) ||
                        text.contains(it.url.orEmpty(), true)
            }
        }

        filteredItems.forEach {
            getSkipUrlItemUiData(it).let { data ->
                val startIdx = data.dispTxt.indexOf(text.toString(), ignoreCase = true).takeIf { idx -> idx != -1 } ?: 0
                val endIdx = startIdx + if (text.toString().length > data.dispTxt.length) data.dispTxt.length else text.toString().length
                data.dispTxt.applyColor(Color.RED, startIdx, endIdx)
                data.dispTxt.applyBold(startIdx, endIdx)
                infoList.add(ItemViewFactory.create(TitleOnlyViewHolder::class.java, data))
            }
        }
        return infoList
    }

    fun procItem(dataList : List<StaticDiData.OnlyWebViewUrl>?): ArrayList<HolderInfo> {
        // urlItems is replaced on every call; a null or empty list leaves it empty.
        urlItems.clear()
        if (dataList.isNullOrEmpty().not()) {
            urlItems.addAll(dataList!!)
        }

        return ArrayList<HolderInfo>().apply {
            dataList?.forEach {
                add(ItemViewFactory.create(TitleOnlyViewHolder::class.java, getSkipUrlItemUiData(it)))
            }
        }
    }
}
