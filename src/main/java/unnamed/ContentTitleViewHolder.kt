package unnamed

import android.view.ViewGroup

/**
 * purpose - 서브 콘텐츠 제목을 보여주기 위함.
 */
class ContentTitleViewHolder(parent: ViewGroup, property: ViewHolderProperty)
    : BaseViewHolder<ContentTitleBinding, String, WebPageHost, ItemListener>(
    ContentTitleBinding.inflate(parent.getInflater(), parent, false), property)  {

    /**
     * Bind view holder with [title].(view 에 데이터 바인딩)
     *
     * @param title    Data to show at view holder. (뷰홀더에 붙여질 데이터)
     * @param position Adapter position. (해당 뷰 홀더가 속해있는 position 정보)
     */
    override fun onDataChanged(title: String, position: Int) {
        // Set on every bind, so a recycled holder never shows a previous title.
        binding.tvCnttTitle.text = title
    }
}
