/*
 * Wraps one event record as a list item drawn as a 135dp-wide column with a cropped image above a
 * title of up to two lines. Tapping the column sends a reacting event and opens the record's link,
 * unless the click guard reports a double click. The caller supplies the image corner radius
 * through the extras of SetItem.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.minolio.feature.search.home.keyin.module.data.entity.unit.event.KeyInEventItemDiData
import com.tool.compose.core.UiItem
import com.tool.compose.ui.FrescoImage
import unnamed.ClickGuard as Clicks
import unnamed.UrlOpener as UriUtils

data class KeyInEventItemUi(
    val origin: KeyInEventItemDiData
) : UiItem<Unit>() {
    var isCornerRound: Boolean = true

    /**
     * The guard check comes first, so a rapid second tap neither sends the event nor opens the
     * link; the event is always sent before the URL is opened.
     */
    private fun handleItemClick() {
        if (Clicks.checkDoubleClick()) return
        origin.let {
            sendReacting(
                "t00001"
            )
            UriUtils.openUrl(origin.linkUrl)
        }
    }

    @Composable
    override fun SetItem(property: UiItem.ItemArgs, callback: ((Unit) -> Unit)?, vararg extras: Any) {
        // The first extra must be a Dp: with no extras this index throws, and any other type
        // throws a ClassCastException.
        val corner: Dp = extras[0] as Dp
        Column(
            modifier = Modifier
                .width(135.dp)
                .onClick { handleItemClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image fills the 135dp width at a fixed 81dp height, cropped to fit, with the
            // corner radius from the extras.
            FrescoImage(
                url = origin.imgUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(81.dp)
                    .roundedCorner(corner),
                options = ImageOptions(
                    contentScale = ContentScale.Crop
                )
            )
            // A null title shows as empty text; longer titles are cut after two lines with an
            // ellipsis, 5dp below the image.
            LocalText(
                text = origin.title.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                color = colorResource(R.color.gray600),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    /**
     * The label printed is KeyInEventItemUiData, not the class name, so log output shows that
     * label.
     */
    override fun toString(): String {
        return "KeyInEventItemUiData(origin=$origin)"
    }
}
