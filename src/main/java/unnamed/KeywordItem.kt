/*
 * Draws one recent-search keyword row inside a recycler-style view holder using Compose, with a
 * text, an optional delete icon and a bottom divider. Tapping the row sends a tracking event and
 * then posts a location-tagged query into the action state held in the holder's custom property.
 * Tapping the icon sends its own tracking event and asks the view model to remove the entry. A
 * layout callback writes the text's coordinates into remembered state, and the click handler reads
 * them later, so the recorded position is from the most recent layout.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Binds RecentKeywordUiData through SetContent, which only forwards to RecentKeyword.
 */
class KeywordItem(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : GlobalComposableViewHolder<RecentKeywordUiData>(parent, property) {

    @Composable
    override fun SetContent(data: RecentKeywordUiData) {
        RecentKeyword(data)
    }

    @Composable
    fun RecentKeyword(data: RecentKeywordUiData) {

        // Holds null until the text is first laid out, so a click before that reports position
        // 0,0.
        val layoutCoordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }

        // Keyed on data and the holder, so a rebound row gets a lambda that captures the new data,
        // while the coordinate state object stays the same.
        var onKeywordClick = remember(data, this) {
            { this.onKeywordClick(data, layoutCoordinatesState) }
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onClick(
                    onClick = onKeywordClick
                )
        ) {

            val (txtKeywordRef, iconKeywordRef, bottomLineRef) = createRefs()

            LocalText(
                text = data.keyword ?: "",
                modifier = Modifier
                    .defaultMinSize(minHeight = 40.dp)
                    .padding(horizontal = SpaceToken._8)
                    .wrapContentHeight()
                    .onGloballyPositioned {
                        // Runs after every placement, so the stored coordinates follow scrolling
                        // and re-layout.
                        layoutCoordinatesState.value = it
                    }
                    .constrainAs(txtKeywordRef) {
                        // The text takes the width between the parent start and the icon start,
                        // and longer keywords are cut with an ellipsis on one line.
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        end.linkTo(iconKeywordRef.start)
                    },
                color = colorResource(id = R.color.gray900),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )


            val keyword = data.keyword
            // The icon is only created for a non-empty keyword, and its own click handler is
            // separate from the row's click.
            if (!keyword.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .onClick(
                            onClick = {
                                onDeleteKeyword(data)
                            }
                        )
                        .constrainAs(iconKeywordRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        }, contentAlignment = Alignment.TopStart
                ) {
                    // Its 40dp height matches the text's minimum height, which keeps the row's tap
                    // target consistent.
                    Image(
                        painter = painterResource(id = DrawableRes2.search_delete_recent_keyword),
                        contentDescription = stringResource(id = StringResourceIds.accessibility_search_home_recent_delete),
                        modifier = Modifier
                            .size(width = 18.dp, height = 40.dp)
                    )
                }
            }

            // A 0.5dp full-width divider pinned to the bottom of the row.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(color = colorResource(id = R.color.gray200))
                    .constrainAs(bottomLineRef) {
                        bottom.linkTo(parent.bottom)
                    }
            )

        }
    }

    private fun onKeywordClick(
        model: RecentKeywordUiData,
        layoutCoordinatesState: MutableState<LayoutCoordinates?>,
    ) {
        val keyword = model.keyword
        if (keyword?.length ?: 0 <= 0) {
            return
        }
        sendReacting("t00001", arrayOf(UnitTextInfo("tarea_addt_val", "클릭한검색어")))

        // The tracking event above is sent even when the property is not a ProductUnitActionState;
        // only the query is skipped.
        val actionState = property.customProperty as? ProductUnitActionState ?: return

        // The keyword's on-screen position is passed along with the query.
        val pos = layoutCoordinatesState.value?.positionInWindow()
        // toInt truncates toward zero, so a window position of (12.7, 340.2) becomes [12, 340],
        // and missing coordinates become [0, 0].
        val intpos = intArrayOf(pos?.x?.toInt() ?: 0, pos?.y?.toInt() ?: 0)

        actionState?.unitAction?.value = SearchAction.LocationQuery(
            fromLocation = intpos,
            query = keyword ?: ""
        )
    }

    /**
     * Sends a tracking event for the delete tap before doing anything else.
     */
    private fun onDeleteKeyword(model: RecentKeywordUiData) {
        sendReacting("t00060", arrayOf(
            UnitTextInfo("tarea_addt_val", "삭제")
        ))
        // Deletion goes through the view model and passes origin, not keyword. Without an action
        // state, only the tracking event is sent.
        val actionState = property.customProperty as? ProductUnitActionState ?: return
        val viewModel: QueryListener = actionState.iVM
        viewModel.onRemoveQuery(query = model.origin)
    }

}
