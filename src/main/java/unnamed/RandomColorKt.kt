package unnamed

import android.graphics.Color
import kotlin.random.Random

/**
 * Each channel is 0 to 255. The seed is the current time, so calls within the same millisecond
 * return the same color.
 */
fun randomColor(): Int {
	val random = Random(System.currentTimeMillis())
	return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
}
