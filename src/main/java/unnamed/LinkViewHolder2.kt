/*
 * Shows a link item's title, description and URL. A tap opens the URL, and a long press copies it
 * to the clipboard.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class LinkViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder7<LinkItemBinding, UrlTestChildData>(
        LinkItemBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    init {
        itemView.setOnClickListener(::onItemClick)
        itemView.setOnLongClickListener(::onItemLongClick)
    }

    override fun onDataChanged(data: UrlTestChildData, position: Int) = with(binding) {

        tvTitle.text = data.title
        tvDesc.text = data.desc
        tvLink.text = data.linkUrl
    }

    /**
     * Acts only when itemView.tag holds a UrlTestChildData. It first stores the adapter position
     * and the row's top offset in ClickPositionStore, then opens the link.
     */
    private fun onItemClick(v: View) {

        ((itemView.tag as? UrlTestChildData))?.let {

            ClickPositionStore.recentClickPosition = (
                bindingAdapterPosition to itemView.top
            )

            UrlOpener.openUrl(it.linkUrl)
        }
    }

    private fun onItemLongClick(v: View): Boolean {
        ((itemView.tag as? UrlTestChildData))?.let {
            ClipboardUtils.setClipBoardCopy(v.context, it.linkUrl)
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
