/*
 * Maps profile data, which may be null, to profile UI data, formatting each count into a string
 * resource with the count in semi-bold.
 */
package unnamed

import android.text.Spannable
import androidx.annotation.StringRes
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileDiData

private fun formatCountLabel(
    @StringRes stringResId: Int,
    count: String?
): Spannable {
    val countText = getCountString(count)
    val text = ResourceUtil.getString(
        stringResId,
        countText
    )
    // Bolding starts at text.length - countText.length, so the count must end the formatted
    // string; for example, a 10-character text ending in "12" is bold from 8.
    return text.toSpannable().applySemiBold(
        start = text.length - countText.length
    )
}

/**
 * A null receiver still yields data, with an empty loginId and counts formatted from null.
 */
fun MyProfileDiData?.getProfileInfoUiData(): ProfileInfoUiData {
    return ProfileInfoUiData(
        loginId = this?.mbrLoginId.orEmpty(),
        myTalkCount = formatCountLabel(
            R.string.my_profile_my_talk_count,
            this?.countMyDispTalk
        ),
        myHelpfulCount = formatCountLabel(
            R.string.my_profile_helpful_count,
            this?.countMyLikeReceived
        )
    )
}
