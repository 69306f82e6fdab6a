/*
 * Embeds a classic Android FooterAppInfoView as a full-width Compose list item. SetItem reads the
 * inspection-mode flag during composition and passes it, with the item arguments and the view's
 * Context, to a factory that builds the view once. Outside inspection mode the view is initialised
 * with the arguments' bridge callback.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.tool.compose.core.UiItem
import com.tool.footer.FooterAppInfoView

class AppFooterUiItem<Intent> : UiItem<Intent>() {

    @Composable
    override fun SetItem(property: UiItem.ItemArgs, onIntent: ((Intent) -> Unit)?, vararg extras: Any) {
        // Read here because the factory lambda is not composable and cannot read a
        // CompositionLocal itself.
        val isInspectionMode = LocalInspectionMode.current
        // With no update block, later changes to property are not pushed into a view that already
        // exists.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                createFooterView(isInspectionMode, property, it)
            }
        )
    }

    companion object {
        // The bridge callback is not wired up in preview/inspection mode
        private fun createFooterView(
            isInspectionMode: Boolean,
            property: UiItem.ItemArgs,
            context: Context
        ): FooterAppInfoView {
            return FooterAppInfoView(context).apply {
                // The view is still returned, just left without initView.
                if (isInspectionMode) return@apply
                initView(property.bridgeCallback)
            }
        }
    }
}
