/*
 * Groups bundled font resources into three Compose font families, each mapping a weight to one
 * file, so text styles can pick a face by weight alone.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

@StabilityInferred(parameters = 1)
object AppFonts {
	val gothic = FontFamily(
		Font(FontResourceIds.gothic_bold, FontWeight.Bold),
		Font(FontResourceIds.gothic_semibold, FontWeight.SemiBold),
		Font(FontResourceIds.gothic_medium, FontWeight.Medium),
		Font(FontResourceIds.gothic_regular, FontWeight.Normal)
	)
	val serif = FontFamily(
		Font(FontResourceIds.serif_semibold, FontWeight.SemiBold),
		Font(FontResourceIds.serif_medium, FontWeight.Medium),
		Font(FontResourceIds.serif_regular, FontWeight.Normal)
	)
	/**
	 * Only Medium and Normal faces exist here, so a request for another weight falls back to the
	 * nearest face Compose finds.
	 */
	val gothicScore = FontFamily(
		Font(FontResourceIds.gothic_score_medium, FontWeight.Medium),
		Font(FontResourceIds.gothic_score_regular, FontWeight.Normal)
	)
}
