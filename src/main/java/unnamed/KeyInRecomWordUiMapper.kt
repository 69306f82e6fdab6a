/*
 * Maps recommended-word data to UI data. Only words with non-empty text are kept, and each one
 * gets the same parsed text and background colors.
 */
package unnamed

import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomword.KeyInRecomWordDiData

fun KeyInRecomWordDiData?.getKeyInRecomWordUiData(): KeyInRecomWordUiData? {
    return this?.let {
        val resultList = arrayListOf<KeyInRecomWordItemUi>()
        val textColor = textColor.toColorIntSafe()
        val textBgColor = textBgColor.toColorIntSafe()
        recomWordList?.forEach {
            if (!it?.text.isNullOrEmpty()) {
                resultList.add(
                    KeyInRecomWordItemUi(
                        it, KeyInRecomWordItemUi.UiInfo(textColor, textBgColor)
                    )
                )
            }
        }
        // The result is null both for a null receiver and when no word has text.
        if (resultList.isEmpty()) return null
        KeyInRecomWordUiData(title, helpMsg, resultList)
    }
}
