/*
 * Renders a recommendation row in a view holder: a one-line title, an ad icon shown only when
 * there is a help message, a horizontally swiping product strip, and a short bar that tracks how
 * far the strip has scrolled. The composable keeps two states per data item, a progress value and
 * a visibility flag. It passes them into the swipe view's scroll listener, which writes them,
 * while the progress bar reads them. The companion object holds pairs of create and bind
 * functions: each create runs when its AndroidView is built, and each bind runs on update.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.minolio.feature.product.unit.view.ProdUnitMiniImageSwipeView
import com.tool.ad.AdIconView
import kotlin.math.roundToInt

/**
 * 키인추천
 */
class KeyInRecomItemHolder(parent: ViewGroup, property: ViewHolderProperty) :
    GlobalComposableViewHolder<KeyInRecomItemUiData>(parent, property) {

    @Composable
    fun KeyInRecomItem(data: KeyInRecomItemUiData) {
        // Keyed on data, so new data resets progress to 28 and shows the bar again. 28 is the
        // lower end of the listener's scroll mapping, so it matches a strip that has not yet
        // scrolled.
        val progress = remember(data) { mutableIntStateOf(28) }
        val showProgress = remember(data) { mutableStateOf(true) }
        val progressIndicatorColor = colorResource(R.color.gray900).toArgb()
        val progressIndicatorTrackColor = colorResource(R.color.gray300).toArgb()
        // Both values are assigned inside the density scope so the pixel sizes follow the screen
        // density; at density 3, 2.dp becomes 6 px and 1.dp becomes 3 px.
        val progressIndicatorTrackThicknessPx: Int
        val progressIndicatorTrackCornerRadiusPx: Int
        LocalDensity.current.run {
            progressIndicatorTrackThicknessPx = 2.dp.toPx().roundToInt()
            progressIndicatorTrackCornerRadiusPx = 1.dp.toPx().roundToInt()
        }
        // Passed to createSwipeView so that previews skip initView, which needs the holder's
        // property callbacks.
        val isPreview = LocalInspectionMode.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpaceToken._20, bottom = SpaceToken._10),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null title shows as an empty line; only the title, not the whole row, forwards
                // clicks to onItemClick.
                LocalText(
                    text = data.title ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = SpaceToken._16, end = SpaceToken._10)
                        .onClick { onItemClick() },
                    color = colorResource(R.color.gray900),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The icon is left out of composition when helpMsg is null or empty.
                if (!data.helpMsg.isNullOrEmpty()) {
                    AndroidView(
                        factory = { createAdIcon(it) },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = SpaceToken._16),
                        update = { bindAdIcon(data, it) }
                    )
                }
            }
            // The factory runs once per data, so the listener uses the current states; update
            // binds the product unit.
            key(data) {
                // The holder itself is passed so createSwipeView can hand its property's bridge
                // callback and video listener to initView.
                AndroidView(
                    factory = { createSwipeView(isPreview, this@KeyInRecomItemHolder, progress, showProgress, it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = SpaceToken._1),
                    update = { bindSwipeView(data, it) }
                )
            }
            // Reading this state here means the bar leaves composition once the listener finds
            // nothing to scroll. It returns only when new data recreates the flag.
            if (showProgress.value) {
                // The 2.dp height matches the 2 dp track thickness computed above.
                AndroidView(
                    factory = {
                        createProgressIndicator(
                            progressIndicatorColor,
                            progressIndicatorTrackColor,
                            progressIndicatorTrackThicknessPx,
                            progressIndicatorTrackCornerRadiusPx,
                            it
                        )
                    },
                    modifier = Modifier
                        .width(80.dp)
                        .padding(top = SpaceToken._10)
                        .height(2.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    update = { bindProgress(progress, it) }
                )
            }
        }
    }

    @Composable
    override fun SetContent(data: KeyInRecomItemUiData) {
        // The base holder calls this with each bound item, and it delegates to the row composable.
        KeyInRecomItem(data)
    }

    companion object {
        /**
         * Returns early when ClickGuard reports a repeated click.
         */
        fun onItemClick() {
            if (ClickGuard.checkDoubleClick()) {
                return
            }
        }

        fun createAdIcon(context: Context): AdIconView {
            return AdIconView(context)
        }

        fun bindAdIcon(data: KeyInRecomItemUiData, view: AdIconView) {
            // Runs on each update of the icon view, pushing the current help message.
            view.setData(data.helpMsg)
        }

        fun createSwipeView(
            isPreview: Boolean,
            view: KeyInRecomItemHolder,
            progress: MutableIntState,
            showProgress: MutableState<Boolean>,
            context: Context
        ): ProdUnitMiniImageSwipeView {
            return ProdUnitMiniImageSwipeView(context).apply {
                // Only the callback setup is skipped in preview; the scroll listener below is
                // still attached.
                if (!isPreview) {
                    initView(
                        view.property.bridgeCallback,
                        view.property.videoListener
                    )
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(rv, dx, dy)
                        // Map the horizontal scroll position onto the 28..80 progress range;
                        // hide the indicator when the content does not scroll.
                        if (computeHorizontalScrollRange() > computeHorizontalScrollExtent()) {
                            val SCROLLING_MIN_VALUE = 28
                            val SCROLLING_MAX_VALUE = 80
                            // The division only runs when range exceeds extent, so the divisor is
                            // positive. With range 1000 and extent 400, the scale is 52/600. An
                            // offset of 0 gives 28, 300 gives 54, and 600, the end, gives 80.
                            val scale = 1f * (SCROLLING_MAX_VALUE - SCROLLING_MIN_VALUE) /
                                (computeHorizontalScrollRange() - computeHorizontalScrollExtent())
                            progress.intValue =
                                (SCROLLING_MIN_VALUE + scale * computeHorizontalScrollOffset()).roundToInt()
                        } else if (showProgress.value) {
                            showProgress.value = false
                        }
                    }
                })
            }
        }

        fun bindSwipeView(data: KeyInRecomItemUiData, view: ProdUnitMiniImageSwipeView) {
            // Runs on each update of the swipe view, setting the current item's product unit.
            view.setData(data.swipeProductUnit)
        }

        fun createProgressIndicator(
            progressIndicatorColor: Int,
            progressIndicatorTrackColor: Int,
            progressIndicatorTrackThickness: Int,
            progressIndicatorTrackCornerRadius: Int,
            context: Context
        ): LinearProgressIndicator {
            return LinearProgressIndicator(context).apply {
                // The maximum of 80 equals the top of the scroll mapping, so a fully scrolled
                // strip fills the bar. The 28 minimum leaves it about 35% full at the start.
                max = 80
                setIndicatorColor(progressIndicatorColor)
                trackColor = progressIndicatorTrackColor
                trackThickness = progressIndicatorTrackThickness
                trackCornerRadius = progressIndicatorTrackCornerRadius
            }
        }

        fun bindProgress(progress: MutableIntState, view: LinearProgressIndicator) {
            // Reading intValue inside the update step means every progress change from the scroll
            // listener re-runs this and moves the bar.
            view.progress = progress.intValue
        }
    }

}
