package unnamed

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.sendbird.android.GroupChannel

/**
 * Whether a HappyTalk counselor is talking in a CS bot channel. A channel counts as in counselor
 * talk from the first message that came through HappyTalk (its data's device_type names
 * HAPPYTALK) until the counselor leaves and the chat screen calls init.
 */
object HappyTalkCounselorManager {

    /** Channel URL to the time of the newest HappyTalk message seen in it. */
    private val happyTalkTimes = HashMap<String, Long>()

    /** Forgets every counselor talk (the counselor left, or the chat screen starts). */
    @JvmStatic
    fun init() {
        happyTalkTimes.clear()
    }

    @JvmStatic
    fun isExistHappyTalkCounselor(channel: GroupChannel?): Boolean =
        channel != null && happyTalkTimes.containsKey(channel.url)

    /** Records the newest HappyTalk message among [items] for [channel]. */
    @JvmStatic
    fun updateHappyTalkTime(channel: GroupChannel?, items: List<CSBotItem>) {
        if (channel == null) return
        val newest = items.filter { it.data?.device_type?.contains("HAPPYTALK", ignoreCase = true) == true }
            .maxOfOrNull { it.createdAt } ?: return
        val known = happyTalkTimes[channel.url]
        if (known == null || newest > known) {
            happyTalkTimes[channel.url] = newest
        }
    }
}
