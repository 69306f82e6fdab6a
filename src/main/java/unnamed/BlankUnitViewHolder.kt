/*
 * Draws a full-width blank spacer filled with the data's background colour as the composable
 * content of a list row. The height either keeps the data's height-to-width ratio against the
 * screen width in dp or, with no positive width, is used directly as dp.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.GlobalComposableViewHolder as BaseUnitHolder
import unnamed.ScreenDensity as ScreenUtil

internal class BlankUnitViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseUnitHolder<BlankUnitUiData>(parent, property) {
    @Composable
    override fun SetContent(data: BlankUnitUiData) {
        // With a width the height scales with the screen width, else it is taken as dp
        val height = remember(data) {
            // For example, height 50 and width 100 on a 360 dp screen give 0.5 × 360 = 180 dp. A
            // zero or negative width skips the division.
            if (data.width > 0) {
                val ratio = data.height / data.width.toFloat()
                (ratio * ScreenUtil.screenWidthDp).dp
            } else {
                data.height.dp
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(height)
                .background(Color(data.bgColor))
        )
    }
}
