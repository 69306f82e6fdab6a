/*
 * Holds extra info list items plus an optional text, empty by default.
 */
package unnamed

data class EtcInfoUiData(
    val etcInfos: ArrayList<ListItemData>,
    val itemEtcInfoTxt: String? = ""
)
