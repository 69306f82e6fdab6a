/*
 * Renders an event block with Compose: a one-line bold title followed by a horizontally scrolling
 * list of events. SetContent delegates to renderEvent. The spacing passed to the row depends on
 * whether the display mall qualifies.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class KeyInEventHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : GlobalComposableViewHolder<KeyInEventUiData>(parent, property) {
    @Composable
    fun renderEvent(data: KeyInEventUiData) {
        // Always false in inspection mode, and because of the short-circuiting && previews never
        // read displayMall; otherwise it is true for site 6005 or when isEmartMallOrGrocery
        // returns true.
        val isEmartAvailable =
            LocalInspectionMode.current.not() && (displayMall.siteNo == "6005" || displayMall.isEmartMallOrGrocery())

        // remember has no keys, so the spacing computed in the first composition (8 dp when
        // available, else 0 dp) is kept on later recompositions.
        val spacingDp by remember {
            derivedStateOf { if (isEmartAvailable) 8.dp else 0.dp }
        }

        // A null title is shown as an empty string, clipped to one line with an ellipsis; the
        // event row is keyed by each item's itemKey and receives spacingDp as an extra.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 타이틀
            LocalText(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = SpacerSize._20)
                    .padding(horizontal = SpacerSize._16),
                text = data.title ?: "",
                color = colorResource(id = R.color.gray900),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            // 행사 목록
            LocalLazyRow(
                modifier = Modifier.fillMaxWidth().padding(vertical = SpacerSize._10),
                spacing = SpacerSize._10,
                contentPadding = SpaceTokenValues(horizontal = SpacerSize._16),
                items = data.eventList,
                keyOf = { itemKey },
                extras = arrayOf(spacingDp)
            )
        }
    }

    @Composable
    override fun SetContent(data: KeyInEventUiData) = renderEvent(data)
}
