/*
 * Binds one detail row: item id, model name, brand list, pay-method limit text and
 * purchase-confirm text, each shown only when it has content. The init block sets up a vertical
 * brand RecyclerView once per holder. onDataChanged then refills the shared adapter on every bind.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ItemListener as FacadeContract
import kotlin.math.roundToInt

class BrandViewHolder3(
    parent: ViewGroup,
    property: ViewHolderProperty
):
    BaseViewHolder<DetailInfoBinding, DetailUiData, WebPageHost, FacadeContract>(
        DetailInfoBinding.inflate(getInflater(parent), parent, false), property
    ) {
    /**
     * The adapter is created lazily, but the init block reads it right away, so it exists from
     * construction on.
     */
    val brandAdapter: BrandListAdapter by lazy {
        createBrandAdapter()
    }

    init {
        binding.rvBrand.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(itemView.context, LinearLayoutManager.VERTICAL).apply {
                setDrawable(ShapeDrawable().apply {
                    // A 4-unit height turned to pixels and rounded, so each divider leaves a fixed
                    // vertical gap.
                    intrinsicHeight = 4.toPx().roundToInt()
                    // The transparent SRC_IN filter keeps the divider invisible, so only its
                    // height shows as space between brands.
                    colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                })
            })
            adapter = brandAdapter
        }
    }

    override fun onDataChanged(data: DetailUiData, position: Int) {
        binding.apply {
            tvItemId.setTextWithVisibility(data.itemId)
            tvMdlNm.setTextWithVisibility(data.mdlNm)
            // Both a null list and an empty list fall through to run and hide the brand group.
            data.brands?.takeIf { it.isNotEmpty() }?.let { brands ->
                gBrand.visibility = View.VISIBLE
                brandAdapter.setDataList(brands)
                // Calls a full refresh, since setDataList replaces the whole list.
                brandAdapter.notifyDataSetChanged()
            } ?: run {
                gBrand.visibility = View.GONE
            }
            tvPayMethodLimitStr.setTextWithVisibility(data.payMethodLimitStr)
            tvPurchConfirmInfoTxt.setTextWithVisibility(data.purchConfirmInfoTxt)
        }
    }

    companion object {
        private fun createBrandAdapter(): BrandListAdapter {
            return BrandListAdapter()
        }
    }
}
