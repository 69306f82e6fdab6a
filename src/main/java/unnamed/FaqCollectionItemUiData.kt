/*
 * Renders one FAQ entry as a full-width Compose row, with a bold "Q." marker followed by the
 * question text. Tapping anywhere on the row first logs a reacting event and then opens the
 * entry's link. The row uses no values from the item arguments; it is drawn only from dispTxt and
 * linkUrl.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.compose.core.UiItem

data class FaqCollectionItemUiData(val dispTxt: String?, val linkUrl: String?) : UiItem<Unit>() {
    /**
     * The event is logged before the URL is opened, and linkUrl is passed on as is, even when it
     * is null.
     */
    private fun onLinkClick() {
        sendReacting("t00060", null, null, UnitTextInfo("tarea_addt_val", "자주찾는질문"))
        UrlOpener.openUrl(linkUrl)
    }

    @Composable
    override fun SetItem(
        property: UiItem.ItemArgs,
        callback: ((Unit) -> Unit)?,
        vararg extras: Any
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp)
                .onClick {
                    // The whole row is the tap target, not just the text.
                    onLinkClick()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a fixed marker, drawn larger, bolder and darker than the question text.
            LocalText(
                modifier = Modifier.wrapContentSize(Alignment.Center),
                text = "Q.",
                color = colorResource(R.color.gray900),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            // The start padding puts 10dp between the marker and the text. The minimum height
            // keeps the row at least 60dp tall, even for one short line, and the text is centred
            // within it. A null dispTxt shows as empty text, and longer text is cut with an
            // ellipsis after two lines.
            LocalText(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .defaultMinSize(minHeight = 60.dp)
                    .wrapContentSize(Alignment.Center)
                    .padding(vertical = 5.dp),
                text = dispTxt.orEmpty(),
                color = colorResource(R.color.gray700),
                fontSize = 14.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
