package unnamed

import com.minolio.base.data.entity.base.ReactingData

/**
 * A benefit entry of the legacy event main list (a coupon count, a coupon book entry, the winner
 * or my-entries page): its title, the count shown beside it, its image and the page it opens.
 */
data class EventBenefitUiData(
    val title: String,
    val linkUrl: String,
    val count: String? = null,
    val imgUrl: String? = null
) : ReactingData() {
    override fun getReacting(key: String?): String? = ReactingDataHelper.getReacting(this, key)
}
