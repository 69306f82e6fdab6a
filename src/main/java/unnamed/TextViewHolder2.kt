/*
 * View holder for a plain text row; it inflates TextRowBinding, and each bind writes the data's
 * title into the title view.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.BaseViewHolder7 as BaseBindingViewHolder

@StabilityInferred(parameters = 0)
class TextViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseBindingViewHolder<TextRowBinding, ObsaNoTitleUiData>(
        TextRowBinding.inflate(getInflater(parent), parent, false), property
    ) {
    override fun onDataChanged(data: ObsaNoTitleUiData, position: Int) {
        binding.tvTitle.text = data.title
    }
}
