/*
 * Binds one live message row: the first row shows the megaphone icon tinted with the secondary
 * color, later rows hide it, and every row shows the message text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat

class LiveMegaphoneViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<LiveMegaphoneBinding, LiveMsgUiData, WebPageHost, ItemListener>(
    LiveMegaphoneBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    override fun onDataChanged(data: LiveMsgUiData, position: Int) {
        if (position == 0) {
            binding.ivMegaPhone.drawable.setTint(ResourcesCompat.getColor(binding.ivMegaPhone.resources, R.color.secondary, null))
            binding.ivMegaPhone.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space reserved.
            binding.ivMegaPhone.visibility = View.INVISIBLE
        }
        binding.tvLiveCntt.text = data.liveCnttTop
    }
}
