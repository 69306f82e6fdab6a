/*
 * Binds a ComponentIconUiData to an icon image and its name. The bordered overlay is built once
 * per holder, and each bind only swaps the image and text.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import unnamed.MathUtils3 as MathUtils

class IconItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<IconItemBinding, ComponentIconUiData>(
    IconItemBinding.inflate(getInflater(parent), parent, false),
    property
) {
    init {
        binding.ivIcon.run {
            // The foreground draws over the image, so the 1dp gray border frames every icon, and
            // the transparent fill leaves the icon visible.
            foreground = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke(MathUtils.roundToInt(UiFormatUtils.toPx(1)), ContextCompat.getColor(itemView.context, R.color.gray400))
            }
        }
    }

    override fun onDataChanged(data: ComponentIconUiData, position: Int) {
        binding.ivIcon.setImageResource(data.iconResId)
        binding.tvIconNm.setText(data.iconNm)
    }
}
