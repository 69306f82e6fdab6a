/*
 * A sticky, collapsible section header row for a Compose list. It draws a title, a chevron and a
 * white bottom divider, and keeps its expanded flag across recomposition and saved-state restore.
 * Each tap flips that flag and reports the change through the update callback. Collapsing sends a
 * leaf node with only the row's position, while expanding sends a group node with the position and
 * the child holders. Before the row is bound to a holder, the position it reports is -1 in all
 * three fields.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tool.compose.core.UiItem

data class FrontTestUrlParentUiItem(
    val title: String,
    val children: List<HolderInfo>,
    val initiallyExpanded: Boolean,
) : UiItem<SectionNode>() {

    override val isStickable: Boolean = true

    /** This row's position, from the holder it sits in; no position while it sits in none. */
    private val index: HolderInfo.IndexInfo
        get() = holderInfo?.indexInfo ?: HolderInfo.IndexInfo(-1, -1, -1)

    @Composable
    fun ParentBlock(
        expanded: Boolean,
        onClickParent: () -> Unit
    ) {

        // Resolved from the theme resources on every composition and also used as the chevron
        // tint, so the text and the arrow always match.
        val textColor = Color(ContextCompat.getColor(LocalContext.current, R.color.gray900))
        val backgroundColor = Color("EBF0DC".toColorIntSafe())

        ConstraintLayout(

            modifier = Modifier
                .fillMaxWidth()
                .onClick { onClickParent.invoke() }
                .background(backgroundColor)
        ) {
            // The title spans from the parent's start to the arrow's start, so a long title ends
            // before the chevron instead of running under it.
            val (title, arrow, space, line) = createRefs()

            LocalText(
                text = this@FrontTestUrlParentUiItem.title,
                modifier = Modifier
                    .padding(vertical = 15.dp)
                    .padding(start = 16.dp)
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(arrow.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // A bias of 0 pins the title to the left edge of its span; the default
                        // bias would centre it between the parent's start and the arrow.
                        horizontalBias = 0f
                    },
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = textColor
            )

            LocalImage(
                painterResource(if (expanded) R.drawable.svg_chevron_up_medium else R.drawable.svg_chevron_down_medium),
                null,
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(arrow) {
                        // The chevron hangs off the spacer, and the spacer is pinned to the
                        // parent's end, which leaves a 16dp gap on the right.
                        end.linkTo(space.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                colorFilter = ColorFilter.tint(textColor),
            )
            LocalSpacer(
                SpacerSize._16,
                modifier = Modifier.constrainAs(space) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )

            // This 1dp-high box with a 1dp white border draws the divider along the bottom edge,
            // over the row's background.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(1.dp)
                    .border(1.dp, SolidColor(Color.White), RoundedCornerShape(0.dp))
                    .constrainAs(line) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }

    @Composable
    override fun SetItem(property: UiItem.ItemArgs, update: ((SectionNode) -> Unit)?, vararg extras: Any) {
        // The initial value is read only when the state is first created, so a later
        // initiallyExpanded value does not reset a flag that is already saved.
        val expanded = rememberSaveable {
            mutableStateOf(initiallyExpanded)
        }

        ParentBlock(
            expanded = expanded.value,
            onClickParent = {
                if (expanded.value) {
                    // The flag is flipped before the callback runs, so the chevron redraws even
                    // when update is null. For example, when initiallyExpanded is false, the first
                    // tap sets the flag to true and sends GroupNode(index, children).
                    expanded.value = false
                    update?.invoke(SectionNode.LeafNode(index))
                } else {
                    expanded.value = true
                    update?.invoke(SectionNode.GroupNode(index, children))
                }
            }
        )
    }
}
