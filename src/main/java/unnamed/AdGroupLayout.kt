package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Wraps an ad icon together with the view it labels. An ad icon inside it reports its clicks
 * against this layout's parent, and its info layer opens as a popup over the group.
 */
open class AdGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
