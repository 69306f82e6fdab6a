package unnamed

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem

/** Orders CS bot chat entries by creation time, oldest first. */
class DateOrderComparator : Comparator<CSBotItem> {
    override fun compare(o1: CSBotItem, o2: CSBotItem): Int = o1.createdAt.compareTo(o2.createdAt)
}
