/*
 * Binds a keyword banner item: a background image, two title lines sharing one text colour, and a
 * nested vertical list of keywords. The inner adapter and layout manager are created once per
 * holder in init, so each rebind only pushes new data into them.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class KeywordViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<KeywordBinding, BannerKeywordUiData>(
        KeywordBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
    private val keywordAdapter = KeywordAdapter2(property)

    init {
        m().rvKeyword.run {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = keywordAdapter
        }
    }

    override fun onDataChanged(data: BannerKeywordUiData, position: Int) {
        with(ProductImageBinder) {
            // setStoreImageData is an extension provided by ProductImageBinder, hence the with
            // block.
            m().sdvBgImg.setStoreImageData(data.bgImgData, 200)
        }
        m().tvMainTitle01.text = data.mainTitle01
        m().tvMainTitle02.text = data.mainTitle02
        m().tvMainTitle01.setTextColor(data.textColor)
        m().tvMainTitle02.setTextColor(data.textColor)

        keywordAdapter.setData(data.innerDataList)
    }
}
