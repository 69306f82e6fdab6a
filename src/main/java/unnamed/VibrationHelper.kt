/*
 * Triggers short device vibrations, picking the API by platform level: vibrate sends API 28 and
 * above to a waveform, API 26–27 to a one-shot effect, and older devices to the legacy duration
 * call. Each path fetches the Vibrator system service, does nothing if it is null, and discards
 * any exception, so callers get no signal of failure. Every entry point requires the VIBRATE
 * permission.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresPermission

/**
 * 진동 관련 헬퍼 모음
 *
 */
object VibrationHelper {

    /**
     * 안드로이드 26 이상 28 미만에 사용되는 진동
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    @JvmStatic
    fun vibrateOneShot(context: Context, milliseconds: Long = 15, amplitude: Int = 10) {
        // Any exception thrown while vibrating is caught and dropped, so a failure is silent to
        // the caller.
        try {
            context.getSystemService(Vibrator::class.java)?.run {
                // Below API 26 only the duration is used and the amplitude is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // An amplitude outside 1..255 makes createOneShot throw, which the catch
                    // absorbs, so nothing vibrates.
                    val effect: VibrationEffect =
                        VibrationEffect.createOneShot(milliseconds, amplitude)
                    vibrate(effect)
                } else {
                    @Suppress("DEPRECATION")
                    vibrate(milliseconds)
                }
            }

        } catch (ex: Exception) {
        }
    }

    /**
     * 안드로이드 28 이상에 적용 되는 진동
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    @JvmStatic
    fun vibrateWaveForm(context: Context, milliseconds: Long, amplitude: Int) {
        try {
            context.getSystemService(Vibrator::class.java)?.run {
                // The first segment lasts 0 ms, so vibration starts immediately and runs for
                // milliseconds.
                val timings = longArrayOf(0, milliseconds)

                // 255 - amplitude : 폰에서 바이브레이션 최대 세기를 255로 고정하고 사용하는 시스템임.
                val inverseAmplitude = 255 - amplitude
                // Example: amplitude 10 gives the pattern 0 ms at 0, then milliseconds at 245; an
                // amplitude below 0 or above 255 skips vibrating entirely.
                if (inverseAmplitude in 0..255) {
                    val vibrationAmplitude = intArrayOf(0, 255 - amplitude)

                    val effect: VibrationEffect =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VibrationEffect.createWaveform(
                                timings, vibrationAmplitude, VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            vibrate(milliseconds)
                            // The return skips the shared vibrate(effect) call after the legacy
                            // duration-only vibration.
                            return
                        }
                    vibrate(effect)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * 안드로이드 버전에 맞는 방식으로 진동
     *
     * @param amplitude 진동 세기 (DEFAULT 10)
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    @JvmStatic
    @JvmOverloads
    fun vibrate(context: Context, milliseconds: Long = 15, amplitude: Int = 10) {
        // Branch order matters: the newest level is checked first, so API 28+ never reaches the
        // one-shot path; on API 27 the defaults give a 15 ms one-shot at amplitude 10.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                vibrateWaveForm(context, milliseconds, amplitude)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                vibrateOneShot(context, milliseconds, amplitude)
            }

            else -> {
                // Before API 26 only a plain duration vibration is available, with any exception
                // discarded.
                try {
                    context.getSystemService(Vibrator::class.java)?.apply {
                        @Suppress("DEPRECATION")
                        vibrate(milliseconds)
                    }

                } catch (ex: Exception) {
                }
            }
        }
    }
}
