/*
 * Renders a full-width debug label for a section in Compose. A Box filled with the section type's
 * background color holds bold 10sp text in the type's text color. Because it is a data class, two
 * items with equal text and section type compare equal.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tool.compose.core.UiItem as ComposeItem

data class SectionDebugItem(
    val text: String,
    val sectionType: SectionType
) : ComposeItem<Any>() {

    @Composable
    override fun SetItem(property: ComposeItem.ItemArgs, listener: ((Any) -> Unit)?, vararg extras: Any) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(sectionType.bgColor))
        ) {
            // The padding sits on the text inside the Box, so the section's background color also
            // fills the padded area.
            LocalText(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                color = Color(sectionType.textColor),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
