/*
 * Binds a contents product unit into a list item. onDataChanged sends the unit through helper
 * binders for media, titles, price, like buttons and bottom benefits, all built once in the
 * constructor on the same itemView. The click handler and getData read the unit back from
 * itemView.tag. onApplyEdition turns an edited ItemUnit into a unit and rebinds it at the current
 * adapter position. onUniversalConfiguration switches horizontal padding between tablet and
 * default values.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import unnamed.ContentsUnitData as ContentsProductUnit

internal open class ContentsProductViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder4<ViewBinding, ContentsProductUnit>(
    UnitItemBindingFactory.getContentsItemViewBinding(property.bridgeCallback, parent), property,
), EditableData<ItemUnit>, UniversalTabletModeListener {

  val isSsgFit = BenefitMapper.isSsgFit(property.bridgeCallback)
  /**
   * Holds the layout's own padding from construction time, so leaving tablet mode can restore it.
   */
  val defaultPaddingLeft = itemView.paddingLeft
  val defaultPaddingRight = itemView.paddingRight

  /**
   * Uses the same 5dp value, converted to pixels, for both sides in tablet mode.
   */
  val unitPaddingLeft = DensityUtils.dpToPx(itemView.context, 5)
  val unitPaddingRight = DensityUtils.dpToPx(itemView.context, 5)

  private val mediaView = ProdMediaViewWrapper(itemView, property.bridgeCallback, property.videoListener)
  private val priceView = PriceViewBinder(itemView, ProductThemeSelector.getContents(property.bridgeCallback), property.bridgeCallback)
  private val likeView = ProductActionButtons(itemView, property.bridgeCallback)
  private val benefitView = BottomBenefitBinder2(itemView, property.bridgeCallback)
  private val titleView: AppCompatTextView = itemView.findViewById(ViewIds.tvTitle)
  private val descView: AppCompatTextView? = itemView.findViewById(ViewIds.tvDesc)
  /**
   * May be absent from the inflated layout; it is bound only when isSsgFit is true.
   */
  private var deliveryView: ProdUnitDeliveryAndMallView? = itemView.findViewById(ViewIds.pvDeliveryAndMallInfo)


  init {
    ProductThemeSelector.getContents(property.bridgeCallback).titleSet.apply {
      mainTitleInfo?.let { it.setTheme(titleView, 2) }

      // Only the NON_FOOD unit set gets a bold title.
      if (UnitSetResolver.getUnitSet(property.bridgeCallback) == GlobalUnitSet.NON_FOOD) titleView.setBold()

      subTitleInfo?.let { it.setTheme(descView, 2) }
    }

    descView.setNormal()

    if (isSsgFit) titleView.includeFontPadding = false

    itemView.setOnClickListener {
      // Ignores clicks unless the tag holds a ContentsUnitData, so an unbound item dispatches
      // nothing.
      if (it.tag is ContentsProductUnit) {
        ActionDispatcher.onActionClick(it.tag as ContentsProductUnit, logData)
      }
    }
  }

  override fun getClassInfo() = ItemUnit::class.java

  override fun getVideoView() = mediaView.autoVideoView

  override fun getData(): ItemUnit {
    // The cast is unchecked, so a tag that is null or of another type ends in an exception here.
    return (itemView.tag as ContentsProductUnit).itemUnit
  }

  override fun isUniversalTabletMode(spanItem: GridSpanItem) = super.isUniversalTabletMode(spanItem)

  override fun onUniversalConfiguration(spanItem: GridSpanItem) {
    if (isUniversalTabletMode(spanItem)) {
      // Tablet padding is applied only when both sides are nonzero; a layout with left padding 0
      // keeps its padding.
      if (itemView.paddingLeft != 0 && itemView.paddingRight != 0) {
        itemView.setPadding(unitPaddingLeft, itemView.paddingTop, unitPaddingRight, itemView.paddingBottom)
      }
    } else {
      // Defaults are restored only when both sides differ from them; if just one side differs, the
      // padding is left as is.
      if (itemView.paddingLeft != defaultPaddingLeft && itemView.paddingRight != defaultPaddingRight) {
        itemView.setPadding(defaultPaddingLeft, itemView.paddingTop, defaultPaddingRight, itemView.paddingBottom)
      }
    }
  }

  override fun onApplyEdition(data: ItemUnit) {
    // If no contents unit can be made from the edited item, the holder keeps its current binding.
    data.getContentsUnitData(property.bridgeCallback)?.let {
      setData(HolderInfo(this.javaClass, it), bindingAdapterPosition)
    }
  }

  override fun onDataDuplicated(data: ContentsProductUnit, position: Int) {
    super.onDataDuplicated(data, position)
    // For a duplicate bind, only the like status is refreshed after the base handling, with no
    // full rebind.
    likeView.updateLikeStatus(data)
  }

  override fun onDataChanged(data: ContentsProductUnit, position: Int) {
    super.onDataChanged(data, position)

    bindMedia(data)
    bindTitles(data)
    bindPrice(data)

    likeView.setData(data, logData)

    bindBenefits(data)
  }

  private fun bindMedia(data: ContentsProductUnit) {
    // SsgFit uses a fixed ratio in place of the ratio carried by the unit's media.
    mediaView.setRatioValue(if (isSsgFit) 1.6731f else data.repMediaData.ratio.ratioValue)
    mediaView.setData(data, logData, pmTopRightItemVisibleOption = PmTopRightItemVisibleOption(false, true))
  }

  private fun bindTitles(data: ContentsProductUnit) {
    // A title that fails isValid hides the view with GONE, so it takes no space in the layout.
    val title = data.itemUnit.itemcTitle.takeIf { it.isValid() }
    if (title != null) {
      titleView.visibility = View.VISIBLE
      titleView.text = title
    } else {
      titleView.visibility = View.GONE
    }

    val desc = data.itemUnit.itemcText.takeIf { it.isValid() }
    if (desc != null) {
      descView?.visibility = View.VISIBLE
      descView?.text = desc
    } else {
      descView?.visibility = View.GONE
    }
  }

  fun bindPrice(data: ContentsProductUnit) = priceView.setData(data.priceData)

  fun bindBenefits(data: ContentsProductUnit) {
    if (isSsgFit) deliveryView?.setData(data, logData, false)
    // Passes the benefits list without its tag, plus the unit's collapse flag.
    benefitView.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)
  }
}
