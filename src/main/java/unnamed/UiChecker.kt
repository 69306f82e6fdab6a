package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView

/**
 * The admin UI checker as a floating panel: a view that hosts the checker's composable content
 * (SetContent), for FloatingButtonManager.addView.
 */
object UiChecker {
    fun createUiPanel(context: Context): View = ComposeView(context).apply {
        id = View.generateViewId()
        setContent { SetContent(id) }
    }
}
