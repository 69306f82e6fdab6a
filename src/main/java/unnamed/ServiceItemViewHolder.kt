/*
 * Shows one service shortcut with its name, thumbnail and an optional new label, and opens its
 * link on click. The click handler reads the item from itemView.tag, so it does nothing unless
 * that tag holds a MenuServiceUiData; onDataChanged here does not set it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ServiceItemViewHolder(
    parent: ViewGroup,
    viewHolderProperty: ViewHolderProperty
): BindingViewHolder2<ItemNewLabelBinding, MenuServiceUiData>(
    vBinding = ItemNewLabelBinding.inflate(getInflater(parent), parent, false),
    property = viewHolderProperty
) {

    companion object {
        fun ServiceItemViewHolder.onItemClick(v: View) {

            // model 이 없다면 동작 하지 않는다
            val data = itemView.tag as? MenuServiceUiData ?: return

            // double 클릭 방지
            if (ClickGuard.checkDoubleClick()) return

            // 로그 전송 - 서비스 바로가기
            sendReacting("t00001")

            val uri = data.linkUrl
            UrlOpener.openUrl(uri)
        }
    }

    init {

        // The new label image is made circular once, at construction.
        setCircle(binding2.imgNewLabel)

        itemView.setOnClickListener { v -> onItemClick(v) }
    }

    override fun onDataChanged(data: MenuServiceUiData, position: Int) {
        // new label
        binding2.imgNewLabel.visibility = if (data.showNewLabel) View.VISIBLE else View.GONE

        // txt
        binding2.txtName.text = data.serviceName

        // image view
        ProductImageBinder.setStoreImageData(binding2.imgThumb, data.imageData, 700, true)
    }
}
