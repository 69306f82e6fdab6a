/*
 * Renders a collection banner in Compose: a full-width image, then optional single-line main and
 * sub titles, inside a column that logs and opens the banner link on click. The image ratio sits
 * in a float state that starts at a default and is replaced by AspectRatioListener once Fresco
 * reports the loaded size, which recomposes the image at its real height.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.tool.compose.ui.FrescoImage

class CollectionBanrHolder(parent: ViewGroup, property: ViewHolderProperty) : GlobalComposableViewHolder<CollectionBanrUiData>(parent, property) {

    /**
     * Reports the final image's width-to-height ratio into the shared state; a null ImageInfo is
     * ignored.
     */
    class AspectRatioListener(private val state: MutableFloatState) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            imageInfo?.let { info ->
                val ratio = info.width.toFloat() / info.height
                // Writes only on change; e.g. a 1000x500 image stores 2.0 once, and a repeat
                // callback with the same size writes nothing.
                if (ratio != state.floatValue) {
                    state.floatValue = ratio
                }
            }
        }
    }

    @Composable
    override fun SetContent(data: CollectionBanrUiData) {
        CollectionBanr(data)
    }

    @Composable
    fun CollectionBanr(data: CollectionBanrUiData) {
        val isPreview = LocalInspectionMode.current
        // Preview mode skips the unit set lookup and treats the banner as NON_FOOD.
        val isNotNonFood = remember(isPreview) {
            if (isPreview) false else UnitSetResolver.getUnitSet(property.bridgeCallback) != GlobalUnitSet.NON_FOOD
        }

        // NON_FOOD 가 아니면 좌우 여백을 컬럼 전체에, NON_FOOD 면 텍스트 시작에만 적용
        val preGap = remember(isNotNonFood) { Pair(if (isNotNonFood) 16.dp else 0.dp, if (isNotNonFood) 0.dp else 16.dp) }
        val imgUrl = data.origin.imgFileNm
        // Keyed on the image URL, so a new URL restarts from the default ratio until the listener
        // reports the new image's size.
        val aspectRatio = remember(imgUrl) { mutableFloatStateOf(1.66666666f) }

        val isEmptyContents = remember(data.origin) { Pair(data.origin.maiTitleNm1.isNotEmpty(), data.origin.subtitlNm1.isNotEmpty()) }
        val isShowMainTitle = isEmptyContents.first
        val isShowSubTitle = isEmptyContents.second
        // The replacement text becomes the image's content description only when both titles are
        // empty; if either title is shown, the description is an empty string.
        val bannerDesc = remember(isShowMainTitle, isShowSubTitle, data.banrRplcTxt) { if (isShowMainTitle || isShowSubTitle) "" else data.banrRplcTxt }

        // preGap.first pads the column sides: outside NON_FOOD the pair is (16dp, 0dp), so image
        // and texts share 16dp margins; for NON_FOOD it is (0dp, 16dp), so the image spans full
        // width and only the texts start 16dp in.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = preGap.first, vertical = 0.dp)
                .padding(top = SpacerSize._10, bottom = SpacerSize._40)
                .onClick {
                    // Picks t00051 when the first unit text value in the holder's logData detail
                    // info equals pnshop, and t00056 otherwise, including when logData, its detail
                    // info or that first value is null.
                    val cd = logData?.tarea_dtl_info?.let { it.unitText.safeGet(0) }?.value?.takeIf { it == "pnshop" }?.let { "t00051" } ?: run { "t00056" }
                    sendReacting(cd)
                    UrlNavigator.openUrl(data.origin.linkUrl)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FrescoImage(
                url = imgUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio.floatValue),
                options = ImageOptions(
                    contentDescription = bannerDesc,
                    contentScale = ContentScale.Crop, // 이미지가 잘릴 수 있음
                ),
                listener = AspectRatioListener(aspectRatio),
            )

            if (isShowMainTitle) {
                LocalText(
                    text = data.origin.maiTitleNm1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = preGap.second, top = SpacerSize._10.size, end = SpacerSize._40.size),
                    color = colorResource(id = R.color.gray900),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // Top gap is SpacerSize._4 under a shown main title and SpacerSize._10 when the
            // subtitle is the first text, matching the main title's gap under the image.
            if (isShowSubTitle) {
                LocalText(
                    text = data.origin.subtitlNm1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = preGap.second, top = if (isShowMainTitle) SpacerSize._4.size else SpacerSize._10.size, end = SpacerSize._40.size),
                    color = colorResource(id = R.color.gray700),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
