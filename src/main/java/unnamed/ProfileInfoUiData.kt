/*
 * Holds a login id and two styled count texts for a profile display.
 */
package unnamed

import android.text.Spannable

data class ProfileInfoUiData(
    val loginId: String,
    val myTalkCount: Spannable,
    val myHelpfulCount: Spannable
)
