/*
 * Decides whether a review-writing step has every required field filled by caching one
 * missing-field message per key from the text, media and attribute helpers. The first public check
 * builds the cache. After that, passRequiredField(type, …) refreshes only the entry that the
 * change touched and then tests the whole cache. An empty message means that requirement is met,
 * and getRequiredMissingMsg returns the first non-empty message in a fixed priority order.
 */
package unnamed

import android.util.ArrayMap
import com.minolio.feature.product.review.data.entity.PostngCnttAlertInfo
import com.minolio.feature.product.review.data.entity.ReviewAlertInfo
import unnamed.MediaInputHelper as ReviewMediaManager

class RequiredFieldValidator(val myStepPos: Int, val textHelper: ReviewTextController, val mediaHelper: ReviewMediaManager, val attrHelper: ReviewAttrGroupManager) {
    /**
     * Entries are overwritten in place and never removed, so once filled the map holds exactly
     * three keys, and isEmpty() only signals the first build.
     */
    private val requiredMessages = ArrayMap<String, String>()

    /**
     * 텍스트, 포토리뷰 필수 메시지 빌드
     */
    fun buildPostngMissingMsg(postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?): String {
        // Only the first alert entry's pubilcMsg is used; a null list gives a null message, and
        // null post text counts as length 0.
        val pubilcMsg: ReviewAlertInfo? = postngCnttAlertList?.get(0)?.pubilcMsg
        return mediaHelper.getRequiredMissingMsg(
            pubilcMsg,
            textHelper.getPostngCntt()?.length ?: 0
        )
    }

    // "52": recommendation attribute group, "60": custom info attribute group
    fun fillRequiredMessages(postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?) {
        requiredMessages["MSG_TXT_N_MEDIA_N_PREMIUM"] = buildPostngMissingMsg(postngCnttAlertList)
        requiredMessages["MSG_RECOM"] = attrHelper.getAttrGrpMissingMsg("52")
        requiredMessages["MSG_CUSTOM_INFO"] = attrHelper.getAttrGrpMissingMsg("60")
    }

    /**
     * 필수 부족한 메시지 받아오기
     */
    fun getRequiredMissingMsg(postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?): String {
        if (requiredMessages.isEmpty()) {
            fillRequiredMessages(postngCnttAlertList)
        }
        // The list order sets the priority: text and media first, then recommendation, then custom
        // info. For example, if only MSG_RECOM is non-empty, that message is returned.
        arrayListOf("MSG_TXT_N_MEDIA_N_PREMIUM", "MSG_RECOM", "MSG_CUSTOM_INFO").forEach { key ->
            requiredMessages[key]?.let {
                if (it.isNotEmpty()) return it
            }
        }
        return ""
    }

    /**
     * 작성된 내용 존재하는지 확인
     */
    fun isExistInputData(): Boolean {
        return textHelper.isExistInputData() || mediaHelper.isExistInputData() || attrHelper.isExistInputAttrData()
    }

    /**
     * 그룹 변경에 대한 필수 필드 체크
     */
    fun passRequiredField(type: String, postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?): Boolean{
        if(requiredMessages.isEmpty()){
            fillRequiredMessages(postngCnttAlertList)
        }

        // An unlisted type refreshes nothing, so the full check runs on the cached values as they
        // stand.
        when(type){
            "WRITE_TXT" ->{
                requiredMessages["MSG_TXT_N_MEDIA_N_PREMIUM"] = buildPostngMissingMsg(postngCnttAlertList)
            }
            "INSERT_MEDIA" ->{
                requiredMessages["MSG_TXT_N_MEDIA_N_PREMIUM"] = buildPostngMissingMsg(postngCnttAlertList)
            }
            "REMOVE_MEDIA" ->{
                requiredMessages["MSG_TXT_N_MEDIA_N_PREMIUM"] = buildPostngMissingMsg(postngCnttAlertList)
            }
            "RECOM_SELECT" ->{
                requiredMessages["MSG_RECOM"] = attrHelper.getAttrGrpMissingMsg("52")
            }
            "CUSTOM_INFO_INPUT" ->{
                requiredMessages["MSG_CUSTOM_INFO"] = attrHelper.getAttrGrpMissingMsg("60")
            }
        }
        return passRequiredField(postngCnttAlertList)
    }

    /**
     * 전체 필수 필드 체크
     */
    fun passRequiredField(postngCnttAlertList: ArrayList<PostngCnttAlertInfo>?): Boolean {
        if (requiredMessages.isEmpty()) {
            fillRequiredMessages(postngCnttAlertList)
        }
        var passed = true
        // Any non-empty message fails the check; each failing key and its message is logged before
        // the result is returned.
        requiredMessages.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
            LogUtil.debugDefault("DEVLOG_REGI : passRequired >> not pass >> $key, $value")
            passed = false
        }
        LogUtil.debugDefault("DEVLOG_REGI : passRequired >> stepPos = ${myStepPos}, requiredField size = ${requiredMessages.size} $passed")
        return passed
    }
}
