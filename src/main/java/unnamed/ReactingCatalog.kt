/*
 * Lookup tables map each login click type and each shown-screen type to a ReactingValue. Each
 * value holds a code string and, for clicks, a string resource for the click's text. Clicks from
 * the same screen or dialog share one code, and that code equals the code of the matching show
 * entry, so clicks and views can be grouped together by code. Both maps are mutable HashMaps, and
 * a key that is not listed returns null from get.
 */
package unnamed

import androidx.annotation.StringRes
import kotlin.to

object ReactingCatalog {

    // unit_text_value stays null for the show entries, which carry only the code.
    data class ReactingValue(val tarea_cd: String, @StringRes val unit_text_value: Int? = null)

    // The SNS and SSGID groups both use login_reacting_join for their join clicks but under
    // different codes. The cancel and ok texts are reused by both alert dialogs with their own
    // codes.
    val clickMap = hashMapOf(
        //SNS
        SnsClickType.SNS_NAVER to ReactingValue("00300_000001233", StringResources.login_reacting_naver),
        SnsClickType.SNS_KAKAO to ReactingValue("00300_000001233", StringResources.login_reacting_kakao),
        SnsClickType.SNS_TOSS to ReactingValue("00300_000001233", StringResources.login_reacting_toss),
        SnsClickType.SNS_MOBILE to ReactingValue("00300_000001233", StringResources.login_reacting_mobile),
        SnsClickType.SNS_SSGID to ReactingValue("00300_000001233", StringResources.login_reacting_ssgid_login),
        SnsClickType.SNS_JOIN to ReactingValue("00300_000001233", StringResources.login_reacting_join),
        SnsClickType.SNS_NONMEMBER to ReactingValue("00300_000001233", StringResources.login_reacting_nonmember),

        //ID
        SnsClickType.SSGID_LOGIN to ReactingValue("00300_000000756", StringResources.login_reacting_login),
        SnsClickType.SSGID_FIND_ID to ReactingValue("00300_000000756", StringResources.login_reacting_find_id),
        SnsClickType.SSGID_FIND_PW to ReactingValue("00300_000000756", StringResources.login_reacting_find_pw),
        SnsClickType.SSGID_JOIN to ReactingValue("00300_000000756", StringResources.login_reacting_join),
        SnsClickType.SSGID_OTHER_WAY to ReactingValue("00300_000000756", StringResources.login_reacting_sns_login),

        //BIO_LOGIN_ALERT
        SnsClickType.BIO_LOGIN_CANCEL to ReactingValue("00201_000000762", StringResources.login_reacting_cancel),
        SnsClickType.BIO_LOGIN_USE to ReactingValue("00201_000000762", StringResources.login_reacting_ok),

        //AUTO_LOGIN_ALERT
        SnsClickType.AUTO_LOGIN_CANCEL to ReactingValue("00201_000000763", StringResources.login_reacting_cancel),
        SnsClickType.AUTO_LOGIN_USE to ReactingValue("00201_000000763", StringResources.login_reacting_ok),

        //BIO_LOGIN
        SnsClickType.BIO_LOGIN_OTHER_WAY to ReactingValue("00207_000000768", StringResources.login_reacting_sns_login),

        //ONETOUCH
        SnsClickType.ONETOUCH_LOGIN to ReactingValue("00208_000000769", StringResources.login_reacting_login),
        SnsClickType.ONETOUCH_DELETE to ReactingValue("00208_000000769", StringResources.login_reacting_delete),
        SnsClickType.ONETOUCH_OTHER_ID to ReactingValue("00208_000000769", StringResources.login_reacting_other_id)

    )

    // There is one entry per listed ShowType, and none of them has a text resource.
    val showMap = hashMapOf(
        //SNS
        ShowType.SNS to ReactingValue("00300_000001233"),

        //ID
        ShowType.SSGID to ReactingValue("00300_000000756"),

        //BIO_LOGIN_ALERT
        ShowType.BIO_LOGIN_ALERT to ReactingValue("00201_000000762"),

        //AUTO_LOGIN_ALERT
        ShowType.AUTO_LOGIN_ALERT to ReactingValue("00201_000000763"),

        //BIO_LOGIN
        ShowType.BIO_LOGIN to ReactingValue("00207_000000768"),

        //ONETOUCH
        ShowType.ONETOUCH to ReactingValue("00208_000000769")

    )
}
