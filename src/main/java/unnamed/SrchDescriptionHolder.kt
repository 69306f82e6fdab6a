/*
 * Renders a search-result description row in Compose, made of an optional two-line text and an
 * optional "more" button with a chevron. onGloballyPositioned stores the text's layout coordinates
 * in remembered state. Tapping the row makes onDescriptionClick send a reacting code, read those
 * coordinates and post a LocationSearchEvent with the redirect keyword to the
 * SearchResultProperty's unitAction. The more button sends its own code and opens moreUrl.
 */
package unnamed

import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType

class SrchDescriptionHolder (parent: ViewGroup, property: ViewHolderProperty): GlobalComposableViewHolder<SrchDescriptionUiData>(parent, property) {

    /**
     * This runs only when redirectKeyword is non-empty, because SetContent disables the row click
     * otherwise. The event is dropped if customProperty is not a SearchResultProperty.
     */
    private fun onDescriptionClick(coordinateState: MutableState<LayoutCoordinates?>, data: SrchDescriptionUiData) {
        sendReacting("t00001")

        val xy = coordinateState.value?.positionInWindow()
        // If the text was never positioned, the location is 0,0. Otherwise the window position is
        // truncated, so x 120.7 becomes 120.
        val xyLocation = intArrayOf(xy?.x?.toInt() ?: 0, xy?.y?.toInt() ?: 0)

        (property.customProperty as? SearchResultProperty)
            ?.unitAction
            ?.value = UnitAction.LocationSearchEvent(xyLocation = xyLocation, keyword = data.origin.redirectKeyword ?: "", isFromSearchResult = true)

    }

    /**
     * This is called from each global positioning callback of the text, so the state holds the
     * text's latest position.
     */
    private fun storeCoordinates(coordinateState: MutableState<LayoutCoordinates?>, coordinates: LayoutCoordinates) {
        coordinateState.value = coordinates
    }

    private fun onMoreButtonClick(data: SrchDescriptionUiData) {
        sendReacting("t00026")

        UrlOpener.openUrl(data.origin.moreUrl)
    }

    /**
     * As a field, this is the same lambda instance on every recomposition. It sets the XS size,
     * the right chevron drawable and the gray400 tint.
     */
    private val configureChevronIcon: (IconComponent) -> Unit = { chevron ->
        chevron.iconType = IconType.XS
        chevron.setImageResource(R.drawable.svg_chevron_right_small)
        chevron.setIconTintColor(ContextCompat.getColor(chevron.context, R.color.gray400))
    }

    /**
     * The click area covers both the label and the chevron, and the row has 5dp of bottom padding.
     */
    @Composable
    private fun MoreButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
                .padding(bottom = 5.dp)
                .onClick(onClick = { onClick() })
        ) {
            LocalText(
                text = text,
                modifier = Modifier.padding(SpaceToken._10, SpaceToken._10, bottom = SpaceToken._10),
                color = colorResource(R.color.gray400),
                fontSize = 12.sp
            )

            IconComponent(
                update = configureChevronIcon,
                modifier = Modifier.padding(end = 15.dp)
            )
        }
    }


    @Composable
    override fun SetContent(data: SrchDescriptionUiData) {
        // The state starts as null and is kept across recompositions, so a tap can use the
        // coordinates from an earlier layout.
        val coordinateState = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val hasMoreButtonName = !data.origin.moreButtonName.isNullOrEmpty()
        // The row is tappable only when there is a keyword to search for.
        val isClickable = !data.origin.redirectKeyword.isNullOrEmpty()

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpaceTokens.edgeSpace)
                .onClick(
                    enabled = isClickable,
                    onClick = { onDescriptionClick(coordinateState, data) }
                )
        ) {
            // weight(1f) gives the text the width the button leaves free. Its end padding is 0
            // when a more button follows and 16 otherwise, and the text is ellipsized after two
            // lines.
            if (!data.dispTxt.isNullOrEmpty()) {
                LocalText(
                    text = data.dispTxt,
                    modifier = Modifier
                        .padding(end = if (hasMoreButtonName) SpaceToken._0 else SpaceToken._16)
                        .weight(1f)
                        .padding(vertical = SpaceToken._12)
                        .onGloballyPositioned { coordinates ->
                            storeCoordinates(coordinateState, coordinates)
                        },
                    color = colorResource(R.color.gray900),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            if (hasMoreButtonName) {
                // hasMoreButtonName guards the !!. The button is aligned to the bottom of the row,
                // so it stays low when the text wraps.
                MoreButton(
                    text = data.origin.moreButtonName!!,
                    onClick = {
                        onMoreButtonClick(data)
                    },
                    modifier = Modifier.align(Alignment.Bottom)
                )
            }
        }
    }

}
