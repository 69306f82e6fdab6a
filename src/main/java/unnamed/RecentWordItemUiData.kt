/*
 * Renders one recent-search keyword as a composable chip holding the query text and a close icon,
 * and turns taps into search events. SetItem records the chip's window coordinates on every layout
 * pass, so a tap on the chip can report its position together with the query. A tap in the close
 * area logs a removal, deletes the query from RecentSearchStore and reports the removed item. Both
 * handlers drop taps that checkDoubleClick flags and send a reacting log before acting. The corner
 * radius depends on inspection mode and the display mall's site checks.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType
import com.tool.compose.core.UiItem as ComposeItem
import com.tool.compose.core.UiItem.ItemArgs

/**
 * 최근 검색어 아이템 정보
 *
 * @property origin - 원본 데이터
 */
data class RecentWordItemUiData(val origin: NoteQuery) : ComposeItem<SearchKeywordEvent>() {
    companion object {
        /**
         * The result is used as the border's corner radius: true gives 18dp and false gives 0dp.
         */
        private fun paddingForDensity(isDensity: Boolean): Dp {
            return if (isDensity) 18.dp else 0.dp
        }

        private fun setCloseIconStyle(
            iconColor: Int,
            iconComponent: IconComponent,
        ) {
            // This is called from the update callback of the IconComponent in SetItem, and it
            // applies the extra-small size, the close drawable and the tint.
            iconComponent.iconType = IconType.XS
            iconComponent.setImageResource(R.drawable.svg_close_small)
            iconComponent.setIconTintColor(iconColor)
        }

        private fun storeCoordinates(
            layoutCoordinates: MutableState<LayoutCoordinates?>,
            coordinates: LayoutCoordinates,
        ) {
            // Each layout pass overwrites the stored value, so a tap always sees the chip's latest
            // coordinates.
            layoutCoordinates.value = coordinates
        }

        private fun getAnimatedDp(dpAsDensity: State<Dp>): Dp {
            return dpAsDensity.value
        }

        private fun onItemClick(
            data: RecentWordItemUiData,
            layout: MutableState<LayoutCoordinates?>,
            event: ((SearchKeywordEvent) -> Unit)?,
        ) {
            // Taps that checkDoubleClick flags stop here, before any log or event, so repeated
            // taps do not start repeated searches.
            if (checkDoubleClick()) {
                return
            }
            data.sendReacting(selectCode = "t00001") // - 최근검색건 클릭으로 검색 실행 Reacting
            // If the chip has never been laid out, the coordinates are null and no event is sent,
            // although the reacting log above has already gone out. A null query is sent as an
            // empty string.
            layout.value?.positionInWindow()?.let { position ->
                event?.invoke(
                    SearchKeywordEvent.KeywordClicked(
                        position,
                        data.origin.query ?: "",
                    ),
                )
            }
        }

        private fun onRemoveClick(
            data: RecentWordItemUiData,
            event: ((SearchKeywordEvent) -> Unit)?,
        ) {
            if (checkDoubleClick()) {
                return
            }
            data.sendReacting(
                "t00060", // - 최근검색어삭제버튼 클릭 Reacting
                null,
                null,
                UnitTextInfo("tarea_addt_val", "삭제"),
            )
            // The query is removed from the store even when no event receiver is set, because the
            // event call below is null-safe.
            RecentSearchStore.removeQuery(data.origin)
            event?.invoke(SearchKeywordEvent.KeywordRemoved(data))
        }
    }

    @Composable
    override fun SetItem(
        property: ItemArgs,
        eventReceiver: ((SearchKeywordEvent) -> Unit)?,
        vararg extras: Any,
    ) {
        // The site number is compared as a string, so only an exact "6005" matches. Inspection
        // mode alone also gives the 18dp radius.
        val isDensity = LocalInspectionMode.current ||
            property.displayMall.siteNo == "6005" ||
            property.displayMall.isEmartMallOrGrocery()
        // The value is computed again whenever isDensity changes, because isDensity is the remember
        // key.
        val padding = remember(isDensity) { derivedStateOf { paddingForDensity(isDensity) } }
        // This starts as null until the first layout pass and survives recomposition through
        // remember.
        val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

        Row(
            modifier = Modifier
                .height(36.dp)
                .onGloballyPositioned { storeCoordinates(layoutCoordinates, it) }
                .onClick { onItemClick(this@RecentWordItemUiData, layoutCoordinates, eventReceiver) }
                .borderBackground(
                    borderColor = colorResource(id = R.color.gray300),
                    cornerRadius = getAnimatedDp(padding),
                )
                .padding(start = SpacerSize._12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LocalText(
                text = origin.query ?: "",
                color = colorResource(id = R.color.gray800),
                fontSize = 13.sp,
                maxLines = 1,
            )
            // The close icon sits in its own full-height box with a separate click handler, which
            // gives removal its own tap target apart from the search tap on the row.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .onClick { onRemoveClick(this@RecentWordItemUiData, eventReceiver) },
                contentAlignment = Alignment.TopStart,
            ) {
                // The color is resolved during composition and converted to an ARGB Int for
                // setIconTintColor.
                val iconColor = colorResource(id = R.color.gray600).toArgb()
                IconComponent(
                    modifier = Modifier
                        .padding(start = SpacerSize._2, end = SpacerSize._12)
                        .align(Alignment.Center),
                    update = { setCloseIconStyle(iconColor, it) },
                )
            }
        }
    }
}
