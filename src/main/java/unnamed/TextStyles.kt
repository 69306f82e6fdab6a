/*
 * Exposes one shared Compose default TextStyle using normal weight and the gothic family.
 */
package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class TextStyles {
    companion object {
        @Stable
        val default: TextStyle
            get() = defaultTextStyle

        /**
         * Created once, so every read of default returns this instance.
         */
        private val defaultTextStyle =
            TextStyle(fontWeight = FontWeight.Normal, fontFamily = AppFonts.gothic)
    }
}
