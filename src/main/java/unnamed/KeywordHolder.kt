/*
 * Draws one keyword row in Compose: the keyword text, an optional date, a fixed-size image at the
 * end and a thin divider along the bottom. While laying out, the keyword text stores its
 * LayoutCoordinates in remembered state. When the row is tapped, the click handler reads that
 * state. It sends a reacting code and, if the holder's customProperty is a UnitActionHolder,
 * publishes a ClickInfo with the keyword's window position and text. SetContent is the entry point
 * and simply builds this row from the bound data.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.talmetec.reacting.dao.UnitTextInfo

class KeywordHolder(parent: ViewGroup, property: ViewHolderProperty) :
    GlobalComposableViewHolder<KeywordUiData>(parent, property)
{

    /**
     * Builds the whole row; the click handler and the layout callback share
     * keywordLayoutCoordinates.
     */
    @Composable
    fun Keyword(data: KeywordUiData) {
        // Stays null until the keyword text has been laid out at least once, so a tap before that
        // reports position [0, 0].
        val keywordLayoutCoordinates = remember {
            mutableStateOf<LayoutCoordinates?>(null)
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onClick {
                    // The code sent depends only on isRecent; everything else about the tap is the
                    // same for both kinds of row.
                    val code = if(data.isRecent) "t00035" else "t00001"

                    // Sends no extra UnitTextInfo items. The cast to UnitActionHolder is a safe
                    // cast, so with any other customProperty no ClickInfo is published.
                    sendReacting(code, data.reactVolatileInfo, *arrayOf<UnitTextInfo>())

                    (property.customProperty as? UnitActionHolder)?.unitAction?.value =
                        TextSearchState.ClickInfo(
                            keywordLayoutCoordinates
                                .value
                                ?.positionInWindow()?.let {
                                    // Window coordinates are truncated, not rounded: a position of
                                    // (120.7, 300.2) becomes [120, 300]. Without coordinates the
                                    // IntArray(2) fallback gives [0, 0].
                                    intArrayOf(it.x.toInt(), it.y.toInt())
                                } ?: IntArray(2),
                            data.keyword.toString()
                        )
                }
        ) {
            val (keywordTextRef, dateTextRef, upLink, dividerRef) = createRefs()

            LocalText(
                text = data.keyword,
                modifier = Modifier
                    .defaultMinSize(minHeight = 40.dp)
                    .padding(vertical = SpaceToken._6)
                    .wrapContentHeight()
                    .onGloballyPositioned {
                        // Runs after every layout, so a click always reads the latest position
                        // even after the row moves.
                        keywordLayoutCoordinates.value = it
                    }
                    .constrainAs(keywordTextRef) {
                        // The width is the gap between the start margin and the date. A long
                        // keyword is therefore cut with an ellipsis instead of pushing the date or
                        // image off the row.
                        width = Dimension.fillToConstraints

                        start.linkTo(parent.start, margin = 15.dp)
                        // When the date is Gone, goneMargin replaces the 5dp margin with 0dp.
                        end.linkTo(dateTextRef.start, margin = 5.dp, goneMargin = 0.dp)
                    },
                color = colorResource(id = R.color.gray900),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A null date is shown as an empty string. Its visibility rule then hides it.
            LocalText(
                text = data.date ?: "",
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(dateTextRef) {
                        start.linkTo(keywordTextRef.end)
                        end.linkTo(upLink.start, margin = 2.dp)

                        // 날짜 정보가 있을 때만 노출
                        visibility = if(data.date.isNullOrEmpty().not()) Visibility.Visible else Visibility.Gone

                        // Centered on the row's height, so the date lines up with the keyword's
                        // middle even when the keyword grows past its 40dp minimum.
                        centerVerticallyTo(parent)
                    },
                color = colorResource(id = R.color.gray400),
                fontSize = 13.sp,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // Pinned only to the parent's end at a fixed 41x40dp. The date's end links to it,
            // which places the date just before it.
            Image(
                painter = painterResource(id = R.drawable.sc_search_keyword_up),
                contentDescription = null,
                modifier = Modifier
                    .size(41.dp, 40.dp)
                    .constrainAs(upLink) {
                        end.linkTo(parent.end)
                    },
                alignment = Alignment.TopStart
            )

            // Padding comes before background, so the gray line is drawn inset 15dp from each side
            // while the Spacer itself spans the full width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = 15.dp)
                    .background(color = colorResource(id = R.color.gray200))
                    .constrainAs(dividerRef) {
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }

    @Composable
    override fun SetContent(data: KeywordUiData) {
        // Delegates directly so all row drawing lives in Keyword.
        Keyword(data = data)
    }
}
