/*
 * Renders a recent-search section in Compose. It has a bold title, a "remove all" action, and
 * either a horizontal row of keyword items or a no-recent message. The shown keywords live in a
 * mutable state list copied from the bound data. Removing one item or clearing all changes only
 * that copy, and clearing all also wipes the stored queries for the current site. Clicking a
 * keyword writes a LocationQuery into the unitAction of the holder's custom property, which may
 * throw if that property is of another type.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmetec.reacting.dao.UnitTextInfo

class RecentWordHolder(parent: ViewGroup, property: ViewHolderProperty) : GlobalComposableViewHolder<RecentWordUiData>(parent, property) {
    @Composable
    private fun RecentWord(data: RecentWordUiData) {
        // The copy is keyed on data. A new or unequal data object resets the list, and the same
        // data keeps local removals. Example: three keywords, one removed, leaves two. Clearing
        // them all switches the UI to the empty message.
        val keywordList = remember(data) {
            data.keywordList.toMutableStateList()
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title fills the Box width, and the remove-all text is drawn over its bottom-end
            // corner in the same Box.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                LocalText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = SpacerSize._16, top = SpacerSize._20),
                    text = stringResource(id = R.string.recent_keyword),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.gray900),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    includeFontPadding = false
                )

                // The remove-all action only exists while at least one keyword is shown.
                if (keywordList.isNotEmpty()) {
                    LocalText(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = SpacerSize._6, top = SpacerSize._6, end = SpacerSize._16)
                            .align(Alignment.BottomEnd)
                            .onClick {
                                // A click the guard reports as a double click does nothing: no
                                // event, no clearing.
                                if (ClickGuard.checkDoubleClick()) {
                                    return@onClick
                                }

                                // Sends a reacting event with one fixed text parameter before
                                // clearing.
                                sendReacting(
                                    "t00060",
                                    arrayOf(
                                        UnitTextInfo(
                                            "tarea_addt_val",
                                            "전체삭제"
                                        )
                                    )
                                )

                                // Stored queries are cleared per site number of the display mall.
                                // The local clear below is what makes the UI switch to the empty
                                // message at once.
                                RecentSearchStore.clearQuery(property.bridgeCallback.displayMall.siteNo)

                                keywordList.clear()
                            },
                        text = stringResource(id = R.string.remove_all),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.gray600),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        includeFontPadding = false
                    )
                }
            }

            // Either the keyword row or the no-recent message is shown, never both.
            if (keywordList.isNotEmpty()) {
                LocalLazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(vertical = SpacerSize._10),
                    items = keywordList,
                    keyOf = {
                        itemKey
                    },
                    intentHandler = {
                        when (it) {
                            is SearchKeywordEvent.KeywordClicked -> {
                                (property.customProperty as SearchKeyInModuleProperty).unitAction.value =
                                    SearchOrigin.LocationQuery(fromLocation = it.fromLocation, query = it.query)
                            }

                            is SearchKeywordEvent.KeywordRemoved -> {
                                // Only the local state list changes here. The row recomposes
                                // without the removed item.
                                keywordList.remove(it.removeUiData)
                            }
                        }
                    },
                    contentPadding = SpaceTokenValues(start = SpacerSize._16, top = SpacerSize._10),
                    spacing = SpacerSize._6,
                )
            } else {
                LocalText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SpacerSize._10)
                        .padding(start = SpacerSize._16),
                    text = stringResource(id = R.string.no_recent_keyword),
                    fontSize = 13.sp,
                    color = colorResource(id = R.color.gray600),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * The entry point the base holder calls with the bound data.
     */
    @Composable
    override fun SetContent(data: RecentWordUiData) {
        RecentWord(data = data)
    }

}
