/*
 * Resolves grocery template dimensions as floats: two corner radii and a unit gap. Each is read
 * from the screen's context resources, or from the application's stored activity context when that
 * context or its resources are null. Every getter returns 0f on any exception, so a failed lookup
 * yields zero instead of a crash. The Raw variants read the same ids through getRawDimension
 * instead of getDimension.
 */
package unnamed

import com.environs.SsgApplication

class GroceryDimensions {

    companion object {

        fun getGroceryRadius4(bridgeCallback: ScreenContext) : Float {
            return try {
                // The fallback covers only null values; an exception thrown by either lookup goes
                // straight to the catch and gives 0f.
                bridgeCallback.screen.context?.resources?.getDimension(R.dimen.template_grocery_radius_4) ?: SsgApplication.sActivityContext.resources.getDimension(R.dimen.template_grocery_radius_4)
            } catch (e: Exception) {
                0f
            }
        }

        fun getGroceryRadius8(bridgeCallback: ScreenContext) : Float {
            return try {
                bridgeCallback.screen.context?.resources?.getDimension(R.dimen.template_grocery_radius_8) ?: SsgApplication.sActivityContext.resources.getDimension(R.dimen.template_grocery_radius_8)
            } catch (e: Exception) {
                0f
            }
        }

        fun getGroceryRawRadius4(bridgeCallback: ScreenContext) : Float {
            return try {
                bridgeCallback.screen.context?.resources?.getRawDimension(R.dimen.template_grocery_radius_4) ?: SsgApplication.sActivityContext.resources.getRawDimension(R.dimen.template_grocery_radius_4)
            } catch (e: Exception) {
                0f
            }
        }

        fun getGroceryRawRadius8(bridgeCallback: ScreenContext) : Float {
            return try {
                bridgeCallback.screen.context?.resources?.getRawDimension(R.dimen.template_grocery_radius_8) ?: SsgApplication.sActivityContext.resources.getRawDimension(R.dimen.template_grocery_radius_8)
            } catch (e: Exception) {
                0f
            }
        }

        /**
         * Unlike the radius getters, this accepts a null ScreenContext and uses the application
         * context for it as well.
         */
        fun getUnitGapDimension(bridgeCallback: ScreenContext?) : Float {
            return try {
                bridgeCallback?.screen?.context?.let { it.resources.getDimension(R.dimen.unit_gap) } ?: SsgApplication.sActivityContext.resources.getDimension(R.dimen.unit_gap)
            } catch (e: Exception) {
                0f
            }
        }

        fun getUnitGapRawDimension(bridgeCallback: ScreenContext?) : Float {
            return try {
                bridgeCallback?.screen?.context?.let { it.resources.getRawDimension(R.dimen.unit_gap) } ?: SsgApplication.sActivityContext.resources.getRawDimension(R.dimen.unit_gap)
            } catch (e: Exception) {
                0f
            }
        }
    }

}
