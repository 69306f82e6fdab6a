/*
 * Recycler view holder that shows a URL-info entry's title and sample text, and lets the entry be
 * edited as JSON. Binding stores the item in the view tag, and getData reads the tag to hand its
 * source record to the JSON editor opened from the info button. An applied edit is converted by
 * onJsonChanged and rebound at the holder's current adapter position.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.environs.SsgApplication
import com.minolio.net.capture.JsonEditorFragment
import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

@StabilityInferred(parameters = 0)
internal class UrlInfoItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<UrlInfoItemBinding, TitledSpannableItem>(
    UrlInfoItemBinding.inflate(parent.getInflater(), parent, false),
    property
), EditableData<UrlInfoItemDiData> {
    override fun getData(): UrlInfoItemDiData = (itemView.tag as TitledSpannableItem).origin

    init {
        // LinkMovementMethod makes links in the sample text respond to taps.
        binding.tvSamples.movementMethod = LinkMovementMethod.getInstance()
        binding.bcInfo.setOnClickListener {
            JsonEditorFragment.newInstance(SsgApplication.sActivityContext, this@UrlInfoItemViewHolder).show()
        }
    }

    override fun onDataChanged(data: TitledSpannableItem, position: Int) {
        // Kept on the view for getData, which the JSON editor reads.
        itemView.tag = data
        binding.tvTitle.setTextWithVisibility(data.title)
        binding.tvSamples.text = data.sample
    }

    override fun getClassInfo(): Class<UrlInfoItemDiData> {
        return UrlInfoItemDiData::class.java
    }

    override fun onApplyEdition(data: UrlInfoItemDiData) {
        onDataChanged(onJsonChanged(data), bindingAdapterPosition)
    }
}
