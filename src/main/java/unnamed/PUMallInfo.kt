/*
 * Mall icon and name; display text defaults to the name.
 */
package unnamed

data class PUMallInfo(
    val mallIconUrl: String, // 몰아이콘
    val mallNm: String?,
    val viewRplcTxt: String? = mallNm,
)
