/*
 * Maps a nullable autocomplete search item to a text banner and returns null when the item is
 * null; a missing link name becomes an empty title.
 */
package unnamed

import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineItemDiData

fun getTextBanrUiData(data: AutoSearchEngineItemDiData?): TextBannerUiData2? {
    return if (data != null) {
        TextBannerUiData2(
            iconInfo = TextBannerIconUiData(imgUrl = data.imgFileUrl),
            mainTitle = data.linkName ?: "",
            subTitle = data.linkDescription,
            linkUrl = data.linkUrl
        ).apply {
            // The gradient flag is true only when the shortcut type resolves to SHOPPING_AI.
            isGradient = ShortcutType.getType(data.shortcutType) == ShortcutType.SHOPPING_AI
        }
    } else null
}
