package unnamed

import unnamed.AdapterItem

/**
 * What the LNB filter panel shows: the title and the reset text of its header, the reacting area
 * code of the panel and the rows of its filter list. Blank titles and an empty area code leave
 * what the panel showed before.
 */
class LnbFilterHermesModel(
    val mainTitle: String?,
    val subTitle: String?,
    private val tareaCd: String?,
    val sectionList: ArrayList<AdapterItem>?
) {
    fun getTareaCd(): String? = tareaCd

    override fun toString(): String =
        "LnbFilterHermesModel(mainTitle=$mainTitle, subTitle=$subTitle, tareaCd=$tareaCd, rows=${sectionList?.size})"
}
