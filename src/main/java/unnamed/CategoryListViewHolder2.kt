/*
 * Shows a quick grid banner unit as a title header above an inner recycler of banner items. The
 * init block runs once for each holder: it adds the divider decorations, attaches the nested
 * adapter and wires the header button. onDataChanged runs on every bind, setting header and button
 * visibility and passing bannerList to that one adapter. The button's click handler reads the
 * bound item through getItemData() when it fires, so it always uses the data from the most recent
 * bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt
import unnamed.DensityUtils.dpToPxInFloat
import unnamed.TQuickGridBannerInnerUiData as QuickGridBannerInnerUiData

@StabilityInferred(parameters = 0)
class CategoryListViewHolder2(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder7<QuickGridBannerBinding, TQuickGridBannerUiData>(bind(parent), property) {

    /**
     * One adapter is kept for the holder's whole life and refilled on every bind through
     * setInnerData; its rows are built from RecommendItemViewHolder.
     */
    private val adapter = NestedRecyclerAdapter<QuickGridBannerInnerItemBinding, QuickGridBannerInnerUiData>(property, RecommendItemViewHolder::class.java)

    override fun getControlInnerRecycler(): RecyclerView = binding.rvCategory

    override fun onDataChanged(data: TQuickGridBannerUiData, position: Int) {
        binding.layoutTitle.run {
            val view = root
            // The header is hidden only when both texts are empty, e.g. titleTxt "" with
            // linkTitleTxt "more" still shows it, with an empty main title.
            view.visibility = if (data.titleTxt.isEmpty() && data.linkTitleTxt.isEmpty()) View.GONE else View.VISIBLE
            tvMainTitle.text = data.titleTxt
            if (StringUtils.isValid(data.linkUrl)) {
                // When linkTitleTxt fails isValid, the all_show string resource is used as the
                // label; the button itself depends only on linkUrl.
                tvAll.text = if (StringUtils.isValid(data.linkTitleTxt)) data.linkTitleTxt else tvAll.context.getText(StringResourceIds.all_show)
                btnAll.visibility = View.VISIBLE
            } else {
                // This hides the button that init made visible, so a bind without a valid linkUrl
                // never shows it.
                btnAll.visibility = View.GONE
            }
        }

        adapter.setInnerData(data.bannerList)
    }

    init {
        // 1dp #f5f5f5 divider decorations
        binding.rvCategory.addItemDecoration(
            ColorItemDecoration("#f5f5f5", 0, dpToPxInFloat(binding.rvCategory.context, 1).roundToInt())
        )
        // This second decoration differs from the first only in its second argument.
        binding.rvCategory.addItemDecoration(
            ColorItemDecoration("#f5f5f5", 1, dpToPxInFloat(binding.rvCategory.context, 1).roundToInt())
        )
        binding.rvCategory.adapter = adapter

        binding.layoutTitle.run {
            btnAll.setOnClickListener{
                // A click before any data is bound does nothing, and the double-click check runs
                // only once data exists.
                val data = getItemData() ?: return@setOnClickListener
                if (checkDoubleClick()) return@setOnClickListener
                // The reacting log is sent before the URL opens, with fixed event, detail and
                // label values.
                sendReacting(
                    "t00060",
                    ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(ReactingLogData.Detail("text"))),
                    UnitTextInfo("tarea_addt_val", "더보기")
                )
                UrlOpener.openUrl(data.linkUrl)
            }
            // These are defaults: onDataChanged resets btnAll on every bind, but never touches
            // tvSubTitle, so the subtitle stays hidden.
            btnAll.visibility = View.VISIBLE
            tvSubTitle.visibility = View.GONE
        }
    }

    companion object {
        private fun bind(parent: ViewGroup): QuickGridBannerBinding {
            // attachToRoot is false because the RecyclerView attaches holder views itself.
            return QuickGridBannerBinding.inflate(parent.getInflater(), parent, false)
        }
    }
}
