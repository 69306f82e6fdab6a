/*
 * View holder that inflates a notice item layout and, on each data change, shows the notice text
 * after replaceHtml processing.
 */
package unnamed

import android.view.ViewGroup

class NoticeViewHolder2(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<NoticeItemBinding, MDNoticeUiData, WebPageHost, ItemListener>(
        NoticeItemBinding.inflate(parent.getInflater(), parent, false), property
    ) {
    override fun onDataChanged(data: MDNoticeUiData, position: Int) {
        binding.tvNotice.text = data.text.replaceHtml()
    }
}
