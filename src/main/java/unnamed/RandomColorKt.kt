package unnamed

import android.graphics.Color
import kotlin.random.Random

/**
 * Each channel is 0 to 255. The default random source is used, so successive calls
 * return independent colors.
 */
fun randomColor(): Int {
	val random = Random.Default
	return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
}
