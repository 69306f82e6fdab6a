/*
 * Section adapter for gift image data that passes its drawable callback to every ImageViewHolder2
 * it creates.
 */
package unnamed

import android.graphics.drawable.Drawable

class ParentHandleAdapter(
    property: ViewHolderProperty,
    private val parentHandle: (Drawable, Int) -> Unit
) : BaseSectionAdapter<GiftImageUiData>(property) {

    init {
        setAutoOnlyOne(ImageViewHolder2::class.java)
    }

    /**
     * super runs before the callback is attached, and the safe cast skips any other holder type.
     */
    override fun onViewHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        super.onViewHolderCreated(viewType, holder)
        (holder as? ImageViewHolder2)?.parentHandle = parentHandle
    }
}
