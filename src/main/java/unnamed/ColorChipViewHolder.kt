/*
 * Binds a color chip row: a circular image showing the chip's color resource, or an error triangle
 * when none is set, and a label joining the color name with its hex code.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup

import okhttp3.internal.toHexString

class ColorChipViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
    ) : BindingViewHolder2<ColorChipBinding, ComponentColorUiData>(
    ColorChipBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    init {binding.ivColor.setCircle()}

    override fun onDataChanged(data: ComponentColorUiData, position: Int) {
        // A resource id of 0 means the data has no color drawable, so the error icon is used
        // instead.
        if (data.colorResId == 0)
            binding.ivColor.hierarchy.setPlaceholderImage(DrawableRes2.svg_triangle_error)
        else
            binding.ivColor.hierarchy.setPlaceholderImage(data.colorResId)

        val color by lazy {
            try {
                // Opaque colors drop the alpha byte, so 0xFF112233 prints as (#112233); other
                // colors print unpadded hex that includes the alpha.
                data.colorNm.toColorIntOrNull()?.let{"(#${if (Color.alpha(it) == 0xFF) it.toHexString().substring(2) else it.toHexString()})" }
            } catch (e: Exception) {
                null
            }
        }

        binding.tvColorNm.text = arrayOf(data.colorNm,color).concatString(" ")
    }
}
