package unnamed

import android.view.ViewGroup

/**
 * 자주 사는 상품의 타이틀 카드용 뷰홀더
 */
class FreqTitleViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseFreqViewHolder(parent, property) {
    /**
     * The bound data is the title string itself, shown unchanged.
     */
    override fun onDataChanged(data: String, position: Int) {
        binding.tvFreqTitle.text = data
    }
}
