package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.Bullet
import androidx.compose.ui.unit.TextUnit

/**
 * By default it uses a copy of Bullet.default and the default indentation.
 */
@Immutable
internal data class BulletSpanData(
    val bullet: Bullet = Bullet.default.copy(),
    val indentation: TextUnit = Bullet.defaultIndentation
)
