/*
 * Holds header titles, link and colour codes; colours default empty.
 */
package unnamed

class HeaderTextUiData(
    val mainTitle: String,
    val subTitle: String,
    val lnkdUrl: String,
    val mainTxtColorCd: String = "",
    val subTxtColorCd: String = ""
)
