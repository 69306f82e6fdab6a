package unnamed

import com.minolio.base.data.entity.DispCtgList

/**
 * The categories a [DispCtgAdapter] shows, and which of them is the current one.
 */
data class DispCtgAdapterState(
    val dispCtgLists: List<DispCtgList>,
    val selectedDispCtgId: String?,
    val selectedIndex: Int
)
