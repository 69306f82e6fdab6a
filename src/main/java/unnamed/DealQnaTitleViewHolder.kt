package unnamed

import android.view.ViewGroup

/**
 * The deal page's Q&A row: a button with the deal's question count (the title DealDetailPresenter
 * makes with getTitleData), whose tap opens the deal's Q&A list from its representative item.
 */
class DealQnaTitleViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<ItemShowAllBinding, CharSequence, WebPageHost, ItemListener>(
    ItemShowAllBinding.inflate(parent.inflater, parent, false),
    property
) {
    init {
        binding.bcTitle.setOnClickListener {
            ChildPageUtils.getChildPage("QNA", holderProperty, -1)?.let { pageHost?.onActionGoPage(it) }
        }
    }

    override fun onDataChanged(data: CharSequence, position: Int) {
        binding.bcTitle.text = data
    }
}
