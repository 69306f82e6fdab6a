/*
 * Shows a text link row. Binding sets the label and its weight, and the click handler reports the
 * tap and opens the link in a layered web view.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt

class LinkViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<TextLinkBinding, TextLinkInfo, WebPageHost, ItemListener>(
        TextLinkBinding.inflate(
            getInflater(parent),
            parent,
            false
        ), property
    ) {
    override fun onDataChanged(data: TextLinkInfo, position: Int) {
        binding.tvTextLink.text = data.infoNm

        // Only type "30" is shown bold; every other type resets bold, which matters when the
        // holder is reused.
        if (data.type == "30") {
            binding.tvTextLink.setBold(true)
        } else {
            binding.tvTextLink.setBold(false)
        }
    }

    init {
        binding.tvTextLink.setCompoundDrawables(
            null,
            null,
            getDrawable(
                itemView.resources,
                DrawableRes2.svg_chevron_right_medium,
                16.toPx().roundToInt()
            ),
            null
        )

        binding.tvTextLink.setOnClickListener { view ->
            val info: TextLinkInfo = itemView.tag as? TextLinkInfo ?: return@setOnClickListener
            sendReacting(
                "t00020", UnitTextInfo(
                    "text",
                    info.infoNm
                )
            )
            openLayerWebView(info.linkUrl, displayMall)
        }
    }
}
