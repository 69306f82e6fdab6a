/*
 * Binds a ProductUnit to a product list item view. Sub-views are looked up on the item view once,
 * and both constructors initialise them the same way. Each onDataChanged pass picks a layout
 * branch from isForceSsgFit(), fills the holders that branch needs, then fills the shared holders.
 * Visibility of the optional ranking and star views is recomputed on every bind. Item clicks go
 * through a companion helper that reads the ProductUnit stored in the item view's tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import com.minolio.feature.product.unit.view.component.ProdUnitStarView
import com.minolio.feature.product.unit.view.ranking.RankingView
import unnamed.BaseUnitViewHolder as ViewHolderCreator
import unnamed.ProductTitleBinder as SwipeItemView
import unnamed.UnitItemBindingFactory as ProductUnitBindingFactory

open class ProductUnitViewHolder : ProductUnitViewHolder8<ViewBinding, ProductUnit> {
  private val deliveryAndMallView: ProdUnitDeliveryAndMallView? =
    itemView.findViewById<ProdUnitDeliveryAndMallView>(ViewIds.pvDeliveryAndMallInfo)
  private val infoView = SwipeItemView(itemView, property.bridgeCallback, productTheme)
  private val rankingView: RankingView? = itemView.findViewById<RankingView>(ViewIds.vRanking)
  private val starView: ProdUnitStarView = itemView.findViewById<ProdUnitStarView>(ViewIds.pvStar)

  /**
   * Builds the binding from a parent ViewGroup, whereas the other constructor wraps an existing
   * View. The bodies are identical and run after the field lookups above.
   */
  constructor(parent: ViewGroup, property: ViewHolderCreator.ViewHolderProperty) : super(
    ProductUnitBindingFactory.getBasicListItemViewBinding(property.bridgeCallback, parent),
    property,
  ) {
    rankingView?.initView(this.property.bridgeCallback)
    starView.initView(this.property.bridgeCallback)
    itemView.setOnClickListener { v -> handleItemClick(this, v) }
  }

  constructor(view: View, property: ViewHolderCreator.ViewHolderProperty) : super(
    ProductUnitBindingFactory.getBasicListItemViewBinding(property.bridgeCallback, view),
    property,
  ) {
    rankingView?.initView(this.property.bridgeCallback)
    starView.initView(this.property.bridgeCallback)
    itemView.setOnClickListener { v -> handleItemClick(this, v) }
  }

  override fun getVideoView(): View? = mediaHolder.autoVideoView

  override fun onDataChanged(data: ProductUnit, position: Int) {
    super.onDataChanged(data, position)
    // With isForceSsgFit() true, ranking and top-benefit thumbnails are not touched, so whatever a
    // previous bind left in them stays.
    if (isForceSsgFit()) {
      benefitHolder.setData(data.priceInfoBenefits)
      deliveryAndMallView?.setData(data, logData)
    } else {
      updateRanking(data)
      thumbnailHolder.setData(null, data.topBenefits, data.isCollapseTopBenefit)
    }
    mediaHolder.setDataAndRatio(data, logData)
    actionHolder.setData(data, logData)
    infoView.setData(data)
    titleHolder.setData(data.priceData)
    deliveryHolder.setData(data.ssgMembership)
    // Review text that is null or empty hides the star view, so no blank rating row is shown.
    updateReviewInfo(data)
    cartHolder.setData(data.bottomBenefits.listWithTag, data.isCollapseBottomBenefit, logData)
  }

  private fun updateReviewInfo(data: ProductUnit) {
    data.reviewInfo.let { info ->
      if (info.isNullOrEmpty()) starView.visibility = View.GONE
      else {
        starView.visibility = View.VISIBLE
        starView.setText(info)
      }
    }
  }

  // The ranking view is shown only while top benefits are expanded and ranking data is present.
  fun updateRanking(data: ProductUnit) {
    // Layouts without a ranking view skip the whole ranking step.
    rankingView ?: return
    var rankingSet = false
    if (!data.isCollapseTopBenefit) {
      // Data of any type other than RankingDao is handled like missing data. For example, if
      // isCollapseTopBenefit is false and data holds another type, rankingSet stays false and the
      // view is hidden.
      rankingSet = data.rankingData?.data?.let {
        if (it !is RankingDao) null else it
      }?.let {
        rankingView?.setData(it as RankingDao)
        true
      } ?: false
    }
    // Visibility is set on every call, so a VISIBLE state from an earlier bind of this holder does
    // not persist.
    rankingView.visibility = if (rankingSet) View.VISIBLE else View.GONE
  }

  companion object {
    private fun handleItemClick(holder: ProductUnitViewHolder, view: View?) {
      // A click caught by the double-click check is dropped before the tag is read.
      if (checkDoubleClick()) return
      // A tag that is not a ProductUnit, for example before any bind, makes the click do nothing.
      if (holder.itemView.tag !is ProductUnit) return
      onActionClick(holder.itemView.tag as ProductUnit, holder.logData)
    }
  }
}
