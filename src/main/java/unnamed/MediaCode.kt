package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Media code of an ad log; the app's logs carry "30".
 */
enum class MediaCode {
    @SerializedName("30")
    _30,
}
