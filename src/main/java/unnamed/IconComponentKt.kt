package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.tool.component.IconComponent

/**
 * Shows an [IconComponent] view in Compose. [config] styles the view once when it is created;
 * [update] runs on creation and again on every recomposition, so values read in composition
 * (colors, state) belong there.
 */
@Composable
fun IconComponent(
    config: IconComponent.() -> Unit = {},
    modifier: Modifier = Modifier,
    update: (IconComponent) -> Unit = NoOpUpdate
) {
    AndroidView(
        factory = { context -> IconComponent(context).apply(config) },
        modifier = modifier,
        update = update
    )
}
