/*
 * Equality and hashing use only linkUrl, not the mutable fields.
 */
package unnamed

data class MDNoticeUiData(val linkUrl: String?){
    var imageUrl = ""
    var imgAlt = ""
    var text = ""

    override fun toString(): String {
        return "MDNoticeUiData(linkUrl=$linkUrl)"
    }
}
