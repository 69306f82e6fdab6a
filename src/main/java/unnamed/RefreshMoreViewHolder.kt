/*
 * Binds a loading row for a section, with a refresh icon and a more button. Both click handlers
 * read PDLoadingData from the view tag. Refresh asks pageHost to reload the sub view, and more
 * navigates to the child page that ChildPageUtils resolves.
 */
package unnamed

import android.view.ViewGroup

internal class RefreshMoreViewHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder<SubRefreshBinding, PDLoadingData, WebPageHost, ItemListener>(
    SubRefreshBinding.inflate(parent.inflater, parent, false), property
) {

    init {
        binding.ivRefresh.setOnClickListener {
            (itemView.tag as? PDLoadingData)?.let {
                pageHost?.refreshSubView(it.sectionType, it.currentMergeItemIndex)

            }

        }
        // Navigation happens only if getChildPage returns a page; a null result makes the click do
        // nothing.
        binding.bcMore.setOnClickListener {
            (itemView.tag as? PDLoadingData)?.let { lData ->
                ChildPageUtils.getChildPage(
                    lData.sectionType, holderProperty, lData.currentMergeItemIndex
                )?.let { childPage ->
                    pageHost?.onActionGoPage(childPage)

                }

            }

        }
    }

    override fun onDataChanged(data: PDLoadingData, position: Int) {
        // The more button shows only for a non-empty btnTxt, and null or empty text hides it.
        data.btnTxt?.takeIf { it.isNotEmpty() }?.let { btnTxt ->
            binding.bcMore.text = btnTxt
            binding.bcMore.visibility = android.view.View.VISIBLE

        } ?: kotlin.run {
            binding.bcMore.visibility = android.view.View.GONE
        }

    }
}
