/*
 * Describes a placeholder image that applies itself to a Fresco drawee hierarchy with a given
 * scale type; the only variant here uses a drawable resource id.
 */
package unnamed

import androidx.compose.runtime.Immutable

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy

@Immutable
sealed class PlaceholderImage {
    abstract fun setPlaceholderImage(hierarchy: GenericDraweeHierarchy?, scaleType: ScalingUtils.ScaleType)

    data class ResourcePlaceholder(val resId : Int) : PlaceholderImage() {
        override fun setPlaceholderImage(hierarchy: GenericDraweeHierarchy?, scaleType: ScalingUtils.ScaleType) {
            // A null hierarchy makes this a no-op.
            hierarchy?.setPlaceholderImage(resId, scaleType)
        }
    }
}
