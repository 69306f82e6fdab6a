/*
 * Builds the option filter popup for a review collection. setData turns the option list into popup
 * entries, puts an "all" entry at the top, and connects the click listener that was given to
 * newInstance. reset moves the selection back to that first entry.
 */
package com.minolio.feature.product.detail.presentation.common.review.collection

import androidx.compose.runtime.internal.StabilityInferred
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.milelia.commonpopup.CommonPopupFragment
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewOptionListItem
import unnamed.DataNode
import unnamed.OnPopupItemClickListener as ItemClickListener
import unnamed.StringResources

@StabilityInferred(parameters = 0)
class ReviewCollectionFilterOptionFragment : CommonPopupFragment() {

    /**
     * Holds the listener from newInstance until setData copies it into the popup's
     * itemClickListener, so item clicks are not connected before setData runs.
     */
    private var itemClickListener2: ItemClickListener? = null

    private fun createOptionList(optionList: java.util.ArrayList<ReviewOptionListItem>?): java.util.ArrayList<DataNode> {
        val items: java.util.ArrayList<DataNode> = java.util.ArrayList<DataNode>()

        // The "all" entry always comes first and has an empty id, so position 0 means no option
        // filter, and reset relies on that position.
        items.add(
            DataNode(SsgApplication.getContext().getString(StringResources.comment_filter_option_all)).apply {
            setDataId("")
        })

        optionList.let { dealList ->
            if(dealList == null) {
                // A null list gives only the "all" entry, and an empty list gives the same result.
                return@let
            }

            for(item in dealList) {
                items.add(
                    DataNode(item.uitemNm ?: "").apply {
                    setDataId(item.uitemId ?: "")
                })

            }

        }

        return items
    }

    fun reset() {
        setDefaultSelectionPosition(0)
    }

    fun setData(optionList: java.util.ArrayList<ReviewOptionListItem>?) {
        setItems(createOptionList(optionList))
        itemClickListener = itemClickListener2
    }

    companion object {
        fun newInstance(displayMall: DisplayMall?, listener: ItemClickListener): ReviewCollectionFilterOptionFragment {
            return ReviewCollectionFilterOptionFragment().apply {
                setTitle(StringResources.filter_option)
                itemClickListener2 = listener
                arguments = BaseFragment.createBundle(displayMall)
            }
        }
    }

}
