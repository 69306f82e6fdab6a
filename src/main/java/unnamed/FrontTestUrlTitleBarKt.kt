/*
 * Draws a 45dp-high white title bar with three parts: a back-arrow icon 12dp from the start edge
 * that calls onClick, a one-line title centred in the bar, and a 1dp divider along the bottom
 * edge. Both colours come from Android colour resources through the current Context, so they
 * follow the resource values rather than any Compose theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tool.component.constants.icon.IconType

@Composable
fun FrontTestUrlTitleBar(
    onClick: () -> Unit = {},
) {
    // This local value is not yet in scope inside its own initializer, so the right side reads the
    // Compose LocalContext composition local; from here on the name means the Context.
    val LocalContext = LocalContext.current
    // Title text colour.
    val ColorValue1 = Color(ContextCompat.getColor(LocalContext, R.color.gray900))
    // Divider colour.
    val ColorValue2 = Color(ContextCompat.getColor(LocalContext, R.color.gray200))
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(Color.White)
            .padding(horizontal = 0.dp),
    ) {
        // The three references belong, in order, to the icon, the title and the divider.
        val (createRef1, createRef2, createRef3) = createRefs()
        IconComponent(
            modifier = Modifier
                .onClick(onClick = onClick)
                .constrainAs(ref = createRef1, constrainBlock = {
                    start.linkTo(parent.start, 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }),
            config = {
                iconType = IconType.MD
                setImageResource(R.drawable.svg_arrow_left)
            },
        )
        // The title is linked to both the start and end of the parent, so it is centred across the
        // whole bar whatever the icon's width. Long text is cut to one line with an ellipsis.
        LocalText(
            text = "매장 테스트 링크",
            color = ColorValue1,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .constrainAs(ref = createRef2, constrainBlock = {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }),
        )
        // A 1dp border on a box that is only 1dp high fills the box, so it draws as a solid
        // full-width gray line. Linking only its bottom keeps it on the bar's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .border(1.dp, SolidColor(ColorValue2), RoundedCornerShape(0.dp))
                .constrainAs(ref = createRef3, constrainBlock = {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }),
        )
    }
}
