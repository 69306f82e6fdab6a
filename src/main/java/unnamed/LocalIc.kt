package unnamed

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.tool.compose.ui.FrescoImage
import com.tool.compose.ui.rememberDrawablePainter

/**
 * Draws an icon from [iconUrl]: a local resource URI ([UrlConstants.LOCAL_RESOURCE_PREFIX] and a
 * drawable id) is drawn from the app's drawables, anything else is loaded through Fresco.
 */
@Composable
fun LocalIc(
    iconUrl: String?,
    modifier: Modifier = Modifier
) {
    val resId = iconUrl?.takeIf { it.startsWith(UrlConstants.LOCAL_RESOURCE_PREFIX) }
        ?.removePrefix(UrlConstants.LOCAL_RESOURCE_PREFIX)
        ?.toIntOrNull()
    if (resId != null) {
        val context = LocalContext.current
        val drawable = remember(resId) { AppCompatResources.getDrawable(context, resId) }
        LocalImage(
            painter = drawable.rememberDrawablePainter(),
            contentDescription = null,
            modifier = modifier
        )
    } else {
        FrescoImage(url = iconUrl, modifier = modifier)
    }
}
