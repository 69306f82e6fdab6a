package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/**
 * A description bubble: content drawn inside padding. The content receives
 * - writeClickLabel: sets the label accessibility services read for the bubble's tap action,
 * - onRenderCompleted: called by the content once it is drawn; the bubble then reports itself as
 *   fully shown (alpha 1) through onAlphaChange,
 * - richTextStyle: the text style of the surrounding composition for the bubble text.
 */
@Composable
fun BubbleDescriptionLayout(
    padding: PaddingValues,
    content: @Composable (writeClickLabel: (String) -> Unit, onRenderCompleted: () -> Unit, richTextStyle: TextStyle) -> Unit,
    onAlphaChange: (Float) -> Unit
) {
    var clickLabel by remember { mutableStateOf<String?>(null) }
    Box(
        modifier = Modifier
            .padding(padding)
            .semantics { clickLabel?.let { onClick(label = it, action = null) } }
    ) {
        content({ clickLabel = it }, { onAlphaChange(1f) }, LocalTextStyle.current)
    }
}
