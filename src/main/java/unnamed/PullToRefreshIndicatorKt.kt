/*
 * Draws the pull-to-refresh header: a gray full-width box with a banner image that moves as the
 * content is pulled. It watches the state's offset to log one reacting event per pull. When the
 * offset returns to zero, it reloads the banner name from the repository. It also watches the
 * status to vibrate when the threshold is reached. The banner keeps a 3.26 width-to-height ratio
 * and is sized from a 115dp threshold or from the available width.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.tool.compose.ui.FrescoImage
import kotlin.math.roundToInt

@Composable
fun PullToRefreshIndicator(bridgeCallback: ScreenContext, state: RefreshState) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // True while a pull is under way; it keeps the log event from firing on every offset change.
    var showing by remember { mutableStateOf(false) }
    // Read on first composition and reloaded only when the offset returns to zero, so the image
    // does not change mid-pull.
    var bannerImageName by remember { mutableStateOf(MainMenuRepository.refreshImg?.banrImgNm) }

    // Restarts on each offset change; zero ends the pull, and any other value starts one if none
    // is showing yet.
    LaunchedEffect(state.contentOffsetState.value) {
        if (state.contentOffsetState.value.run { this == 0f }) {
            showing = false
            bannerImageName = MainMenuRepository.refreshImg?.banrImgNm
        } else {
            if (!showing) {
                showing = true
                sendReacting(
                    tareaDtlCd = "t10000",
                    logData = ReactingBuilders
                        .createBuilder(
                            bridgeCallback,
                            "00013_000000006",
                            null,
                            null,
                            ReactingLogData
                                .DtlInfo("text")
                                .setUnitText(
                                    UnitTextInfo(
                                        type = "tarea_addt_val",
                                        value = "새로고침"
                                    )
                                )
                        )
                        .setSiteNo(
                            siteNo = bridgeCallback.displayMall.siteNo
                        )
                        .get(),
                    unitTextInfos = arrayOf()
                )
            }
        }
    }

    // Runs on each status change and vibrates only when the new status is REACHED_THRESHOLD, not
    // again while it stays there.
    LaunchedEffect(state.contentState.value) {
        if (state.contentState.value == RefreshStatus.REACHED_THRESHOLD) {
            vibrate(SsgApplication.getContext(), 15L)
        }
    }

    // 115dp in pixels, for example 345px at density 3.
    val threshold = with(density) { 115.dp.toPx() }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.gray150)
            )
    ) {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        // If the threshold is less than the box height, the image is threshold tall and 3.26 times
        // as wide (345px gives 1124.7px). Otherwise it spans the full width and its height is that
        // width divided by 3.26.
        val imageWidth = if (threshold < maxHeight) with(density) { (threshold * 3.26f).toDp() } else with(density) { maxWidth.toDp() }
        val imageHeight = if (threshold < maxHeight) with(density) { threshold.toDp() } else with(density) { (maxWidth / 3.26f).toDp() }
        // Shifts the image down from center by half the pull minus half its own height: a 400px
        // offset with a 345px image gives 200 - 172.5 = 27.5, rounded to 28.
        val offsetY = (state.contentOffsetState.value / 2 - with(density) { imageHeight.toPx() } / 2).roundToInt()

        FrescoImage(
            url = bannerImageName,
            modifier = Modifier
                .width(imageWidth)
                .height(imageHeight)
                .offset { IntOffset(0, offsetY) }
                .align(Alignment.Center),
            options = ImageOptions(
                contentScale = ContentScale.Fit,
                placeholderImage = PlaceholderImage.ResourcePlaceholder(
                    R.drawable.bg_pull_to_refresh_default
                ),
                failureImage = ContextCompat.getDrawable(context, R.drawable.bg_pull_to_refresh_default),
                fadeDuration = 0,
            )
        )
    }
}
