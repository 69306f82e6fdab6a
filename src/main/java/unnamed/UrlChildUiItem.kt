/*
 * Compose list item that shows a title, an optional description, an optional link URL and an
 * optional divider below. SetItem ignores all its arguments and just renders ChildBlock. The whole
 * block is clickable and hands linkUrl to UrlOpener. Colors come from app color resources through
 * the current Context, except the link color, which is parsed from a fixed hex string.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.tool.compose.core.UiItem

data class UrlChildUiItem(
    val title: String,
    val desc: String?,
    val linkUrl: String?,
    val showLine: Boolean
): UiItem<SectionNode>() {
    @Composable
    fun ChildBlock() {
        val context = LocalContext.current
        // The resource colors are looked up again on every composition through LocalContext.
        val titleColor = Color(ContextCompat.getColor(context, R.color.gray900))
        val descColor = Color(ContextCompat.getColor(context, R.color.gray700))
        val lineColor = Color(ContextCompat.getColor(context, R.color.gray200))
        val linkColor = Color("#3366BB".toColorIntSafe())
        // onClick comes before padding, so taps on the padding and on the divider also open
        // linkUrl. linkUrl is passed even when it is null or blank.
        Column(
            modifier = Modifier
                .onClick(onClick = { UrlOpener.openUrl(linkUrl) })
                .padding(horizontal = 16.dp)
                .fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The inner column keeps the text block at least 70dp tall and centers it vertically,
            // so short entries line up with longer ones.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 70.dp)
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
            ) {
                LocalText(text = title, color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                // A null or blank description or link is skipped instead of rendering an empty
                // text row.
                if (!desc.isNullOrBlank()) {
                    LocalText(text = desc, color = descColor, fontSize = 12.sp)
                }
                if (!linkUrl.isNullOrBlank()) {
                    LocalText(text = linkUrl, color = linkColor, fontSize = 12.sp)
                }
            }
            if (showLine) {
                // A full-width box 1dp high with a 1dp square border draws the divider line.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .border(1.dp, SolidColor(lineColor), RoundedCornerShape(0.dp))
                )
            }
        }
    }

    @Composable
    override fun SetItem(property: UiItem.ItemArgs, callback: ((SectionNode) -> Unit)?, vararg extras: Any) {
        // property, callback and extras are unused, so the callback is never invoked.
        ChildBlock()
    }

    /**
     * Replaces the data class toString, and reports the name FrontTestUrlChildUiItem rather than
     * the class name.
     */
    override fun toString(): String {
        return "FrontTestUrlChildUiItem(title=$title, desc=$desc, linkUrl=$linkUrl, showLine=$showLine)"
    }
}
