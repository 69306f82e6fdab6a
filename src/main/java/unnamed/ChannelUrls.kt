/*
 * Maps a channel type to its web URL, or to null for unknown or null types, reading each URL from
 * static data on every access.
 */
package unnamed

class ChannelUrls {
    companion object {
        @JvmStatic
        fun getChannelUrl(channelType: String?): String? {
            return when (channelType) {
                "ssgCs" -> csBotWebUrl
                "ssgShopping" -> shoppingAiWebUrl
                else -> null
            }
        }

        val csBotWebUrl: String
            get() = StaticDataHolder.getCommonUrlInfo("talkWebUrl")

        val shoppingAiWebUrl: String
            get() = StaticDataHolder.staticData?.torsaLor?.defaultLinkUrl ?: ""
    }
}
