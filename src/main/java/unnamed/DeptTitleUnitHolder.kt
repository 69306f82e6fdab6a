/*
 * Renders a list header with up to two single-line titles on the left and a show-all button in the
 * top-right corner, using a ConstraintLayout. SetContent receives HeaderTextUiData. Each title is
 * drawn only if its text passes StringUtils.isValid. Each title's color is parsed from a color
 * code in the data and falls back to a gray resource read through itemContext.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

internal class DeptTitleUnitHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseUnitHolder<HeaderTextUiData>(parent, property) {

    @Composable
    @UiComposable
    override fun SetContent(data: HeaderTextUiData) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = SpaceToken._16, top = SpaceToken._30, end = SpaceToken._16, bottom = SpaceToken._8),
        ) {

            // There are two references: one for the title column and one for the button column.
            // The title column's end is linked to the button's start.
            val (titleRef, showAllButtonRef) = createRefs()
            // The titles take the remaining width up to the start of the show-all button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef) {
                        // The width is measured between the parent start and the button start, so
                        // a long title ends in an ellipsis instead of running under the button.
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(showAllButtonRef.start)
                    },
                horizontalAlignment = Alignment.Start
            ) {
                // If the main title is invalid, the subtitle (when valid) becomes the first line
                // of the column.
                if (StringUtils.isValid(data.mainTitle)) {
                    LocalText(
                        text = data.mainTitle,
                        fontSize = 30.sp,
                        modifier = Modifier.fillMaxWidth(),
                        fontFamily = AppFonts.serif,
                        color = Color(
                            StringUtils.toColorIntSafe(
                                data.mainTxtColorCd,
                                ContextCompat.getColor(itemContext, R.color.gray900)
                            )
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                if (StringUtils.isValid(data.subTitle)) {
                    // The 4-unit spacer is added only when both titles are present. With only a
                    // subtitle, there is no gap above it. With both, the two lines are separated
                    // by 4.
                    if (StringUtils.isValid(data.mainTitle)) {
                        LocalSpacer(token = SpaceToken._4)
                    }
                    LocalText(
                        text = data.subTitle,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 13.sp,
                        color = Color(
                            StringUtils.toColorIntSafe(
                                data.subTxtColorCd,
                                ContextCompat.getColor(itemContext, R.color.gray700)
                            )
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(showAllButtonRef) {
                        // The button column keeps the width of its content and sits at the
                        // top-end. That content width decides how much room is left for the
                        // titles.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                horizontalAlignment = Alignment.Start
            ) {
                // The whole header data is passed through to ShowAllButton.
                ShowAllButton(data = data)
            }
        }
    }
}
