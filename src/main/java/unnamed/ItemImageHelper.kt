/*
 * Builds an item's 500-size image URL on the CDN domain, using the last six characters of the item
 * id as three two-character directories.
 */
package unnamed

import unnamed.AppConfig as DomainConfig

class ItemImageHelper {
    companion object {
        @JvmStatic
        fun getImageUrl(itemId: String?): String {
            itemId?.let { id ->
                if(id.length < 6)
                    return ""

                // E.g. id "1000123456" gives the directories 56/34/12, with the last pair first.
                val idMax = id.length
                val dir3rd = id.substring(idMax - 2, idMax)
                val dir2nd = id.substring(idMax - 4, idMax - 2)
                val dir1st = id.substring(idMax - 6, idMax - 4)

                return "${DomainConfig.getInstance().itemSsgCdnDomain}/${dir3rd}/${dir2nd}/${dir1st}/item/${id}_i1_500.jpg"

            } ?: run {
                return ""
            }
        }
    }
}
