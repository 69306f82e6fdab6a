/*
 * Binds one cart option row, showing its image and name and wiring two buttons to the view model
 * held in property.customProperty. Both click handlers read the bound item from itemView.tag and
 * do nothing unless it holds an OptionItemUiData. The cart button stamps the item's log data,
 * sends a reacting event and then requests the cart API. The remove button clears isSelected and
 * asks the view model to remove the option by its index.
 */
package unnamed

import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.talmetec.braze.BrazeLogData
import unnamed.FrescoImageLoader.loadImage

/**
 * 장바구니 옵션 선택 아이템 뷰홀더
 */
class CartOptionViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<CartOptionItemBinding, OptionItemUiData>(CartOptionItemBinding.inflate(parent.inflater, parent, false), property) {

    init {
        binding2.run {

            /** 장바구니 담기 클릭 */
            btnCart.setOnClickListener {
                // A repeated tap caught by ClickGuard returns here, so it neither logs nor calls
                // the cart API a second time.
                if (ClickGuard.checkDoubleClick()) return@setOnClickListener
                (itemView.tag as? OptionItemUiData)?.run {
                    // One timestamp is taken and used for both cart_mpng_dts and the cart request,
                    // so the log and the API call carry the same value.
                    val cartAddBtnClickTs = TimestampHelper.timeStamp
                    logData?.apply {
                        cart_mpng_dts = cartAddBtnClickTs
                        trsc_info = reactTrscInfo
                    }
                    @Suppress("UNCHECKED_CAST")
                    unnamed.sendReacting("t00002", logData, emptyArray(), BrazeLogData("장바구니담기", cartBrazeData as ArrayMap<String, Any>?))
                    (property.customProperty as? OptionCustomProperty)?.let {
                        // When customProperty is not an OptionCustomProperty this is skipped
                        // silently, but the reacting event has already been sent.
                        it.iVM.requestCartApi(this, logData?.tarea_cd, cartAddBtnClickTs)
                    }
                }
            }

            /** 옵션제거 */
            btnRemove.setOnClickListener {
                (itemView.tag as? OptionItemUiData)?.run {
                    isSelected = false  // 앞서 선택했다가 이제 뺀 옵션
                    (property.customProperty as? OptionCustomProperty)?.let {
                        // Without an OptionCustomProperty the flag changes but nothing
                        // is removed.
                        it.iVM.removeOption(requireIndexInfo(), this)
                    }
                }
            }
        }
    }

    /**
     * Only the image and the option name are refreshed on each bind.
     */
    override fun onDataChanged(data: OptionItemUiData, position: Int) {
        binding2.run {
            loadImage(201, sdvImage, data.optionImage.mainImageUrl, null)
            tvOptionName.text = data.optionName
        }
    }
}
