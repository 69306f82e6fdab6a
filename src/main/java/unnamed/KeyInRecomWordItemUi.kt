/*
 * Pairs a recommended-word data item with its text and background colors and draws it as a
 * one-line Compose chip. The chip stores its layout coordinates on each placement. On a tap,
 * unless the tap is dropped as a double click, it sends a reaction and then a KeywordClicked event
 * with the chip's window position and the item's text. Corners are 18dp when the mall checks pass
 * or in preview, and square otherwise.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomword.KeyInRecomWordItemDiData
import com.tool.compose.core.UiItem

data class KeyInRecomWordItemUi(
    val origin: KeyInRecomWordItemDiData,
    val uiInfo: UiInfo
) : UiItem<SearchKeywordEvent>() {
    /**
     * Both values are color ints, wrapped with Color(int) when drawn.
     */
    data class UiInfo(
        @ColorInt
        val textColor: Int,

        @ColorInt
        val bgColor: Int
    )

    @Composable
    override fun SetItem(
        property: UiItem.ItemArgs,
        listener: ((SearchKeywordEvent) -> Unit)?,
        extras: Array<out Any>
    ) {
        /**
         * In preview mode the mall checks are bypassed, so previews always show the rounded 18dp
         * chip.
         */
        val preview = LocalInspectionMode.current
        val isSpecialMall = preview || property.displayMall.siteNo == "6005" ||
                property.displayMall.isEmartMallOrGrocery()

        /**
         * remember is keyed on isSpecialMall, so a later change of property.displayMall updates
         * the radius.
         */
        val cornerRadiusDp by remember(isSpecialMall) {
            derivedStateOf {
                when {
                    // For example, a preview gives 18.dp and any other mall gives 0.dp.
                    isSpecialMall -> 18.dp
                    else -> 0.dp
                }
            }
        }
        /**
         * Holds the coordinates from the latest placement; it stays null until the first layout,
         * and a tap in that time sends no event.
         */
        val globalState = remember {
            mutableStateOf<LayoutCoordinates?>(null)
        }
        /**
         * A null text is shown as an empty chip.
         */
        val word = origin.text.orEmpty()

        /**
         * The padding comes before onGloballyPositioned and touches only the end and bottom, so
         * the stored position is the chip's own top-left corner.
         */
        Box(
            modifier = Modifier
                .padding(end = SpaceToken._6, bottom = SpaceToken._6)
                .onGloballyPositioned { globalState.value = it }
                .onClick {
                    if (checkDoubleClick()) return@onClick

                    // The reaction is sent even when no coordinates exist yet and no event
                    // follows.
                    sendReacting("t00001")
                    // The click event carries the item's position in the window
                    globalState.value
                        ?.positionInWindow()
                        ?.let { pos ->
                            listener?.invoke(
                                SearchKeywordEvent.KeywordClicked(
                                    fromLocation = pos,
                                    query = origin.text.toString()
                                )
                            )
                        }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The background comes before the horizontal padding, so the color fills the padded
            // area. wrapContentHeight centers the single line in the fixed 36dp height.
            LocalText(
                modifier = Modifier
                    .height(36.dp)
                    .roundedCorner(cornerRadiusDp)
                    .background(Color(uiInfo.bgColor))
                    .padding(horizontal = SpaceToken._12)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = word,
                color = Color(uiInfo.textColor),
                fontSize = 13.sp,
                maxLines = 1
            )
        }
    }
}
