/*
 * Draws one collection banner as a 200dp-wide Compose column: a 120dp cropped image loaded from
 * origin.imgFileNm, then an optional one-line title and an optional one-line subtitle. Which text
 * rows appear is decided once per origin through a remembered pair of flags, and the subtitle's
 * spacing depends on whether the title row is present. Tapping anywhere in the column goes through
 * onItemClick, which sends a reacting log before opening origin.linkUrl.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.tool.compose.core.UiItem
import com.tool.compose.ui.FrescoImage

/**
 * 컬렉션 배너 아이템
 */
 data class CollectionBanrSwipeItemUiData(
    val origin: ClientModuleBannerList,
) : UiItem<Unit>() {

    @Composable
    override fun SetItem(property: UiItem.ItemArgs, paramFunc: ((Unit) -> Unit)?, vararg extras: Any) {
        // Keyed on origin, so the pair is recomputed only when a different banner is bound; first
        // is true when maiTitleNm1 is non-empty, second when subtitlNm1 is non-empty.
        val hasTitle = remember(origin) {
            origin.maiTitleNm1.isNotEmpty() to origin.subtitlNm1.isNotEmpty()
        }

        Column(
            modifier = Modifier
                .width(200.dp)
                .onClick {
                    onItemClick()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FrescoImage(
                url = origin.imgFileNm,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                options = ImageOptions(
                    contentDescription = origin.banrRplcTextNm,
                    contentScale = ContentScale.Crop
                )
            )

            // An empty title emits no Text at all, so no padding is reserved under the image.
            if (hasTitle.first) {
                LocalText(
                    text = origin.maiTitleNm1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SpacerSize._10, bottom = SpacerSize._8),
                    color = colorResource(R.color.gray900),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            if (hasTitle.second) {
                // Top gap is _4 after a title, which already leaves _8 below itself, and _10
                // straight under the image when there is no title.
                LocalText(
                    text = origin.subtitlNm1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (hasTitle.first) SpacerSize._4 else SpacerSize._10, bottom = SpacerSize._8),
                    color = colorResource(R.color.gray700),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    private fun onItemClick() {
        // A null anywhere in the logData chain, or a first unitText value other than "pnshop",
        // gives "t00056".
        val logAction = if (logData?.tarea_dtl_info?.unitText?.safeGet(0)?.value == "pnshop") "t00051" else "t00056"
        sendReacting(logAction)
        UrlOpener.openUrl(origin.linkUrl)
    }
}
