/*
 * Builds a one-row constrained layout: a bold single-line text from info.shppType, a 12 spacer, a
 * width-filling text from info.description and a trailing icon, all white. The four references are
 * linked in a horizontal sequence, so box0 wraps its text at the parent's start, box2 takes
 * whatever width is left, and xxs ends at the parent's end. Each constraint object sits inside
 * remember keyed on the references it links, so it is reused while those references stay the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat

@Composable
internal fun ConstraintLayoutContent(
    dirtyState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onRecompose: () -> Unit,
    info: TDeliveryQuickTitleUiData,
    holder: TDeliveryQuickTitleHolder,
)
{
    // Writing the state on each run makes this composition a writer of dirtyState, so anything
    // reading that state is notified.
    dirtyState.value = Unit
    // Captured before reset() so that the helper hash after the children are rebuilt can be
    // compared with the previous one.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (box0, box1, box2, xxs) = scope.createRefs()
        val context = holder.context()
        // box0 and box1 link to each other's edges, and so do box1 and box2, so each neighbouring
        // pair is tied both ways.
        LocalText(
            text = info.shppType,
            modifier = Modifier
                .wrapContentWidth()
                .constrainAs(box0, remember(box1) { WrapWidthStartConstraints(box1) }),
            color = Color(ContextCompat.getColor(context, R.color.white)),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            includeFontPadding = false,
        )
        LocalSpacer(
            size = SpacerSize._12,
            modifier = Modifier.constrainAs(box1, remember(box0, box2) { StartEndBetweenConstraints(box0, box2) }),
        )
        LocalText(
            text = info.description,
            modifier = Modifier.constrainAs(box2, remember(box1, xxs) { FillWidthStartEndConstraints(box1, xxs) }),
            color = Color(ContextCompat.getColor(holder.context(), R.color.white)),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            includeFontPadding = false,
        )
        IconComponent(
            styleconfigurer = remember { IconStyleConfigurer },
            modifier = Modifier.constrainAs(xxs) {
                width = Dimension.wrapContent
                start.linkTo(box2.end)
                end.linkTo(parent.end)
            },
        )
    }
    // onRecompose is scheduled as a SideEffect only when the rebuilt helpers changed the hash, so
    // it runs after this composition is applied and not during it.
    if (scope.helpersHashCode != helpersHashCode)
    {
        SideEffect(onRecompose)
    }
}
