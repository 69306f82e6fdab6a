/*
 * Shows one gift banner entry as an 80dp-wide column, with a circular image above a one-line
 * centered label, both filled from the wrapped origin data. Tapping anywhere in the column goes
 * through onItemClick. That method first sends a reacting event and then opens the entry's link
 * URL.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.search.result.data.entity.unit.giftbanr.GiftBanrItemDiData
import com.tool.compose.core.UiItem
import com.tool.compose.ui.FrescoImage
import unnamed.UrlOpener as UrlLauncher

/**
 * Equality and hashing come only from origin, so two items that wrap equal data count as the same
 * item.
 */
data class GiftBanrItemUiData(
    val origin: GiftBanrItemDiData,
) : UiItem<Unit>() {

    /**
     * The click modifier sits on the Column itself, so the image and the label share a single tap
     * target.
     */
    @Composable
    override fun SetItem(
        property: UiItem.ItemArgs,
        callback: ((Unit) -> Unit)?,
        vararg extras: Any,
    ) = Column(
        modifier = Modifier
            .width(80.dp)
            .onClick(
                onClick = { onItemClick() },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 60dp image is clipped to a circle, and Crop fills that circle without empty bands.
        // The display name also serves as the image's content description.
        FrescoImage(
            url = origin.imgUrl,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .aspectRatio(1f),
            options = ImageOptions(
                contentDescription = origin.dispNm,
                contentScale = ContentScale.Crop,
            ),
        )
        // orEmpty renders a null name as blank text. A single line with ellipsis keeps long names
        // inside the 80dp width.
        LocalText(
            text = origin.dispNm.orEmpty(),
            modifier = Modifier
                .padding(top = SpacerSize._6)
                .fillMaxWidth(),
            color = colorResource(id = R.color.present_secondary_02),
            fontSize = 13.sp,
            fontFamily = AppFonts.gothic,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            includeFontPadding = false,
        )
    }

    private fun onItemClick() {
        // An empty UnitTextInfo array sends the event with its code alone. It runs before the URL
        // opens.
        sendReacting(rCode = "t00001", unitTextInfos = arrayOf<UnitTextInfo>())
        UrlLauncher.openUrl(url = origin.linkUrl)
    }


}
