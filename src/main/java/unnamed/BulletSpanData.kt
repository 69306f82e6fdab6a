package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.Bullet
import androidx.compose.ui.unit.TextUnit

/**
 * By default it uses a copy of Bullet.Default and the default indentation.
 */
@Immutable
data class BulletSpanData(
    val bullet: Bullet = Bullet.Default.copy(),
    val indentation: TextUnit = Bullet.DefaultIndentation
)
