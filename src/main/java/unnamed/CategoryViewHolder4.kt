/*
 * Shows one category name as a clickable row. onDataChanged sets the text and adds a tinted right
 * chevron to every row but the last. A click logs a reacting event and then opens the category
 * link.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo

class CategoryViewHolder4(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<CategoryViewBinding, CategoryUiData2, WebPageHost, ItemListener>(
    binding = CategoryViewBinding.inflate(getInflater(parent), parent, false),
    property = property
) {
    init {
        // The listener is set once in init, so it reads the item from itemView.tag at click time
        // and does nothing unless the tag is a CategoryUiData2.
        binding.tvCtgNm.setOnClickListener {
            val categoryData = itemView.tag
            if (categoryData is CategoryUiData2) {
                val eventParam =
                    ReactingInfoHolder.UnitInfoHolder(
                        "disp_ctg",
                        "",
                        logData?.tarea_dtl_info?.unit_inx
                    )

                // The event is sent before the URL opens, and it carries the category name as its
                // text.
                sendReacting(
                    "t00054",
                    ReactingInfoHolder(eventParam),
                    UnitTextInfo("text", categoryData.categoryName)
                )
                UrlOpener.openUrl(categoryData.linkUrl)
            }
        }
    }

    override fun onDataChanged(
        data: CategoryUiData2,
        position: Int,
    ) {
        binding.tvCtgNm.text = data.categoryName
        // Both branches set the drawables explicitly, so a view that is bound again never keeps a
        // chevron from an earlier item.
        if (data.isLastItem) {
            binding.tvCtgNm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.tvCtgNm.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                DrawableUtils.getTintMutate(
                    binding.tvCtgNm.context,
                    R.drawable.svg_chevron_right_small,
                    ResourcesCompat.getColor(binding.tvCtgNm.resources, R.color.gray900, null)
                ),
                null
            )
        }
    }
}
