/*
 * Maps the non-null entries to display items and adds a comma after each keyword but the last,
 * e.g. texts a, b become "a," and "b".
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.srchwdrl.SrchwdrlDiData

fun getSrchwdrlUiData(data: SrchwdrlDiData): SrchwdrlUiData? {
    // A null or empty list returns null; a list holding only nulls yields an empty one.
    val itemList = data.srchrlList?.takeIf { it.isNotEmpty() }
        ?.filterNotNull()
        ?.let { items ->
            items.mapIndexed { index, item ->
                SrchwdrlItemUiData(
                    dispKeyword = if (index == items.size - 1) item.text else "${item.text},",
                    origin = item
                )
            }
        } ?: return null
    return SrchwdrlUiData(
        srchwdrlList = ArrayList(itemList)
    )
}
