/*
 * Shows a swipeable ad row in the search results and fixes its height once, when the holder is
 * built. The init block wires the swipe view to the bridge callback and video listener, then
 * builds a throwaway sample item holder and measures it. After that, each bind only hands new
 * swipe data to the view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AdvertSwipeViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder2<ItemSearchResultMiniItemSwipeBinding, MiniItemSwipeUiData>(
    ItemSearchResultMiniItemSwipeBinding.inflate(parent.getInflater(), parent, false), property){
    init {
        binding.vAdSwipe.run {
            initView(property.bridgeCallback, property.videoListener)
            //swipe 애디션의 내부 아이템 높이가 아래 item 의 높이 값에 따라 달라지기 때문에 미리 렌더링 하고 높이 계산
            val view = LayoutInflater.from(context).inflate(
                UnitItemBindingFactory.getMiniImageItemXml(property.bridgeCallback), null, false)
            // The kind of holder built around the inflated view depends on isEmallFit, so the
            // measured item matches the one the swipe view will show.
            view?.let {
                if(isEmallFit(property.bridgeCallback))
                    ProductUnitViewHolder3(it, property)
                else
                    MiniImageViewHolder(it, property)
            }?.itemView?.let { itemView ->
                val itemWidth = resources.getDimensionPixelSize(R.dimen.unit_ad_swipe_width)
                // With the width exact and the height unspecified, the item reports its natural
                // height; for example, 300px plus 10px top and 10px bottom padding gives a 320px
                // row.
                itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED
                )
                layoutParams.height = itemView.measuredHeight + paddingTop + paddingBottom
                this@run.layoutParams = layoutParams
            }
      }
    }

    /**
     * Rebinding never measures again, so the row keeps the height set in init.
     */
    override fun onDataChanged(data: MiniItemSwipeUiData, position: Int) {
        binding.vAdSwipe.setData(data.swipeData)
    }

}
