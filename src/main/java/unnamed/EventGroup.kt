package unnamed

import com.minolio.base.data.entity.base.ReactingData
import com.minolio.base.data.entity.common.event.EventList

/**
 * One ongoing event as its row shows it: image, name, the two subtitles, the display period, the
 * D-day text, whether it is new, its badges, the tab (event kind) it belongs to and the page it
 * opens. The source entry answers the reacting keys.
 */
class EventGroup(
    val origin: EventList,
    val tabName: String,
    val imgUrl: String,
    val title: String,
    val subTitle1: String,
    val subTitle2: String,
    val period: String,
    val dday: String,
    val isNew: Boolean,
    val iconList: List<String>,
    val linkUrl: String
) : ReactingData() {
    override fun getReacting(key: String?): String? = origin.getReacting(key)
}
