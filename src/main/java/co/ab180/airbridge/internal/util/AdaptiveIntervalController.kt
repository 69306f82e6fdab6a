package co.ab180.airbridge.internal.util

internal class AdaptiveIntervalController {
    private val intervals = listOf(
        0x01,
        0x02,
        0x03,
        0x05,
        0x08,
        0x0D,
        0x15,
        0x20,
    )
    private val thresholdMillis = 0x64L
    private var index = 0

    fun reset() {
        index = 0
    }

    fun current(): Int {
        // An out-of-range index wraps back to the first interval.
        return intervals.getOrNull(index) ?: run {
            index = 0
            intervals[index]
        }
    }

    fun adjust(duration: Long) {
        if (duration > thresholdMillis) {
            // If the duration exceeds the threshold, decrease the interval by one step if possible.
            if (index > 1) {
                // Stepping down stops at index 1, so once raised the index never falls back to 0
                // here; only reset() does that.
                index--
            }
        } else {
            // If the duration is within the threshold, increase the interval by one step if possible.
            if (index < intervals.size - 1) {
                index++
            }
        }
    }
}
