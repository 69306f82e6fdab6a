/*
 * Shows the app's view-based global progress bar inside Compose by inflating its XML layout
 * through AndroidView.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * View 기반 프로그래스바를 Compose 에서 표시
 */
@Composable
fun GlobalLoadingIndicator(modifier: Modifier = Modifier) {
    AndroidView(factory = { createProgressBarView(it) }, modifier = modifier)
}

private fun createProgressBarView(context: Context): View {
    val inflater = LayoutInflater.from(context)
    // Inflated with no parent, so the layout_* attributes on the XML root are not applied. Size
    // and placement come from the Compose modifier.
    return inflater.inflate(R.layout.global_progress_bar, null)
}
