package unnamed

import android.content.Context

/**
 * Short haptic feedback for touch gestures, done the way the device's Android version supports.
 */
fun vibrate(context: Context, milliseconds: Long = 15) {
    VibrationHelper.vibrate(context, milliseconds)
}
