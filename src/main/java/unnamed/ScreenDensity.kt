/*
 * Tracks screen size in dp, sorts width and height into density classes, and reports changes
 * through EventBus. setConfiguration refreshes the tablet flag, the stored size and the density
 * state, and sends a separate event for each kind of change. setDefaultDensity stores the size and
 * a base density but sends no event. Multi-window mode is a plain flag with its own event.
 */
package unnamed

import android.content.res.Configuration
import com.environs.SsgApplication

object ScreenDensity {
    var screenWidthDp = 0
    var screenHeightDp = 0
    @JvmField
    var isInMultiWindowMode = false

    // -100 marks a density that has not been determined yet
    private var defaultWidthDensity = -100
    private var defaultHeightDensity = -100

    var stateWidthDensity = -100
        private set
    var stateHeightDensity = -100
        private set

    @JvmStatic
    fun setConfiguration(configuration: Configuration) {
        // The tablet flag is set again on each call, but only when an activity context exists.
        if(SsgApplication.sActivityContext != null) {
            (SsgApplication.getContext() as SsgApplication).isTablet =
                TabletUtils.isTablet(SsgApplication.sActivityContext, true)
        }

        // Sends DENSITY_CHANGE only when the width or height differs from the stored value.
        if (screenWidthDp != configuration.screenWidthDp || screenHeightDp != configuration.screenHeightDp) {
            screenWidthDp = configuration.screenWidthDp
            screenHeightDp = configuration.screenHeightDp

            EventBus.get().send("DENSITY_CHANGE")
        }

        configuration.apply {
            val widthDensity = configuration.screenWidthDp.toWidthDensity()
            val heightDensity = configuration.screenHeightDp.toHeightDensity()

            // Both states start at -100, which no bucket returns, so the first call always sends
            // both width and height events.
            if(stateWidthDensity != widthDensity) {
                stateWidthDensity = widthDensity
                EventBus.get().send("WIDTH_DENSITY_CHANGE")
            }

            if(stateHeightDensity != heightDensity) {
                stateHeightDensity = heightDensity
                EventBus.get().send("HEIGHT_DENSITY_CHANGE")
            }
        }
    }

    fun isStateWidthDensityLow(): Boolean {
        // True when the last width was at most 260dp.
        return stateWidthDensity == 0
    }

    @JvmStatic
    fun setDefaultDensity(configuration: Configuration) {
        setDefaultDensity(
            configuration.screenWidthDp,
            configuration.screenHeightDp)
    }

    @JvmStatic
    fun setDefaultDensity(screenWidthDp:Int, screenHeightDp:Int) {
        // A later setConfiguration with the same size sends no DENSITY_CHANGE; the state densities
        // stay unchanged.
        this.screenWidthDp = screenWidthDp
        this.screenHeightDp = screenHeightDp

        defaultWidthDensity = screenWidthDp.toWidthDensity()
        defaultHeightDensity = screenHeightDp.toHeightDensity()
    }

    @JvmStatic
    fun setIsMultiWindow(isMultiWindow:Boolean) {
        isInMultiWindowMode = isMultiWindow
        EventBus.get().send("MULTI_WINDOW_MODE_CHANGE")
    }

    /**
     * Example: 260dp gives 0, 360dp gives 1, 600dp gives 2.
     */
    private fun Int.toWidthDensity(): Int {
        return when {
            this <= 260 ->  0
            this <= 450 ->  1
            else ->         2
        }
    }

    /**
     * Heights of 400dp or less give 10 and larger heights give 11, so height classes never equal
     * width classes 0 to 2.
     */
    private fun Int.toHeightDensity(): Int {
        return when {
            this <= 400 ->  10
            else ->         11
        }
    }
}
