package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Kind of ad log an advertise item is sent as; the JSON carries the lower-case name.
 */
enum class AdType {
    /** The ad was shown. */
    @SerializedName("pv")
    PV,

    /** The ad was clicked. */
    @SerializedName("click")
    CLICK,
}
