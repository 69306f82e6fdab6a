/*
 * Finds which blocking patterns occur in a message and builds the notice to show. Entries with a
 * null pattern are skipped, and an empty result means nothing matched.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.RegExpListItem
import java.util.regex.Pattern

object RegExpMessageChecker {
    /**
     * 차단문구 정규식이 차단대상과 일치하는지 체크하고 알림메시지를 반환한다.
     * 일치하는 항목이 여러 개면 마지막으로 일치한 항목의 메시지를 반환한다.
     */
    @JvmStatic
    fun check(msg: String, postngCnttRegExpList: ArrayList<RegExpListItem>?): String {
        var result = ""
        postngCnttRegExpList?.forEach {
            it.regExpr?.let { str ->
                Pattern.compile(str).matcher(msg).let { matcher ->
                    if (matcher.find()) {
                        result = if ("Y" == it.infoTxtYn) {
                            // Each "%s" is replaced by the first matched text: pattern "ab+" on
                            // "xabbby" with msg "no %s" gives "no abbb".
                            it.msg?.replace("%s", matcher.group(0) ?: "") ?: ""
                        } else {
                            it.msg ?: ""
                        }
                    }
                }
            }
        }

        return result
    }
}
