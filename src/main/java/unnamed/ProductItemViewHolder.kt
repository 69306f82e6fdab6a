/*
 * Checkable list row for a history trip item. It rounds its corners, dims the thumbnail, and binds
 * the site name, trip name, date and detail text plus an image. A click first pops the fragment
 * stack, then dispatches the click action with the log data.
 */
package unnamed

import android.view.ViewGroup

class ProductItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) : CheckableItemViewHolder<HistoryTripItemBinding, HistoryTripUiData>(HistoryTripItemBinding.inflate(parent.inflater, parent, false), property) {

    init {
        itemView.setRoundCorner(8.toPx(), -1)
        binding.sdThumbnail.setProductDimFilter()
        with(binding.cbCheck) {
            bindCheckBox(this)
        }
        // 아이템 클릭 시 이전 화면으로 돌아간 뒤 클릭 액션 처리
        bindClickListener {
            FragmentStackManager2.back(bridgeCallback.fragmentActivity)
            ActionDispatcher.onActionClick(it, logData)
        }
    }

    override fun onDataChanged(data: HistoryTripUiData, position: Int) {
        super.onDataChanged(data, position)

        binding.tvMallNm.setTextWithVisibility(data.origin.siteNm)
        binding.tvTripNm.setTextWithVisibility(data.tripNm)
        binding.tvDateInfo.setTextWithVisibility(data.dateInfo)
        binding.tvDetailInfo.setTextWithVisibility(data.detailInfo)
        // A null image URL is passed on as an empty string.
        FrescoImageLoader.loadImage(101, binding.sdThumbnail, data.imgUrl ?: "", null)

    }
}
