/*
 * Binds a title row that has an optional close button. onDataChanged sets the title text and shows
 * the button only when isShowCloseButton is true. For the Food vertical it also makes the title
 * bold and gray900. A close tap writes RefreshUnitAction into unitAction when the holder's custom
 * property is a VerticalLnbProperty, and otherwise does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvetix.constants.GnbType

class CloseButtonViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<CloseButtonBinding, TitleUiData>(
    CloseButtonBinding.inflate(parent.getInflater(), parent, false), property
) {
    init {
        binding.btnClose.setOnClickListener { onCloseClicked(property) }
    }

    fun setTitleColor(color: Int) {
        binding.run {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, color))
            // The same color resource tints the close icon, so the icon matches the title.
            btnClose.normalSet = ButtonColorSet(iconColor = ContextCompat.getColor(btnClose.context, color))
        }
    }

    override fun onDataChanged(data: TitleUiData, position: Int) {
        // The color and bold are only ever applied here and never reset in this method.
        if (data.gnbType is GnbType.Vertical.Food) {
            setTitleColor(R.color.gray900)
            binding.tvTitle.setBold()
        }

        binding.tvTitle.text = data.dispTxt

        binding.btnClose.visibility = when (data.isShowCloseButton) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }


    companion object {
        @JvmStatic
        fun onCloseClicked(property: ViewHolderProperty) {
            property.customProperty.let { it as? VerticalLnbProperty }?.unitAction?.value = UnitAction.RefreshUnitAction
        }
    }
}
