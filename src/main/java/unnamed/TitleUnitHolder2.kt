/*
 * Renders a list title block in Compose: a bold main title and a smaller subtitle on the left,
 * with an optional "show all" link and ad badge stacked at the bottom right. SetContent lays these
 * out in a ConstraintLayout and calls ShowAllButton and AdIcon, each of which draws nothing when
 * its data is absent. A start barrier over the right-hand column and a fixed right spacer sets
 * where both titles must end. Tapping the link logs a reaction and then opens the data's view-all
 * URL.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tool.ad.AdIconView
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

/**
 * Binds TitleUnitUiData4 through BaseUnitHolder; SetContent is the override that builds the UI
 * from that data.
 */
class TitleUnitHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitHolder<TitleUnitUiData4>(parent, property) {

    /**
     * Emits nothing unless data.isAdvertise is true; isLast only controls whether a 4-unit spacer
     * follows the badge.
     */
    @Composable
    fun AdIcon(data: TitleUnitUiData4, isLast: Boolean) {
        if (!data.isAdvertise) {
            return
        }
        // The badge row gets a click handler that does nothing, so taps on it are consumed rather
        // than passed on; mergeDescendants = false keeps its description separate from the child
        // view's semantics.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .onClick(enabled = true, onClick = ::doNothing)
                .semantics(mergeDescendants = false) { applyAdContentDescription(this) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LocalSpacer(SpacerSize._10)
            // Only a factory is given, so the AdIconView is built once when first composed and no
            // later data is pushed into it.
            AndroidView(
                factory = {
                    createAdIconView(it)
                }
            )
            LocalSpacer(SpacerSize._16)
        }
        if (!isLast) {
            LocalSpacer(SpacerSize._4)
        }
    }

    /**
     * Sets a RECT corner type on every ad icon before it is shown.
     */
    private fun createAdIconView(context: Context): AdIconView {
        return AdIconView(context).apply {
            setCornerType(CornerType.RECT)
        }
    }

    /**
     * Sets a fixed content description, so screen readers announce the badge by that text alone.
     */
    private fun applyAdContentDescription(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "광고"
    }

    @Composable
    fun ShowAllButton(data: TitleUnitUiData4, isLast: Boolean) {
        // Renders nothing when the view-all URL fails isValid(), so no link appears and there is
        // no click target.
        if (!data.viewAllUrl.isValid()) {
            return
        }

        Row(
            modifier = Modifier
                .wrapContentSize()
                .onClick(onClick = { openViewAllPage(data) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LocalSpacer(SpacerSize._10)
            // Uses one color for both the label and the chevron tint so the two always match.
            val textColor = colorResource(R.color.gray500)
            LocalText(
                text = itemContext.getString(R.string.all_show),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            LocalImage(
                painter = painterResource(R.drawable.svg_chevron_right_medium),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(textColor)
            )
            LocalSpacer(SpacerSize._12)
        }
        if (!isLast) {
            LocalSpacer(SpacerSize._2)
        }
    }

    @Composable
    override fun SetContent(data: TitleUnitUiData4) {
        // The start and top padding apply to the whole block; the right edge has no padding and
        // gets its gap from rightSpacer instead.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = SpacerSize._16, top = SpacerSize._40)
        ) {
            val (mainTitleRef, topSpacer, subTitleRef, startBarrierLeftRef, rightSpacer) = createRefs()

            // The barrier sits at the leftmost start of the button column and rightSpacer. For
            // example, with an 80dp column the titles end 80dp from the right edge, and with an
            // empty column they end 16 units from it.
            val endBarrier = createStartBarrier(startBarrierLeftRef, rightSpacer)

            val isExistMainTitle = data.annotatedMainTitle.isNotEmpty()
            val isExistSubTitle = data.subTitleConcat.isNotEmpty()
            val alignment =
                if (data.isCenterAlign) {
                    TextAlign.Center
                } else {
                    TextAlign.Left
                }

            if (isExistMainTitle) {
                // Reuses the cached annotated title until data.hashCode() changes, so equal data
                // with the same hash does not rebuild the text.
                val mainTitle = remember(data.hashCode()) {
                    data.annotatedMainTitle
                }

                LocalText(
                    text = mainTitle,
                    modifier = Modifier.constrainAs(mainTitleRef) {
                        // fillToConstraints stretches the text from the parent start to the
                        // barrier, so long titles wrap and then ellipsize at two lines instead of
                        // running under the buttons.
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(endBarrier)
                    },
                    color = colorResource(R.color.gray900),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = alignment,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            if (isExistSubTitle) {
                // The 4-unit gap is placed only when a main title sits above the subtitle.
                if (isExistMainTitle) {
                    LocalSpacer(SpacerSize._4, Modifier.constrainAs(topSpacer) {
                        top.linkTo(mainTitleRef.bottom)
                    })
                }

                LocalText(
                    text = data.subTitleConcat,
                    modifier = Modifier.constrainAs(subTitleRef) {
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        top.linkTo(topSpacer.bottom)
                        end.linkTo(endBarrier)
                    },
                    color = colorResource(R.color.gray700),
                    fontSize = 13.sp,
                    textAlign = alignment,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // Anchored at the top-right, this spacer keeps the barrier at least 16 units from the
            // right edge even when the column is empty.
            LocalSpacer(SpacerSize._16, Modifier.constrainAs(rightSpacer) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            })

            // Pinned to the bottom-right, so the link and badge line up with the lowest title line
            // rather than with the top.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(startBarrierLeftRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The link is drawn above the ad badge; passing isExistSubTitle as isLast drops
                // both trailing spacers when a subtitle is shown.
                ShowAllButton(data, isExistSubTitle)
                AdIcon(data, isExistSubTitle)
            }
        }
    }

    private fun doNothing() {
        // Intentionally empty: clicks on the ad icon are consumed without action
    }

    /**
     * Sends the reaction before opening the URL, so the event is recorded even if opening the page
     * moves the user away.
     */
    private fun openViewAllPage(data: TitleUnitUiData4) {
        sendReacting("t00026")
        UrlOpener.openUrl(data.viewAllUrl)
    }
}
